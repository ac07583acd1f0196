package models;

/**
 * One state or union territory from country.json.
 */
public class StateModel {
    public String stateCode;
    public String stateName;
    public String stateHindi;
}
