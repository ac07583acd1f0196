package models;

/**
 * One place of a list: a district (name, code), or a sub-district or village (cityName, cityCode).
 */
public class CityModel {
    public String name;
    public String code;
    public String cityCode;
    public String cityName;
}
