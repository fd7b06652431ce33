/*
 * A StepNode that also takes a measure step against a Graphics.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.geometry2.StepNode;

public interface Measurable extends StepNode
{
	void measure(Graphics graphics);
}
