package helpers;

/** A district in NewDistrictActivity's list: its name and its API path ("state-slug/District"). */
public class DistrictItem {
    public String name;
    public String path;
}
