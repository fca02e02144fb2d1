/*
 * Callback told whether a download succeeded; Update acts only on true.
 */
package com.app.minecraftmods.interfaces;

public interface DownloadListener {
    void onDownloadFinished(boolean isSuccess);
}
