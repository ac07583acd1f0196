// Stand-in for the ads library's native ad loader: nothing is drawn; a load is answered on the main looper.
package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import adsclient.RequestData;
import adsinternal.AdAnswer;
import adsinternal.NativeAdOptionsParcel;

public final class AdLoader {
    public final Context context;
    public final Service loaderService;
    public final RequestFactory requestFactory = new RequestFactory();

    AdLoader(Context context, Service loaderService) {
        this.context = context;
        this.loaderService = loaderService;
    }

    public static final class Builder {
        private final Context context;
        public final Service builderService;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.builderService = new Service(adUnitId);
        }

        /**
         * Returns nothing here, unlike the ads library's AdLoader.Builder, which returns itself so
         * calls can be chained.
         */
        public void forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            builderService.nativeAdListener = listener;
        }

        public void withAdListener(BannerAdListener listener) {
            builderService.adListener = listener;
        }

        public AdLoader build() {
            return new AdLoader(context, builderService);
        }
    }

    /** Collects the listeners while the loader is built, then loads with them. */
    public static final class Service {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private BannerAdListener adListener;

        Service(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        }

        /**
         * This load never leaves the process: AdAnswer answers on the main looper and fills for
         * any non-empty unit id, whereas the ads library requests the ad from its server.
         */
        public void loadAd(RequestData request) throws RemoteException {
            AdAnswer.load(adUnitId, () -> nativeAdListener.onNativeAdLoaded(new NativeAd(adUnitId)),
                    code -> adListener.onAdFailedToLoad(new AdError(code)));
        }
    }

    public static final class RequestFactory {
        public RequestData create(Context context, RequestData request) {
            return request;
        }
    }
}
