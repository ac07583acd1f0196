// Stand-in for the ads library's initialization status: each adapter name with its status.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {
    private final Map<String, AdapterStatus> adapterStatuses;

    public InitializationStatus(Map<String, AdapterStatus> adapterStatuses) {
        this.adapterStatuses = adapterStatuses;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapterStatuses;
    }
}
