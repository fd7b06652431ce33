/*
 * Parses one array element that runs from "dup" to "put", "NP" or "|" followed by a line break.
 * Numbers, path segments and encrypted sections inside it are read by child matchers. Their
 * results are gathered into tokens, a StackItem with a mark, a value and a count, which
 * ArrayDefParser adds to its array. Numbers also go onto the values stack that child matchers can
 * reach through ValueListHolder.
 */
package com.aspose.drawing.internal.fontparser2;

import com.aspose.drawing.internal.bytes.ByteStrings;
import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.enums2.ObjectStack;
import com.aspose.drawing.internal.postscript.StackItem;
import com.aspose.drawing.internal.matchers.NumberMatcher;
import com.aspose.drawing.internal.matchers.PathSegmentMatcher;
import com.aspose.drawing.internal.matching.TokenMatcher;
import com.aspose.drawing.internal.matching.ValueListHolder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;

public class ArrayElementParser extends ParserBase implements ValueListHolder
{
	/**
	 * Result of this element: the mark is the first number, the value is the element bytes, and
	 * the count depends on the end marker.
	 */
	private StackItem tokens;

	/**
	 * Gets every byte passed to advance, and is cleared on reset.
	 */
	private ObjectList buffer;

	/**
	 * Stack exposed through getValues, to which each parsed number is pushed as a Double.
	 */
	private ObjectStack stack;

	public ArrayElementParser(ParseContext source, ParserBase parent)
	{
		super(source, parent);

		this.startMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("dup")};

		this.endMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("|\r"), ByteEncoder.getInstance().getBytes("|\n"), ByteEncoder.getInstance().getBytes("NP\r"), ByteEncoder.getInstance().getBytes("NP\n"), ByteEncoder.getInstance().getBytes("put\r"), ByteEncoder.getInstance().getBytes("put\n"), ByteEncoder.getInstance().getBytes("put")};

		// Each child reads the same data array as the context, so the matchers share positions in
		// one buffer.
		super.setChildren(new TokenMatcher[]{new NumberMatcher(this, source.getData()), new PathSegmentMatcher(this, source.getData()), new EncryptedSection(source, this)});
	}

	@Override
	public final ObjectStack getValues()
	{
		return this.stack;
	}

	@Override
	public final void setValues(ObjectStack value)
	{
		this.stack = value;
	}

	public final StackItem attachChildren()
	{
		return this.tokens;
	}

	public final void setTokens(StackItem listener)
	{
		this.tokens = listener;
	}

	@Override
	public void reset()
	{
		// Fresh containers on each reset keep one element's numbers and bytes from leaking into
		// the next.
		this.stack = new ObjectStack();
		this.tokens = new StackItem();
		this.buffer = new ObjectList();
		super.reset();
	}

	@Override
	protected byte[] matchEndMarker(int pos, int[] end)
	{
		byte[] result = super.matchEndMarker(pos, end);
		if (result != null)
		{
			// The end marker picks the count: "|" or "NP" plus a line break gives 3, and each
			// "put" form gives 2. For example, an element ending "NP\n" gets count 3 and one
			// ending "put" gets count 2.
			if (ByteStrings.matchesAny(result, ByteEncoder.getInstance().getBytes("|\r")) || ByteStrings.matchesAny(result, ByteEncoder.getInstance().getBytes("|\n")) || ByteStrings.matchesAny(result, ByteEncoder.getInstance().getBytes("NP\r")) || ByteStrings.matchesAny(result, ByteEncoder.getInstance().getBytes("NP\n")))
			{
				this.tokens.setCount(3);
			}
			else
			{
				this.tokens.setCount(2);
			}
		}

		return result;
	}

	@Override
	protected void advance(int pos)
	{
		// The raw byte is recorded before the base class moves on past this position.
		this.buffer.addItem(Byte.valueOf(input[pos]));
		super.advance(pos);
	}

	@Override
	public void onMatchEnd(Object value)
	{
		NumberMatcher number;
		if ((number = TypeHelper.tryCast(value, NumberMatcher.class)) != null)
		{
			/*
			Only the first number seen is kept as the mark.
			*/
			if (this.tokens.getMark() == Integer.MIN_VALUE)
			{
				this.tokens.setMark(TypeHelper.toInt(number.getValue()));
			}

			// Every number is pushed, including the first one that became the mark.
			this.getValues().push(Double.valueOf(number.getValue()));
		}
		else
		{
			EncryptedSection section;
			if ((section = TypeHelper.tryCast(value, EncryptedSection.class)) != null)
			{
				// The decoded section bytes become the value; a later path segment in the same
				// element would overwrite them.
				this.tokens.setValue(section.attachChildren());
			}
			else
			{
				PathSegmentMatcher path;
				if ((path = TypeHelper.tryCast(value, PathSegmentMatcher.class)) != null)
				{
					// A path segment is stored as its text encoded to bytes, in the same slot an
					// encrypted section uses.
					this.tokens.setValue(ByteEncoder.getInstance().getBytes(path.getText()));
				}
			}
		}

		super.onMatchEnd(value);
	}
}
