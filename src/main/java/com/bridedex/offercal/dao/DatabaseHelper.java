/*
 * Opens the version-1 database file offerCal.db and, when the file is first created, builds the
 * data table from the DataContract.TABLE schema.
 */
package com.bridedex.offercal.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "offerCal.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DataContract.TABLE.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
