/*
 * One method builds a TiffTagEntry from an int; FactoryRegistry passes tag ids to it.
 */
package com.aspose.drawing.internal.tagfactory;

import com.aspose.drawing.internal.tiff.TiffTagEntry;

public interface ElementFactory
{
	TiffTagEntry createElement(int type);
}
