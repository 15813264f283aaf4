/*
 * Collects column definitions in order and renders them as one CREATE TABLE IF NOT EXISTS
 * statement run on the given database. Every schema starts with an _id INTEGER column carrying the
 * primary-key constraint, and addColumn returns the schema so calls can be chained.
 */
package com.bridedex.offercal.schema;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class TableSchema {
    ArrayList<ColumnDef> columns = new ArrayList<ColumnDef>();
    String tableName;

    public TableSchema(String tableName) {
        this.tableName = tableName;
        // Added in the constructor, so _id always comes first, ahead of any column added later
        // with addColumn.
        this.addColumn("_id", ColumnConstraint.PRIMARY_KEY, ColumnType.INTEGER);
    }

    public TableSchema addColumn(String name, ColumnConstraint constraint, ColumnType columnType) {
        columns.add(new ColumnDef(name, constraint, columnType));
        return this;
    }

    public TableSchema addColumn(String name, ColumnType columnType) {
        addColumn(name, null, columnType);
        return this;
    }

    public void createTable(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();

        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(tableName);
        builder.append("(");
        int columnCount = columns.size();
        int i = 0;
        for (ColumnDef column : columns) {
            builder.append(column.getName());
            builder.append(String.format(" %s", column.getType().name()));
            ColumnConstraint constraint = column.getConstraint();
            if (constraint != null) {
                builder.append(String.format(" %s", constraint.toString()));
            }

            // A comma follows every column except the last. For the data table this yields four
            // comma-separated columns, _id, id, category and json in that order, each followed by
            // its type.
            if (i < columnCount - 1) {
                builder.append(",");
            }
            i++;
        }
        builder.append(");");
        db.execSQL(builder.toString());
    }
}
