/*
 * Shows a list of fifty resume templates to pick from. onCreate sets the layout and finds the
 * ListView before calling filldatamodels, which needs that view. filldatamodels pairs the labels
 * "1" to "50" with the layouts temp_lyt1 to temp_lyt50 and wraps them in a CustomAdapter. That
 * adapter draws each template preview and starts cvmakerActivity when a row's label or preview is
 * tapped.
 */
package com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dallerex.cvmaker.resumecreator.R;

import java.util.ArrayList;

public class tempselect_dialog extends Dialog {
    Context context;
    ListView listView;

    public tempselect_dialog(Context context) {
        super(context);
        this.context=context;
    }
    /**
     * Rebuilt from scratch on each filldatamodels call; the list order is the row order, so
     * position 0 is label "1" with temp_lyt1.
     */
    ArrayList<DataModel> dataModels;
    /**
     * Static, so one adapter is shared by all instances of this dialog, and each filldatamodels
     * call replaces it with a new one.
     */
    private static CustomAdapter customAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_lytprac);
        // The ListView must be found before filldatamodels runs, since that method sets the
        // adapter on it.
        listView= findViewById(R.id.listview);
        filldatamodels();
    }
    public void filldatamodels(){
        dataModels= new ArrayList<>();

        // Each entry's int is a layout resource id that CustomAdapter inflates for the preview and
        // sends to the editor as the "idd" extra.
        dataModels.add(new DataModel("1",R.layout.temp_lyt1));
        dataModels.add(new DataModel("2",R.layout.temp_lyt2));
        dataModels.add(new DataModel("3",R.layout.temp_lyt3));
        dataModels.add(new DataModel("4",R.layout.temp_lyt4));
        dataModels.add(new DataModel("5",R.layout.temp_lyt5));

        dataModels.add(new DataModel("6",R.layout.temp_lyt6));
        dataModels.add(new DataModel("7",R.layout.temp_lyt7));
        dataModels.add(new DataModel("8",R.layout.temp_lyt8));
        dataModels.add(new DataModel("9",R.layout.temp_lyt9));
        dataModels.add(new DataModel("10",R.layout.temp_lyt10));


        dataModels.add(new DataModel("11",R.layout.temp_lyt11));
        dataModels.add(new DataModel("12",R.layout.temp_lyt12));
        dataModels.add(new DataModel("13",R.layout.temp_lyt13));
        dataModels.add(new DataModel("14",R.layout.temp_lyt14));
        dataModels.add(new DataModel("15",R.layout.temp_lyt15));
        dataModels.add(new DataModel("16",R.layout.temp_lyt16));
        dataModels.add(new DataModel("17",R.layout.temp_lyt17));
        dataModels.add(new DataModel("18",R.layout.temp_lyt18));
        dataModels.add(new DataModel("19",R.layout.temp_lyt19));
        dataModels.add(new DataModel("20",R.layout.temp_lyt20));

        dataModels.add(new DataModel("21",R.layout.temp_lyt21));
        dataModels.add(new DataModel("22",R.layout.temp_lyt22));
        dataModels.add(new DataModel("23",R.layout.temp_lyt23));
        dataModels.add(new DataModel("24",R.layout.temp_lyt24));
        dataModels.add(new DataModel("25",R.layout.temp_lyt25));
        dataModels.add(new DataModel("26",R.layout.temp_lyt26));
        dataModels.add(new DataModel("27",R.layout.temp_lyt27));
        dataModels.add(new DataModel("28",R.layout.temp_lyt28));
        dataModels.add(new DataModel("29",R.layout.temp_lyt29));
        dataModels.add(new DataModel("30",R.layout.temp_lyt30));

        dataModels.add(new DataModel("31",R.layout.temp_lyt31));
        dataModels.add(new DataModel("32",R.layout.temp_lyt32));
        dataModels.add(new DataModel("33",R.layout.temp_lyt33));
        dataModels.add(new DataModel("34",R.layout.temp_lyt34));
        dataModels.add(new DataModel("35",R.layout.temp_lyt35));
        dataModels.add(new DataModel("36",R.layout.temp_lyt36));
        dataModels.add(new DataModel("37",R.layout.temp_lyt37));
        dataModels.add(new DataModel("38",R.layout.temp_lyt38));
        dataModels.add(new DataModel("39",R.layout.temp_lyt39));
        dataModels.add(new DataModel("40",R.layout.temp_lyt40));

        dataModels.add(new DataModel("41",R.layout.temp_lyt41));
        dataModels.add(new DataModel("42",R.layout.temp_lyt42));
        dataModels.add(new DataModel("43",R.layout.temp_lyt43));
        dataModels.add(new DataModel("44",R.layout.temp_lyt44));
        dataModels.add(new DataModel("45",R.layout.temp_lyt45));
        dataModels.add(new DataModel("46",R.layout.temp_lyt46));
        dataModels.add(new DataModel("47",R.layout.temp_lyt47));
        dataModels.add(new DataModel("48",R.layout.temp_lyt48));
        dataModels.add(new DataModel("49",R.layout.temp_lyt49));
        dataModels.add(new DataModel("50",R.layout.temp_lyt50));



        // The adapter gets the application context, not an Activity. CustomAdapter therefore
        // starts the editor with FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
        // activity from a non-Activity context. Its attempt to cast this context to Activity and
        // finish it ends in the caught exception.
        customAdapter= new CustomAdapter(dataModels,context.getApplicationContext());

        listView.setAdapter(customAdapter);

        // Row taps report a position that indexes dataModels directly, because the adapter was
        // built from this same list in the same order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



                // position counts from 0, so the tenth row gives the model labelled "10" with
                // temp_lyt10.
                DataModel dataModel= dataModels.get(position);



            }
        });

    }
}
