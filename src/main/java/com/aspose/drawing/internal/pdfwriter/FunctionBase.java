/*
 * Holds a PDF function stream's input and output counts with its domain and range arrays,
 * validating both arrays at construction. When the stream's entries are written, /FunctionType,
 * /Domain and /Range come first, then the stream's own entries. Subclasses supply the type number
 * through getFunctionType.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

abstract class FunctionBase extends ContentStream
{

	private final int inputCount;
	private final int outputCount;
	private final float[] domain;
	private final float[] range;

	FunctionBase(PdfContext pdfContext, int inputCount, int outputCount, float[] domain, float[] range)
	{
		super(pdfContext);
		this.inputCount = inputCount;
		this.outputCount = outputCount;
		validateRange(domain, this.inputCount);
		this.domain = domain;
		validateRange(range, this.outputCount);
		this.range = range;
	}

	/**
	 * Requires the array length to be a multiple of the count, then checks the first count min/max
	 * pairs; e.g. count 2 with [0, 1, 1, 0] passes the length test but throws on the second pair,
	 * since 1 > 0.
	 */
	private static void validateRange(float[] domain, int inputCount)
	{
		if (domain.length % inputCount != 0)
		{
			throw new ArgumentException("Incorrect array dimension.");
		}
		for (int i = 0; i < inputCount; i += 1)
		{
			if (domain[i * 2] > domain[i * 2 + 1])
			{
				throw new ArgumentException("Min is greater than Max.");
			}
		}
	}

	@Override
	void writeExtraEntries(PdfWriter2 writer)
	{
		writer.writeIntEntry("/FunctionType", getFunctionType());
		writer.writeFloatArrayEntry("/Domain", domain);
		writer.writeFloatArrayEntry("/Range", range);
		super.writeExtraEntries(writer);
	}

	float[] getDomain()
	{
		return domain;
	}

	float[] getRange()
	{
		return range;
	}

	int getInputCount()
	{
		return inputCount;
	}

	int getOutputCount()
	{
		return outputCount;
	}

	protected abstract int getFunctionType();

}
