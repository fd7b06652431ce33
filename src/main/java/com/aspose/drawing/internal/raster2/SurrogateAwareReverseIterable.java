/*
 * Walks a CharSpan from its last char to its first and yields one IndexRange per code point. A
 * high/low surrogate pair is joined into one code point, and any other char is yielded alone. Each
 * range's start holds the code point, and its end holds the index of the unit's first char. As
 * with the other enumerators here, hasNext does the work and next returns its result.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

public class SurrogateAwareReverseIterable implements IGenericEnumerable<IndexRange>
{
    private final CharSpan source;

    public SurrogateAwareReverseIterable(CharSpan source)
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
        private int itemIndex;
        private int offset;

        public Enumerator(CharSpan source)
        {
            this.source = source;

            // Iteration starts at the last char; itemIndex and offset start at -1 so the first
            // unit brings them to 0.
            index = source.getLength() - 1;
            itemIndex = -1;
            offset = -1;
        }

        public final IndexRange getCurrent()
        {
            return current;
        }

        private void setCurrent(IndexRange value)
        {
            current = value;
        }

        /**
         * Rises by one for each char consumed, so a surrogate pair adds 2.
         */
        public final int getItemIndex()
        {
            return itemIndex;
        }

        private void setItemIndex(int value)
        {
            itemIndex = value;
        }

        /**
         * Rises by one for each unit returned.
         */
        public final int getOffset()
        {
            return offset;
        }

        private void setOffset(int value)
        {
            offset = value;
        }

        @Override
        public final void dispose()
        {
        }

        @Override
        public final boolean hasNext()
        {
            setCurrent(null);

            if (index < 0)
            {
                return false;
            }

            char first = source.charAt(index--);
            setItemIndex(getItemIndex() + 1);
            setOffset(getOffset() + 1);

            // Yields a lone char when it is not a low surrogate, or when the char before it is not
            // a high surrogate. For the span "a" followed by a pair at 1–2, the first call joins
            // chars 1 and 2 with end 1, and the second yields 'a' with end 0.
            if (!CharacterUtils.isLowSurrogate(first)
                    || (index >= 0 && !CharacterUtils.isHighSurrogate(source.charAt(index))))
            {
                setCurrent(new IndexRange());
                getCurrent().setStart(first);
                getCurrent().setEnd(index + 1);

                return true;
            }

            if (index >= 0)
            {
                char second = source.charAt(index--);

                setCurrent(new IndexRange());
                getCurrent().setStart(CharacterUtils.toCodePoint(second, first));
                getCurrent().setEnd(index + 1);

                setItemIndex(getItemIndex() + 1);
                return true;
            }

            // A low surrogate at index 0 ends the iteration without being returned.
            return false;
        }

        @Override
        public final void reset()
        {
            index = source.getLength() - 1;

            setCurrent(null);
            setItemIndex(-1);
            setOffset(-1);
        }

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public IndexRange next() {
			return getCurrent();
		}
    }
}
