package com.bridedex.offercal.schema;

/**
 * A column constraint; toString() is the SQL appended after the column type.
 */
public enum ColumnConstraint {
    PRIMARY_KEY("PRIMARY KEY AUTOINCREMENT");

    private final String sql;

    ColumnConstraint(String sql) {
        this.sql = sql;
    }

    @Override
    public String toString() {
        return sql;
    }
}
