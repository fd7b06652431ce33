/*
 * Pairs a runtime type with the field snapshots taken from one object. capture and restore pass
 * the work to ObjectStateCodec. The snapshot array is stored and returned as given, without a
 * copy.
 */
package com.aspose.drawing.internal.objectstate;

import com.aspose.drawing.internal.uri.RuntimeType;

/**
 * Snapshot of an object's persistent state.
 */
public final class ObjectState {
    private final RuntimeType type;
    private final FieldSnapshot[] fields;

    public ObjectState(RuntimeType type, FieldSnapshot[] fields) {
        this.type = type;
        this.fields = fields;
    }

    public static ObjectState capture(Object target) {
        return ObjectStateCodec.capture(target);
    }

    public RuntimeType getType() {
        return type;
    }

    public FieldSnapshot[] getFields() {
        return fields;
    }

    public void restore(Object target) {
        ObjectStateCodec.restore(target, this);
    }
}
