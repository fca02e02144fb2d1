/*
 * Holds state shared by every activity: the parsed Content that SplashActivity stores, plus a
 * counter and a two-click flag that start at 0 and true here and are reset to those values by
 * MainActivity.onStop.
 */
package com.app.minecraftmods;

import android.app.Application;

import com.app.minecraftmods.models.Content;

public class App extends Application {
    Content content;
    public int counter;
    public boolean isTwoClicks;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        counter = 0;
        isTwoClicks = true;
    }
}
