// Stand-in for the ads library's load error.
package ads;

public final class AdError {
    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
