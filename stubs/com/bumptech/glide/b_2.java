// Stand-in for the image loader: b_2.b(context).u.d(activity).j(drawableRes).v(imageView) shows the drawable directly.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public class b_2 {
    public final Requests u = new Requests();

    public static b_2 b(Context context) {
        return new b_2();
    }

    public static class Requests {
        public Request d(Activity activity) {
            return new Request();
        }
    }

    public static class Request {
        public int drawableRes;

        public Request j(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        public void v(ImageView imageView) {
            imageView.setImageResource(drawableRes);
        }
    }
}
