/*
 * SQLite storage classes, whose names TableSchema writes verbatim as column types.
 */
package com.bridedex.offercal.schema;

public enum ColumnType {
    NULL, INTEGER, REAL, TEXT, BLOB
}
