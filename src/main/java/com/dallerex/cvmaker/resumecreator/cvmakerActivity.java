/*
 * Shows a filled-in CV: it inflates the layout resource whose id arrives in the "idd" extra, fills
 * its text views and profile picture from two shared-preference helpers, and hides education
 * sections whose status is "0". Toolbar icons then render the filled layout to a bitmap and save
 * it as a JPEG, turn it into a one-page PDF after an interstitial ad, share it through MediaStore,
 * or close the screen. The static cvLayout, set in onCreate, is the view that the save, PDF and
 * share paths draw. Saving an image or a PDF also inserts a history row with a JPEG of that view
 * through a content provider. Both save paths need WRITE_EXTERNAL_STORAGE; without it they request
 * the permission and return without writing.
 */
package com.dallerex.cvmaker.resumecreator;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable.dialogfile;
import com.dallerex.cvmaker.resumecreator.resumebuilder.History.HistoryContract;
import com.dallerex.cvmaker.resumecreator.resumebuilder.MySharedPrefrences.sharedprefrence_educationclass;
import com.dallerex.cvmaker.resumecreator.resumebuilder.MySharedPrefrences.sharedprefrence_prefrenceclass;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class cvmakerActivity extends AppCompatActivity {


    /**
     * Request code sent with SAVE_PERMISSION by both the image-save and PDF-save paths, so one
     * permission result can come from either path.
     */
    private static final int REQUEST_CODE_SAVE = 44;
    private static final String[] SAVE_PERMISSION = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String dirpath;
    private AdView adView;
    ImageView img_cv,img_pdf,img_whatsapp,img_save,img_share,img_change;
    /**
     * The parentlyt view inside the inflated template; reassigned on each onCreate and read by
     * name in createPdf and by every method that draws the CV.
     */
    public static LinearLayout cvLayout;
    private InterstitialAd interstitialAd;

    public static String filename="cvhasasn";
    private LinearLayout llPdf;
    private Bitmap bitmap;
    String targetPdf;

    /**
     * Container in the activity layout that receives the inflated template.
     */
    public static LinearLayout changelyt;
    /**
     * Layout resource id taken from the "idd" extra; inflate is called with it unconditionally, so
     * it must name a real layout.
     */
    int idnumlyt;
    /**
     * The inflated template; all CV field lookups go through it rather than through the activity's
     * own views.
     */
    View view1;
    TextView name,address,phone,mail,txt_field,txt_skills,txt_hobby,txt_lang,txt_ame,txt_cvwork;

    private sharedprefrence_prefrenceclass pf;
    sharedprefrence_educationclass ef;
    ImageView imageView;
    /**
     * Education sections shown or hidden by getstatusedu.
     */
    ConstraintLayout lytscl,lytclg,lytuni, lytms;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cv2);

        adView = new AdView(this,getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.fbbannerad);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // When extras exist they must contain "idd"; get returns null for a missing key and
        // toString would then throw. Using get().toString() accepts an Integer or a numeric String
        // extra alike, since both parse with parseInt.
        Bundle extras = getIntent().getExtras();


        if (extras != null) {

             ///////////////ID///////
            String idd = extras.get("idd").toString();

            idnumlyt = Integer.parseInt(idd);

        }

        changelyt=findViewById(R.id.replacelyt) ;

        // With a null root, inflate ignores the template root's layout_ attributes; addView then
        // applies default layout params for changelyt.
        LayoutInflater layoutInflater
                = (LayoutInflater) getApplicationContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);

         view1 = layoutInflater.inflate(idnumlyt, null);


        changelyt.addView(view1);


        img_pdf = findViewById(R.id.share_pdf);
        img_save = findViewById(R.id.share_save);
        img_share= findViewById(R.id.share_all);
        img_whatsapp=findViewById(R.id.share_whats);
        img_change=findViewById(R.id.changey);

        pf=new sharedprefrence_prefrenceclass(this);
        ef=new sharedprefrence_educationclass(this);

        // Every template passed through "idd" must contain all of these ids; a missing one yields
        // null and the setText calls below would throw.
        name=view1.findViewById(R.id.txt_name);
        address=view1.findViewById(R.id.txtaddress);
        phone=view1.findViewById(R.id.txt_phone);
        mail=view1.findViewById(R.id.txt_mail);
        txt_field=view1.findViewById(R.id.txt_field);
        txt_skills=view1.findViewById(R.id.txt_skills);
        txt_hobby=view1.findViewById(R.id.txt_hobbyy);
        txt_lang=view1.findViewById(R.id.txt_lang);
        txt_ame=view1.findViewById(R.id.txt_ame);
        txt_cvwork=view1.findViewById(R.id.txt_cvwork);
        imageView=view1.findViewById(R.id.profile_image);



        lytscl=view1.findViewById(R.id.lytscl);
       lytclg=view1.findViewById(R.id.lytclg);
        lytuni=view1.findViewById(R.id.lytuni);
        lytms=view1.findViewById(R.id.lytms);
        cvLayout=view1.findViewById(R.id.parentlyt);


        // Concatenating with "" turns a null preference value into the text "null" instead of
        // throwing.
        name.setText(""+pf.getname());
        address.setText(""+pf.getaddress());
        phone.setText(""+pf.getphone());
        mail.setText(""+pf.getmail());
        txt_field.setText(""+pf.getfield());
        txt_skills.setText(""+pf.getskills());
        txt_hobby.setText(""+pf.gethobby());
        txt_lang.setText(""+pf.getlang());
        txt_ame.setText(""+pf.getaboutme());
        txt_cvwork.setText(""+pf.getwork());


        // "0" is the stored marker for no picture; any other value is treated as Base64 image
        // data, and a null value would throw here.
        if(pf.getimg().equals("0"))
        {
            imageView.setImageResource(R.drawable.user);
        }
        else
            {
                imageView.setImageBitmap(decodeBase64(pf.getimg()));
            }
        // Runs after view1 is inflated, because it looks up its views inside the template.
        getstatusedu();

        // The PDF is not created here: loadinterstitialadd creates it from the ad callbacks.
        img_pdf.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                loadinterstitialadd();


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


        img_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              funchange();

            }

        });



    }

    /**
     * Each of the four education levels is handled alike: status "0" hides its section, and any
     * other value shows it and fills a year line and a sentence. For example, a start of 2010 and
     * an end of 2012 give "2010 to 2012", and the sentence reads "Completed <degree> from <name>
     * with <grade>". The school sentence writes its spaces inside the literals while the other
     * three add " " pieces, but all four produce the same format.
     */
    public void getstatusedu()
    {
        //////////School//////////


        if(ef.getschoolstatus().equals("0"))
        {
            lytscl.setVisibility(View.GONE);
        }
        else {

            lytscl.setVisibility(View.VISIBLE);

             TextView txt_schoolyear = view1.findViewById(R.id.txt_schoolyear);
             TextView txt_school = view1.findViewById(R.id.txt_school);
             txt_schoolyear.setText(ef.getschoolstartyear()+" to " +ef.getschoolendyear() );
            txt_school.setText("Completed " +ef.getschooldegreetitle() + " from " +  ef.getschoolname() + " with " +ef.getschoolgrade());

        }

        ///////////College//////////////

        if(ef.getclgstatus().equals("0"))
        {
            lytclg.setVisibility(View.GONE);
        }
        else {
            lytclg.setVisibility(View.VISIBLE);

            TextView ttxt_colgyear=view1.findViewById(R.id.ttxt_colgyear);
            TextView txt_colg=view1.findViewById(R.id.txt_colg);

            ttxt_colgyear.setText(ef.getclgstartyear()+ " to " +ef.getclgendyear());
            txt_colg.setText("Completed" +" "+ef.getclgdegreetitle() +" "+ "from" + " " +ef.getclgname()+" "+"with"+" "+ef.getclggrade());

        }


        ///////////////Universtity///////////////////


        if(ef.getunistatus().equals("0"))
        {
            lytuni.setVisibility(View.GONE);
        }
        else {
            lytuni.setVisibility(View.VISIBLE);
            TextView text_gradyear=view1.findViewById(R.id.text_gradyear);
            TextView textgrad=view1.findViewById(R.id.textgrad);

            text_gradyear.setText(ef.getunistartyear()+ " to " +ef.getuniendyear());
            textgrad.setText("Completed" +" "+ef.getunidegreetitle() +" "+ "from" + " " +ef.getuniname()+" "+"with"+" "+ef.getunigrade());


        }


        ///// Masters/////////

        if(ef.getmsstatus().equals("0"))
        {
            lytms.setVisibility(View.GONE);
        }
        else {

            lytms.setVisibility(View.VISIBLE);

            TextView textmasyear=view1.findViewById(R.id.textmasyear);
            TextView textmas=view1.findViewById(R.id.textmas);

            textmasyear.setText(ef.getmsstartyear()+ " to " +ef.getmsendyear());
            textmas.setText("Completed" +" "+ef.getmsdegreetitle() +" "+ "from" + " " +ef.getmsname()+" "+"with"+" "+ef.getmsgrade());

        }


        // Only when all four levels are "0" is the section heading hidden; INVISIBLE keeps its
        // space in the layout, unlike the GONE used for each section.
        if(ef.getschoolstatus().equals("0") && ef.getclgstatus().equals("0")
                && ef.getunistatus().equals("0") && ef.getmsstatus().equals("0"))
        {
            TextView tt1=view1.findViewById(R.id.textView6);
            TextView tt2=view1.findViewById(R.id.view54);

            tt1.setVisibility(View.INVISIBLE);
            tt2.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null when the bytes are not a decodable image.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * Renders parentlyt1, a view of the activity layout rather than of the template, through its
     * drawing cache, then compresses it as JPEG at quality 100. The bytes go to image.jpg at the
     * external storage root.
     */
    public void layoutToImage(){
        // get the layout from their id

        ConstraintLayout v =findViewById(R.id.parentlyt1);



        // Enable the cache for the whole hierarchy
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        // Create a bitmap from the cache
        Bitmap bitmap = v.getDrawingCache();
        // Store the bitmap on SDcard

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);



        // createNewFile returns false when the file already exists; FileOutputStream then
        // truncates it, so each call replaces the previous image.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "image.jpg");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }


    }


    /**
     * With the permission granted, the dialog is shown and the image is saved at once; otherwise
     * the system prompt is requested and this call ends without saving.
     */
    private void Savecvpermission() {
        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission == PackageManager.PERMISSION_GRANTED) {
            new dialogfile(this).show();
            savecv();

        } else {
            ActivityCompat.requestPermissions(
                    this,
                    SAVE_PERMISSION,
                    REQUEST_CODE_SAVE
            );
        }
    }
    /**
     * Same check as Savecvpermission, with the extra step of making sure the PDF folder exists
     * before createPdf writes into it.
     */
    private void Savepdfpermission() {
        int permission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission == PackageManager.PERMISSION_GRANTED) {
            new dialogfile(this).show();

            File folder =new File(Environment.getExternalStorageDirectory() + "/my cvpdf folder");

            if(!folder.exists())
            {
                // mkdir creates only the last path level, which is enough because the storage root
                // already exists; if the folder is missing, FileOutputStream in createPdf fails
                // and its IOException branch runs.
                folder.mkdir();
            }

            createPdf();
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    SAVE_PERMISSION,
                    REQUEST_CODE_SAVE
            );
        }
    }
/**
 * Draws cvLayout through its drawing cache and writes it as a JPEG at quality 100 to
 * mycvcollection/<current millis>.jpg. For example, a millis value of 1234 gives 1234.jpg, so
 * files saved at different milliseconds never collide.
 */
private void savecv()
    {

        cvLayout.setDrawingCacheEnabled(true);
        cvLayout.buildDrawingCache();
        Bitmap bitmap = cvLayout.getDrawingCache();
        boolean saved = false;
        // When storage is not mounted nothing is written, saved stays false and the failure toast
        // is shown.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {

            File folder = new File(Environment.getExternalStorageDirectory(), "mycvcollection");
            // The result of mkdirs is ignored; if the folder can't be made, the failure surfaces
            // as an IOException from FileOutputStream.
            folder.mkdirs();
            File imageFile = new File(folder, String.valueOf(System.currentTimeMillis()) + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                saved = true;


            } catch (IOException e) {
                e.printStackTrace();
            } finally {

                // Runs in finally, so the path is scanned even when the write failed.
                MediaScannerConnection.scanFile(this, new String[]{
                        imageFile.getAbsolutePath()
                }, null, null);
            }
        }

        // Releasing and disabling the cache after each use forces a fresh render the next time the
        // CV is drawn.
        cvLayout.destroyDrawingCache();
        cvLayout.setDrawingCacheEnabled(false);

        // Only a written file is told as saved and recorded in the history.
        if (saved) {
            Toast.makeText(cvmakerActivity.this, "Saved to my cvs folder in Gallery!",
                    Toast.LENGTH_LONG).show();
            historyofintents("cvmaker");
        } else {
            Toast.makeText(cvmakerActivity.this, "CV could not be saved!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Inserts a history row holding the given name and a JPEG of cvLayout. The explicit
     * buildDrawingCache is needed because callers such as savecv have already disabled and
     * destroyed the cache, and getDrawingCache rebuilds only while caching is enabled.
     */
    public void historyofintents(String txt)
    {
        ContentValues values = new ContentValues();
        values.put("name", txt);
        cvLayout.buildDrawingCache();
        values.put("photo", jpegBytes(cvLayout.getDrawingCache()));
        getContentResolver().insert(HistoryContract.HistoryEntry.CONTENT_URI, values);


    }

    /**
     * Compresses at quality 100 and returns the whole encoded image, which is stored as the row's
     * photo column.
     */
    private byte[] jpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        return stream.toByteArray();
    }


    /**
     * Renders cvLayout at its laid-out size, then stretches the bitmap to the screen's pixel size
     * and draws it on a single page of that size, so the aspect ratio is not kept. For example, a
     * 1080×2600 layout on a 1080×2340 screen is squeezed vertically to 1080×2340.
     */
    private void createPdf(){
        LinearLayout llPdf = cvmakerActivity.cvLayout;

        // The view must already be laid out; a width or height of 0 makes createBitmap throw. A
        // tap on the PDF icon comes after the screen is shown, so this normally holds.
        bitmap = loadBitmapFromView(llPdf, llPdf.getWidth(), cvmakerActivity.cvLayout.getHeight());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width  = displayMetrics.widthPixels;
        float height = displayMetrics.heightPixels;

        int convertWidth =(int) width, convertHeight = (int) height;

        PdfDocument document = new PdfDocument() ;
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHeight,1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // A default Paint is black, so the page is filled black first; it shows only where the
        // rendered bitmap has transparent pixels, such as areas with no background.
        canvas.drawPaint(paint);
        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHeight, true);
        paint.setColor(Color.BLUE);

        canvas.drawBitmap(bitmap,0,0 , null);
        document.finishPage(page);
        // The name has seconds resolution on a 24-hour clock, and no colons, which shared storage
        // refuses in file names. Two PDFs created within the same second get the same path, and
        // FileOutputStream overwrites the earlier one.
        CharSequence timestamp = DateFormat.format("HH-mm-ss yyyy-MM-dd", new Date().getTime());
            File filePath = new File(Environment.getExternalStorageDirectory()+ "/my cvpdf folder/my cvmaker" +timestamp+".pdf");

        // try-with-resources closes the stream before document.close runs below.
        try (FileOutputStream out = new FileOutputStream(filePath))
        {
            document.writeTo(out);
            historyofintents("cvmaker");

            Toast.makeText(cvmakerActivity.this, "PDF is created!!!", Toast.LENGTH_SHORT).show();

            // A 1000 ms timer with a 1000 ms interval fires onFinish about one second later, so
            // the second toast follows the first.
            new CountDownTimer(1000,1000) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {

                    Toast.makeText(cvmakerActivity.this, "PDF is saved in directory  'my cvpdf' folder !!",  Toast.LENGTH_SHORT).show();


                }

            }.start();




        }catch (IOException e){
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
        }
        // The document is closed whether or not the write succeeded; the history entry above is
        // recorded only for a written PDF.
        document.close();
    }

    /**
     * Shows a toast instead of crashing when no installed activity can handle the view intent.
     */
    private void openPdf(){

        File file = new File(targetPdf);
        Uri path = Uri.fromFile(file);

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pdfIntent.setAction(Intent.ACTION_VIEW);
        pdfIntent.setData(path);
        pdfIntent.setType("application/pdf");

        try {
            startActivity(pdfIntent);
        }catch (ActivityNotFoundException e){
            Toast.makeText(this, "No application found", Toast.LENGTH_SHORT).show();
        }

    }




    /**
     * Finishing returns to whichever activity is below this one in the back stack.
     */
    public void funchange()
    {
        finish();
    }

    /**
     * Draws v at its current layout into a new ARGB_8888 bitmap of the given size; content outside
     * that size is clipped, and a non-positive size makes createBitmap throw.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        v.draw(c);

        return b;
    }
    @Override
    protected void onPause() {
        super.onPause();

    }






    @Override
   protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Delegates to the permission check, which performs the save when the permission is held.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void funsaveasimage()
    {

        Savecvpermission();

    }

    public void funsaveaspdf()
    {
        Savepdfpermission();

    }
    /**
     * Renders cvLayout, stores it in MediaStore through getImageUri and sends the resulting
     * content Uri with ACTION_SEND to any app that accepts images. When storing fails, it returns
     * before any intent is built.
     */
    public void share_image()

    {


        cvLayout.setDrawingCacheEnabled(true);

        //get drawing cache

        cvLayout.buildDrawingCache();

        Bitmap bitmap = cvLayout.getDrawingCache();
        Uri bmpURI = getImageUri( bitmap);
        if (bmpURI == null) {
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpURI);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(shareIntent);
        cvLayout.destroyDrawingCache();
        cvLayout.setDrawingCacheEnabled(false);

    }

    /**
     * setPackage limits the send to WhatsApp. The second setType replaces "text/plain", so the
     * intent goes out as image/jpeg with both the text and the image attached. When the app isn't
     * installed, startActivity throws and a toast is shown.
     */
    public void share_whatsapp() {
        cvLayout.setDrawingCacheEnabled(true);

        //get drawing cache

        cvLayout.buildDrawingCache();

        Bitmap bitmap = cvLayout.getDrawingCache();
        Uri bmpURI = getImageUri(bitmap);
        if (bmpURI == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, "The text you wanted to share");
        intent.putExtra(Intent.EXTRA_STREAM, bmpURI);
        intent.setType("image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Each successful call adds a new image titled "Title" to the device gallery and returns its
     * content Uri parsed from the string that insertImage gives back.
     */
    public Uri getImageUri( Bitmap bitmap)
    {


        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path;
        try {
            path = MediaStore.Images.Media.insertImage( getContentResolver(), bitmap, "Title", null);
        } catch (SecurityException e) {
            path = null;
        }
        // insertImage gives null, or throws without the storage permission, when the image can't
        // be stored; the caller then shares nothing.
        if (path == null) {
            Toast.makeText(this, "The CV image could not be stored for sharing!", Toast.LENGTH_SHORT).show();
            return null;
        }
        return Uri.parse(path);
    }


    /**
     * Creates a new interstitial on each tap and shows it as soon as it loads. Because both
     * onInterstitialDismissed and onError call funsaveaspdf, the PDF save runs after the ad is
     * closed or when the ad fails to load. An ad that loads and shows runs the save only once it
     * is dismissed.
     */
    public void loadinterstitialadd()
    {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_intersticial));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                funsaveaspdf();
            }

            @Override
            public void onError(Ad ad, AdError adError) {


                funsaveaspdf();
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });


        interstitialAd.loadAd();


    }


  }
