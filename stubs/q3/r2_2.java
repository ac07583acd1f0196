// Stand-in for what a native ad loader answers: its ad unit and listeners (none when made empty).
package q3;

import p4.rx;

public class r2_2 {
    public String adUnitId;
    public rx nativeAdListener;
    public f3_2 adListener;
}
