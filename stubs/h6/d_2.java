// Stand-in for the store's update service holder: the app's shared update component.
package h6;

public final class d_2 {
    public static p4.c4_2 a;
}
