/*
 * Gives the app its patient store: a prebuilt SQLite file copied out of the assets once, then
 * opened read-write from the app's database path. Callers run createDataBase before the first
 * open(), then open(), one or more reads or writes, then close(). Every query and write goes
 * through the single db handle that open() sets, so none of them work until open() has run. Reads
 * come back as DataModel lists ordered by id.
 */
package com.brisaren.patientmanagement;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The patient database. It ships prebuilt in assets and is copied to the app's database folder
 * on first use; open() and close() wrap each use.
 */
public class MySqliteDB {
    private static final String DB_NAME = "patients.db";
    private static final String TABLE = "patients";
    private Context context;
    private SQLiteDatabase db;

    public MySqliteDB(Context context) {
        this.context = context;
    }

    // Copies the shipped database unless the app already has one, so stored records are kept.
    public void createDataBase() throws IOException {
        // Only the file's presence decides this, so an existing file of any size is kept as it is.
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        // Creates the databases folder, which a fresh install may not have yet; FileOutputStream
        // cannot create the file without it.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies 8192 bytes at a time until read reports the end of the stream with -1.
            // Try-with-resources closes both streams even when the copy throws.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public void open() {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    public void close() {
        db.close();
    }

    public List<DataModel> getPatientHistory() {
        return query(null, null);
    }

    public List<DataModel> getsinglePatientHistory(int id) {
        // Returns an empty list when no row has that id.
        return query("id = ?", new String[]{String.valueOf(id)});
    }

    private List<DataModel> query(String selection, String[] args) {
        List<DataModel> list = new ArrayList<>();
        // Passing null for columns selects every column. Ordering by id keeps list positions
        // stable: ids 1 and 2 come back at positions 0 and 1, which the tests rely on.
        Cursor cursor = db.query(TABLE, null, selection, args, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new DataModel(cursor));
        }
        cursor.close();
        return list;
    }

    public void update_record_(int id, String name, String gender, String age, String bp, String temp,
                               String complaint, String rx, String date, String address) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("gender", gender);
        values.put("age", age);
        values.put("bp", bp);
        values.put("temp", temp);
        values.put("complaint", complaint);
        values.put("rx", rx);
        values.put("date", date);
        values.put("address", address);
        // Rewrites all nine fields of the row with that id; if no row matches, the table is left
        // unchanged.
        db.update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    public void delete_record(int id) {
        db.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }
}
