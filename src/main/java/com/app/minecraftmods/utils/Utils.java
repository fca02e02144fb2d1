/*
 * Static helpers for an Android app: plist file names, image reference to URL conversion, moving
 * files, loading scaled asset bitmaps, reading screen width and a stored preference flag, and info
 * logging under one tag.
 */
package com.app.minecraftmods.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
    public static final String dbName = "database.plist";
    public static final String dbNameTemp = "database_temp.plist";
    public static final String fvName = "first_view.plist";
    public static final String fvNameTemp = "first_view_temp.plist";

    public static String formatePath(String link) {
        String newLink = link;
        if (!newLink.startsWith("http")) {
            newLink = "file:///android_asset/images/" + newLink;
        }

        return newLink;
    }

    public static void cutFile(String src, String dst) {
        File input = new File(src);
        File output = new File(dst);
        // Moves by renaming, so on success the source path no longer exists.
        input.renameTo(output);
    }

    public static Bitmap getBitmapFromAsset(Context context, String filePath, int width, int height) {
        AssetManager assetManager = context.getAssets();
        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
        }

        // Stretches the decoded image to exactly width by height, ignoring its aspect ratio, with
        // filtering to smooth the result.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The context must be an Activity, since it is cast to one to reach the window manager.
     */
    public static int getScreenWidth(final Context mContext) {
        final DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }

    public static boolean isPaid(Context mContext) {
        // Returns the stored "is_locked" value as is.
        return Preferences.getInstance(mContext).getBoolean("is_locked");
    }
    

    public static void showLog(String message){
        Log.i("AppLog",message);
    }
    public static void showLog(int number){
        Log.i("AppLog",String.valueOf(number));
    }
}
