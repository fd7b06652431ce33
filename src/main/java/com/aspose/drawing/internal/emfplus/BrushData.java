package com.aspose.drawing.internal.emfplus;

/** 
 Describes a brush object in an Enhanced Metafile
*/
public abstract class BrushData extends GraphicsData
{
}
