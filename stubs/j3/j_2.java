// Stand-in for the ads library's load error.
package j3;

public class j_2 extends a_2 {
    public j_2(int code) {
        super(code);
    }
}
