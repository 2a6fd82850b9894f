/*
 * Shows one hobby text field loaded from sharedprefrence_prefrenceclass, saves every edit back to
 * it as the user types, and empties both the field and the stored value when the clear button is
 * pressed.
 */
package com.dallerex.cvmaker.resumecreator.resumebuilder.InformationActivities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dallerex.cvmaker.resumecreator.R;
import com.dallerex.cvmaker.resumecreator.resumebuilder.MySharedPrefrences.sharedprefrence_prefrenceclass;

/**
 * Holds only view references; the hobby text itself lives in pf.
 */
public class Hobby_Fragment extends Fragment {

    Button clearbtn;
    /**
     * Filled from pf and saved to pf by its watcher.
     */
    public EditText ed_hobby;

    /**
     * Assigned in onViewCreated before the field is filled, since both the fill and the watcher
     * use it.
     */
    sharedprefrence_prefrenceclass pf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hobby_, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pf = new sharedprefrence_prefrenceclass(getActivity());

        ed_hobby = view.findViewById(R.id.ed_hobby);
        // Filled before the watcher is attached, so loading the stored text does not write it
        // back. The "" + turns the stored value into a String.
        ed_hobby.setText("" + pf.gethobby());

        ed_hobby.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // s is the whole current text, so every keystroke stores the full hobby text.
                pf.sethobby("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after text is set from code. While the user edits the
                // field, it has focus and the cursor stays where the edit was made.
                if (!ed_hobby.hasFocus()) {
                    ed_hobby.setSelection(s.length());
                }
            }
        });

        // Bound after the field, which fun_clear uses.
        clearbtn = view.findViewById(R.id.clearbtn);
        clearbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fun_clear();
            }
        });



    }

    /**
     * setText("") fires the watcher, which already stores "". The sethobby("") call then writes
     * the same empty value directly.
     */
    public void fun_clear(){
        ed_hobby.setText("");
        pf.sethobby("");
    }
}
