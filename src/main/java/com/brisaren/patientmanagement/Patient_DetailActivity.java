/*
 * Shows one patient's record, loaded from MySqliteDB by the "patient_id" intent extra, in text
 * fields, and lets the user update or delete it. onCreate binds the views, reads the record, fills
 * the fields and then closes the database. The update button and the delete dialog each reopen the
 * database before their own write and close it after. The edit menu item enables five fields and
 * shows the update button. A successful update or a confirmed delete ends the activity with
 * finish().
 */
package com.brisaren.patientmanagement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Patient_DetailActivity extends AppCompatActivity {
    EditText p_name, p_blood_pressure, p_complaint,
            p_address, p_date, p_rx, p_age, p_gender, p_temp;
    Button btn_update_record;
    /**
     * pos and patient_id come from the launching intent and are 0 when the extra is absent;
     * patient_id is the key for every read, update and delete here.
     */
    int pos = 0, position = 0, patient_id;
    TextView mTitle;
    /**
     * Column values of the record, read once in onCreate and used only to fill the fields.
     */
    String name, blood_pressure, complaint,
            address, date, rx, age, gender, temp;
    MySqliteDB mySqliteDB;
    Patient_adapter mPatient_adapter;
    List<DataModel> list = new ArrayList<>();
    private Ads_class mAdsclass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient__detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);  //ID of the Toolbar's Text view
        mTitle.setText(toolbar.getTitle());
        getSupportActionBar().setDisplayShowTitleEnabled(false);  //Don't forget this line or it will show twice the title of the appbar
        // Created here so the edit menu item can later show an interstitial.
        mAdsclass = new Ads_class(Patient_DetailActivity.this);
        // Must run after setContentView and before the fields are filled or the listener is
        // attached, since until then the view fields are null.
        Initialization();
        hideSoftKeyboard();
        pos = getIntent().getIntExtra("pos", 0);
        patient_id = getIntent().getIntExtra("patient_id", 0);
        mySqliteDB = new MySqliteDB(this);
        // createDataBase comes before open(); an IOException is only printed, and open() still
        // runs.
        try {
            mySqliteDB.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mySqliteDB.open();

        // Each line runs its own query for the same id and takes element 0; an empty result makes
        // get(0) throw IndexOutOfBoundsException, failing onCreate.
        name = mySqliteDB.getsinglePatientHistory(patient_id).get(0).getPatient_name();
        blood_pressure = mySqliteDB.getsinglePatientHistory(patient_id).get(0).getPatient_bp();
        complaint = mySqliteDB.getsinglePatientHistory(patient_id).get(0).getPatient_complaint();
        address = mySqliteDB.getsinglePatientHistory(patient_id).get(0).getPatient_address();
        date = mySqliteDB.getsinglePatientHistory(patient_id).get(0).getPatient_date();
        rx = mySqliteDB.getsinglePatientHistory(patient_id).get(0).getPatient_r();
        age = mySqliteDB.getsinglePatientHistory(patient_id).get(0).getPatient_age();
        gender = mySqliteDB.getsinglePatientHistory(patient_id).get(0).getPatient_gender();
        temp = mySqliteDB.getsinglePatientHistory(patient_id).get(0).getPatient_temp();

        p_name.setText(name);
        p_blood_pressure.setText(blood_pressure);
        p_complaint.setText(complaint);
        p_address.setText(address);
        p_date.setText(date);
        p_rx.setText(rx);
        p_age.setText(age);
        p_gender.setText(gender);
        p_temp.setText(temp);


        // Checks date, blood pressure, temperature, complaint and Rx in that order; the first
        // empty one gets an error and focus, and nothing is saved. With date filled and blood
        // pressure empty, only the blood-pressure error shows. Name, age, gender and address are
        // not checked.
        btn_update_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (p_date.getText().toString().isEmpty()) {

                    p_date.setError("Enter date");
                    p_date.requestFocus();

                } else if (p_blood_pressure.getText().toString().isEmpty()) {

                    p_blood_pressure.setError("Enter Blood Pressure");
                    p_blood_pressure.requestFocus();

                } else if (p_temp.getText().toString().isEmpty()) {

                    p_temp.setError("Enter Blood Temprature");
                    p_temp.requestFocus();

                } else if (p_complaint.getText().toString().isEmpty()) {

                    p_complaint.setError("Enter present complaint");
                    p_complaint.requestFocus();

                } else if (p_rx.getText().toString().isEmpty()) {

                    p_rx.setError("Enter Rx");
                    p_rx.requestFocus();

                } else {


                    // The connection was closed at the end of onCreate, so it is reopened for this
                    // write.
                    mySqliteDB.open();
                    // Appending "" turns each Editable into a String.
                    mySqliteDB.update_record_(patient_id,
                            p_name.getText() + "", p_gender.getText() + "", p_age.getText() + "", p_blood_pressure.getText() + "",
                            p_temp.getText() + "", p_complaint.getText() + "", p_rx.getText() + "", p_date.getText() + "", p_address.getText() + "");

                    Toast mToast = Toast.makeText(Patient_DetailActivity.this, "Record update successful", Toast.LENGTH_LONG);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();

                    hideSoftKeyboard();
                    mySqliteDB.close();


                    // Returns the user to the screen that launched this one.
                    finish();
                }

            }
        });

        // Closes the connection used for the initial read; later writes reopen it themselves.
        mySqliteDB.close();


    }

    public void Initialization() {

        p_name = (EditText) findViewById(R.id.p_name);
        p_blood_pressure = (EditText) findViewById(R.id.p_blood_pressure);
        p_complaint = (EditText) findViewById(R.id.p_complaint);
        p_address = (EditText) findViewById(R.id.p_address);
        p_date = (EditText) findViewById(R.id.p_date);
        p_rx = (EditText) findViewById(R.id.p_rx);
        p_age = (EditText) findViewById(R.id.p_age);
        p_gender = (EditText) findViewById(R.id.p_gender);
        p_temp = (EditText) findViewById(R.id.p_temp);

        btn_update_record = (Button) findViewById(R.id.btn_update_record);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.btn_edit_record) {

            // Enables only the fields the update button validates.
            p_blood_pressure.setEnabled(true);
            p_temp.setEnabled(true);
            p_complaint.setEnabled(true);
            p_rx.setEnabled(true);
            p_date.setEnabled(true);

            btn_update_record.setVisibility(View.VISIBLE);
            mAdsclass.ShowInterstitialAds();


            return true;


        } else if (id == R.id.btn_delete_record) {


            // Only the positive button deletes; the negative one just dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("Delete")
                    .setMessage("Are you sure to delete ?")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // continue with delete

                            mySqliteDB.open();
                            // Deletes by patient_id with its own open and close, then finish()
                            // leaves the screen of the deleted record.
                            mySqliteDB.delete_record(patient_id);
                            mySqliteDB.close();


                            finish();
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when no view has focus, because getCurrentFocus() then returns null.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


}
