/*
 * Holds the two wildcard characters, '*' and '?', in one shared array.
 */
package com.aspose.drawing.internal.filesystem;

class WildcardChars
{

	/**
	 * Wildcard characters.
	 */
	static char[] wildcards = new char[] { '*', '?' };
}
