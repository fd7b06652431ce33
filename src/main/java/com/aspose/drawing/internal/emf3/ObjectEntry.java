package com.aspose.drawing.internal.emf3;

import com.aspose.drawing.internal.emfplus.VersionedRecord;

/**
 * Represents a single EMF/EMF+ object table entry storing type classification and value.
 * Provides typed access to both the object's type identifier and its deserialized value.
 */
public class ObjectEntry
{
    private final Object value;
    private final VersionedRecord kind;

    /**
     * Constructs an object entry from an object and the record it was read from.
     */
    public ObjectEntry(Object value, VersionedRecord kind)
    {
        this.value = value;
        this.kind = kind;
    }

    /**
     * Returns the typed object value assigned to this entry.
     * The actual type depends on the value parameter passed to the constructor.
     */
    public final Object getValue()
    {
        return value;
    }

    /**
     * Gets the record that describes this entry's object.
     */
    public final VersionedRecord getKind()
    {
        return kind;
    }
}
