// Stand-in for Google Mobile Ads (not served here): the state of each ad adapter at start.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /**
     * Values are plain Objects here, not the SDK's AdapterStatus.
     */
    Map<String, Object> getAdapterStatusMap();
}
