// Stand-in for the ads library's client flags.
package p4;

public class yn {
    public static final rm c = new rm(Boolean.FALSE);
}
