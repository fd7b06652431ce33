package com.aspose.drawing.internal.layout2;

/**
 To tag the supported layout item types
*/
public interface LayoutItem
{

}
