/*
 * Immutable description of one table column, holding its name, type and optional constraint, which
 * TableSchema turns into text inside CREATE TABLE. A null constraint adds nothing to that text.
 */
package com.bridedex.offercal.schema;

public class ColumnDef {
    private String name;
    private ColumnConstraint constraint;
    private ColumnType type;

    public ColumnDef(String name, ColumnConstraint constraint, ColumnType type) {
        this.name = name;
        this.constraint = constraint;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public ColumnConstraint getConstraint() {
        return constraint;
    }

    public ColumnType getType() {
        return type;
    }
}
