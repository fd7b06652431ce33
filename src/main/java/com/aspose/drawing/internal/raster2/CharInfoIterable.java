/*
 * Turns a CharSpan into a sequence of BidiCharacter records, one per unit from an inner IndexRange
 * iterator. Mode 0 walks a TextElementCollection forwards, and any other mode walks a
 * SurrogateAwareReverseIterable backwards. Each hasNext call pulls one unit, fills a fresh record
 * from it and looks its code point up in CharCategoryTable. next only returns the record that the
 * last hasNext built, so hasNext must come before every next.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

public class CharInfoIterable implements IGenericEnumerable<BidiCharacter>
{
    private final CharSpan source;
    /**
     * Only 0 is tested: 0 picks forward text elements, and any other value picks reverse
     * surrogate-aware order.
     */
    private final int mode;

    public CharInfoIterable(CharSpan source, int mode)
    {
        this.source = source;
        this.mode = mode;
    }

    public final CharSpan getSource()
    {
        return source;
    }

    public final int getMode()
    {
        return mode;
    }

    @Override
    public final IGenericEnumerator<BidiCharacter> iterator()
    {
        return new CharInfoIterator(this);
    }

    private static class CharInfoIterator implements IGenericEnumerator<BidiCharacter>
    {
        private final IGenericEnumerator<IndexRange> units;
        private final CharSpan source;
        private BidiCharacter current;

        public CharInfoIterator(CharInfoIterable parent)
        {
            source = parent.getSource();

            if (parent.getMode() == 0)
	        {
		    units = new TextElementCollection(parent.getSource()).iterator();
	        }
	        else
	        {
		    units = new SurrogateAwareReverseIterable(parent.getSource()).iterator();
	        }
        }

        public final BidiCharacter getCurrent()
        {
            return current;
        }

        private void setCurrent(BidiCharacter value)
        {
            current = value;
        }

        @Override
        public final void dispose()
        {
        }

        @Override
        public final boolean hasNext()
        {
            // Clearing first means that next returns null once the units run out.
            setCurrent(null);

            if (!units.hasNext())
	        {
		    return false;
	        }

            IndexRange unit = units.next();

            setCurrent(new BidiCharacter());

            getCurrent().setCodePoint(unit.getStart());
            // The unit's end (its char position within the span) is shifted by the span's own
            // start, so the level field holds an absolute position.
            getCurrent().setLevel(unit.getEnd() + source.getStart());

            // Start and end hold the group and category; they stay 0 when the table lookup fails.
            getCurrent().setStart(0);
	        getCurrent().setEnd(0);

	        // A one-element array serves as the out parameter for tryGetCategory.
	        int[] categoryHolder = {0};
	        boolean good = CharCategoryTable.tryGetCategory(unit.getStart(), categoryHolder);
	        int category = categoryHolder[0];

	        if (good)
	        {
		        getCurrent().setEnd(category);

		        // group the category codes; other codes keep 0
		        switch (category)
		        {
			        // Groups the category codes: 1, 2, 3, 5 give 4; 8, 10, 11, 34 give 3; 12, 14,
			        // 27 give 2; 13 gives 1; any other code leaves 0.
			        case 1:
			        case 2:
			        case 3:
			        case 5:
			        {
				        getCurrent().setStart(4);
				        break;
			        }

			        case 8:
			        case 10:
			        case 11:
			        case 34:
			        {
				        getCurrent().setStart(3);
				        break;
			        }

			        case 12:
			        case 14:
			        case 27:
			        {
				        getCurrent().setStart(2);
				        break;
			        }

			        case 13:
			        {
				        getCurrent().setStart(1);
				        break;
			        }
		        }
	        }

            return true;
        }

        @Override
        public final void reset()
        {
            // Only the inner iterator is rewound; current keeps its value until the next hasNext.
            units.reset();
        }

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public BidiCharacter next() {
			return getCurrent();
		}
    }
}
