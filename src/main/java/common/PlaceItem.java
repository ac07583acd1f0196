package common;

/** A post office row of PlaceActivity and PinSearchActivity: its shown label and its API path. */
public class PlaceItem {
    public String label;
    public String key;
}
