// Stand-in for the ads library's background load of a native ad.
package ads;

import android.os.RemoteException;

import adsclient.RequestData;
import adsinternal.AdLogger;

public final class BackgroundAdLoadTask implements Runnable {
    private final AdLoader adLoader;
    private final RequestData request;

    public BackgroundAdLoadTask(AdLoader adLoader, RequestData request) {
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            adLoader.loaderService.loadAd(adLoader.requestFactory.create(adLoader.context, request));
        } catch (RemoteException e) {
            AdLogger.error("Failed to load ad.", e);
        }
    }
}
