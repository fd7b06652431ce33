/*
 * Declares access to an index and a count; only the index can be set.
 */
package com.aspose.drawing.internal.metafile4;

interface IndexCounter {
    int getIndex();

    int getCount();

    void setIndex(int value);
}
