package common;

/**
 * One row of the bundled "stdcodes" table: an STD code and its city.
 */
public class StdCodeItem {
    public String code;
    public String city;
}
