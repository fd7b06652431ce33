/*
 * Holds two strings in final fields set by the constructor.
 */
package com.aspose.drawing.internal.pdfwriter;

class StringPair
{
	final String first, second;

	StringPair(String first, String second)
	{
		this.first = first;
		this.second = second;
	}
}
