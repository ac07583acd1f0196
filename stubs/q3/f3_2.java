// Stand-in for the ads library's ad listener wrapper.
package q3;

public class f3_2 {
    private final j3.b_2 adListener;

    public f3_2(j3.b_2 adListener) {
        this.adListener = adListener;
    }

    public void onAdFailedToLoad(int code) {
        adListener.c(new j3.j_2(code));
    }
}
