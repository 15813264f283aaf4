package com.bridedex.offercal.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import com.bridedex.offercal.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores models of type T as JSON in the shared "data" table, all scoped to one category string.
 */
public class CategoryDao<T extends BaseModel> extends BaseDao {
    private String category;

    public CategoryDao(Context context, String category) {
        super(context);
        this.category = category;
    }

    /**
     * The "id" column holds the model id, separate from the autoincrement "_id". A null model.id is
     * stored as NULL and can never match "id=?".
     */
    private ContentValues toValues(T model) {
        ContentValues values = new ContentValues();
        values.put("id", model.id);
        values.put("category", category);
        values.put("json", model.toJson());

        return values;
    }

    /**
     * prototype is used only to call fromJson. Returns null if no row matches; if several
     * match, the first is used.
     */
    public T findById(final String id, final T prototype) {
        final Cursor c = queryTable(null, "category=? AND id=?",
                new String[] { category, id }, null);
        T item = null;
        if (c.moveToFirst()) {
            String json = c.getString(c.getColumnIndex("json"));
            item = (T) prototype.fromJson(json);
        }

        c.close();
        return item;
    }

    public void deleteById(final String id) {
        delete("category=? AND id=?", new String[] { category, id });
    }

    public void insertAll(final List<T> list) {
        ArrayList<ContentValues> objects = new ArrayList<ContentValues>();
        for (int i = 0; i < list.size(); i++) {
            objects.add(toValues(list.get(i)));
        }

        bulkInsert(objects.toArray(new ContentValues[objects.size()]));
    }

    /**
     * Stores model under id, updating the row if one exists and inserting it otherwise.
     */
    public void put(final String id, final T model) {
        if (findById(id, model) == null) {
            insertAll(java.util.Collections.singletonList(model));
        } else {
            updateById(id, model);
        }
    }

    @Override
    protected Uri getContentUri() {
        return DataProvider.CONTENT_URI;
    }

    /**
     * All columns are rewritten, including id, so a model whose id differs from the given id moves
     * the row to that new id.
     */
    public void updateById(final String id, final T model) {
        update(toValues(model), "category=? AND id=?", new String[] {
                category, id });
    }

    /**
     * Writes the database directly, then notifies the content uri so open loaders refresh.
     */
    public int deleteCategory() {
        int count;
        synchronized (DataProvider.LOCK) {
            final SQLiteDatabase db = DataProvider.getHelper().getWritableDatabase();
            count = db.delete("data", "category=?", new String[] { category });
        }
        getContext().getContentResolver().notifyChange(getContentUri(), null);
        return count;
    }

    /**
     * Deletes every row of every category, again without any change notification.
     */
    public void deleteAll() {
        synchronized (DataProvider.LOCK) {
            final SQLiteDatabase db = DataProvider.getHelper().getWritableDatabase();
            db.execSQL("DELETE FROM data");
        }
    }

    /**
     * Rows come back in "_id" order, which is insertion order.
     */
    public CursorLoader createLoader() {
        return new CursorLoader(getContext(), getContentUri(),
                null, "category=?", new String[] { category },
                "_id ASC");
    }
}
