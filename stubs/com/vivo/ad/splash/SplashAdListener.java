/*
 * Stand-in for the vivo ad SDK, which no registry serves: not the real SDK. It shows no ad.
 */
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();
}
