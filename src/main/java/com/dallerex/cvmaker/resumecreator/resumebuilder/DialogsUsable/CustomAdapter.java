/*
 * Shows resume templates as list rows, each with a tappable label and an image preview of the
 * template, and opens the editor activity for the row that was tapped. getView inflates the
 * template layout stored in each DataModel and fills it with sample text. It then renders the
 * template off screen to a bitmap with getBitmapFromDetachedView and sets that bitmap as the
 * background of the row's preview. The row position is stored as the tag of both clickable views,
 * and onClick reads it back to find the DataModel. onClick then passes the template's layout id to
 * cvmakerActivity as the "idd" extra.
 */
package com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallerex.cvmaker.resumecreator.R;
import com.dallerex.cvmaker.resumecreator.cvmakerActivity;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<DataModel> implements View.OnClickListener{


    Context  mContext;
    /**
     * The same list given to super, so getItem(position) reads from it; position 0 is the first
     * entry added by the caller.
     */
    private ArrayList<DataModel> dataSet;
    // View lookup cache
    private static class ViewHolder {
        TextView txtName;
        ImageView imgPreview;
    }
    /**
     * Overwritten with the position of each row as it is bound.
     */
    private int lastPosition = -1;
    public CustomAdapter(ArrayList<DataModel> data, Context context) {
        // The layout id passed to super is the same row layout that getView inflates itself, so
        // the adapter's default view creation is not used.
        super(context, R.layout.listview_layout, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public void onClick(View v) {

        // The Integer tag is written in getView on every bind, so a recycled row reports the
        // position it currently shows and not the one it was first created for.
        int position=(Integer) v.getTag();
        DataModel dataModel=getItem(position);
        // Both the preview image and the label lead to the same action; views with any other id
        // get no action.
        switch (v.getId())
        {
            case R.id.cardd:

                // The cast only succeeds when the adapter was built with an Activity context.
                // Otherwise the exception is caught and control goes on to start the editor
                // anyway.
                try {
                    ((Activity) mContext).finish();
                }
                catch (Exception ex){

                }
                Intent intent = new Intent(mContext, cvmakerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // As the binding base context does not refer to activity
                // The layout resource id is sent as its decimal string, so an id of 42 becomes
                // "42"; the receiver has to parse it back to an int.
                intent.putExtra("idd", ""+dataModel.getId_number());

                mContext.startActivity(intent);


            break;
            case R.id.txtt:

                try {
                    ((Activity) mContext).finish();
                }
                catch (Exception ex){

                }
                Intent intent2 = new Intent(mContext, cvmakerActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // As the binding base context does not refer to activity
                intent2.putExtra("idd", ""+dataModel.getId_number());
                mContext.startActivity(intent2);


                break;
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        DataModel dataModel = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // child views are looked up once and cached in a ViewHolder.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listview_layout, parent, false);
            viewHolder.txtName   =  convertView.findViewById(R.id.txtt);
            viewHolder.imgPreview=convertView.findViewById(R.id.cardd);
            result=convertView;
            // The holder is stored as the row's tag so that the else branch can recover the cached
            // views without calling findViewById again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result=convertView;

        }


        lastPosition = position;
        // Every row shows the same label text; only the preview differs between templates.
        viewHolder.txtName.setText("select this");



        // Inflate the template layout itself to render a preview of it
        View v = ((LayoutInflater) mContext.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(dataModel.getId_number(), null);
        // Each template layout must contain all ten of these ids, or the matching setText below
        // throws a NullPointerException.
        TextView addresss = v.findViewById(R.id.txtaddress);
        TextView txt_nameeee = v.findViewById(R.id.txt_name);


        TextView mobilenum = v.findViewById(R.id.txt_phone);
        TextView mail_txt = v.findViewById(R.id.txt_mail);
        TextView txt_field = v.findViewById(R.id.txt_field);
        TextView txt_skills = v.findViewById(R.id.txt_skills);
        TextView txt_hobbyy = v.findViewById(R.id.txt_hobbyy);
        TextView txt_lang = v.findViewById(R.id.txt_lang);
        TextView txt_amee = v.findViewById(R.id.txt_ame);
        TextView txt_cvwork = v.findViewById(R.id.txt_cvwork);

        // Sample text is filled in so the preview shows what the template looks like with content
        // instead of empty fields.
        txt_nameeee.setText("your name");
        addresss.setText("your address");
        mobilenum.setText("phone eg");
        mail_txt.setText("main eg");
        txt_field.setText("your field");
        txt_skills.setText("skills eg");
        txt_hobbyy.setText("hobbies eg");
        txt_lang.setText("languages eg");
        txt_amee.setText(" about you eg");
        txt_cvwork.setText(" work eg");



        // The template view was never attached to a window, so it has to be measured and laid out
        // before it can be drawn.
        Bitmap mm = getBitmapFromDetachedView(v);
        BitmapDrawable ob = new BitmapDrawable(mContext.getResources(), mm);
        // As a background, the bitmap is stretched to the preview view's bounds. The whole
        // inflate-and-render step runs again on every bind, even for recycled rows.
        viewHolder.imgPreview.setBackground(ob);




        // Return the completed view to render on screen
    viewHolder.imgPreview.setOnClickListener(this);
    viewHolder.txtName.setOnClickListener(this);
    // Tags are set after the listeners so that both views carry the position that onClick will
    // read.
    viewHolder.txtName.setTag(position);
    viewHolder.imgPreview.setTag(position);
        return result;
    }
    /**
     * Draws a view that is already laid out at its current size, filling white under it when it
     * has no background. A view that has not been laid out has width or height 0, and
     * Bitmap.createBitmap throws for that.
     */
    public static Bitmap getBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable d = v.getBackground();
        if (d != null) {
            // background is available, draw it
            d.draw(c);
        } else {
            // no background, clear the background
            c.drawColor(Color.WHITE);
        }
        // The view is drawn on top of the background or white fill that was painted first.
        v.draw(c);
        return b;
    }
    /**
     * Measuring with UNSPECIFIED (0) lets the view take the size it asks for. The bitmap and the
     * layout call then use that measured size, so the whole view fits at origin 0,0.
     */
    public static Bitmap getBitmapFromDetachedView(View view) {
        //Define a bitmap with the same size as the view
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // If the template measures to zero width or height, Bitmap.createBitmap throws an
        // IllegalArgumentException.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Lay out the view at its measured size
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //Draw the view inside the canvas
        view.draw(canvas);
        return returnedBitmap;
    }

}
