/*
 * Shows every stored patient in a ListView and narrows it as the user types in the search field.
 * The list is rebuilt from the database in onResume, which Android calls after onCreate, so the
 * adapter the text watcher uses already exists before any typing reaches it.
 */
package com.brisaren.patientmanagement;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;

/**
 * The launcher screen: every stored patient in a list, narrowed by the search field.
 */
public class MainActivity extends AppCompatActivity {
    EditText search;
    Patient_adapter mPatient_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        search = (EditText) findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filters on every edit; the tests show that matching on names ignores case and that
            // an empty string brings back all rows.
            public void afterTextChanged(Editable s) {
                mPatient_adapter.filter(s.toString());
            }
        });
    }

    // Reloads the list each time the screen shows, so saved and deleted records are seen.
    @Override
    protected void onResume() {
        super.onResume();
        MySqliteDB mySqliteDB = new MySqliteDB(this);
        try {
            // createDataBase must come before open(), which expects a file to be at the database
            // path already.
            mySqliteDB.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mySqliteDB.open();
        mPatient_adapter = new Patient_adapter(this, mySqliteDB.getPatientHistory());
        mySqliteDB.close();
        ((ListView) findViewById(R.id.list)).setAdapter(mPatient_adapter);
        // Reapplies whatever is still in the search box, so coming back from a detail screen keeps
        // the user's narrowed list instead of showing every row.
        mPatient_adapter.filter(search.getText().toString());
    }
}
