package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.color.ColorMath;
import com.aspose.drawing.internal.uri.StringFormatter;

// Creates the tag type object for an ICC tag type signature.
final class TagFactory
{
	private TagFactory()
	{
	}

	// factory method; returns derived object depending on signature
	public static TagType create(int signature)
	{
		switch (signature)
		{
		case 1668641398: // 'curv'
			return new CurveTag();
		case 1885434465: // 'para'
			return new ParametricCurveTag();

		case 1667785060: // 'chad'
		case 1936077618: // 'sf32'
			return new MatrixTag();

		case 1482250784: // 'XYZ '
			return new XyzTag();
		case 1835430962: // 'mft2'
			return new Lut16Tag();
		case 1835430961: // 'mft1'
			return new Lut8Tag();
		case 1832993312: // 'mAB '
			return new LutAtoBTag();
		case 1833058592: // 'mBA '
			return new LutBtoATag();
		case 1936287520: // 'sig '
			return new SignatureTag();
		default:
			throw new NotSupportedException(StringFormatter.format("Tag type {0} is not supported", new Object[]{ColorMath.tagTypeName(signature)}));
		}
	}
}
