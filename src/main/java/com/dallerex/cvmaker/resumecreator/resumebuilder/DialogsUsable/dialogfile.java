/*
 * Asks for a file name and exports the current resume as a one-page PDF. When the button is
 * pressed, the name is checked and stored in cvmakerActivity.filename. The click handler then
 * captures the static cvmakerActivity.cvLayout as a bitmap and calls savecvpdf, which hands off to
 * createPdf. createPdf scales the bitmap to the screen size, draws it on a PDF page and writes the
 * file to external storage under the entered name. The bitmap field carries the capture from the
 * click handler to createPdf, so it must be set before createPdf runs.
 */
package com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dallerex.cvmaker.resumecreator.R;
import com.dallerex.cvmaker.resumecreator.cvmakerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class dialogfile extends Dialog {
    Context context;
    EditText ed_filename;
    Button button;
    /**
     * Written by the click handler with the captured layout, then replaced in createPdf with a
     * copy scaled to the page size.
     */
    private Bitmap bitmap;
    public dialogfile(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById, or the lookups return null.
        setContentView(R.layout.filenamelyt);
        ed_filename=findViewById(R.id.ed_filename);
        button=findViewById(R.id.button5);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Validation runs in order: an empty name is rejected first, then any name of 1 to
                // 4 characters.
                if (ed_filename.getText().toString().isEmpty()) {
                    ed_filename.setError("enter file name");


                } else if (ed_filename.getText().toString().length() <= 4) {
                    // For example "myCV" (4 characters) gets this error, while "resume" (6
                    // characters) is accepted.
                    ed_filename.setError("file name is small ");
                } else {

                    // The name is stored in a static field of cvmakerActivity, so it is shared
                    // beyond this dialog.
                    cvmakerActivity.filename=ed_filename.getText().toString();
                    Toast.makeText(context, ""+cvmakerActivity.filename, Toast.LENGTH_SHORT).show();

                    Log.d("size", " "+cvmakerActivity.cvLayout.getWidth()+"  "+cvmakerActivity.cvLayout.getHeight());
                    // The layout is captured at its current on-screen size, so it must already be
                    // laid out; a width or height of 0 makes Bitmap.createBitmap throw.
                    bitmap = loadBitmapFromView(cvmakerActivity.cvLayout,  cvmakerActivity.cvLayout.getWidth(),cvmakerActivity.cvLayout.getHeight());
savecvpdf();
                }


            }
        });

    }
    /**
     * Draws v into a new bitmap of the given size using the view's existing layout. Content beyond
     * width or height is cut off.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        v.draw(c);



        return b;
    }
    private void createPdf(){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The page size is the display size in pixels, e.g. 1080 by 2340, so the PDF page matches
        // the screen and not a paper format.
        float hightr = displayMetrics.heightPixels ;
        float width = displayMetrics.widthPixels ;

        int convertHighet = (int) hightr, convertWidth = (int) width;

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHighet, 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();


        Paint paint = new Paint();
        // Fills the whole page with the new Paint's default color, which is black, before the
        // bitmap is drawn over it.
        canvas.drawPaint(paint);

        // The bitmap is stretched to exactly fill the page, so its aspect ratio changes when the
        // layout's shape differs from the screen's.
        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHighet, true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0 , null);
        // The page must be finished before writeTo, or its content is not written.
        document.finishPage(page);

        // write the document content
        String targetPdf = Environment.getExternalStorageDirectory()+"/"+ed_filename.getText().toString()+".pdf";
        // The entered name is used as typed, with ".pdf" appended, at the root of external
        // storage.
        File filePath = new File(targetPdf);
        // try-with-resources closes the stream on both success and failure. An IOException is
        // reported in a toast, and the document is still closed afterwards.
        try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
            document.writeTo(outputStream);
            Toast.makeText(context, "PDF is created!!!", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "Something wrong: " + e.toString(),  Toast.LENGTH_LONG).show();
        }

        // close the document
        document.close();

    }
    private void savecvpdf(){
        createPdf();
    }
    }
