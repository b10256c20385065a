/*
 * Drives Patient_DetailActivity the way a user reaches it: the test taps Bob's row on the launcher
 * screen and starts the intent that tap produced. It then checks the screen's fields, edit mode,
 * save checks and delete confirmation against what stored() reads back from the database. The
 * launcher controller is kept in main so tests can pause and resume it and see the list reload
 * after a save or delete.
 */
package com.brisaren.patientmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class Patient_DetailActivityTest {
    ActivityController<MainActivity> main;
    ListView list;
    Patient_DetailActivity detail;

    /** Opens Bob (id 2) from the launcher screen, as a tap on his row does. */
    @Before
    public void openBob() throws IOException {
        MainActivityTest.addPatients("Alice", "Bob");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        list = main.get().findViewById(R.id.list);
        // Position 1 is Bob because rows come in id order. The tap only records the intent it
        // started, so the detail activity is built from that intent here.
        MainActivityTest.row(list, 1).performClick();
        detail = Robolectric.buildActivity(Patient_DetailActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    /**
     * Every field checked on this screen is an EditText, including name and date.
     */
    EditText field(int id) {
        return detail.findViewById(id);
    }

    /**
     * Reads id 2 straight from the database, apart from the screen, in the order name, gender,
     * age, bp, temp, complaint, rx, date, address. With the seed data this reads "Bob gender2 age2
     * bp2 temp2 complaint2 rx2 date2 address2".
     */
    String stored() {
        MySqliteDB db = new MySqliteDB(detail);
        db.open();
        DataModel p = db.getsinglePatientHistory(2).get(0);
        db.close();
        return String.join(" ", p.getPatient_name(), p.getPatient_gender(), p.getPatient_age(), p.getPatient_bp(),
                p.getPatient_temp(), p.getPatient_complaint(), p.getPatient_r(), p.getPatient_date(), p.getPatient_address());
    }

    @Test
    public void showsTheStoredRecordAndTitle() {
        // The screen is read in the order name, address, age, gender, bp, temp, complaint, rx,
        // date, which differs from the order stored() uses.
        assertEquals("Bob address2 age2 gender2 bp2 temp2 complaint2 rx2 date2",
                String.join(" ", field(R.id.p_name).getText(), field(R.id.p_address).getText(), field(R.id.p_age).getText(),
                        field(R.id.p_gender).getText(), field(R.id.p_blood_pressure).getText(), field(R.id.p_temp).getText(),
                        field(R.id.p_complaint).getText(), field(R.id.p_rx).getText(), field(R.id.p_date).getText()));
        assertEquals("Patient Management", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void editUnlocksFiveFieldsAndShowsSave() {
        // Fields start disabled. Edit enables only bp, temp, complaint, rx and date, and leaves
        // name, address, age and gender locked.
        assertFalse(field(R.id.p_date).isEnabled());
        shadowOf(detail).clickMenuItem(R.id.btn_edit_record);
        for (int id : new int[]{R.id.p_blood_pressure, R.id.p_temp, R.id.p_complaint, R.id.p_rx, R.id.p_date}) {
            assertTrue(field(id).isEnabled());
        }
        for (int id : new int[]{R.id.p_name, R.id.p_address, R.id.p_age, R.id.p_gender}) {
            assertFalse(field(id).isEnabled());
        }
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_update_record).getVisibility());
        // Entering edit mode logs exactly one line under the Ads_class tag.
        assertEquals(1, ShadowLog.getLogsForTag("Ads_class").size());
    }

    @Test
    public void saveChecksInOrderThenWritesAllNineFields() {
        shadowOf(detail).clickMenuItem(R.id.btn_edit_record);
        View save = detail.findViewById(R.id.btn_update_record);
        // With both date and bp blank, only date gets an error, so the checks run in order and
        // stop at the first blank field. Once date is filled, bp is flagged. While any check
        // fails, nothing is stored and the screen does not finish.
        field(R.id.p_date).setText("");
        field(R.id.p_blood_pressure).setText("");
        save.performClick();
        assertEquals("Enter date", field(R.id.p_date).getError().toString());
        assertNull(field(R.id.p_blood_pressure).getError());
        field(R.id.p_date).setText("2026-12-01");
        save.performClick();
        assertEquals("Enter Blood Pressure", field(R.id.p_blood_pressure).getError().toString());
        assertFalse(detail.isFinishing());
        assertEquals("Bob gender2 age2 bp2 temp2 complaint2 rx2 date2 address2", stored());

        field(R.id.p_blood_pressure).setText("130/85");
        field(R.id.p_rx).setText("water");
        // A save that passes writes every field, including unchanged ones, shows a toast and
        // finishes. Pausing and resuming the launcher reloads the list, so Bob's row shows the new
        // date.
        save.performClick();
        assertEquals("Bob gender2 age2 130/85 temp2 complaint2 water 2026-12-01 address2", stored());
        assertEquals("Record update successful", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        main.pause().resume();
        assertEquals("Bob 2026-12-01 age2 gender2", MainActivityTest.rowText(list, 1));
    }

    @Test
    public void deleteAsksFirstAndOnlyYesDeletes() {
        AlertDialog dialog = confirmDelete();
        assertEquals("Are you sure to delete ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's queued work so the effects of the button click happen before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isFinishing());
        assertEquals("Bob gender2 age2 bp2 temp2 complaint2 rx2 date2 address2", stored());

        confirmDelete().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        main.pause().resume();
        // After Yes, only Alice is left in the reloaded list.
        assertEquals(1, list.getCount());
        assertEquals("Alice date1 age1 gender1", MainActivityTest.rowText(list, 0));
    }

    /**
     * Picks Delete from the menu and returns the dialog shown most recently, which is the
     * confirmation.
     */
    AlertDialog confirmDelete() {
        shadowOf(detail).clickMenuItem(R.id.btn_delete_record);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
