/*
 * Holds one shared integer constant, limit, with the value 1000.
 */
package com.aspose.drawing.internal.cffconstants;

public class Limits
{
	public static final int limit = 1000;
}
