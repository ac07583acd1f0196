// Stand-in for the ads library's native ad: a headline, a body and a call-to-action text.
package x3;

public class b_2 {
    private final String headline;
    private final String body;
    private final String callToAction;

    public b_2(String adUnitId) {
        this.headline = "Test ad";
        this.body = "Native ad of unit " + adUnitId;
        this.callToAction = "Open";
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** Receives a loaded native ad. */
    public interface c_2 {
        void b(b_2 nativeAd);
    }
}
