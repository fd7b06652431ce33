/*
 * Splits a string into consecutive runs of characters that share the same
 * CharacterUtils.isLowercase result, one run per hasNext call, and exposes each run as a Word
 * whose isWord flag holds that result. hasNext does all reading and advancing; next and getCurrent
 * only return the run it last built, so callers call hasNext before each next. reset rewinds to
 * the start of the same text.
 */
package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

/// <summary>
/// Enumerates runs of characters of a string.
/// </summary>  
public class WordEnumerator implements IGenericEnumerator {

    @Override
    @SuppressWarnings("rawtypes")
    public void dispose() {
        text = null;
    }

    private String text;

    private final int length;

    /**
     * Index of the last character consumed; -1 means none yet, so for an empty string hasNext
     * returns false at once because -1 equals length - 1.
     */
    private int position = -1;

    private Word current;

    public static class Word {
        private final boolean word;

        private final TextBuilder builder;

        public Word(boolean word) {
            builder = new TextBuilder();
            this.word = word;
        }

        void append(char c) {
            builder.append(c);
        }

        public boolean isWord() {
            return word;
        }

        public String getText() {
            return builder.toString();
        }

    }

    public WordEnumerator(String text) {
        this.text = text;
        length = text.length();
    }

    /*
     * Reads the next run of characters that share the same
     * CharacterUtils.isLowercase result.
     */
    @Override
    public boolean hasNext() {

        // Example: for a four-character string whose first two characters test lowercase and last
        // two do not, the first call builds a two-character word run and leaves position at 1, the
        // second builds the other run with position 3, and the third returns false here.
        if (position == length - 1) {
            return false;
        }

        final char[] next = {'\0'};
        final char[] value = {text.charAt(++position)};
        final boolean word = CharacterUtils.isLowercase(value[0]);

        current = new Word(word);
        current.append(value[0]);

        while (tryReadNext(next)) {

            final char nextValue = next[0];
            final boolean lowerOrWord = CharacterUtils.isLowercase(nextValue);

            // The run grows only while the next character's test matches the run's flag; the first
            // mismatch is left unread so the next call starts its run there.
            if (current.isWord() && lowerOrWord || !current.isWord() && !lowerOrWord) {

                value[0] = nextValue;
                position++;

                current.append(value[0]);
            } else {
                break;
            }
        }
        return true;
    }

    private boolean tryReadNext(char[] result) {
        int i = position + 1;
        if (i < length) {
            result[0] = text.charAt(i);
            return true;
        } else {
            result[0] = '\0';
            return false;
        }
    }

    @Override
    public void reset() {
        position = -1;
        current = null;
    }

    /**
     * Gets the current.
     *
     * @return the current
     */
    public Word getCurrent() {
        return current;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.util.Iterator#remove()
     */
    @Override
    public void remove() {
        throw new java.lang.UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return getCurrent();
    }

}
