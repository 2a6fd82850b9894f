/*
 * Wires the four buttons of the launcher layout to the Themes screen, the template chooser dialog,
 * a list of saved CVs and the privacy policy dialog. For the saved CVs, rows from the history
 * provider flow through one cursor into a dialog list, and the tapped row's photo bytes go as an
 * Intent extra to ViewCV_Activity. That cursor lives as long as the dialog and is closed only when
 * the dialog is dismissed.
 */
package com.dallerex.cvmaker.resumecreator;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable.dialogforprivacypolicy;
import com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable.tempselect_dialog;
import com.dallerex.cvmaker.resumecreator.resumebuilder.History.HistoryContract;

/**
 * The start screen: the education and hobby entry, and the ways to the templates, the saved CVs
 * and the privacy policy.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btntemplates).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Themes.class));
            }
        });

        findViewById(R.id.btntemplatelist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new tempselect_dialog(MainActivity.this).show();
            }
        });

        findViewById(R.id.btnsavedcvs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsavedcvs();
            }
        });

        findViewById(R.id.btnprivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new dialogforprivacypolicy(MainActivity.this).show();
            }
        });
    }

    /**
     * Lists the saved CVs; choosing one opens it in ViewCV_Activity with its photo as "img".
     */
    public void showsavedcvs() {
        // Null projection, selection and order return every row with every column, including _id,
        // which a cursor-backed dialog list needs; no order is given, so rows come in whatever
        // order SQLite returns them.
        final Cursor cursor = getContentResolver().query(HistoryContract.HistoryEntry.CONTENT_URI,
                null, null, null, null);

        new AlertDialog.Builder(this)
                .setTitle(R.string.saved_cvs)
                .setCursor(cursor, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped list position; moving the cursor there first makes
                        // getBlob read that row rather than whichever row the list last left the
                        // cursor on.
                        cursor.moveToPosition(which);
                        Intent intent = new Intent(MainActivity.this, ViewCV_Activity.class);
                        intent.putExtra("img", cursor.getBlob(
                                cursor.getColumnIndexOrThrow(HistoryContract.HistoryEntry.COLUMN_PHOTO)));
                        startActivity(intent);
                    }
                }, HistoryContract.HistoryEntry.COLUMN_NAME)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Closed here and not right after show(), because the list keeps reading
                        // rows through this same cursor while the dialog is open.
                        cursor.close();
                    }
                })
                .show();
    }
}
