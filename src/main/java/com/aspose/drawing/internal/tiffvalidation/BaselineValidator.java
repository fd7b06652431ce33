/*
 * Checks that a TIFF tag set's photometric value, compression and bits-per-sample form one of a
 * small set of allowed Baseline combinations. The constructor rejects any tag set whose predictor
 * mode is non-zero, and validate then branches on the inherited photometric value. Values 0 and 1
 * share the same single-sample grayscale or bi-level rules, 2 covers RGB, 3 covers palette color,
 * and any other value fails. Each failure raises TiffInvalidStateException with a numeric code,
 * which is rethrown or turned into a false return depending on noThrow.
 */
package com.aspose.drawing.internal.tiffvalidation;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.errors.TiffInvalidStateException;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public class BaselineValidator extends TiffValidator implements PhotometricValidator 
{
        public BaselineValidator(TiffTagSet source) 
		{
            super(source);
            // Any non-zero predictor mode aborts construction, so every constructed instance came
            // from a tag set with mode 0; the message embeds that mode.
            int subFileType = source.getPredictorMode();
            if (subFileType != 0)
                    throw new TiffInvalidStateException(StringFormatter.format("Invalid photometric validator for {0} TIFF file standard.",
                        new Object[] {Integer.valueOf(subFileType)}));
        }

        @Override
        public boolean validate(boolean noThrow) 
		{
            boolean result = true;
            int photometric = this.photometric;
            int compression = this.compression;
            int[] bitsPerSample = this.bitsPerSample;

            // The switch reads local copies of the inherited fields. Each case checks the sample
            // count first, then the bit depth, then the compression, and stops at the first
            // failure.
            switch (photometric) 
			{
			case 1:
				// Checked before bitsPerSample[0] is read, so an empty array fails with code 5
				// rather than indexing out of range.
				if (bitsPerSample.length != 1)
					try 
					{
						// Each rule raises its exception inside a try so that the catch can
						// decide: with noThrow false it is rethrown to the caller, otherwise
						// validate returns false at once. Code 5 marks a wrong sample count.
						throw new TiffInvalidStateException(
										"The MinIsWhite or MinIsBlack photometric for TIFF images require samples per pixels to be equal 1.",
										5);
					} catch (TiffInvalidStateException ex) 
					{
						if (!noThrow)
							throw ex;
						return false;
					}
				// Values are masked to their low 16 bits before comparison, so for example 0x10001
				// counts as 1.
				if ((bitsPerSample[0] & 0xFFFF) == 1 || (bitsPerSample[0] & 0xFFFF) == 1) 
				{
					// Bi-level data accepts compression 1, 2 or 32773; for example, [1] with
					// compression 2 passes, while [1] with compression 5 fails with code 4.
					if (compression != 2 && compression != 32773 && compression != 1) 
					{
						try 
						{
							throw new TiffInvalidStateException(
									StringFormatter
											.format("Invalid compression {0} for bi-level images. "
													+ "The bi-level images with MinIsWhite or MinIsBlack photometric could only support three compression schemes: {1}, {2} or {3}.",
													new Object[] {Integer.valueOf(compression),
													Integer.valueOf(1),
													Integer.valueOf(2),
													Integer.valueOf(32773)}),
									4);
						} catch (TiffInvalidStateException ex) 
						{
							if (!noThrow)
								throw ex;
							return false;
						}
					}
				}
				else if ((bitsPerSample[0] & 0xFFFF) == 4 || (bitsPerSample[0] & 0xFFFF) == 8) 
				{
					// Grayscale depths 4 and 8 allow only compression 1 or 32773; code 4 again
					// marks a compression mismatch.
					if (compression != 32773 && compression != 1) 
					{
						try 
						{
							throw new TiffInvalidStateException(
									StringFormatter
											.format("Invalid compression {0} for grayscale images. "
													+ "The grayscale images with MinIsWhite or MinIsBlack photometric could only support two compression schemes: {1} or {2}.",
													new Object[] {Integer.valueOf(compression),
													Integer.valueOf(1),
													Integer.valueOf(32773)}),
									4);
						} catch (TiffInvalidStateException ex) 
						{
							if (!noThrow)
								throw ex;
							return false;
						}
					}
				}
				else 
				{
					try 
					{
						// Any other depth, such as 2 or 16, fails with code 7, the bit-depth code
						// used throughout.
						throw new TiffInvalidStateException(
								StringFormatter
										.format("For photometric {0} expected 1, {1} or {2} bit per sample values.",
												new Object[] {Integer.valueOf(photometric), Integer.valueOf(4),
												Integer.valueOf(8)}), 7);
					} catch (TiffInvalidStateException ex) 
					{
						if (!noThrow)
							throw ex;
						return false;
					}
				}
				break;
			// Photometric 0 repeats the checks of case 1 exactly, with the same codes and
			// messages.
			case 0:
				if (bitsPerSample.length != 1)
					try 
					{
						throw new TiffInvalidStateException(
								"The MinIsWhite or MinIsBlack photometric for TIFF images require samples per pixels to be equal 1.",
										5);
					} catch (TiffInvalidStateException ex) 
					{
						if (!noThrow)
							throw ex;
						return false;
					}
				if ((bitsPerSample[0] & 0xFFFF) == 1 || (bitsPerSample[0] & 0xFFFF) == 1) 
				{
					if (compression != 2 && compression != 32773 && compression != 1) 
					{
						try 
						{
							throw new TiffInvalidStateException(
									StringFormatter
											.format("Invalid compression {0} for bi-level images. "
													+ "The bi-level images with MinIsWhite or MinIsBlack photometric could only support three compression schemes: {1}, {2} or {3}.",
													new Object[] {Integer.valueOf(compression), Integer.valueOf(1), Integer.valueOf(2),
													Integer.valueOf(32773)}), 4);
						} 
						catch (TiffInvalidStateException ex) 
						{
							if (!noThrow)
								throw ex;
							return false;
						}
					}
				}
				else if ((bitsPerSample[0] & 0xFFFF) == 4 || (bitsPerSample[0] & 0xFFFF) == 8) 
				{
					if (compression != 32773 && compression != 1) 
					{
						try 
						{
							throw new TiffInvalidStateException(
									StringFormatter
											.format("Invalid compression {0} for grayscale images. "
													+ "The grayscale images with MinIsWhite or MinIsBlack photometric could only support two compression schemes: {1} or {2}.",
											new Object[] {Integer.valueOf(compression), Integer.valueOf(1), Integer.valueOf(32773)}), 4);
						} catch (TiffInvalidStateException ex) 
						{
							if (!noThrow)
								throw ex;
							return false;
						}
					}
				}
				else 
				{
					try 
					{
						throw new TiffInvalidStateException(StringFormatter
								.format("For photometric {0} expected 1, {1} or {2} bit per sample values.",
										new Object[] {Integer.valueOf(photometric), Integer.valueOf(4), Integer.valueOf(8)}), 7);
					} catch (TiffInvalidStateException ex) 
					{
						if (!noThrow)
							throw ex;
						return false;
					}
				}
				break;
			case 2:
				// At least three samples are required, which also guards the reads of indexes 1
				// and 2 below. Extra samples pass because only the first three depths are
				// inspected, so [8,8,8,8] with compression 1 is accepted.
				if (bitsPerSample.length < 3)
					try 
					{
						throw new TiffInvalidStateException(
								"The RGB full color images with RGB photometric require 3 or more samples per pixels.", 5);
					} 
					catch (TiffInvalidStateException ex) 
					{
						if (!noThrow)
							throw ex;
						return false;
					}
				// All three masked depths must be 8; [8,8,16] or [5,5,5] fall to the else branch
				// with code 7.
				if ((bitsPerSample[0] & 0xFFFF) == 8 && (bitsPerSample[1] & 0xFFFF) == 8 && (bitsPerSample[2] & 0xFFFF) == 8) 
				{
					if ((compression != 32773) && (compression != 1)) 
					{
						try 
						{
							throw new TiffInvalidStateException(
									StringFormatter
											.format("Invalid compression {0} for RGB full color images. "
													+ "The RGB full color images with RGB photometric could only support two compression schemes: {1} or {2}.",
											new Object[] {Integer.valueOf(compression), Integer.valueOf(1), Integer.valueOf(32773)}), 4);
						} 
						catch (TiffInvalidStateException ex) 
						{
							if (!noThrow)
								throw ex;
							return false;
						}
					}
				}
				else 
				{
					try 
					{
						throw new TiffInvalidStateException(StringFormatter.format(
								"Invalid bits per sample values for RGB full color images. "
										+ "For photometric {0} expected [{1}, {1}, {1}] bit per sample values.",
										new Object[] {Integer.valueOf(photometric), Integer.valueOf(8)}), 7);
					}
					catch (TiffInvalidStateException ex) 
					{
						if (!noThrow)
							throw ex;
						return false;
					}
				}
				break;
			case 3:
				// Palette images need exactly one sample whose depth is 4 or 8, with compression 1
				// or 32773, so [8] with compression 32773 passes and [1] fails with code 7.
				if (bitsPerSample.length != 1)
				try 
				{
						throw new TiffInvalidStateException(
								"The palette-color images with Palette photometric require samples per pixels to be equal 1.",
										5);
				} catch (TiffInvalidStateException ex) 
				{
					if (!noThrow)
						throw ex;
					return false;
				}
				if ((bitsPerSample[0] & 0xFFFF) == 4 || (bitsPerSample[0] & 0xFFFF) == 8) 
				{
					if (compression != 32773 && compression != 1) 
					{
						try 
						{
							throw new TiffInvalidStateException(
									StringFormatter
											.format("Invalid compression {0} for palette-color images. "
													+ "The palette-color images with Palette photometric could only support two compression schemes: {1} or {2}.",
											new Object[] {Integer.valueOf(compression), Integer.valueOf(1), Integer.valueOf(32773)}), 4);
						} 
						catch (TiffInvalidStateException ex) 
						{
							if (!noThrow)
								throw ex;
							return false;
						}
					}
				}
				else 
				{
					try 
					{
						throw new TiffInvalidStateException(StringFormatter
								.format("Invalid bits per sample values for palette-color images. "
										+ "For photometric {0} expected {1} or {2} bit per sample values.",
												new Object[] {Integer.valueOf(photometric), Integer.valueOf(4),
												Integer.valueOf(8)}), 7);
					} 
					catch (TiffInvalidStateException ex) 
					{
						if (!noThrow)
							throw ex;
						return false;
					}
				}
				break;
			// Any photometric value other than 0 to 3 fails with code 8; the message lists all
			// three settings, with formatArray rendering the depths.
			default:
				try 
				{
					throw new TiffInvalidStateException(
							StringFormatter
									.format("The TIFF options parameters: photometric {0}, compression {1}, "
											+ "bits per sample {2} don't conform to TIFF Baseline 6.0 standard.",
											new Object[] {Integer.valueOf(photometric), Integer.valueOf(compression), formatArray(bitsPerSample)}), 8);
				} 
				catch (TiffInvalidStateException ex) 
				{
					if (!noThrow)
						throw ex;
					return false;
				}
			}
            // Reached only when no rule in the matching case failed; every failure has already
            // returned false or thrown.
            return result;
        }
    }
