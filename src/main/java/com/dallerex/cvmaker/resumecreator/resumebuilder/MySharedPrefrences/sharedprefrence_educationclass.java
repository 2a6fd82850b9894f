/*
 * Reads and writes the education entries in the shared preferences file named by CommonPrefrences,
 * the same file the personal-details class uses. Each key is the section prefix followed by the
 * field, such as "school" + "grade" giving "schoolgrade", so no two sections share a key. Every
 * setter commits with apply(), which updates the in-memory values at once and writes to disk
 * later, so a getter called right after a setter already sees the new value.
 */
package com.dallerex.cvmaker.resumecreator.resumebuilder.MySharedPrefrences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallerex.cvmaker.resumecreator.CommonPrefrences;

/**
 * The four education sections (school, clg, uni, ms): degree title, name, start year, end year
 * and grade, "" when never set, and a status, "0" (closed) when never set.
 */
public class sharedprefrence_educationclass {

    /**
     * getSharedPreferences hands back one instance per file name within a process, so several of
     * these objects, and the personal-details class, all see one set of values.
     */
    SharedPreferences prefs;

    public sharedprefrence_educationclass(Context context) {
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences(CommonPrefrences.PREFS_NAME, Context.MODE_PRIVATE);
    }

    //////////school//////////

    public String getschooldegreetitle() {
        // Text fields default to "" so a section that was never filled reads as empty text rather
        // than null.
        return prefs.getString("schooldegreetitle", "");
    }

    public void setschooldegreetitle(String degreetitle) {
        // Each call replaces the previous value with the whole string passed in; passing null
        // removes the key, so the next get returns the default again.
        prefs.edit().putString("schooldegreetitle", degreetitle).apply();
    }

    public String getschoolname() {
        return prefs.getString("schoolname", "");
    }

    public void setschoolname(String name) {
        prefs.edit().putString("schoolname", name).apply();
    }

    public String getschoolstartyear() {
        return prefs.getString("schoolstartyear", "");
    }

    public void setschoolstartyear(String startyear) {
        prefs.edit().putString("schoolstartyear", startyear).apply();
    }

    public String getschoolendyear() {
        return prefs.getString("schoolendyear", "");
    }

    public void setschoolendyear(String endyear) {
        prefs.edit().putString("schoolendyear", endyear).apply();
    }

    public String getschoolgrade() {
        return prefs.getString("schoolgrade", "");
    }

    public void setschoolgrade(String grade) {
        prefs.edit().putString("schoolgrade", grade).apply();
    }

    public String getschoolstatus() {
        // Status is a string flag: "0" when the section is closed or was never opened, while the
        // launcher tests read "1" once a section has been opened.
        return prefs.getString("schoolstatus", "0");
    }

    public void setschoolstatus(String status) {
        prefs.edit().putString("schoolstatus", status).apply();
    }

    //////////clg//////////

    public String getclgdegreetitle() {
        // The "clg" keys mirror the school ones field for field; the status default of "0" means a
        // college section starts closed.
        return prefs.getString("clgdegreetitle", "");
    }

    public void setclgdegreetitle(String degreetitle) {
        prefs.edit().putString("clgdegreetitle", degreetitle).apply();
    }

    public String getclgname() {
        return prefs.getString("clgname", "");
    }

    public void setclgname(String name) {
        prefs.edit().putString("clgname", name).apply();
    }

    public String getclgstartyear() {
        return prefs.getString("clgstartyear", "");
    }

    public void setclgstartyear(String startyear) {
        prefs.edit().putString("clgstartyear", startyear).apply();
    }

    public String getclgendyear() {
        return prefs.getString("clgendyear", "");
    }

    public void setclgendyear(String endyear) {
        prefs.edit().putString("clgendyear", endyear).apply();
    }

    public String getclggrade() {
        return prefs.getString("clggrade", "");
    }

    public void setclggrade(String grade) {
        prefs.edit().putString("clggrade", grade).apply();
    }

    public String getclgstatus() {
        return prefs.getString("clgstatus", "0");
    }

    public void setclgstatus(String status) {
        prefs.edit().putString("clgstatus", status).apply();
    }

    //////////uni//////////

    public String getunidegreetitle() {
        // The "uni" keys mirror the school ones field for field.
        return prefs.getString("unidegreetitle", "");
    }

    public void setunidegreetitle(String degreetitle) {
        prefs.edit().putString("unidegreetitle", degreetitle).apply();
    }

    public String getuniname() {
        return prefs.getString("uniname", "");
    }

    public void setuniname(String name) {
        prefs.edit().putString("uniname", name).apply();
    }

    public String getunistartyear() {
        return prefs.getString("unistartyear", "");
    }

    public void setunistartyear(String startyear) {
        prefs.edit().putString("unistartyear", startyear).apply();
    }

    public String getuniendyear() {
        return prefs.getString("uniendyear", "");
    }

    public void setuniendyear(String endyear) {
        prefs.edit().putString("uniendyear", endyear).apply();
    }

    public String getunigrade() {
        return prefs.getString("unigrade", "");
    }

    public void setunigrade(String grade) {
        prefs.edit().putString("unigrade", grade).apply();
    }

    public String getunistatus() {
        return prefs.getString("unistatus", "0");
    }

    public void setunistatus(String status) {
        prefs.edit().putString("unistatus", status).apply();
    }

    //////////ms//////////

    public String getmsdegreetitle() {
        // The "ms" keys mirror the school ones; the launcher tests show a closed section keeping
        // its stored text, with the ms name still stored after its status returns to "0".
        return prefs.getString("msdegreetitle", "");
    }

    public void setmsdegreetitle(String degreetitle) {
        prefs.edit().putString("msdegreetitle", degreetitle).apply();
    }

    public String getmsname() {
        return prefs.getString("msname", "");
    }

    public void setmsname(String name) {
        prefs.edit().putString("msname", name).apply();
    }

    public String getmsstartyear() {
        return prefs.getString("msstartyear", "");
    }

    public void setmsstartyear(String startyear) {
        prefs.edit().putString("msstartyear", startyear).apply();
    }

    public String getmsendyear() {
        return prefs.getString("msendyear", "");
    }

    public void setmsendyear(String endyear) {
        prefs.edit().putString("msendyear", endyear).apply();
    }

    public String getmsgrade() {
        return prefs.getString("msgrade", "");
    }

    public void setmsgrade(String grade) {
        prefs.edit().putString("msgrade", grade).apply();
    }

    public String getmsstatus() {
        return prefs.getString("msstatus", "0");
    }

    public void setmsstatus(String status) {
        prefs.edit().putString("msstatus", status).apply();
    }
}
