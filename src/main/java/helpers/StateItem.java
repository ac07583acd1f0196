package helpers;

/** A state in PinMainActivity's list: its shown name and its slug in the API. */
public class StateItem {
    public String name;
    public String slug;
}
