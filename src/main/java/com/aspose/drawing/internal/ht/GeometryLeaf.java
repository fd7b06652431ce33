/*
 * Empty subclass of GeometryNode that adds no members or behavior.
 */
package com.aspose.drawing.internal.ht;

public class GeometryLeaf extends GeometryNode
{
}
