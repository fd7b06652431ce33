/*
 * Declares one accessor that yields an encoding as a table from names to integer codes.
 */
package com.aspose.drawing.internal.fonts4;

public interface EncodingProvider
{

	NamedIntTable getEncoding();
}
