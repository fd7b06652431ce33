/*
 * Empty class whose only role is to implement LayoutItem.
 */
package com.aspose.drawing.internal.ht;

import com.aspose.drawing.internal.layout2.LayoutItem;

public class GeometryNode implements LayoutItem
{
}
