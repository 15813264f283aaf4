/*
 * Serves the one data table through a content uri and notifies observers of that uri after each
 * write. Every database call runs inside a block synchronized on the shared LOCK, and writes run
 * in a transaction on the writable database of a lazily created DatabaseHelper. Queries register
 * the uri for notifications, so their cursors see later changes, and any uri other than the data
 * path is rejected with IllegalArgumentException.
 */
package com.bridedex.offercal.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import com.bridedex.offercal.App;

public class DataProvider extends ContentProvider {
    static final String TAG = DataProvider.class.getSimpleName();
    /**
     * Package-visible so other classes in this package can hold the same monitor when they write
     * the database directly.
     */
    static final Object LOCK = new Object();

    public static final Uri CONTENT_URI = Uri
            .parse("content://com.bridedex.offercal.provider/data");
    /**
     * Maps the authority path data to code 0, and every other uri yields NO_MATCH, which
     * getTableName and getType treat as unknown.
     */
    private static final UriMatcher URI_MATCHER;

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI("com.bridedex.offercal.provider", "data", 0);
    }

    private static DatabaseHelper helper;

    /**
     * Creates the helper on first use from App.getContext and returns that same instance
     * afterwards, so App.getContext must already be usable.
     */
    public static DatabaseHelper getHelper() {
        if (helper == null) {
            helper = new DatabaseHelper(App.getContext());
        }

        return helper;
    }

    private String getTableName(final Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case 0:
                return "data";

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        synchronized (LOCK) {
            final SQLiteDatabase db = getHelper().getWritableDatabase();
            final String table = getTableName(uri);
            int deleteCount = 0;

            db.beginTransaction();

            // Without setTransactionSuccessful the endTransaction in finally rolls back, so an
            // exception from db.delete removes no rows and passes up to the caller.
            try {
                deleteCount = db.delete(table, selection, selectionArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            // Sent only after the transaction ends, so observers requery committed data, and it is
            // sent even when no row matched.
            getContext().getContentResolver().notifyChange(uri, null);
            return deleteCount;
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case 0:
                return "vnd.android.cursor.dir/vnd.bridedex.offercal.data";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues contentValues) {
        synchronized (LOCK) {
            final String table = getTableName(uri);
            final SQLiteDatabase db = getHelper().getWritableDatabase();
            long rowId = 0;
            db.beginTransaction();
            try {
                rowId = db.insert(table, null, contentValues);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            } finally {
                db.endTransaction();
            }

            // db.insert returns -1 on failure, and a caught exception leaves rowId at 0, so both
            // cases throw SQLException here. On success the returned uri has the new _id appended,
            // for example data/5 for row 5.
            if (rowId > 0) {
                final Uri insertUri = ContentUris.withAppendedId(uri, rowId);
                getContext().getContentResolver().notifyChange(uri, null);
                return insertUri;
            } else {
                throw new SQLException("Failed to insert row into " + uri);
            }
        }
    }

    @Override
    public boolean onCreate() {
        // Returns true without opening the database, which waits until getHelper is first called.
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs,
            final String sortOrder) {
        synchronized (LOCK) {
            final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(getTableName(uri));
            final SQLiteDatabase db = getHelper().getReadableDatabase();
            final Cursor c = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            // Ties the cursor to the notifyChange calls made by delete, insert and update on the
            // same uri.
            c.setNotificationUri(getContext().getContentResolver(), uri);
            return c;
        }
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        synchronized (LOCK) {
            final SQLiteDatabase db = getHelper().getWritableDatabase();
            final String table = getTableName(uri);
            int updateCount = 0;
            db.beginTransaction();
            try {
                updateCount = db.update(table, values, selection, selectionArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            getContext().getContentResolver().notifyChange(uri, null);
            return updateCount;
        }
    }
}
