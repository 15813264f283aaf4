/*
 * Tests the local storage layer on three levels. TableSchema's generated DDL and ids are checked
 * on an in-memory SQLite database. CategoryDao's per-category isolation is checked inside the one
 * table behind DataProvider, and DataProvider's URI matching is checked through the
 * ContentResolver. The count helper queries the provider directly by category, so assertions see
 * the stored rows without going through the DAO under test.
 */
package com.bridedex.offercal.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.model.Venue;
import com.bridedex.offercal.schema.ColumnType;
import com.bridedex.offercal.schema.TableSchema;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class StoreTest extends AppTestCase {

    private static Venue venue(String id, String name) {
        Venue venue = new Venue();
        venue.id = id;
        venue.name = name;
        return venue;
    }

    /**
     * Counts provider rows whose category column equals the argument; the cursor is closed by
     * try-with-resources even when an assertion later fails.
     */
    private int count(String category) {
        try (Cursor c = app.getContentResolver().query(DataProvider.CONTENT_URI, null, "category=?",
                new String[] { category }, "_id ASC")) {
            return c.getCount();
        }
    }

    @Test
    public void createdTableHasAnAutoincrementIdFirstSoRowsKeepInsertionOrder() {
        // Passing null creates an in-memory database, so this test never touches the app's own
        // store.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        TableSchema schema = new TableSchema("t").addColumn("name", ColumnType.TEXT).addColumn("n", ColumnType.INTEGER);
        schema.createTable(db);
        // A second createTable on an existing table must not throw, and the sqlite_master check
        // below shows the table definition is still the expected one.
        schema.createTable(db);
        try (Cursor c = db.rawQuery("SELECT sql FROM sqlite_master WHERE name='t'", null)) {
            c.moveToFirst();
            // The generated DDL puts _id first as INTEGER PRIMARY KEY AUTOINCREMENT, then the
            // added columns in the order addColumn was called.
            assertEquals("CREATE TABLE t(_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,n INTEGER)", c.getString(0));
        }
        // AUTOINCREMENT never reuses an id: a gets 1 and b gets 2, b is deleted, and c then gets 3
        // rather than the freed 2.
        db.execSQL("INSERT INTO t(name) VALUES ('a'), ('b')");
        db.execSQL("DELETE FROM t WHERE name='b'");
        db.execSQL("INSERT INTO t(name) VALUES ('c')");
        try (Cursor c = db.rawQuery("SELECT _id FROM t WHERE name='c'", null)) {
            c.moveToFirst();
            assertEquals(3, c.getInt(0));
        }
    }

    @Test
    public void categoriesKeepTheirOwnRowsAndPutInsertsOrUpdates() {
        CategoryDao<Venue> a = new CategoryDao<>(app, "a");
        CategoryDao<Venue> b = new CategoryDao<>(app, "b");
        a.insertAll(Arrays.asList(venue("1", "一"), venue("2", "二")));
        // Same id "1" as a row in category a; put on b must create b's own row and leave a's row
        // alone.
        b.put("1", venue("1", "B一"));
        assertEquals("一", a.findById("1", new Venue()).name);
        assertEquals("B一", b.findById("1", new Venue()).name);
        assertNull(b.findById("2", new Venue()));

        // put on an id that already exists in the category updates it, so category a still holds 2
        // rows afterwards.
        a.put("2", venue("2", "贰"));
        a.updateById("1", venue("1", "壹"));
        assertEquals(2, count("a"));
        assertEquals("贰", a.findById("2", new Venue()).name);
        assertEquals("壹", a.findById("1", new Venue()).name);
        assertEquals("B一", b.findById("1", new Venue()).name);

        a.deleteById("1");
        assertNull(a.findById("1", new Venue()));
        // Deleting id "1" from a leaves b's row with the same id in place.
        assertEquals(1, count("b"));
        // deleteCategory returns the number of rows it removed: only id "2" was left in a, so the
        // result is 1, and b keeps its row.
        assertEquals(1, a.deleteCategory());
        assertEquals(0, count("a"));
        assertEquals(1, count("b"));
    }

    @Test
    public void providerServesOnlyItsDataUri() {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("id", "7");
        values.put("category", "c");
        values.put("json", "{}");
        // Inserting through the resolver returns a row URI made of CONTENT_URI plus one trailing
        // segment.
        Uri row = resolver.insert(DataProvider.CONTENT_URI, values);
        // Dropping everything from the last '/' onward must leave exactly CONTENT_URI.
        assertEquals(DataProvider.CONTENT_URI, Uri.parse(row.toString().substring(0, row.toString().lastIndexOf('/'))));
        assertEquals(1, count("c"));
        assertEquals(1, resolver.delete(DataProvider.CONTENT_URI, "category=?", new String[] { "c" }));
        assertEquals(0, count("c"));
        // Same authority, different path; both query and insert must reject it with
        // IllegalArgumentException.
        Uri other = Uri.parse("content://com.bridedex.offercal.provider/other");
        try {
            resolver.query(other, null, null, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            resolver.insert(other, values);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
