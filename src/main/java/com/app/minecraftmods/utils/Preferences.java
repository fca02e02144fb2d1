/*
 * Wraps one private SharedPreferences file. It reads strings and booleans with fixed defaults and
 * saves them asynchronously.
 */
package com.app.minecraftmods.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private static final String PREFS_NAME = "minecraft_mods";

    SharedPreferences mPreferences;

    private Preferences(Context context) {
        // Uses the application context, so the wrapper holds no activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Preferences getInstance(Context context) {
        // Each call returns a new wrapper, but all of them read and write the same named
        // preferences file.
        return new Preferences(context);
    }

    public String getString(String key) {
        // A missing key gives an empty string instead of null.
        return mPreferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        // A missing key gives false.
        return mPreferences.getBoolean(key, false);
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background, and reads through any wrapper see the new value
        // at once.
        mPreferences.edit().putString(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
