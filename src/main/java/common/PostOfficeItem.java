package common;

/** One post office's details in PostOfficeActivity, with the API paths of the office and its district. */
public class PostOfficeItem {
    public String officeName;
    public String pincode;
    public String districtName;
    public String stateName;
    public String officeType;
    public String deliveryStatus;
    public String divisionName;
    public String regionName;
    public String circleName;
    public String taluk;
    public String telephone;
    public String relatedSuboffice;
    public String relatedHeadoffice;
    public String officePath;
    public String districtPath;
    public String stateSlug;
}
