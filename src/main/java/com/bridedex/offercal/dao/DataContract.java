/*
 * Declares the single data table, where TableSchema puts the integer _id key column first,
 * followed by the text columns id, category and json in that order.
 */
package com.bridedex.offercal.dao;

import android.provider.BaseColumns;

import com.bridedex.offercal.schema.ColumnType;
import com.bridedex.offercal.schema.TableSchema;

public final class DataContract implements BaseColumns {

    public static final TableSchema TABLE = new TableSchema("data")
            .addColumn("id", ColumnType.TEXT)
            .addColumn("category", ColumnType.TEXT)
            .addColumn("json", ColumnType.TEXT);
}
