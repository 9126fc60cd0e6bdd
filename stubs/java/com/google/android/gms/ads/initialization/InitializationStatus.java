package com.google.android.gms.ads.initialization;

import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus: the adapters' states by class
 * name.
 */
public class InitializationStatus {
    private final Map<String, AdapterStatus> adapterStatusMap;

    public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
