/*
 * Presents a range of a String as a read-only character sequence that copies nothing until
 * toString and can be walked with for-each. The span keeps the backing text, a start offset and a
 * length; charAt and the iterator both translate indexes through start.
 */
package com.aspose.drawing.internal.raster2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class CharSpan implements Iterable<Character> {
    private final String text;
    private final int start;
    private final int length;

    public CharSpan(String text) {
        this(text, 0, text.length());
    }

    public CharSpan(String text, int start, int length) {
        // Ranges ending past the text are rejected, as are negative lengths; for text "abc", start
        // 1 with length 3 fails because 4 > 3.
        if(start + length > text.length()) {
            throw new IllegalArgumentException("StringSpan created for out-of-string range");
        } else if(length < 0) {
            throw new IllegalArgumentException("StringSpan created for negative length: "+length);
        }
        this.text = text;
        this.start = start;
        this.length = length;
    }

    public int getStart() {
        return this.start;
    }

    public int getLength() {
        return length;
    }

    /**
     * index is relative to the span: index 0 reads the character at start.
     */
    public char charAt(int index) {
        return text.charAt(start + index);
    }

    @Override
    public Iterator<Character> iterator() {
        return new CharIterator(this);
    }

    @Override
    public String toString() {
        // substring takes an end index, hence start+length.
        return text.substring(start, start+length);
    }

    /**
     * Raw Iterator, so next returns Object; the boxed Character comes from nextChar.
     */
    private class CharIterator implements Iterator {

        private final CharSpan span;
        private int index;
        private char current;

        public CharIterator(CharSpan span) {
            this.span = span;
            this.index = 0;
            this.current = 0;
        }

        @Override
        public boolean hasNext() {
            return index < span.getLength();
        }

        public Character nextChar() {
            // Once index reaches the span length, further calls throw NoSuchElementException as
            // the Iterator contract requires.
            if(!hasNext()) {
                throw new NoSuchElementException();
            }
            current = span.charAt(index);
            ++index;
            return current;
        }

        @Override
        public void remove() {
            // Spans are read-only, so removal is refused.
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return nextChar();
        }
    }
}
