/*
 * Declares a node with a readable and writable integer level and a parent link.
 */
package com.aspose.drawing.internal.geometry2;

public interface StepNode
{
	int getLevel();

	void setLevel( int param );

	StepNode getParent();
}
