/*
 * Draws a FrameLayout into a PNG on external storage and offers that file through the system share
 * chooser.
 */
package com.app.minecraftmods.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Share {
    private static final String IMAGE_NAME = "minecraft_mods_share.png";

    public static void shareImage(Activity activity, FrameLayout view) {
        // Uses the view's current size. A view not yet laid out has zero width or height, and
        // createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The fixed name means each share overwrites the previous image.
        File file = new File(Environment.getExternalStorageDirectory(), IMAGE_NAME);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If the write fails, no chooser is shown.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
