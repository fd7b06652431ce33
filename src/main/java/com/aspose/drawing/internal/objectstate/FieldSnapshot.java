/*
 * Immutable record of one captured field: the field, its captured value, and whether capture
 * recursed into it. When nested is true, the value is the result of a recursive capture, an
 * ObjectState or null, not the raw field value.
 */
package com.aspose.drawing.internal.objectstate;

import com.aspose.drawing.internal.io.FieldMember;

/**
 * Captured state of a single field within an object graph.
 */
public final class FieldSnapshot {
    private final FieldMember field;
    private final Object value;
    private final boolean nested;

    public FieldSnapshot(FieldMember field, Object value, boolean nested) {
        this.field = field;
        this.value = value;
        this.nested = nested;
    }

    public FieldMember getField() {
        return field;
    }

    public Object getValue() {
        return value;
    }

    public boolean isNested() {
        return nested;
    }
}
