package app.ads;

/**
 * Passes 1 to the superclass and takes no action on any callback.
 */
public class StartInterstitialCallback extends n1.m_2 {
    public StartInterstitialCallback(StartInterstitialLoader loader) {
        super(1);
    }
    @Override
    public void e(j3.a_2 adError) {

    }
    @Override
    public void d() {
    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }
}
