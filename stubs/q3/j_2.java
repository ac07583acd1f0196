// Stand-in for the ads library's client API: makes native ad loader builders.
package q3;

public class j_2 {
    public c0_2 a(String adUnitId) {
        return new c0_2(adUnitId);
    }
}
