/*
 * Covers the two ways from the main screen to the CV editor: the templates button starts Themes,
 * whose 50-page pager picks a layout, and the template-list button shows a dialog listing 50
 * previews. Each test clicks through and reads the next started intent, checking the layout id
 * carried in its "idd" extra, an int from the pager and a string from the dialog.
 */
package com.dallerex.cvmaker.resumecreator;

import static com.dallerex.cvmaker.resumecreator.LauncherTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable.tempselect_dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Picking a template in the pager and in the list dialog. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    @Test
    public void pagerSelectOpensTheCvInTheTemplateShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btntemplates);
        // Feeding main's started intent to buildActivity gives Themes the same extras it would get
        // from a real start.
        Themes themes = Robolectric.buildActivity(Themes.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager pager = themes.findViewById(R.id.pager);
        assertEquals(50, pager.getAdapter().getCount());
        // Page index 2 is expected to open temp_lyt3, one above the index.
        pager.setCurrentItem(2);
        click(themes, R.id.btn);

        Intent opened = shadowOf(themes).getNextStartedActivity();
        assertEquals(cvmakerActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 makes a missing extra fail, as a resource id is never 0.
        assertEquals(R.layout.temp_lyt3, opened.getIntExtra("idd", 0));
        assertTrue(themes.isFinishing());
        Robolectric.buildActivity(cvmakerActivity.class, opened).setup();
        // cvLayout is read through the class after setup; finding txt_name in it shows that the
        // chosen template was inflated.
        assertNotNull(cvmakerActivity.cvLayout.findViewById(R.id.txt_name));
    }

    @Test
    public void listDialogShowsPreviewsAndOpensTheTappedTemplate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.btntemplatelist);
        tempselect_dialog dialog = (tempselect_dialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        assertEquals(50, list.getAdapter().getCount());
        // Lets posted work run so the rows and their preview bitmaps exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        View first = list.getChildAt(0);
        Bitmap preview = ((BitmapDrawable) first.findViewById(R.id.cardd).getBackground()).getBitmap();
        int[] pixels = new int[preview.getWidth() * preview.getHeight()];
        preview.getPixels(pixels, 0, preview.getWidth(), 0, 0, preview.getWidth(), preview.getHeight());
        assertTrue(CvScreenTest.hasDrawing(pixels));
        assertEquals("select this", ((TextView) first.findViewById(R.id.txtt)).getText().toString());

        first.findViewById(R.id.cardd).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cvmakerActivity.class.getName(), opened.getComponent().getClassName());
        // Here idd is text, so the expected value is the layout id written in decimal; row 0 opens
        // temp_lyt1.
        assertEquals("" + R.layout.temp_lyt1, opened.getStringExtra("idd"));

        // getNextStartedActivity removes what it returns, so this reads the start from tapping row
        // 1's label, which opens temp_lyt2 just as the card does for row 0.
        list.getChildAt(1).findViewById(R.id.txtt).performClick();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("" + R.layout.temp_lyt2, opened.getStringExtra("idd"));
    }
}
