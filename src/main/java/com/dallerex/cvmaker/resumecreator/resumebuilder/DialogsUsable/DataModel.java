/*
 * Holds one template entry: a text label and an int that CustomAdapter inflates as a layout
 * resource id for the preview and passes on as the "idd" extra.
 */
package com.dallerex.cvmaker.resumecreator.resumebuilder.DialogsUsable;

public class DataModel {

    private String number;
    private int id_number;

    public DataModel() {
    }

    public String getNumber() {

        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getId_number() {
        return id_number;
    }

    public void setId_number(int id_number) {
        this.id_number = id_number;
    }

    public DataModel(String number, int id_number) {
        this.id_number = id_number;
        this.number = number;
    }
}
