// Stand-in for the ads library's ad error.
package j3;

public class a_2 {
    private final int code;

    public a_2(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
