/*
 * Gives bounded get and set access to a window of an array of T, or to a window of another
 * segment. Each index is checked against this segment's own length first. A child adds its offset
 * and hands the call to its parent, so nested segments reach the root array at the summed offset,
 * and set writes into that shared array. The component type is kept so that toArray can build a
 * typed copy.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;

/*
 * A segment of an object array, or of another segment
 */
public class ObjectSegment<T> {
    private final Class<T> componentType;
    private final /*int*/int offset;
    private final /*int*/int length;
    private T /*[]*/[] array;
    private ObjectSegment<T> parent;

    public ObjectSegment (Class<T> componentType, T /*[]*/[] array, /*int*/int offset, /*int*/int length) {
        this.componentType = componentType;
        if (offset + length > array.length) throw new IndexOutOfRangeException ();
        this.array = array;
        this.offset = offset;
        this.length = length;
    }
    
    public ObjectSegment (Class<T> componentType, ObjectSegment<T> parent, /*int*/int offset, /*int*/int length) {
        this.componentType = componentType;
        // The range is checked against the parent's length, not its backing array, so a child
        // stays inside its parent's window.
        if (offset + length > parent.getLength()) throw new IndexOutOfRangeException ();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }
    
    public final /*int*/int getLength () {
        return length;
    }
    
    private boolean hasArray () {
        if (array != null) return true;
        if (parent != null) return false;
        throw new InvalidOperationException ();
    }
    
    public T get (/*int*/int index) {
        if (index < 0 || index >= length) throw new IndexOutOfRangeException ();
        if (hasArray ()) {
            return array [offset + index];
        } else {
            return parent.get (offset + index);
        }
    }
    
    public void set (/*int*/int index, T value) {
        if (index < 0 || index >= length) throw new IndexOutOfRangeException ();
        if (hasArray ()) {
            array [offset + index] = value;
        } else {
            parent.set (offset + index, value);
        }
    }
    
    @SuppressWarnings("unchecked")
    public final T /*[]*/[] toArray () {
        // The copy is created from componentType with one dimension equal to this segment's
        // length. Only a root segment fills and returns it; a child segment throws
        // NotImplementedException.
        Object[] values = (Object[]) TypeHelper.createArray (componentType, new /*int[]*/int [] {length});
        if (hasArray ()) {
            SystemArray.copy (array, offset, values, 0, length);
            return (T[]) values;
        } else {
            throw new NotImplementedException ();
        }
    }
}
