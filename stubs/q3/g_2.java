// Stand-in for the ads library's call that gets a native ad loader builder for one ad unit.
package q3;

import android.content.Context;

import p4.fv;

public class g_2 {
    private final j_2 clientApi;
    private final String adUnitId;

    public g_2(j_2 clientApi, Context context, String adUnitId, fv adapters) {
        this.clientApi = clientApi;
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return clientApi.a(adUnitId);
    }
}
