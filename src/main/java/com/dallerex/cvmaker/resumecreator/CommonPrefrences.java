package com.dallerex.cvmaker.resumecreator;

/**
 * The SharedPreferences file that holds the details the user types in.
 */
public class CommonPrefrences {

    public static final String PREFS_NAME = "cvmakerprefrences";
}
