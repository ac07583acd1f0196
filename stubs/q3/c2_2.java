// Stand-in for the ads library's ad request.
package q3;

public class c2_2 {
    public c2_2(b2_2 builder) {
    }
}
