/*
 * Lets the user fill in four collapsible education sections, prefixed school, clg, uni and ms,
 * each with five fields stored through sharedprefrence_educationclass. onViewCreated binds the
 * views, wires the toggle rows and then calls one get*data method per section. Each of those reads
 * the section's stored status, shows or hides the section, swaps its icon and, when open, fills
 * the fields and attaches watchers that save every edit back to pf. A toggle click flips the
 * stored status and re-runs the same get*data method, so the stored status alone decides what is
 * on screen. fun_clear empties all fields and stored values, sets every status to "0" and re-runs
 * the four get*data methods.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dallerex.cvmaker.resumecreator.R;
import com.dallerex.cvmaker.resumecreator.resumebuilder.MySharedPrefrences.sharedprefrence_educationclass;

/**
 * Keeps no data of its own beyond view references: every value shown is read from pf and every
 * edit is written straight back to pf.
 */
public class Education_Fragment extends Fragment {

    /**
     * Button that empties every education field and collapses all four sections through fun_clear.
     */
    Button clearbtn;
    /**
     * Five fields per section: title, name, sy, ey and grade. Each is filled from, and saved to,
     * the pf getter and setter with the matching section prefix and suffix.
     */
    EditText ed_s_title, ed_s_name, ed_s_sy, ed_s_ey, ed_s_grade,
            ed_c_title, ed_c_name, ed_c_sy, ed_c_ey, ed_c_grade,
            ed_u_title, ed_u_name, ed_u_sy, ed_u_ey, ed_u_grade,
            ed_m_title, ed_m_name, ed_m_sy, ed_m_ey, ed_m_grade;
    /**
     * Clickable rows that open or close a section; each click flips that section's stored status.
     */
    LinearLayout pbtn_schoollyt, pbtn_clglyt, pbtn_unilyt, pbtn_mslyt;
    /**
     * Icons inside the toggle rows: minus while the section is open, ppluss while it is closed.
     */
    ImageView img_s, imgc, imgu, imgm;
    /**
     * Containers holding each section's fields; they are VISIBLE when the stored status contains
     * "1" and GONE otherwise.
     */
    LinearLayout schoollyt, clglyt, unilyt, mslyt;

    /**
     * Shared by every get*data method, toggle handler, text watcher and fun_clear; it is assigned
     * in onViewCreated before any of them can run.
     */
    sharedprefrence_educationclass pf;

    /**
     * Inflates with attachToRoot false because the fragment's container adds the returned view
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_education_, container, false);
    }

    /**
     * Binds views and restores state here because findViewById needs the inflated view from
     * onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before the get*data calls below, which read the stored statuses and field values
        // through it.
        pf = new sharedprefrence_educationclass(getActivity());

        ed_s_title = view.findViewById(R.id.edschooltitle);
        ed_s_name = view.findViewById(R.id.edschoolname);
        ed_s_sy = view.findViewById(R.id.edschoolsy);
        ed_s_ey = view.findViewById(R.id.edschooley);
        ed_s_grade = view.findViewById(R.id.edschoolgrade);

        ed_c_title = view.findViewById(R.id.edcollegetitle);
        ed_c_name = view.findViewById(R.id.edcollegename);
        ed_c_sy = view.findViewById(R.id.edcollegesy);
        ed_c_ey = view.findViewById(R.id.edcollegeey);
        ed_c_grade = view.findViewById(R.id.edcollegegrade);

        ed_u_title = view.findViewById(R.id.edunititle);
        ed_u_name = view.findViewById(R.id.eduniname);
        ed_u_sy = view.findViewById(R.id.edunigesy);
        ed_u_ey = view.findViewById(R.id.eduniey);
        ed_u_grade = view.findViewById(R.id.edunigrade);

        ed_m_title = view.findViewById(R.id.edmstitle);
        ed_m_name = view.findViewById(R.id.edmsname);
        ed_m_sy = view.findViewById(R.id.edmssy);
        ed_m_ey = view.findViewById(R.id.edmsey);
        ed_m_grade = view.findViewById(R.id.edmsgrade);


        pbtn_schoollyt = view.findViewById(R.id.idaddschoollyt);
        pbtn_clglyt = view.findViewById(R.id.idaddcollegelyt);
        pbtn_unilyt = view.findViewById(R.id.idaddunilyt);
        pbtn_mslyt = view.findViewById(R.id.idaddmslyt);

        img_s = view.findViewById(R.id.imgs);
        imgc = view.findViewById(R.id.imgc);
        imgu = view.findViewById(R.id.imgu);
        imgm = view.findViewById(R.id.imgm);

        schoollyt = view.findViewById(R.id.schoollyt);
        clglyt = view.findViewById(R.id.clglyt);
        unilyt = view.findViewById(R.id.unilyt);
        mslyt = view.findViewById(R.id.mslyt);

        // Wires the toggles before the sections are restored; the handlers only act on later
        // clicks, so this order does not change the first display.
        plusbtn_onclicks();


        // Each call restores one section from its stored status, so a section left open keeps its
        // content and open state when the fragment is shown again.
        getschooldata();

        getclgdata();

        getunidata();

        getmsdata();


        // Bound last, after the fields and layouts fun_clear touches have been assigned.
        clearbtn = view.findViewById(R.id.clearbtn);
        clearbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fun_clear();
            }
        });

    }

    /**
     * For status "1" the school section is shown with the minus icon, its fields are filled from
     * pf and its watchers are attached. For "0" it is hidden with the ppluss icon and its fields
     * are left as they are. The check is contains("1"), so any stored string with a 1 in it counts
     * as open.
     */
    private void getschooldata() {

        if (pf.getschoolstatus().contains("1")) {
            schoollyt.setVisibility(View.VISIBLE);
            img_s.setImageResource(R.drawable.minus);

            // The "" + concatenation turns each stored value into a String for setText. The fields
            // are filled before this call attaches its watchers, so the fill is not saved back by
            // those new watchers.
            ed_s_title.setText("" + pf.getschooldegreetitle());
            ed_s_name.setText("" + pf.getschoolname());
            ed_s_sy.setText("" + pf.getschoolstartyear());
            ed_s_ey.setText("" + pf.getschoolendyear());
            ed_s_grade.setText("" + pf.getschoolgrade());
            // Watchers are attached only on the open path, so edits reach pf only for sections
            // that have been opened in this view.
            setschool_edchngelistner();

        } else {
            // GONE also frees the section's space in the layout; the hidden fields keep whatever
            // text they hold.
            schoollyt.setVisibility(View.GONE);
            img_s.setImageResource(R.drawable.ppluss);
        }


    }

    /**
     * Same open/closed handling as getschooldata, using the clg status, layout, icon, fields and
     * pf getters.
     */
    private void getclgdata() {
        if (pf.getclgstatus().contains("1")) {
            clglyt.setVisibility(View.VISIBLE);
            imgc.setImageResource(R.drawable.minus);

            ed_c_title.setText("" + pf.getclgdegreetitle());
            ed_c_name.setText("" + pf.getclgname());
            ed_c_sy.setText("" + pf.getclgstartyear());
            ed_c_ey.setText("" + pf.getclgendyear());
            ed_c_grade.setText("" + pf.getclggrade());
            setclg_edchngelistner();

        } else {
            clglyt.setVisibility(View.GONE);
            imgc.setImageResource(R.drawable.ppluss);
        }

    }

    /**
     * Same open/closed handling as getschooldata, using the uni status, layout, icon, fields and
     * pf getters.
     */
    private void getunidata() {

        if (pf.getunistatus().contains("1")) {
            unilyt.setVisibility(View.VISIBLE);
            imgu.setImageResource(R.drawable.minus);

            ed_u_title.setText("" + pf.getunidegreetitle());
            ed_u_name.setText("" + pf.getuniname());
            ed_u_sy.setText("" + pf.getunistartyear());
            ed_u_ey.setText("" + pf.getuniendyear());
            ed_u_grade.setText("" + pf.getunigrade());
            setuni_edchngelistner();

        } else {
            unilyt.setVisibility(View.GONE);
            imgu.setImageResource(R.drawable.ppluss);
        }
    }

    /**
     * Same open/closed handling as getschooldata, using the ms status, layout, icon, fields and pf
     * getters.
     */
    private void getmsdata() {
        if (pf.getmsstatus().contains("1")) {
            mslyt.setVisibility(View.VISIBLE);
            imgm.setImageResource(R.drawable.minus);


            ed_m_title.setText("" + pf.getmsdegreetitle());
            ed_m_name.setText("" + pf.getmsname());
            ed_m_sy.setText("" + pf.getmsstartyear());
            ed_m_ey.setText("" + pf.getmsendyear());
            ed_m_grade.setText("" + pf.getmsgrade());
            setms_edchngelistner();

        } else {
            mslyt.setVisibility(View.GONE);
            imgm.setImageResource(R.drawable.ppluss);
        }

    }

    /**
     * Gives each section's row a click handler that flips the stored status and then redraws only
     * that section.
     */
    public void plusbtn_onclicks() {
        pbtn_schoollyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stored "1" becomes "0" and closes the section; any value without a 1, such as
                // "0", becomes "1" and opens it.
                if (pf.getschoolstatus().contains("1")) {
                    pf.setschoolstatus("0");
                } else {
                    pf.setschoolstatus("1");
                }
                // The redraw runs after the new status is stored, because getschooldata decides
                // visibility from pf and not from the current view state.
                getschooldata();
            }
        });

        // A clg click flips only the clg status and redraws only the clg section.
        pbtn_clglyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pf.getclgstatus().contains("1")) {
                    pf.setclgstatus("0");
                } else {
                    pf.setclgstatus("1");
                }
                getclgdata();
            }
        });
        // A uni click flips only the uni status and redraws only the uni section.
        pbtn_unilyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pf.getunistatus().contains("1")) {
                    pf.setunistatus("0");
                } else {
                    pf.setunistatus("1");
                }
                getunidata();
            }
        });
        // An ms click flips only the ms status and redraws only the ms section.
        pbtn_mslyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pf.getmsstatus().contains("1")) {
                    pf.setmsstatus("0");
                } else {
                    pf.setmsstatus("1");
                }
                getmsdata();
            }
        });
    }


    /**
     * Attaches one watcher to each of the five school fields. Every watcher writes the field's
     * whole current text to the matching pf setter on each change, so there is no separate save
     * step.
     */
    public void setschool_edchngelistner() {

        ed_s_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // s is the full text after the change, not just the typed characters. For example,
                // typing "B" after "A" stores "AB". The "" + converts the CharSequence to a
                // String.
                pf.setschooldegreetitle("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after text is set from code. While the user edits the
                // field, it has focus and the cursor stays where the edit was made.
                if (!ed_s_title.hasFocus()) {
                    ed_s_title.setSelection(s.length());
                }
            }
        });

        // Same save-on-change pattern, storing the school name.
        ed_s_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setschoolname("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_s_name.hasFocus()) {
                    ed_s_name.setSelection(s.length());
                }
            }
        });

        // Same save-on-change pattern, storing the school start year as plain text; nothing here
        // checks that it is a number.
        ed_s_sy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setschoolstartyear("" + s);


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_s_sy.hasFocus()) {
                    ed_s_sy.setSelection(s.length());
                }
            }
        });

        // Same pattern for the school end year. It is stored independently of the start year, with
        // no ordering check between the two.
        ed_s_ey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pf.setschoolendyear("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_s_ey.hasFocus()) {
                    ed_s_ey.setSelection(s.length());
                }
            }
        });
        // Same pattern for the school grade, stored as typed.
        ed_s_grade.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setschoolgrade("" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_s_grade.hasFocus()) {
                    ed_s_grade.setSelection(s.length());
                }
            }
        });

    }

    /**
     * Attaches the save-on-change watchers to the five clg fields, each writing its full text to
     * the matching pf clg setter.
     */
    public void setclg_edchngelistner() {

        ed_c_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes the whole current title text on every keystroke.
                pf.setclgdegreetitle("" + s);


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_c_title.hasFocus()) {
                    ed_c_title.setSelection(s.length());
                }
            }
        });

        ed_c_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setclgname("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_c_name.hasFocus()) {
                    ed_c_name.setSelection(s.length());
                }
            }
        });

        // The clg start and end years are saved as typed text, with no range or ordering check.
        ed_c_sy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setclgstartyear("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_c_sy.hasFocus()) {
                    ed_c_sy.setSelection(s.length());
                }
            }
        });

        ed_c_ey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setclgendyear("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_c_ey.hasFocus()) {
                    ed_c_ey.setSelection(s.length());
                }
            }
        });
        // Last clg watcher. It stores the grade and moves the cursor to the end only when the text
        // was set while the field had no focus.
        ed_c_grade.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setclggrade("" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_c_grade.hasFocus()) {
                    ed_c_grade.setSelection(s.length());
                }
            }
        });

    }

    /**
     * Attaches the save-on-change watchers to the five uni fields, each writing its full text to
     * the matching pf uni setter.
     */
    public void setuni_edchngelistner() {

        ed_u_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Writes the whole current title text on every keystroke.
                pf.setunidegreetitle("" + s);


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_u_title.hasFocus()) {
                    ed_u_title.setSelection(s.length());
                }
            }
        });

        ed_u_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setuniname("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_u_name.hasFocus()) {
                    ed_u_name.setSelection(s.length());
                }
            }
        });

        ed_u_sy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setunistartyear("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_u_sy.hasFocus()) {
                    ed_u_sy.setSelection(s.length());
                }
            }
        });

        ed_u_ey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The end year is saved as typed text, with no check against the start year.
                pf.setuniendyear("" + s);


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_u_ey.hasFocus()) {
                    ed_u_ey.setSelection(s.length());
                }
            }
        });
        ed_u_grade.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setunigrade("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_u_grade.hasFocus()) {
                    ed_u_grade.setSelection(s.length());
                }
            }
        });

    }

    /**
     * Attaches the save-on-change watchers to the five ms fields, each writing its full text to
     * the matching pf ms setter.
     */
    public void setms_edchngelistner() {

        ed_m_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Writes the whole current title text on every keystroke.
                pf.setmsdegreetitle("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_m_title.hasFocus()) {
                    ed_m_title.setSelection(s.length());
                }
            }
        });

        ed_m_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setmsname("" + s);


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_m_name.hasFocus()) {
                    ed_m_name.setSelection(s.length());
                }
            }
            });

        ed_m_sy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                pf.setmsstartyear("" + s);


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_m_sy.hasFocus()) {
                    ed_m_sy.setSelection(s.length());
                }
            }
        });

        ed_m_ey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The end year is saved as typed text, with no check against the start year.
                pf.setmsendyear("" + s);


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_m_ey.hasFocus()) {
                    ed_m_ey.setSelection(s.length());
                }
            }
        });

        ed_m_grade.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Last of the twenty watchers; together they keep every field and its stored value
                // in step.
                pf.setmsgrade("" + s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ed_m_grade.hasFocus()) {
                    ed_m_grade.setSelection(s.length());
                }
            }
        });

    }

    /**
     * Resets all twenty fields and stored values, then closes all four sections.
     */
    public void fun_clear() {

        // setText("") fires any watcher already attached to the field, and that watcher stores "".
        // The explicit pf write after it also covers sections never opened in this view, whose
        // fields have no watchers.
        ed_s_title.setText("");
        pf.setschooldegreetitle("");
        ed_s_name.setText("");
        pf.setschoolname("");
        ed_s_sy.setText("");
        pf.setschoolstartyear("");
        ed_s_ey.setText("");
        pf.setschoolendyear("");
        ed_s_grade.setText("");
        pf.setschoolgrade("");


        // Same field-then-store clearing for the clg section.
        ed_c_title.setText("");
        pf.setclgdegreetitle("");
        ed_c_name.setText("");
        pf.setclgname("");
        ed_c_sy.setText("");
        pf.setclgstartyear("");
        ed_c_ey.setText("");
        pf.setclgendyear("");
        ed_c_grade.setText("");
        pf.setclggrade("");

        // Same field-then-store clearing for the uni section.
        ed_u_title.setText("");
        pf.setunidegreetitle("");
        ed_u_name.setText("");
        pf.setuniname("");
        ed_u_sy.setText("");
        pf.setunistartyear("");
        ed_u_ey.setText("");
        pf.setuniendyear("");
        ed_u_grade.setText("");
        pf.setunigrade("");

        // Same field-then-store clearing for the ms section.
        ed_m_title.setText("");
        pf.setmsdegreetitle("");
        ed_m_name.setText("");
        pf.setmsname("");
        ed_m_sy.setText("");
        pf.setmsstartyear("");
        ed_m_ey.setText("");
        pf.setmsendyear("");
        ed_m_grade.setText("");
        pf.setmsgrade("");


        // The statuses are set to "0" before the redraws below, so each get*data call takes the
        // closed path: section GONE and icon ppluss.
        pf.setschoolstatus("0");
        pf.setclgstatus("0");
        pf.setunistatus("0");
        pf.setmsstatus("0");

        // Redraws every section from the statuses just stored; the closed path attaches no
        // watchers and leaves the emptied fields as they are.
        getschooldata();

        getclgdata();

        getunidata();

        getmsdata();

    }
}
