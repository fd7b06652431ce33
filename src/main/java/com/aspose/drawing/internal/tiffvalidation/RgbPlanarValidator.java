/*
 * Adds an RGB depth rule for compression 6 and 7, then returns the base TiffValidator result.
 * Under those compressions exactly three samples are required, all of one masked depth between 2
 * and 8.
 */
package com.aspose.drawing.internal.tiffvalidation;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class RgbPlanarValidator extends TiffValidator implements PhotometricValidator 
{
	public RgbPlanarValidator(TiffTagSet source) 
	{
            super(source);
	}

	@Override
	public boolean validate(boolean noThrow) 
	{
		if ((compression == 7) || (compression == 6)) 
		{
			int samples = 3;
			int minBits = 2;
			int maxBits = 8;

			// Example: [8,8,8] and [2,2,2] pass; [8,8,4], [1,1,1] and [8,8,8,8] fail.
			boolean bitsCheck = (((bitsPerSample.length == samples) && ((bitsPerSample[0] & 0xFFFF) == (bitsPerSample[1] & 0xFFFF)) && ((bitsPerSample[0] & 0xFFFF) == (bitsPerSample[2] & 0xFFFF)) && ((bitsPerSample[0] & 0xFFFF) >= minBits)) && ((bitsPerSample[0] & 0xFFFF) <= maxBits));
			if (!bitsCheck) 
			{
				try 
				{
					String errorMessage = StringFormatter.format(StringFormatter.concat(new String[] {"Invalid bits per sample combination {0} for Photometric={1} and Compression={2}. ",
							"The bits per sample should be [8,8,8], [7,7,7], [6,6,6], [5,5,5], [4,4,4], [3,3,3] or [2,2,2]"}), new Object[] {formatArray(bitsPerSample),
					Integer.valueOf(photometric), Integer.valueOf(compression)});
					// Failures here use code 5, not the bit-depth code 7 of
					// CompressedSampleValidator; noThrow again picks between rethrowing and
					// returning false.
					throw new TiffInvalidStateException(errorMessage, 5);
				} 
				catch (TiffInvalidStateException ex) 
				{
					if (!noThrow) 
					{
						throw ex;
					} 
					else 
					{
						return false;
					}
				}
			}
		}
		return super.validate(noThrow);
	}
}
