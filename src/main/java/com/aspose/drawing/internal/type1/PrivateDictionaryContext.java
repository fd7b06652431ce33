/*
 * Handles private dictionary operator names. Only Subrs, defaultWidthX and nominalWidthX keep a
 * value, writing it into the caller's GlyphPoint as subrsOffset, offsetX and offsetY. Every other
 * listed operator just clears the operand stack, discarding however many operands it had. Names
 * that indexOf does not map to a case change nothing.
 */
package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.cffdata.GlyphPoint;
import com.aspose.drawing.internal.postscript.context.ForwardingContext;
import com.aspose.drawing.internal.postscript.context.InterpreterContext;
import com.aspose.drawing.internal.pscheck.PsStackChecker;

public class PrivateDictionaryContext extends ForwardingContext
{
	/**
	 * Each name's position is its case number in reportOperator, so the list and the switch must
	 * change together.
	 */
	private final static StringIndexMap privateKeys = new StringIndexMap("BlueValues",
																		 "OtherBlues",
																		 "FamilyBlues",
																		 "FamilyOtherBlues",
																		 "StdHW",
																		 "StdVW",
																		 "Subrs",
																		 "defaultWidthX",
																		 "nominalWidthX",
																		 "BlueScale",
																		 "BlueShift",
																		 "BlueFuzz",
																		 "StemSnapH",
																		 "StemSnapV",
																		 "ForceBold",
																		 "LanguageGroup",
																		 "ExpansionFactor",
																		 "initialRandomSeed");

	/**
	 * Wraps the same operand stack this context pops from, so its check sees the current contents.
	 */
	private final PsStackChecker stackChecker;

	/**
	 * Caller-owned; the three storing handlers overwrite its fields in place.
	 */
	private final GlyphPoint glyphPoint;

	public PrivateDictionaryContext(InterpreterContext context, GlyphPoint glyphPoint)
	{
		super(context);

		this.glyphPoint = glyphPoint;

		this.stackChecker = new PsStackChecker(this.getOperandStack());

		initialize();
	}

	private void initialize()
	{

	}

	@Override
	public void reportOperator(String operatorName)
	{
		switch (privateKeys.indexOf(operatorName))
		{
			case 0:// BlueValues
				blueValues();
				break;
			case 1:// OtherBlues
				otherBlues();
				break;
			case 2:// FamilyBlues
				familyBlues();
				break;
			case 3:// FamilyOtherBlues
				familyOtherBlues();
				break;
			case 4:// StdHW
				stdHW();
				break;
			case 5:// StdVW
				stdVW();
				break;
			case 6:// Subrs
				subrs();
				break;
			case 7:// defaultWidthX
				defaultWidthX();
				break;
			case 8:// nominalWidthX
				nominalWidthX();
				break;
			case 9:// BlueScale
				blueScale();
				break;
			case 10:// BlueShift
				blueShift();
				break;
			case 11:// BlueFuzz
				blueFuzz();
				break;
			case 12:// StemSnapH
				stemSnapH();
				break;
			case 13:// StemSnapV
				stemSnapV();
				break;
			case 14:// ForceBold
				forceBold();
				break;
			case 15:// LanguageGroup
				languageGroup();
				break;
			case 16:// ExpansionFactor
				expansionFactor();
				break;
			case 17:// initialRandomSeed
				initialRandomSeed();
				break;
			default:
				break;
		}
	}

	/**
	 * Clearing drops the whole variable-length list in one step, without counting how many values
	 * the operator took.
	 */
	public final void blueValues()
	{
		this.getOperandStack().clear();
	}

	public final void otherBlues()
	{
		this.getOperandStack().clear();
	}

	public final void familyBlues()
	{
		this.getOperandStack().clear();
	}

	public final void familyOtherBlues()
	{
		this.getOperandStack().clear();
	}

	public final void stdHW()
	{
		this.getOperandStack().clear();
	}

	public final void stdVW()
	{
		this.getOperandStack().clear();
	}

	/**
	 * Unlike the width handlers, this one clears the stack afterwards, so any extra operands
	 * before Subrs are discarded too.
	 */
	public final void subrs()
	{
		// On an empty stack nothing is read and subrsOffset keeps its previous value.
		if (this.stackChecker.hasOperands())
		{
			double offset = this.getOperandStack().popNumber();

			this.glyphPoint.subrsOffset = TypeHelper.toInt64(offset);
		}

		this.getOperandStack().clear();
	}

	/**
	 * Pops only the top operand and does not clear, so any further operands stay on the stack for
	 * the next operator. On an empty stack offsetX keeps its previous value.
	 */
	public final void defaultWidthX()
	{
		if (this.stackChecker.hasOperands())
		{
			double width = this.getOperandStack().popNumber();

			this.glyphPoint.offsetX = width;
		}
	}

	/**
	 * Same as defaultWidthX, but the value goes into offsetY.
	 */
	public final void nominalWidthX()
	{
		if (this.stackChecker.hasOperands())
		{
			double width = this.getOperandStack().popNumber();

			this.glyphPoint.offsetY = width;
		}
	}

	public final void blueScale()
	{
		this.getOperandStack().clear();
	}

	public final void blueShift()
	{
		this.getOperandStack().clear();
	}

	public final void blueFuzz()
	{
		this.getOperandStack().clear();
	}

	public final void stemSnapH()
	{
		this.getOperandStack().clear();
	}

	public final void stemSnapV()
	{
		this.getOperandStack().clear();
	}

	public final void forceBold()
	{
		this.getOperandStack().clear();
	}

	public final void languageGroup()
	{
		this.getOperandStack().clear();
	}

	public final void expansionFactor()
	{
		this.getOperandStack().clear();
	}

	public final void initialRandomSeed()
	{
		this.getOperandStack().clear();
	}
}
