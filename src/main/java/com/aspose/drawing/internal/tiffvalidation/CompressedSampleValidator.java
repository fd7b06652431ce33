/*
 * Adds a bit-depth rule for compression values 6 and 7, then defers to the base TiffValidator
 * check and returns its result. Under those compressions exactly one sample is allowed, with a
 * masked depth from 2 to 8. Other compression values skip straight to the base check.
 */
package com.aspose.drawing.internal.tiffvalidation;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class CompressedSampleValidator extends TiffValidator implements PhotometricValidator 
{
        public CompressedSampleValidator(TiffTagSet source) 
		{
            super(source);
        }

        @Override
        public boolean validate(boolean noThrow) 
		{   
            if ((compression == 7) || (compression == 6)) 
			{
                int minBits = 2;
                int maxBits = 8;
                
                // Example: [8] passes, [1] or [12] fails, and [8,8,8] fails on its length before
                // any depth is compared.
                boolean bitsCheck = (((bitsPerSample.length == 1) && ((bitsPerSample[0] & 0xFFFF) >= minBits)) && ((bitsPerSample[0] & 0xFFFF) <= maxBits));
                if (!bitsCheck) {
                    try 
					{
                        String errorMessage = StringFormatter.format("Invalid bits per sample combination {0} for Photometric={1} and Compression={2}. The bits per sample " + "should be [{3}-{4}]", new Object[] {formatArray(bitsPerSample), Integer.valueOf(photometric), Integer.valueOf(compression), Integer.valueOf(minBits), Integer.valueOf(maxBits)});
                        // Code 7, rethrown when noThrow is false and otherwise turned into a false
                        // return.
                        throw new TiffInvalidStateException(errorMessage, 7);
                    } catch (TiffInvalidStateException ex) {
                        if (!noThrow) {
                            throw ex;
                        } else {
                            return false;
                        }
                    }
                }
            }
            
            return super.validate(noThrow);
        }
    }
