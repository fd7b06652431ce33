/*
 * Typed wrapper over a StringList iterator. It takes the iterator once when built, casts each next
 * element to String, and forwards hasNext and reset.
 */
package com.aspose.drawing.internal.specialized;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.enums2.IEnumerator;

public class StringListEnumerator {
    private IEnumerator iterator;

    StringListEnumerator(StringList collection) {
        this.iterator = collection.iterator();
    }

    public String next() {
        return (String) iterator.next();
    }

    public void remove() {
        throw new NotImplementedException();
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public void reset() {
        iterator.reset();
    }

}
