package com.aspose.drawing.internal.rendering2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.fileformat.ChunkRecord;
import com.aspose.drawing.internal.records3.IntPairRecord;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;

/**
 * Renderer for records of type 15. It draws nothing and never adds to the bounds. Both methods
 * cast the record to ChunkRecord, so any other record type throws ClassCastException.
 */
public class HiddenRecordRenderer extends Renderer
{
	@Override
	public void render(IntPairRecord palette, Graphics target, WmfDeviceContext ctx)
	{
		if(((ChunkRecord) palette).isEncrypted()){
			// nothing is drawn for this record in either case
		}
	}

	@Override
	public Rectangle getBounds(IntPairRecord palette, Graphics target, WmfDeviceContext ctx)
	{
		// The base getBounds also returns an empty rectangle, so both branches currently give the
		// same result.
		if(((ChunkRecord) palette).isEncrypted()){
			// don't contribute to the bounds
			return Rectangle.getEmpty();
		}else{
			// default renderer
			return super.getBounds(palette, target, ctx);
		}
	}
}
