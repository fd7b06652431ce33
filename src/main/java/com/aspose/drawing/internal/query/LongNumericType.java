/*
 * Numeric type that inherits everything from NumericType except its type code, which is 11.
 */
package com.aspose.drawing.internal.query;

class LongNumericType extends NumericType
{
	@Override
	public int getTypeCode()
	{
		return 11;
	}
}
