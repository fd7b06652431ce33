/*
 * Builds a lookup visitor for a given set of lookup flags.
 */
package com.aspose.drawing.internal.opentype;

public interface VisitorFactory
{
	LookupVisitor createVisitor(int lookupFlags);
}
