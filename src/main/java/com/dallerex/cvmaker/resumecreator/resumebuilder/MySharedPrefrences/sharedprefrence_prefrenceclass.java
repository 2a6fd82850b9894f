/*
 * Reads the personal details from the same preferences file as the education class, one key per
 * detail, returning the stored string or a default; hobby is the only value this class also
 * writes.
 */
package com.dallerex.cvmaker.resumecreator.resumebuilder.MySharedPrefrences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallerex.cvmaker.resumecreator.CommonPrefrences;

/**
 * The personal details shown on the CV. Text never set is "". getimg holds the photo as Base64, or
 * "0" when no photo was stored.
 */
public class sharedprefrence_prefrenceclass {

    SharedPreferences prefs;

    public sharedprefrence_prefrenceclass(Context context) {
        prefs = context.getSharedPreferences(CommonPrefrences.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getname() {
        return prefs.getString("name", "");
    }

    public String getaddress() {
        return prefs.getString("address", "");
    }

    public String getphone() {
        return prefs.getString("phone", "");
    }

    public String getmail() {
        return prefs.getString("mail", "");
    }

    public String getfield() {
        return prefs.getString("field", "");
    }

    public String getskills() {
        return prefs.getString("skills", "");
    }

    public String gethobby() {
        return prefs.getString("hobby", "");
    }

    public void sethobby(String hobby) {
        // apply() updates the shared in-memory values at once, so gethobby returns the new text
        // straight after this call.
        prefs.edit().putString("hobby", hobby).apply();
    }

    public String getlang() {
        return prefs.getString("lang", "");
    }

    public String getaboutme() {
        return prefs.getString("aboutme", "");
    }

    public String getwork() {
        return prefs.getString("work", "");
    }

    public String getimg() {
        // Unlike the text getters, the default here is "0", so a caller can tell a missing photo
        // apart from stored Base64 data.
        return prefs.getString("img", "0");
    }
}
