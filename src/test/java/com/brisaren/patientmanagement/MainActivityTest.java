/*
 * Runs MainActivity under Robolectric against a real copy of the shipped database, seeding rows
 * first and reading them back through the list's adapter. addPatients must run before the activity
 * starts, because onResume reads the table only then. The row helpers render a position with
 * getView, so its text can be checked without laying out the list. Patient_DetailActivityTest
 * reuses these helpers.
 */
package com.brisaren.patientmanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The launcher screen; `mvn -B test -Dtest=MainActivityTest` starts it under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Stores patients with ids 1, 2, ...; each field but the name is its column name and id. */
    static void addPatients(String... names) throws IOException {
        // createDataBase copies the shipped file first, so the inserts land in the same file the
        // activity opens later.
        Context context = RuntimeEnvironment.getApplication();
        new MySqliteDB(context).createDataBase();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("patients.db").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        for (int id = 1; id <= names.length; id++) {
            // Values are given by position, so the insert expects exactly ten columns in the order
            // id, name, gender, age, bp, temp, complaint, rx, date, address. With names Alice and
            // Bob, Bob gets id 2, gender2, age2 and so on.
            db.execSQL("INSERT INTO patients VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[]{id, names[id - 1],
                    "gender" + id, "age" + id, "bp" + id, "temp" + id, "complaint" + id, "rx" + id, "date" + id, "address" + id});
        }
        db.close();
    }

    static View row(ListView list, int pos) {
        // A null convertView asks the adapter for a new row view rather than a recycled one.
        return list.getAdapter().getView(pos, null, list);
    }

    static String rowText(ListView list, int pos) {
        View row = row(list, pos);
        // Joins name, date, age and gender with single spaces, so row 0 for Alice reads "Alice
        // date1 age1 gender1".
        return ((TextView) row.findViewById(R.id.p_name)).getText() + " " + ((TextView) row.findViewById(R.id.p_date)).getText()
                + " " + ((TextView) row.findViewById(R.id.p_age)).getText() + " " + ((TextView) row.findViewById(R.id.p_gender)).getText();
    }

    @Test
    public void listsEveryStoredPatient() throws IOException {
        addPatients("Alice", "Bob");
        ListView list = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.list);
        assertEquals(2, list.getCount());
        assertEquals("Alice date1 age1 gender1", rowText(list, 0));
        assertEquals("Bob date2 age2 gender2", rowText(list, 1));
    }

    @Test
    public void searchKeepsMatchingNamesIgnoringCaseAndEmptyShowsAll() throws IOException {
        addPatients("Alice", "Bob", "Bobby");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.list);
        EditText search = activity.findViewById(R.id.search);
        // "BOB" keeps Bob and Bobby but drops Alice, so names are matched ignoring case, and Bobby
        // stays second in id order.
        search.setText("BOB");
        assertEquals(2, list.getCount());
        assertEquals("Bobby date3 age3 gender3", rowText(list, 1));
        search.setText("");
        assertEquals(3, list.getCount());
    }

    @Test
    public void tappingARowAfterASearchOpensThatPatient() throws IOException {
        addPatients("Alice", "Bob");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.list);
        ((EditText) activity.findViewById(R.id.search)).setText("bob");
        // With only Bob left at position 0, the intent must still carry his stored id 2, while pos
        // holds the filtered position 0.
        row(list, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Patient_DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("patient_id", 0));
        assertEquals(0, intent.getIntExtra("pos", -1));
    }
}
