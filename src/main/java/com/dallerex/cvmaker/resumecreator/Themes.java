/*
 * Shows each resume template layout as a swipeable page and, when the button is pressed, starts
 * cvmakerActivity with the layout id of the page on screen. The layouts array feeds both the pager
 * adapter, which inflates layouts[position] for each page, and the chosen id, so a pager position
 * and an array index name the same template. A page-change listener keeps currentPage in step with
 * the pager, and the click handler reads it, so without a swipe the first template is chosen. The
 * click starts the next screen and then ends this one.
 */
package com.dallerex.cvmaker.resumecreator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.CubeOutTransformer;
import com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable.CustomAdapter;
import com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable.DataModel;

import java.util.ArrayList;

/**
 * Lets the user flip through the resume templates in a pager and pick one. The layout id of the
 * chosen page is handed to cvmakerActivity.
 */
public class Themes extends AppCompatActivity {

    /**
     * Layout ids in page order, filled once in onCreate and read by both the adapter and the click
     * handler.
     */
    private int[] layouts;

    private MyViewPagerAdapter myViewPagerAdapter;
    Button btnselect;
    ListView listView;
    /**
     * Index of the page on screen. An int field starts at 0, so the first template is used if the
     * user never swipes. Only onPageSelected changes it.
     */
    int currentPage;
    ViewPager viewPager;
    SharedPreferences prefs;


    PagerAdapter adapter;
    private static CustomAdapter customAdapter;
    /**
     * Replaced by a new list on each filldatamodels call, so repeated clicks never grow it past 50
     * entries.
     */
    ArrayList<DataModel> dataModels;
    DataModel dataModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("CV Templates");


        // Fifty ids, temp_lyt1 to temp_lyt50 in number order. getCount returns this length, so
        // adding or removing an id here also changes the page count.
        layouts = new int[]{

                R.layout.temp_lyt1,
                R.layout.temp_lyt2,
                R.layout.temp_lyt3,
                R.layout.temp_lyt4,
                R.layout.temp_lyt5,
                R.layout.temp_lyt6,
                R.layout.temp_lyt7,
                R.layout.temp_lyt8,
                R.layout.temp_lyt9,
                R.layout.temp_lyt10,
                R.layout.temp_lyt11,
                R.layout.temp_lyt12,
                R.layout.temp_lyt13,
                R.layout.temp_lyt14,
                R.layout.temp_lyt15,
                R.layout.temp_lyt16,
                R.layout.temp_lyt17,
                R.layout.temp_lyt18,
                R.layout.temp_lyt19,
                R.layout.temp_lyt20,
                R.layout.temp_lyt21,
                R.layout.temp_lyt22,
                R.layout.temp_lyt23,
                R.layout.temp_lyt24,
                R.layout.temp_lyt25,
                R.layout.temp_lyt26,
                R.layout.temp_lyt27,
                R.layout.temp_lyt28,
                R.layout.temp_lyt29,
                R.layout.temp_lyt30,
                R.layout.temp_lyt31,
                R.layout.temp_lyt32,
                R.layout.temp_lyt33,
                R.layout.temp_lyt34,
                R.layout.temp_lyt35,
                R.layout.temp_lyt36,
                R.layout.temp_lyt37,
                R.layout.temp_lyt38,
                R.layout.temp_lyt39,
                R.layout.temp_lyt40,
                R.layout.temp_lyt41,
                R.layout.temp_lyt42,
                R.layout.temp_lyt43,
                R.layout.temp_lyt44,
                R.layout.temp_lyt45,
                R.layout.temp_lyt46,
                R.layout.temp_lyt47,
                R.layout.temp_lyt48,
                R.layout.temp_lyt49,
                R.layout.temp_lyt50


        };

        viewPager = findViewById(R.id.view_pager);
        prefs = getSharedPreferences(CommonPrefrences.PREFS_NAME, MODE_PRIVATE);




        // This lookup replaces the one two statements above. The adapter, transformer and listener
        // below all go on the R.id.pager view.
        viewPager = findViewById(R.id.pager);

        // Must run before the CustomAdapter below is built, because that adapter takes dataModels.
        filldatamodels();

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);


        customAdapter = new CustomAdapter(dataModels,getApplicationContext());
        // The true argument makes the pager draw its child pages from last to first while this
        // transform is applied.
        viewPager.setPageTransformer(true, new CubeOutTransformer());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Once a page is selected, getCurrentItem equals position. The value stays until
                // the next selection.
                currentPage=viewPager.getCurrentItem();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });





        btnselect = findViewById(R.id.btn);

        btnselect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Rebuilds the list on every click, so dataModels again holds exactly 50 entries
                // when it is indexed below.
                filldatamodels();
                // filldatamodels adds 50 entries, as many as layouts has, so every pager position
                // 0..49 is a valid index here. The two must keep the same size or get() throws
                // IndexOutOfBoundsException.
                DataModel dataModel =dataModels.get(currentPage);

                Toast.makeText(getApplicationContext(), "Template Selected", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(getApplicationContext(), cvmakerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // "idd" carries the layout id of the page shown, which cvmakerActivity inflates.
                intent.putExtra("idd",layouts[currentPage]);
                startActivity(intent);
                // finish removes this screen from the back stack, so Back from cvmakerActivity
                // does not return to the template list.
                finish();

            }
        });





    }

    /**
     * Builds a new list of 50 entries, each a label with the layout id of the same number. The
     * order differs from layouts: index 3 here holds temp_lyt11 while layouts[3] is temp_lyt4, so
     * the same index names different templates in the two lists.
     */
    public void filldatamodels() {
        dataModels= new ArrayList<>();
        dataModels.add(new DataModel("1", R.layout.temp_lyt1));
        dataModels.add(new DataModel( "2", R.layout.temp_lyt2));
        dataModels.add(new DataModel( "3", R.layout.temp_lyt3));


        dataModels.add(new DataModel("11", R.layout.temp_lyt11));
        dataModels.add(new DataModel( "12", R.layout.temp_lyt12));
        dataModels.add(new DataModel("13", R.layout.temp_lyt13));

        dataModels.add(new DataModel("21", R.layout.temp_lyt21));
        dataModels.add(new DataModel( "22", R.layout.temp_lyt22));
        dataModels.add(new DataModel("23", R.layout.temp_lyt23));
        dataModels.add(new DataModel( "24", R.layout.temp_lyt24));

        dataModels.add(new DataModel("30", R.layout.temp_lyt30));
        dataModels.add(new DataModel( "31", R.layout.temp_lyt31));
        dataModels.add(new DataModel( "32", R.layout.temp_lyt32));
        dataModels.add(new DataModel( "33", R.layout.temp_lyt33));
        dataModels.add(new DataModel( "34", R.layout.temp_lyt34));

        dataModels.add(new DataModel("39", R.layout.temp_lyt39));
        dataModels.add(new DataModel( "40", R.layout.temp_lyt40));
        dataModels.add(new DataModel( "41", R.layout.temp_lyt41));
        dataModels.add(new DataModel("42", R.layout.temp_lyt42));
        dataModels.add(new DataModel( "43", R.layout.temp_lyt43));



        dataModels.add(new DataModel( "4", R.layout.temp_lyt4));
        dataModels.add(new DataModel( "5", R.layout.temp_lyt5));
        dataModels.add(new DataModel( "6", R.layout.temp_lyt6));
        dataModels.add(new DataModel( "7", R.layout.temp_lyt7));
        dataModels.add(new DataModel( "10", R.layout.temp_lyt10));

        dataModels.add(new DataModel( "25", R.layout.temp_lyt25));
        dataModels.add(new DataModel("26", R.layout.temp_lyt26));
        dataModels.add(new DataModel( "27", R.layout.temp_lyt27));
        dataModels.add(new DataModel("28", R.layout.temp_lyt28));

        dataModels.add(new DataModel("14", R.layout.temp_lyt14));
        dataModels.add(new DataModel( "15", R.layout.temp_lyt15));
        dataModels.add(new DataModel( "16", R.layout.temp_lyt16));
        dataModels.add(new DataModel("17", R.layout.temp_lyt17));


        dataModels.add(new DataModel( "8", R.layout.temp_lyt8));
        dataModels.add(new DataModel( "9", R.layout.temp_lyt9));
        dataModels.add(new DataModel( "48", R.layout.temp_lyt48));
        dataModels.add(new DataModel( "49", R.layout.temp_lyt49));
        dataModels.add(new DataModel( "50", R.layout.temp_lyt50));
        dataModels.add(new DataModel( "45", R.layout.temp_lyt45));
        dataModels.add(new DataModel("35", R.layout.temp_lyt35));
        dataModels.add(new DataModel( "36", R.layout.temp_lyt36));
        dataModels.add(new DataModel( "37", R.layout.temp_lyt37));
        dataModels.add(new DataModel("38", R.layout.temp_lyt38));
        dataModels.add(new DataModel( "18", R.layout.temp_lyt18));
        dataModels.add(new DataModel( "19", R.layout.temp_lyt19));
        dataModels.add(new DataModel( "20", R.layout.temp_lyt20));
        dataModels.add(new DataModel( "29", R.layout.temp_lyt29));
        dataModels.add(new DataModel( "44", R.layout.temp_lyt44));
        dataModels.add(new DataModel( "46", R.layout.temp_lyt46));
        dataModels.add(new DataModel( "47", R.layout.temp_lyt47));


    }
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * Serves one page per entry of layouts. The pager creates and removes pages as it scrolls.
     * Each page's key object is its own inflated view, which isViewFromObject checks by identity
     * and destroyItem removes.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again on every call from this activity's system services.
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false, so inflate returns the page view itself rather than the
            // container. The next line attaches it, as a PagerAdapter must.
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Comparing by identity works because instantiateItem returns the very view it added.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes the page view that instantiateItem added for this position. The pager calls
            // this for pages that fall outside the range it keeps.
            container.removeView(view);
        }
    }




}
