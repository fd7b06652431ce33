/*
 * Splits a character span into successive runs, each paired with mode and with the break
 * characters that end it. The enumerator does all its work in hasNext, which builds current and
 * advances position, so each next must follow one hasNext; calling hasNext twice skips a run.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;

public class BreakEnumerable implements IGenericEnumerable<TextRunSequence>
{
	private final CharSpan text;
	private final int mode;

	public BreakEnumerable(CharSpan text, int mode)
	{
		this.text = text;
		this.mode = mode;
	}

	@Override
	public final IGenericEnumerator<TextRunSequence> iterator()
	{
		return new BreakEnumerator(text, mode);
	}

	private static class BreakEnumerator implements IGenericEnumerator
	{
		private final CharSpan text;
		private final int mode;
		private int position;
		private TextRunSequence current;

		public BreakEnumerator(CharSpan text, int mode)
		{
			this.text = text;
			this.mode = mode;
		}

		public final TextRunSequence getCurrent()
		{
			return current;
		}

		private void setCurrent(TextRunSequence current)
		{
			this.current = current;
		}

		@Override
		public final void dispose()
		{
		}

		@Override
		public final boolean hasNext()
		{
			setCurrent(null);

			// Empty or fully consumed text ends the enumeration with current left null.
			if (this.position >= text.getLength())
				return false;

			int pos = this.position;
			int stop = 0;
			int skipNext = 0;

			// Stops at the first character of category 1, 3 or 5, or at a category 2 character
			// that is the last one; characters the table does not know never stop the scan.
			while ((pos < text.getLength()) && (stop == 0))
			{
				char ch = text.charAt(pos);
				int[] tempVar = new int[] { 0 };
				boolean known = CharCategoryTable.tryGetCategory(ch, tempVar);
				int category = tempVar[0];
				if (known)
				{
					switch (category)
					{
						case 1:
						case 3:
						case 5:
							stop = 1;
							break;
						case 2:
							// a category 2 character followed by a category 3 one forms a two-character break
							if (pos + 1 < text.getLength())
							{
								char nextCh = text.charAt(pos + 1);
								int[] tempVar2 = new int[] { 0 };
								int nextIsMark = (CharCategoryTable.tryGetCategory(nextCh, tempVar2) && (tempVar2[0] == 3)) ? 1 : 0;
								int nextCategory = tempVar2[0];
								// Any other following character lets the scan continue past the
								// category 2 one.
								if (nextIsMark != 0)
								{
									skipNext = 1;
									stop = 1;
								}
							}
							else
							{
								stop = 1;
							}
							break;
					}
				}

				pos++;
			}

			// The run excludes the stopping character: for two plain characters then one of
			// category 1, pos ends at 3, the run is 3 - 0 - 1 = 2 long and the break span is 1
			// character at index 2; with no stop the break span is empty.
			int length = (pos - this.position) - ((stop != 0) ? 1 : 0);

			setCurrent(new TextRunSequence
			(
				new CharSpan(text.toString(), this.position, length),
				mode,
				new CharSpan
				(
					text.toString(),
					this.position + length,
					(stop != 0)
						? skipNext != 0
							? 2
							: 1
						: 0
				)
			));

			this.position = pos;

			// Also step over the category 3 character of a two-character break.
			if (skipNext != 0)
				this.position++;

			return true;
		}

		@Override
		public final void reset()
		{
			position = 0;
		}

		@Override
		public void remove()
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next()
		{
			return getCurrent();
		}
	}
}
