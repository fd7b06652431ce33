package com.aspose.drawing.internal.enums2;

/**
 * A growable list of objects, enumerated through {@link IEnumerator}.
 */
public class ArrayList extends ObjectList {
    public ArrayList() {
    }

    public ArrayList(int capacity) {
        super(capacity);
    }

    public void removeAt(int index) {
        remove(index);
    }

    @Override
    public IEnumerator iterator() {
        return new ListEnumerator(this);
    }
}
