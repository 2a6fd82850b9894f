/*
 * Shows a resume image passed in as encoded bytes under the "img" extra and offers four actions on
 * it: save as a PDF, save as a JPEG file, share through any app, and share to the com.whatsapp
 * package. Each action renders constraintLayout rather than the decoded bitmap, either through the
 * view drawing cache or by drawing the view onto a new bitmap. Both share methods go through
 * getImageUri, which adds the render to the media store and returns a content Uri, and they return
 * early when it gives null. The PDF path creates its folder first and then writes one page sized
 * to the display.
 */
package com.dallerex.cvmaker.resumecreator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public class ViewCV_Activity extends AppCompatActivity {

    ConstraintLayout constraintLayout;
    ImageView img_cv,img_pdf,img_save,img_share,img_whatsapp;
    /**
     * Holds the render of the layout inside createPdf, then its scaled copy.
     */
    private Bitmap bitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewsavedcvs);


        Bundle extras = getIntent().getExtras();

        img_cv=findViewById(R.id.mainimg);
        constraintLayout=findViewById(R.id.mainlyt);

        img_pdf=findViewById(R.id.share_pdf);
        img_save=findViewById(R.id.share_save);
        img_share=findViewById(R.id.share_all);
        img_whatsapp=findViewById(R.id.share_whats);



        // Without extras, the ImageView keeps whatever image the layout gives it.
        if (extras != null) {

            byte[] b = extras.getByteArray("img");
            img_cv.setImageBitmap(convertToBitmap(b));
        }

        img_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funsaveaspdf();
            }

        });
        img_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funsaveasimage();
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_image();
            }
        });
        img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_whatsapp();
            }
        });
    }

    /**
     * decodeByteArray reads the whole array and returns null when the bytes are not a decodable
     * image. setImageBitmap(null) then shows nothing.
     */
    private Bitmap convertToBitmap(byte[] bb)
    {
        return BitmapFactory.decodeByteArray(bb, 0, bb.length);
    }





    public void share_image() {
        // The cache must be enabled and built before getDrawingCache returns the rendered layout.
        constraintLayout.setDrawingCacheEnabled(true);
        constraintLayout.buildDrawingCache();
        Bitmap bm=constraintLayout.getDrawingCache();
        Uri contentUri = getImageUri(bm);
        if (contentUri == null) {
            return;
        }
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        sharingIntent.setType("image/*");
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(sharingIntent);
        // The cache is released only after getImageUri has stored a copy of the bitmap in the
        // media store.
        constraintLayout.destroyDrawingCache();
        constraintLayout.setDrawingCacheEnabled(false);

    }








    public void funsaveaspdf()
    {
        // Creates the PDF folder before createPdf writes into it.
        Savepdfpermission();
    }

    public void funsaveasimage() {
        Savecvpermission();
    }

    private void Savecvpermission() {

        savecv();
    }
    private void Savepdfpermission() {

        // mkdir creates only this last level, and its parent is the external storage root.
        // createPdf builds the same path, so the two folder names must match.
        File docsFolder = new File(Environment.getExternalStorageDirectory() + "/my cvpdf folder");
        if (!docsFolder.exists()) {
            docsFolder.mkdir();

        }
        createPdf();
    }


    private void savecv(){

        constraintLayout.setDrawingCacheEnabled(true);
        constraintLayout.buildDrawingCache();
        Bitmap bm = constraintLayout.getDrawingCache();
        OutputStream fOutputStream  = null;
        boolean saved = false;


        // When external storage is not mounted, nothing is written and saved stays false, which
        // leads to the failure message.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {

            File root = new File(Environment.getExternalStorageDirectory(), "mycvcollection");

            root.mkdirs();
            // Naming the file by the current millisecond gives each save its own file instead of
            // overwriting an earlier one.
            File imageFile = new File(root, String.valueOf(System.currentTimeMillis()) + ".jpg");

            try{
                fOutputStream = new FileOutputStream(imageFile);
                // Quality 100 is the highest JPEG setting, but JPEG compression still loses some
                // detail.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                fOutputStream.flush();
                fOutputStream.close();
                // This is set only after flush and close succeed. An IOException from either call
                // leaves it false.
                saved = true;

            }catch (IOException e) {
                e.printStackTrace();
            }finally {
                // Runs whether or not the write worked, so the media scanner learns of the path
                // and a saved image shows up in the gallery.
                MediaScannerConnection.scanFile(ViewCV_Activity.this,new String[]{imageFile.getAbsolutePath()},null,null);
            }
        }

        constraintLayout.destroyDrawingCache();
        constraintLayout.setDrawingCacheEnabled(false);
        // Only a written file is told as saved.
        if (saved) {
            Toast.makeText(this, "Saved to my cvs folder in Gallery!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "CV could not be saved!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the given size. createBitmap throws
     * IllegalArgumentException for a zero width or height, so the view must already be laid out.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }


    private void createPdf() {

        // Renders the layout at its own measured size, not at the screen size.
        bitmap = loadBitmapFromView(constraintLayout, constraintLayout.getWidth(),constraintLayout.getHeight());







        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The width and height in pixels of the default display set the page size below.
        float hight = displaymetrics.heightPixels ;
        float width = displaymetrics.widthPixels ;

        int convertHighet = (int) hight, convertWidth = (int) width;

        PdfDocument pdfDocument = new PdfDocument();
        // The page size is given in PostScript points and takes the display's pixel counts as its
        // values. The 1 is the page number.
        PdfDocument.PageInfo pageCreateInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHighet, 1).create();

        PdfDocument.Page page = pdfDocument.startPage(pageCreateInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        // A default Paint is opaque black, so this fills the page black. The full-page bitmap
        // drawn below then covers it.
        canvas.drawPaint(paint);


        // The bitmap is scaled to exactly the page size without keeping its aspect ratio. For
        // example, a 1080x1500 layout on a 1080x2280 display is stretched about 1.5 times
        // vertically.
        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHighet, true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0 , null);
        pdfDocument.finishPage(page);

        long timeStamp = new Date().getTime();

        // HH is a 24-hour clock field, so a morning and an afternoon save differ. The name has no
        // colons, which shared storage refuses in file names.
        CharSequence timeStmap = DateFormat.format("HH-mm-ss yyyy-MM-dd",timeStamp);

        // The folder part must match the one Savepdfpermission creates. If that folder does not
        // exist, FileOutputStream throws and the error toast is shown.
        File f = new File(Environment.getExternalStorageDirectory() + "/my cvpdf folder/my cvmaker"+timeStmap+".pdf");

        try (FileOutputStream out = new FileOutputStream(f)) {
            pdfDocument.writeTo(out);
            Toast.makeText(ViewCV_Activity.this, "PDF is created!!!", Toast.LENGTH_SHORT).show();

            // Shows the second message about one second after the first, so the two toasts do not
            // start at the same instant.
            new CountDownTimer(1000, 1000)
            {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {

                    Toast.makeText(ViewCV_Activity.this, "PDF is saved in directory  'my cvpdf' folder !!", Toast.LENGTH_SHORT).show();


                }
            }.start();


        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
        }

        // Runs on both the success and the failure path, after the try block has closed the
        // stream.
        pdfDocument.close();
    }






    private void sharecv(View view) {

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void share_whatsapp() {

        constraintLayout.setDrawingCacheEnabled(true);
        constraintLayout.buildDrawingCache();

        //  get the bitmap
        Bitmap bm = constraintLayout.getDrawingCache();
        Uri contentUri = getImageUri(bm);
        if (contentUri == null) {
            return;
        }
        Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The later setType call replaces this one, so the intent goes out as image/jpeg.
        whatsappIntent.setType("text/plain");
        // Limits the intent to that package. If the package is not installed, startActivity throws
        // ActivityNotFoundException, which is caught below.
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "The text you wanted to share");
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            ViewCV_Activity.this.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts the bitmap into the media store and returns its Uri, or null when it can't be stored.
     * @param bm
     * @return Uri
     */
    public Uri getImageUri(Bitmap bm) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Each call stores the bitmap as a new gallery entry. On failure insertImage returns null,
        // or throws without the storage permission; the user is told and null is returned.
        String path;
        try {
            path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
        } catch (SecurityException e) {
            path = null;
        }
        if (path == null) {
            Toast.makeText(this, "The CV image could not be stored for sharing!", Toast.LENGTH_SHORT).show();
            return null;
        }
        // insertImage returns the new entry's content URI as a string, which is parsed here so it
        // can go into EXTRA_STREAM.
        return Uri.parse(path);
    }





}
