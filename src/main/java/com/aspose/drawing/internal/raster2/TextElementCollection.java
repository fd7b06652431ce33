package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

/**
 * Walks a CharSpan from the first char to the last and joins a high surrogate with the low
 * surrogate after it into one code point: the forward counterpart of
 * SurrogateAwareReverseIterable. Each IndexRange carries the code point in start and the span
 * index of its first char in end.
 */
public class TextElementCollection implements IGenericEnumerable<IndexRange>
{
    private final CharSpan source;

    public TextElementCollection(CharSpan source)
    {
        this.source = source;
    }

    @Override
    public final IGenericEnumerator<IndexRange> iterator()
    {
        return new Enumerator(source);
    }

    private static class Enumerator implements IGenericEnumerator<IndexRange>
    {
        private final CharSpan source;
        private int index;
        private IndexRange current;

        public Enumerator(CharSpan source)
        {
            this.source = source;
        }

        @Override
        public final void dispose()
        {
        }

        @Override
        public final boolean hasNext()
        {
            // The current item is cleared first, so next() returns null once the span is done.
            current = null;

            if (index >= source.getLength())
            {
                return false;
            }

            int start = index;
            char first = source.charAt(index++);
            int codePoint = first;

            // A high surrogate followed by a low one is one code point; a lone surrogate stands
            // for itself.
            if (CharacterUtils.isHighSurrogate(first) && index < source.getLength()
                && CharacterUtils.isLowSurrogate(source.charAt(index)))
            {
                codePoint = CharacterUtils.toCodePoint(first, source.charAt(index++));
            }

            current = new IndexRange();
            current.setStart(codePoint);
            current.setEnd(start);
            return true;
        }

        @Override
        public final void reset()
        {
            index = 0;
            current = null;
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        /**
         * next() does not advance the position; hasNext() does. Call hasNext() once before each
         * next().
         */
        @Override
        public IndexRange next()
        {
            return current;
        }
    }
}
