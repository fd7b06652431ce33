/*
 * Table slot holding an object and its count of writes not yet read back.
 */
package com.aspose.drawing.internal.utils;

final class RefEntry {
    Object value;
    int refCount = 1;

    RefEntry(Object value) {
        this.value = value;
    }
}
