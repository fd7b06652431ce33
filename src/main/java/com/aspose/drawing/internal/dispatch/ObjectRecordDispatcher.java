package com.aspose.drawing.internal.dispatch;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.ObjectRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.emfplus.CustomLineCapData2;
import com.aspose.drawing.internal.emfplus.EmfPlusBrushData;
import com.aspose.drawing.internal.emfplus.FontData;
import com.aspose.drawing.internal.emfplus.ImageAttributesData;
import com.aspose.drawing.internal.emfplus.ImageObjectData;
import com.aspose.drawing.internal.emfplus.PathData;
import com.aspose.drawing.internal.emfplus.PenRecord;
import com.aspose.drawing.internal.emfplus.RegionData;
import com.aspose.drawing.internal.emfplus.StringFormatData;

/// Default handler for OBJECT record.
/// Extracts object data and delegates to RenderContext for object store registration.
/// 
public class ObjectRecordDispatcher extends RecordHandler
{
	@Override
	/// Dispatch OBJECT record: extract objectId and object data from the record,
	/// construct the appropriate drawing object, and register in the object store.
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		// Continued OBJECT records without object data are intermediate chunks.
		// Only register when object data is present.
		ObjectRecord objRec = (ObjectRecord)record;
		// Continuation chunks that carry no object data are skipped, so only the chunk with data
		// registers an object. A continuable record that has data goes on to register. A
		// non-continuable record must always carry data, or the calls below receive null.
		if (objRec.isContinuable() && objRec.getObjectData() == null)
			return;

		// Masks the id to 0–255; for example, a byte value of -1 becomes 255 and 0x1FF becomes
		// 255. Object ids therefore wrap within a 256-entry range.
		int objectId = objRec.getObjectId() & 0xFF;
		// The type code decides how the object data is cast. Data of a different class than the
		// code implies fails with ClassCastException.
		switch (objRec.getObjectType())
		{
			case 0: // invalid
				// Type 0 is rejected outright rather than skipped.
				throw new NotSupportedException("Invalid objects are not supported");
			case 1: // brush
			{
				EmfPlusBrushData bd = (EmfPlusBrushData)objRec.getObjectData();
				// The built drawing object is registered together with the data it came from.
				ctx.registerObject(objectId, bd.createBrush(), bd);
				break;
			}
			case 2: // pen
			{
				PenRecord pd = (PenRecord)objRec.getObjectData();
				ctx.registerObject(objectId, pd.toPen(), pd);
				break;
			}
			case 3: // path
			{
				PathData pd = (PathData)objRec.getObjectData();
				ctx.registerObject(objectId, pd.toGraphicsPath(), pd);
				break;
			}
			case 4: // region
			{
				RegionData rgd = (RegionData)objRec.getObjectData();
				ctx.registerObject(objectId, rgd.toRegion(), rgd);
				break;
			}
			case 5: // image
			{
				ImageObjectData rid = (ImageObjectData)objRec.getObjectData();
				// The image source is built from the data's image content, not from the data
				// object itself; selectImage takes it back as an ImageSource.
				ctx.registerObject(objectId, rid.getImageContent().getData(), rid);
				break;
			}
			case 6: // font
			{
				FontData rfd = (FontData)objRec.getObjectData();
				ctx.registerObject(objectId, rfd.toFont(), rfd);
				break;
			}
			case 7: // string format
			{
				StringFormatData sfd = (StringFormatData)objRec.getObjectData();
				ctx.registerObject(objectId, sfd.createStringFormat(), sfd);
				break;
			}
			case 8: // image attributes
			{
				ImageAttributesData iad = (ImageAttributesData)objRec.getObjectData();
				ctx.registerObject(objectId, iad.toImageAttributes(), iad);
				break;
			}
			case 9: // custom line cap
			{
				CustomLineCapData2 clc = (CustomLineCapData2)objRec.getObjectData();
				ctx.registerObject(objectId, clc.toCustomLineCap(), clc);
				break;
			}
			default:
				// Any type code outside 0–9 is rejected.
				throw new ArgumentOutOfRangeException();
		}
	}
}
