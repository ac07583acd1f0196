// Stand-in for the ads library's gesture feedback controller: keeps the gesture last applied.
package gesture;

import com.google.android.gms.internal.ads.k3_2;

public class FeedbackController {
    public k3_2 gesture;
    public boolean enabled;

    public void apply(k3_2 gesture, boolean enabled) {
        this.gesture = gesture;
        this.enabled = enabled;
    }
}
