/*
 * Applies the same compression 6 and 7 rule as RgbPlanarValidator: three samples, all of one
 * masked depth from 2 to 8, checked before deferring to the base TiffValidator. For any other
 * compression value only the base check runs, and its result is returned unchanged.
 */
package com.aspose.drawing.internal.tiffvalidation;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class RgbValidator extends TiffValidator implements PhotometricValidator 
{
        public RgbValidator(TiffTagSet source) 
		{
            super(source);
        }

        @Override
        public boolean validate(boolean noThrow) 
		{
            if (compression == 7 || compression == 6) 
			{
                int samples = 3;
                int minBits = 2;
                int maxBits = 8;
                
                // Length is tested first, so bitsPerSample[1] and [2] are read only for
                // three-sample arrays; for example, [3,3,3] passes and [3,3] fails without
                // indexing out of range.
                boolean bitsCheck = (((bitsPerSample.length == samples) && ((bitsPerSample[0] & 0xFFFF) == (bitsPerSample[1] & 0xFFFF)) && ((bitsPerSample[0] & 0xFFFF) == (bitsPerSample[2] & 0xFFFF)) && ((bitsPerSample[0] & 0xFFFF) >= minBits)) && ((bitsPerSample[0] & 0xFFFF) <= maxBits));
                if (!bitsCheck) {
                    try 
					{
                        String errorMessage = StringFormatter.format(StringFormatter.concat(new String[] {"Invalid bits per sample combination {0} for Photometric={1} and Compression={2}. ",
                                "The bits per sample should be [8,8,8], [7,7,7], [6,6,6], [5,5,5], [4,4,4], [3,3,3] or [2,2,2]"}), new Object[] {formatArray(bitsPerSample), 
                                Integer.valueOf(photometric), Integer.valueOf(compression)});
                        throw new TiffInvalidStateException(errorMessage, 5);
                    }
					catch (TiffInvalidStateException ex) 
					{
                        // With noThrow true the error becomes a false return and the base check is
                        // skipped.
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
