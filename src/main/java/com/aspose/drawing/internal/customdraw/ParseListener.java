/*
 * Receives informational and error messages raised while parsing.
 */
package com.aspose.drawing.internal.customdraw;

interface ParseListener
{
	void onMessage(String message);

	void onError(String message);
}
