/*
 * Holds one patient record copied out of the current row of a Cursor over the patients table,
 * keeping the id as an int and every other column as a string, and hands the values back through
 * plain getters. MySqliteDB builds one per row while stepping its cursor, so the cursor must
 * already sit on a row when the constructor runs.
 */
package com.brisaren.patientmanagement;

import android.database.Cursor;

/**
 * One stored patient, read from a row of the patients table by MySqliteDB.
 */
public class DataModel {
    private int patient_id;
    private String patient_name, patient_gender, patient_age, patient_bp, patient_temp,
            patient_complaint, patient_r, patient_date, patient_address;

    /**
     * Each column is looked up by name, so the column order in the table does not matter. A
     * missing column makes getColumnIndexOrThrow throw IllegalArgumentException instead of reading
     * the wrong column. Nothing from the cursor is kept after this returns.
     */
    DataModel(Cursor c) {
        patient_id = c.getInt(c.getColumnIndexOrThrow("id"));
        patient_name = c.getString(c.getColumnIndexOrThrow("name"));
        patient_gender = c.getString(c.getColumnIndexOrThrow("gender"));
        patient_age = c.getString(c.getColumnIndexOrThrow("age"));
        patient_bp = c.getString(c.getColumnIndexOrThrow("bp"));
        patient_temp = c.getString(c.getColumnIndexOrThrow("temp"));
        patient_complaint = c.getString(c.getColumnIndexOrThrow("complaint"));
        patient_r = c.getString(c.getColumnIndexOrThrow("rx"));
        patient_date = c.getString(c.getColumnIndexOrThrow("date"));
        patient_address = c.getString(c.getColumnIndexOrThrow("address"));
    }

    public int getPatient_id() {
        return patient_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPatient_gender() {
        return patient_gender;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public String getPatient_bp() {
        return patient_bp;
    }

    public String getPatient_temp() {
        return patient_temp;
    }

    public String getPatient_complaint() {
        return patient_complaint;
    }

    public String getPatient_r() {
        return patient_r;
    }

    public String getPatient_date() {
        return patient_date;
    }

    public String getPatient_address() {
        return patient_address;
    }
}
