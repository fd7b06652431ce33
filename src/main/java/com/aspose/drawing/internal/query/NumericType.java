/*
 * Value type identified by type code 10; LongNumericType overrides only this code.
 */
package com.aspose.drawing.internal.query;

class NumericType extends ValueTypeBase
{
	@Override
	public int getTypeCode()
	{
		return 10;
	}
}
