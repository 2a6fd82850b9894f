/*
 * Checks MainActivity under Robolectric: education and hobby entry saved to preferences and
 * restored in a new instance, the clear buttons, the cursor while typing, the saved-CV list
 * opening the viewer, and the privacy dialog. The type, text and click helpers here are shared
 * with CvScreenTest, and the saved-CV test uses its openCv to produce real history rows.
 */
package com.dallerex.cvmaker.resumecreator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable.dialogforprivacypolicy;
import com.dallerex.cvmaker.resumecreator.resumebuilder.History.HistoryContract;
import com.dallerex.cvmaker.resumecreator.resumebuilder.MySharedPrefrences.sharedprefrence_educationclass;
import com.dallerex.cvmaker.resumecreator.resumebuilder.MySharedPrefrences.sharedprefrence_prefrenceclass;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The launcher, its entry fragments, the saved CVs and the policy. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Appends one character at a time so each keystroke reaches the field's text listeners on its
     * own, as typing does, rather than as a single setText change.
     */
    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /**
     * Reads any TextView, EditText included, as a plain String.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click lets posted work, such as showing a dialog or
     * starting an activity, finish before the caller asserts.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The entry fields sit in the launcher's own layout, and the templates button starts Themes.
     */
    @Test
    public void launcherHostsTheEntryAndOpensTheTemplates() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.idaddschoollyt).isShown());
        assertTrue(main.findViewById(R.id.ed_hobby).isShown());

        click(main, R.id.btntemplates);
        assertEquals(Themes.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opening school stores status "1", and every appended letter is stored at once: "S", then
     * "SSC" after "SC". A new MainActivity built after the first is destroyed reopens school with
     * its text and leaves college closed; the education clear button then empties the fields and
     * the stored values, sets the college status back to "0" and hides both sections.
     */
    @Test
    public void educationIsStoredPerKeystrokeRestoredAndCleared() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        assertEquals(View.GONE, main.findViewById(R.id.schoollyt).getVisibility());

        click(main, R.id.idaddschoollyt);
        assertEquals(View.VISIBLE, main.findViewById(R.id.schoollyt).getVisibility());
        sharedprefrence_educationclass ef = new sharedprefrence_educationclass(app);
        assertEquals("1", ef.getschoolstatus());
        type(main, R.id.edschooltitle, "S");
        assertEquals("S", ef.getschooldegreetitle());
        type(main, R.id.edschooltitle, "SC");
        type(main, R.id.edschoolgrade, "A+");
        assertEquals("SSC", ef.getschooldegreetitle());
        first.pause().stop().destroy();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.schoollyt).getVisibility());
        assertEquals("SSC", text(again, R.id.edschooltitle));
        assertEquals("A+", text(again, R.id.edschoolgrade));
        assertEquals(View.GONE, again.findViewById(R.id.clglyt).getVisibility());

        click(again, R.id.idaddcollegelyt);
        type(again, R.id.edcollegename, "Hill College");
        // Looked up inside the education fragment because the hobby fragment has a button with the
        // same clearbtn id.
        again.findViewById(R.id.educationfragment).findViewById(R.id.clearbtn).performClick();
        assertEquals("", text(again, R.id.edschooltitle));
        assertEquals("", ef.getschooldegreetitle());
        assertEquals("", ef.getclgname());
        assertEquals("0", ef.getclgstatus());
        assertEquals(View.GONE, again.findViewById(R.id.schoollyt).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.clglyt).getVisibility());
    }

    /**
     * A second click on the ms toggle closes the section and stores "0", but the typed name stays
     * stored for the next opening.
     */
    @Test
    public void closingASectionKeepsItsTextForTheNextOpening() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.idaddmslyt);
        type(main, R.id.edmsname, "Tech");
        click(main, R.id.idaddmslyt);
        assertEquals(View.GONE, main.findViewById(R.id.mslyt).getVisibility());
        assertEquals("0", new sharedprefrence_educationclass(app).getmsstatus());
        assertEquals("Tech", new sharedprefrence_educationclass(app).getmsname());
    }

    /**
     * The hobby is stored under "hobby" keystroke by keystroke, comes back in a new instance, and
     * the hobby fragment's clear button empties both the field and the stored value.
     */
    @Test
    public void hobbyIsStoredRestoredAndCleared() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        type(first.get(), R.id.ed_hobby, "chess");
        sharedprefrence_prefrenceclass pf = new sharedprefrence_prefrenceclass(app);
        assertEquals("chess", pf.gethobby());
        first.pause().stop().destroy();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("chess", text(again, R.id.ed_hobby));
        again.findViewById(R.id.hobbyfragment).findViewById(R.id.clearbtn).performClick();
        assertEquals("", text(again, R.id.ed_hobby));
        assertEquals("", pf.gethobby());
    }

    /**
     * Each field starts as "ad" with the cursor after "a"; inserting "b" and then "c" at the
     * cursor gives "abcd" with the cursor at 3, so the test expects storing the text on each
     * change to leave the selection where the insert put it.
     */
    @Test
    public void typingInTheMiddleOfAFieldKeepsTheCursorThere() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.idaddschoollyt);
        for (int id : new int[] {R.id.edschooltitle, R.id.ed_hobby}) {
            EditText field = main.findViewById(id);
            field.setText("ad");
            assertTrue(field.requestFocus());
            field.setSelection(1);
            for (String c : new String[] {"b", "c"}) {
                field.getText().insert(field.getSelectionStart(), c);
            }
            assertEquals("abcd", field.getText().toString());
            assertEquals(3, field.getSelectionStart());
        }
    }

    /**
     * Saves two CVs with different hobbies so their stored JPEGs differ, then taps the second row
     * of the list: the viewer gets that row's photo bytes, not the first row's, and shows a bitmap
     * as wide as the CV layout.
     */
    @Test
    public void savedCvsAreListedAndOpenInTheViewer() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String hobby : new String[] {"chess", "golf"}) {
            EditText field = main.findViewById(R.id.ed_hobby);
            field.setText(hobby);
            click(CvScreenTest.openCv(), R.id.share_save);
        }

        click(main, R.id.btnsavedcvs);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = list.getListView();
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(rows.getChildAt(1), 1, rows.getItemIdAtPosition(1));

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewCV_Activity.class.getName(), opened.getComponent().getClassName());
        // Reads the rows in the provider's order, the same order the dialog list got, so index 1
        // matches list position 1.
        byte[][] photos = new byte[2][];
        try (Cursor cursor = app.getContentResolver().query(HistoryContract.HistoryEntry.CONTENT_URI,
                null, null, null, null)) {
            for (int i = 0; cursor.moveToNext(); i++) {
                photos[i] = cursor.getBlob(cursor.getColumnIndexOrThrow("photo"));
            }
        }
        assertArrayEquals(photos[1], opened.getByteArrayExtra("img"));
        assertFalse(Arrays.equals(photos[0], photos[1]));

        ViewCV_Activity viewer = Robolectric.buildActivity(ViewCV_Activity.class, opened).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) viewer.findViewById(R.id.mainimg)).getDrawable();
        assertEquals(cvmakerActivity.cvLayout.getWidth(), shown.getBitmap().getWidth());
    }

    /**
     * Only the opening words of the policy text are checked.
     */
    @Test
    public void privacyPolicyIsShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btnprivacy);
        dialogforprivacypolicy dialog = (dialogforprivacypolicy) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView policy = dialog.findViewById(R.id.txtprivacy);
        assertTrue(policy.getText().toString().startsWith("Your privacy is important"));
    }
}
