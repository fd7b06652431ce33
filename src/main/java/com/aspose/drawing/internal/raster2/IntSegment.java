/*
 * Gives bounded get and set access to a window of an int array, or to a window of another segment,
 * without copying the data. A root segment holds the array itself. A child segment holds its
 * parent, adds its own offset and passes the call on, so offsets add up along the chain down to
 * the root array. For example, a root at offset 2 and a child at offset 1 make child.get(0) read
 * array[3]. Writes land in the shared array.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.uri.SystemArray;

/*
 * A segment of an int array, or of another segment
 */
public class IntSegment {
    private final /*int*/int offset;
    private final /*int*/int length;
    private /*int*/int /*[]*/[] array;
    private IntSegment parent;

    public IntSegment (/*int*/int /*[]*/[] array, /*int*/int offset, /*int*/int length) {
        // Only the upper end is checked: an offset of 2 with a length of 5 needs an array of at
        // least 7 elements.
        if (offset + length > array.length) throw new IndexOutOfRangeException ();
        this.array = array;
        this.offset = offset;
        this.length = length;
    }
    
    public IntSegment (IntSegment parent, /*int*/int offset, /*int*/int length) {
        if (offset + length > parent.getLength()) throw new IndexOutOfRangeException ();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }
    
    public final /*int*/int getLength () {
        return length;
    }
    
    /**
     * Returns true for a root segment and false for a child; a segment with neither an array nor a
     * parent throws.
     */
    private boolean hasArray () {
        if (array != null) return true;
        if (parent != null) return false;
        throw new InvalidOperationException ();
    }
    
    public /*Unsigned32*/int get (/*int*/int index) {
        if (index < 0 || index >= length) throw new IndexOutOfRangeException ();
        if (hasArray ()) {
            return array [offset + index];
        } else {
            return parent.get (offset + index);
        }
    }
    
    public void set (/*int*/int index, /*Unsigned32*/int value) {
        if (index < 0 || index >= length) throw new IndexOutOfRangeException ();
        if (hasArray ()) {
            array [offset + index] = value;
        } else {
            parent.set (offset + index, value);
        }
    }
    
    /**
     * Copies only from a root segment into a new array; on a child segment it throws
     * NotImplementedException, even though get works there.
     */
    public final /*Unsigned32*/int /*[]*/[] toArray () {
        /*Unsigned32*/int /*[]*/[] newArr = new int [length];
        if (hasArray ()) {
            SystemArray.copy (array, offset, newArr, 0, length);
            return newArr;
        } else {
            throw new NotImplementedException ();
        }
    }
}
