// Stand-in for the ads library's feedback dialog: holds its gesture controller.
package ads.feedback;

import android.app.Dialog;
import android.content.Context;

import gesture.FeedbackController;

public class FeedbackHost extends Dialog {
    public final FeedbackController controller = new FeedbackController();

    public FeedbackHost(Context context) {
        super(context);
    }
}
