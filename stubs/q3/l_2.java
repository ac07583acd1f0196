// Stand-in for the ads library's client registry: b is the client API.
package q3;

public class l_2 {
    public static final l_2 f = new l_2();

    public final j_2 b = new j_2();
}
