/*
 * Picks which list of tag ids to write, based on the options' predictor mode; null options are
 * rejected.
 */
package com.aspose.drawing.internal.codecs;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tagsets.DefaultTagSetList;
import com.aspose.drawing.internal.tagsets.DefaultTagSetList;
import com.aspose.drawing.internal.tagsets.TagSetList;
import com.aspose.drawing.internal.tagsets.VariantTagSetList;

public final class TagSetFactory
{
	private TagSetFactory()
	{

	}

    public static TagSetList create (TiffTagSet options)
    {
        if (options == null)
		{
			throw new ArgumentNullException("options");
		}

		TagSetList retval;

        // Mode 1 gives VariantTagSetList, and every other mode, including 0 and negative values,
        // gives DefaultTagSetList; VariantTagSetList adds nothing to its parent, so both return
        // the same ids.
        switch (options.getPredictorMode())
        {
		case 0:
			retval = new DefaultTagSetList();
			break;
		case 1:
			retval = new VariantTagSetList();
			break;
		default:
			retval = new DefaultTagSetList();
			break;
        }

		return retval;
    }
}
