/*
 * Numeric constants for font parsing; EexecParser uses EEXEC_HEADER_SIZE as the length of its
 * binary segment header.
 */
package com.aspose.drawing.internal.type12;

public class FontParseConstants 
{
	public static final int EEXEC_HEADER_SIZE = 6;

	public static final int SIZE_BYTES = 2;

	public static final int UNITS_PER_EM = 1000;
}
