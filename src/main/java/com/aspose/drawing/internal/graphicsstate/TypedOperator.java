/*
 * Base class for operators that receive a separately typed operand T with the record.
 */
package com.aspose.drawing.internal.graphicsstate;

import com.aspose.drawing.internal.metafile.MetaRecord;

public abstract class TypedOperator<T>
{
	public abstract void execute(MetaRecord record, T op, MetafileContext context);
}
