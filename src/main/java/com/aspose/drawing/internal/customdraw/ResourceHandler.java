/*
 * A ReaderHandler that also accepts decoded resource bytes by numeric id.
 */
package com.aspose.drawing.internal.customdraw;

interface ResourceHandler extends ReaderHandler
{
	void addResource(int resourceId, byte[] image);
}
