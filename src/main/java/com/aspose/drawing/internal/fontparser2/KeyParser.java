/*
 * Parses one dictionary entry that starts at "/" and ends at "def" or a similar ending, "end",
 * "ND" or "|-". The first word child gives the key. One of the other children gives the value:
 * text, a brace or bracket block, a number, an array, a nested dictionary or a charstring. The
 * results are written into a DictEntry together with a numeric value type. A "lenIV" number also
 * sets the context size, which CharStringParser later uses as the number of leading bytes to drop.
 */
package com.aspose.drawing.internal.fontparser2;

import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.enums2.ObjectStack;
import com.aspose.drawing.internal.postscript.DictEntry;
import com.aspose.drawing.internal.matchers.BraceMatcher;
import com.aspose.drawing.internal.matchers.BracketMatcher;
import com.aspose.drawing.internal.matchers.LetterMatcher;
import com.aspose.drawing.internal.matchers.NumberMatcher;
import com.aspose.drawing.internal.matchers.ParenthesisMatcher;
import com.aspose.drawing.internal.matchers.PathSegmentMatcher;
import com.aspose.drawing.internal.matchers.WordMatcher;
import com.aspose.drawing.internal.matching.TokenMatcher;
import com.aspose.drawing.internal.matching.ValueListHolder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;

public class KeyParser extends ParserBase implements ValueListHolder
{
	/**
	 * Entry being built; reset replaces it, so each key gets a new DictEntry.
	 */
	private DictEntry dictionary;

	/**
	 * Numbers parsed for this entry, pushed in order and reachable through ValueListHolder.
	 */
	private ObjectStack stack;

	public KeyParser(ParseContext source, ParserBase parent, boolean allowDict, boolean nested)
	{
		super(source, parent);

		this.startMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("/")};

		this.endMarkers = new byte[][]{ByteEncoder.getInstance().getBytes("end"), ByteEncoder.getInstance().getBytes("def"), ByteEncoder.getInstance().getBytes("readonly def"), ByteEncoder.getInstance().getBytes("executeonly def"), ByteEncoder.getInstance().getBytes("noaccess def"), ByteEncoder.getInstance().getBytes("ND\r"), ByteEncoder.getInstance().getBytes("ND\n"), ByteEncoder.getInstance().getBytes("|-\r"), ByteEncoder.getInstance().getBytes("|-\n")};
		// Child order is kept in the array: reset depends on the word matcher being at index 0,
		// and the charstring parser comes right after it.
		ObjectList matchers = new ObjectList();
		matchers.addItem(new WordMatcher(this, source.getData()));

		matchers.addItem(new CharStringParser(source, this));

		matchers.addItem(new BraceMatcher(this, source.getData()));
		matchers.addItem(new BracketMatcher(this, source.getData()));
		matchers.addItem(new ParenthesisMatcher(this, source.getData()));
		matchers.addItem(new ArrayDefParser(source, this));
		matchers.addItem(new PathSegmentMatcher(this, source.getData()));
		matchers.addItem(new NumberMatcher(this, source.getData()));
		// Nested dictionaries are allowed only when the caller asks for them, which stops
		// unbounded KeyParser and DictParser construction.
		if (allowDict)
		{
			matchers.addItem(new DictParser(source, this, nested));
		}

		matchers.addItem(new LetterMatcher(this, source.getData()));
		// The list is turned into a typed TokenMatcher array because the base class takes children
		// as an array.
		super.setChildren(TypeHelper.castTo(matchers.toTypedArray(TypeHelper.typeOf(TokenMatcher.class)), TokenMatcher[].class));
	}

	public final DictEntry attachChildren()
	{
		return this.dictionary;
	}

	public final void setStartListener(DictEntry listener)
	{
		this.dictionary = listener;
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

	@Override
	public void reset()
	{
		this.dictionary = new DictEntry();
		this.stack = new ObjectStack();
		// Switches the word matcher at index 0 back on for each new entry, before the base reset
		// runs.
		super.getChildren()[0].setEnabled(true);
		super.reset();
	}

	@Override
	protected void advance(int pos)
	{
		super.advance(pos);
	}

	@Override
	public void onMatchEnd(Object value)
	{
		WordMatcher word;
		PathSegmentMatcher path;
		ParenthesisMatcher paren;
		LetterMatcher letter;
		BraceMatcher brace;
		BracketMatcher bracket;
		NumberMatcher number;
		ArrayDefParser array;
		DictParser dict;
		CharStringParser charString;
		if ((word = TypeHelper.tryCast(value, WordMatcher.class)) != null)
		{
			// The word sets the key; the value branches below assume it has already been set.
			this.dictionary.setKey(word.getText());
		}
		else
		{
			if ((path = TypeHelper.tryCast(value, PathSegmentMatcher.class)) != null)
			{
				this.dictionary.setValue((Object) path.getText());
				// Path segments, parenthesised strings and single letters are all stored as text
				// with value type 0.
				this.dictionary.setValueType(0);
			}
			else
			{
				if ((paren = TypeHelper.tryCast(value, ParenthesisMatcher.class)) != null)
				{
					this.dictionary.setValue((Object) paren.getText());
					this.dictionary.setValueType(0);
				}
				else
				{
					if ((letter = TypeHelper.tryCast(value, LetterMatcher.class)) != null)
					{
						this.dictionary.setValue((Object) letter.getText());
						this.dictionary.setValueType(0);
					}
					else
					{
						if ((brace = TypeHelper.tryCast(value, BraceMatcher.class)) != null)
						{
							this.dictionary.setValue((Object) brace.getText());
							// Brace and bracket blocks are both kept as raw text with value type
							// 5.
							this.dictionary.setValueType(5);
						}
						else
						{
							if ((bracket = TypeHelper.tryCast(value, BracketMatcher.class)) != null)
							{
								this.dictionary.setValue((Object) bracket.getText());
								this.dictionary.setValueType(5);
							}
							else
							{
								if ((number = TypeHelper.tryCast(value, NumberMatcher.class)) != null)
								{
									// If more than one number appears, each one replaces the
									// value, so the last one wins, while every one stays on the
									// values stack.
									this.dictionary.setValue(Double.valueOf(number.getValue()));
									this.dictionary.setValueType(2);
									this.getValues().push(Double.valueOf(number.getValue()));
									if ("lenIV".equals(dictionary.getKey()))
									{
										// Only when the key is exactly "lenIV": the number,
										// truncated to an int, becomes the context size. For
										// example, "/lenIV 4 def" makes each later charstring drop
										// its first 4 decoded bytes.
										this.detachChildren().setSize(TypeHelper.toInt(number.getValue()));
									}
								}
								else
								{
									if ((array = TypeHelper.tryCast(value, ArrayDefParser.class)) != null)
									{
										// The array's stack holder is stored as the value with
										// type 4; a dictionary gets type 3 and a charstring's
										// bytes get type 8.
										this.dictionary.setValue(array.attachChildren());
										this.dictionary.setValueType(4);
									}
									else
									{
										if ((dict = TypeHelper.tryCast(value, DictParser.class)) != null)
										{
											this.dictionary.setValue(dict.attachChildren());
											this.dictionary.setValueType(3);
										}
										else
										{
											if ((charString = TypeHelper.tryCast(value, CharStringParser.class)) != null)
											{
												this.dictionary.setValue(charString.attachChildren());
												this.dictionary.setValueType(8);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		super.onMatchEnd(value);
	}
}
