/*
 * Routes an object selection. A zero handle is ignored. A handle that matches a declared
 * StockObject constant goes to special traversal, and any other handle goes to traversal of the
 * resource table.
 */
package com.aspose.drawing.internal.handles;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.gdi.StockObject;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ObjectRefRecord;
import com.aspose.drawing.internal.operators2.RedirectRenderer;

/**
 * Selects either a stock object or an object from the object table.
 */
public class SetEnumOp extends RedirectRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		long ihObject = ((ObjectRefRecord) record).getIhObject();

		// Zero is tested on the low 32 bits, so a zero handle selects nothing.
		if ((ihObject & 0xFFFFFFFFL) != 0L)
		{
			if(com.aspose.drawing.system.Enum.isDefined(TypeHelper.typeOf(StockObject.class), ihObject))
			{
				// The stock-object path passes the handle as an unsigned 32-bit value, while the
				// table path at the else branch passes it unmasked.
				context.getResources().traverseSpecial(ihObject & 0xFFFFFFFFL, context);
			}
			else
			{
				context.getResources().traverseObject(ihObject, context);
			}
		}
	}
}
