/*
 * Drives cvmakerActivity under Robolectric and checks the rendered CV, its PDF and image exports
 * on emulated external storage, the history rows those exports add, the share intents and the
 * file-name dialog. Static helpers open the CV screen, list a storage folder, count history rows
 * and pull the page image back out of a written PDF with PDFBox; LauncherTest reuses openCv.
 * Storage is mounted before every test, and only tests that grant the write permission expect
 * files to appear.
 */
package com.dallerex.cvmaker.resumecreator;

import static com.dallerex.cvmaker.resumecreator.LauncherTest.click;
import static com.dallerex.cvmaker.resumecreator.LauncherTest.text;
import static com.dallerex.cvmaker.resumecreator.LauncherTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable.dialogfile;
import com.dallerex.cvmaker.resumecreator.resumebuilder.History.HistoryContract;
import com.facebook.ads.AdView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

/** The CV screen, its exports and the file-name dialog. */
@RunWith(RobolectricTestRunner.class)
public class CvScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The layout id is sent as a decimal string under "idd"; setup() takes the activity through
     * create, start and resume, and idling the main looper runs posted work so views are laid out
     * before tests read them.
     */
    static cvmakerActivity openCv() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cvmakerActivity.class)
                .putExtra("idd", "" + R.layout.temp_lyt1);
        cvmakerActivity cv = Robolectric.buildActivity(cvmakerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return cv;
    }

    /**
     * listFiles returns null when the folder is missing or is a plain file, so that case becomes
     * an empty array and tests can assert a length of 0.
     */
    static File[] saved(String folder) {
        File[] files = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Counts every row in the history provider, closing the cursor once the count is read.
     */
    static int historyRows() {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(HistoryContract.HistoryEntry.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** The single image of the PDF's single page. */
    static BufferedImage pdfPage(File pdf) throws Exception {
        // Fails unless the document has exactly one page, then casts the first XObject of that
        // page to an image, so the page has to carry the CV as an image resource for this to
        // return.
        try (PDDocument document = Loader.loadPDF(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            PDResources resources = document.getPage(0).getResources();
            COSName name = resources.getXObjectNames().iterator().next();
            return ((PDImageXObject) resources.getXObject(name)).getImage();
        }
    }

    /**
     * Looks for any pixel unlike the first one: a page of a single colour, such as blank white,
     * gives false, and an empty array also gives false because the loop never reads pixels[0].
     */
    static boolean hasDrawing(int[] pixels) {
        for (int pixel : pixels) {
            if (pixel != pixels[0]) {
                return true;
            }
        }
        return false;
    }

    static boolean hasDrawing(BufferedImage image) {
        // getRGB with a scan size equal to the width returns width times height ARGB values row by
        // row, e.g. 600 values for a 20 by 30 image.
        return hasDrawing(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()));
    }

    @Before
    public void storageMounted() {
        // Runs before each test; failedSavesAreToldAndNotRecorded later unmounts storage to force
        // a failure.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A media store that refuses inserts, as it does without the storage permission. */
    static void mediaStoreRefuses() {
        // Registers a provider under the media store authority in place of the default one, so any
        // insert there throws SecurityException and queries return null.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { throw new SecurityException("no storage permission"); }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
    }

    private void grantStorage() {
        // Without this grant, the tests show the PDF and save buttons only asking for the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Types into the launcher's fields, then opens the CV: start 2001 and end 2011 become "2001 to
     * 2011", and SSC, City School and A fill the school sentence. Only school was opened, so its
     * block shows and college stays gone; with no stored photo the user drawable is shown, and an
     * AdView fills the banner.
     */
    @Test
    public void cvShowsTheTypedDetailsAndOnlyOpenSections() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.ed_hobby, "chess");
        click(main, R.id.idaddschoollyt);
        type(main, R.id.edschooltitle, "SSC");
        type(main, R.id.edschoolname, "City School");
        type(main, R.id.edschoolsy, "2001");
        type(main, R.id.edschooley, "2011");
        type(main, R.id.edschoolgrade, "A");

        cvmakerActivity cv = openCv();
        assertEquals("chess", text(cv, R.id.txt_hobbyy));
        assertEquals("2001 to 2011", text(cv, R.id.txt_schoolyear));
        assertEquals("Completed SSC from City School with A", text(cv, R.id.txt_school));
        assertEquals(View.VISIBLE, cv.findViewById(R.id.lytscl).getVisibility());
        assertEquals(View.GONE, cv.findViewById(R.id.lytclg).getVisibility());
        assertEquals(View.VISIBLE, cv.findViewById(R.id.textView6).getVisibility());
        ImageView photo = cv.findViewById(R.id.profile_image);
        assertEquals(R.drawable.user, shadowOf(photo.getDrawable()).getCreatedFromResId());
        LinearLayout banner = cv.findViewById(R.id.fbbannerad);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    /**
     * Stores a 30 by 40 red PNG as Base64 under "img" with commit(), which writes before
     * returning, so the CV screen decodes it; with every section status at its "0" default the
     * education heading is INVISIBLE and the ms block is GONE.
     */
    @Test
    public void storedPhotoIsShownAndAllClosedHidesTheEducationHeading() {
        Bitmap picture = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        app.getSharedPreferences(CommonPrefrences.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("img", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).commit();

        cvmakerActivity cv = openCv();
        Bitmap shown = ((BitmapDrawable) ((ImageView) cv.findViewById(R.id.profile_image)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(5, 5));
        assertEquals(View.INVISIBLE, cv.findViewById(R.id.textView6).getVisibility());
        assertEquals(View.GONE, cv.findViewById(R.id.lytms).getVisibility());
    }

    /**
     * With permission, one PDF lands in "my cvpdf folder", named "my cvmaker" plus three two-digit
     * groups, a space and a four-two-two digit group; its single page is as wide as the screen in
     * pixels and not blank, one history row is added, and the file-name dialog opens.
     */
    @Test
    public void pdfIsWrittenWithTheCvAndRecorded() throws Exception {
        grantStorage();
        cvmakerActivity cv = openCv();
        click(cv, R.id.share_pdf);

        File[] pdfs = saved("my cvpdf folder");
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().matches("my cvmaker\\d\\d-\\d\\d-\\d\\d \\d{4}-\\d\\d-\\d\\d\\.pdf"));
        BufferedImage page = pdfPage(pdfs[0]);
        assertEquals(cv.getResources().getDisplayMetrics().widthPixels, page.getWidth());
        assertTrue(hasDrawing(page));
        assertEquals(1, historyRows());
        assertTrue(ShadowDialog.getLatestDialog() instanceof dialogfile);
    }

    /**
     * Without the grant, both buttons end in a WRITE_EXTERNAL_STORAGE request: no folder gets a
     * file, no history row is added and no dialog opens.
     */
    @Test
    public void withoutPermissionPdfAndSaveOnlyAskForIt() {
        cvmakerActivity cv = openCv();
        click(cv, R.id.share_pdf);
        click(cv, R.id.share_save);

        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(cv).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, saved("my cvpdf folder").length);
        assertEquals(0, saved("mycvcollection").length);
        assertEquals(0, historyRows());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * The saved image has exactly the size of the static cvLayout view, one image pixel per view
     * pixel.
     */
    @Test
    public void cvIsSavedAsImageAndRecorded() {
        grantStorage();
        cvmakerActivity cv = openCv();
        click(cv, R.id.share_save);

        File[] images = saved("mycvcollection");
        assertEquals(1, images.length);
        Bitmap image = BitmapFactory.decodeFile(images[0].getPath());
        assertEquals(cvmakerActivity.cvLayout.getWidth(), image.getWidth());
        assertEquals(cvmakerActivity.cvLayout.getHeight(), image.getHeight());
        assertEquals(1, historyRows());
    }

    /**
     * Three failures in turn: storage unmounted, a plain file where the "mycvcollection" folder
     * should be, and a plain file in place of the PDF folder; each ends in a toast and none adds a
     * history row.
     */
    @Test
    public void failedSavesAreToldAndNotRecorded() throws Exception {
        grantStorage();
        cvmakerActivity cv = openCv();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        click(cv, R.id.share_save);
        assertEquals("CV could not be saved!", ShadowToast.getTextOfLatestToast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "mycvcollection").createNewFile());
        click(cv, R.id.share_save);
        assertEquals("CV could not be saved!", ShadowToast.getTextOfLatestToast());

        assertTrue(new File(Environment.getExternalStorageDirectory(), "my cvpdf folder").createNewFile());
        click(cv, R.id.share_pdf);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something wrong"));
        assertEquals(0, historyRows());
    }

    /**
     * Toasts are reset between the two clicks so the second assertion cannot pass on the first
     * toast; neither button starts an activity once the image insert fails.
     */
    @Test
    public void shareIsRefusedWhenTheImageCannotBeStored() {
        mediaStoreRefuses();
        cvmakerActivity cv = openCv();
        click(cv, R.id.share_all);
        assertEquals("The CV image could not be stored for sharing!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(cv, R.id.share_whats);
        assertEquals("The CV image could not be stored for sharing!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cv).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheCvImage() {
        cvmakerActivity cv = openCv();
        click(cv, R.id.share_all);
        Intent sent = shadowOf(cv).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * checkActivities(true) makes startActivity throw when no app can handle the Intent, which
     * stands in for WhatsApp not being installed; the screen stays open after the toast, and the
     * change button finishes it.
     */
    @Test
    public void whatsappMissingIsToldAndChangeClosesTheScreen() {
        shadowOf(app).checkActivities(true);
        cvmakerActivity cv = openCv();
        click(cv, R.id.share_whats);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        assertFalse(cv.isFinishing());

        click(cv, R.id.changey);
        assertTrue(cv.isFinishing());
    }

    /**
     * An empty name gives "enter file name" and the four-letter "abcd" gives "file name is small "
     * with no file written; "my resume" is accepted and written as "my resume.pdf" at the top of
     * external storage.
     */
    @Test
    public void fileNameDialogRefusesShortNamesAndWritesAGoodOne() throws Exception {
        grantStorage();
        cvmakerActivity cv = openCv();
        click(cv, R.id.share_pdf);
        dialogfile dialog = (dialogfile) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.ed_filename);

        dialog.findViewById(R.id.button5).performClick();
        assertEquals("enter file name", name.getError().toString());
        name.setText("abcd");
        dialog.findViewById(R.id.button5).performClick();
        assertEquals("file name is small ", name.getError().toString());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "abcd.pdf").exists());

        name.setText("my resume");
        dialog.findViewById(R.id.button5).performClick();
        File pdf = new File(Environment.getExternalStorageDirectory(), "my resume.pdf");
        assertTrue(hasDrawing(pdfPage(pdf)));
    }
}
