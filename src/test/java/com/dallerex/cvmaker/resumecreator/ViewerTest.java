/*
 * Encodes a 200x300 white image with a blue rectangle as JPEG bytes in the "img" extra, opens
 * ViewCV_Activity with it, and checks that the bitmap in the image view keeps that size. Then each
 * share button is clicked in turn, with CvScreenTest helpers listing saved files and reading the
 * PDF page; the failure checks come last because they first unmount storage and call
 * mediaStoreRefuses, which the earlier clicks must not see.
 */
package com.dallerex.cvmaker.resumecreator;

import static com.dallerex.cvmaker.resumecreator.CvScreenTest.hasDrawing;
import static com.dallerex.cvmaker.resumecreator.CvScreenTest.mediaStoreRefuses;
import static com.dallerex.cvmaker.resumecreator.CvScreenTest.pdfPage;
import static com.dallerex.cvmaker.resumecreator.CvScreenTest.saved;
import static com.dallerex.cvmaker.resumecreator.LauncherTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** The viewer of a saved CV and its controls. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    @Test
    public void viewerShowsTheSavedCvAndExportsIt() throws Exception {
        // Mounted storage sends the PDF and save clicks down their success path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Bitmap cv = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        cv.eraseColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setColor(Color.BLUE);
        new Canvas(cv).drawRect(20, 20, 120, 60, ink);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        cv.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewCV_Activity.class)
                .putExtra("img", jpeg.toByteArray());

        ViewCV_Activity viewer = Robolectric.buildActivity(ViewCV_Activity.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.mainimg)).getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
        assertEquals(300, shown.getHeight());

        click(viewer, R.id.share_pdf);
        File pdf = saved("my cvpdf folder")[0];
        // The name must be "my cvmaker", three hyphen-joined two-digit groups, a space, then four
        // digits and two more hyphen-joined two-digit groups, ending in .pdf.
        assertTrue(pdf.getName().matches("my cvmaker\\d\\d-\\d\\d-\\d\\d \\d{4}-\\d\\d-\\d\\d\\.pdf"));
        assertTrue(hasDrawing(pdfPage(pdf)));
        click(viewer, R.id.share_save);
        // Exactly one file is expected after the single save click.
        assertEquals(1, saved("mycvcollection").length);
        click(viewer, R.id.share_all);
        assertEquals(Intent.ACTION_SEND, shadowOf(viewer).getNextStartedActivity().getAction());

        // From here an intent that no installed activity resolves makes startActivity throw; with
        // nothing registered to take the share, the viewer must answer with its not-installed
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(viewer, R.id.share_whats);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());

        // With storage unmounted, the save click reports failure by toast instead of writing a
        // file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        click(viewer, R.id.share_save);
        assertEquals("CV could not be saved!", ShadowToast.getTextOfLatestToast());
        mediaStoreRefuses();
        click(viewer, R.id.share_all);
        assertEquals("The CV image could not be stored for sharing!", ShadowToast.getTextOfLatestToast());
    }
}
