/*
 * Callback that GestureTap invokes when its tap counter reaches an ad threshold.
 */
package com.app.minecraftmods.interfaces;

public interface TouchListener {
    void onShowAd();
}
