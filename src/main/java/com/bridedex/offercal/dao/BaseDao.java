/*
 * Gives subclasses a ContentResolver taken from the given Context, so they can read and write a
 * single content uri without handling the resolver themselves. Subclasses choose that uri through
 * getContentUri. update, delete, bulkInsert and queryTable all target it and return the resolver's
 * result unchanged, while query accepts any uri.
 */
package com.bridedex.offercal.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public abstract class BaseDao {
    private ContentResolver resolver;
    private Context        context;

    public BaseDao(Context context) {
        super();
        this.context = context;
        // The resolver is fetched once here, so context must not be null, and every later call
        // reuses this resolver.
        this.resolver = context.getContentResolver();
    }

    /**
     * Read on every update, delete, bulkInsert and queryTable call rather than cached, so a
     * subclass may compute it each time.
     */
    protected abstract Uri getContentUri();

    protected final int update(final ContentValues values, final String selection, final String[] selectionArgs) {
        return resolver.update(getContentUri(), values, selection, selectionArgs);
    }

    protected final int delete(final String selection, final String[] selectionArgs) {
        return resolver.delete(getContentUri(), selection, selectionArgs);
    }

    protected final int bulkInsert(final ContentValues[] values) {
        return resolver.bulkInsert(getContentUri(), values);
    }

    public Context getContext() {
        return context;
    }

    protected final Cursor query(final Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String sortOrder) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    protected final Cursor queryTable(final String[] projection, final String selection, final String[] selectionArgs,
            final String sortOrder) {
        return query(getContentUri(), projection, selection, selectionArgs, sortOrder);
    }

}
