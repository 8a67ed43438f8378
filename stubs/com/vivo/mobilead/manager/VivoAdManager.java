/*
 * Stand-in for the vivo ad SDK, which no registry serves: not the real SDK. It shows no ad.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    /** Succeeds for a non-empty media id. */
    public void init(Application application, String mediaId, VInitCallback callback) {
        Log.i("VivoAdManager", "init mediaId=" + mediaId);
        if (mediaId == null || mediaId.isEmpty()) {
            callback.failed(new VivoAdError(402, "empty media id"));
        } else {
            callback.suceess();
        }
    }
}
