/*
 * Checks that tapping share on the first screen starts a chooser wrapping an ACTION_SEND intent of
 * type image/png. Its stream must point at a picture file that is already written with content.
 */
package com.app.minecraftmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareSendsAPictureOfThePage() throws Exception {
        MainActivity main = TestUtil.startApp();
        TestUtil.click(main, R.id.imageViewShare);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream Uri's path is read as a local file, and a length above 0 shows the picture
        // was written before sharing began.
        File picture = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(picture.length() > 0);
    }
}
