/*
 * Copies the tag values needed for decoding from a TiffTagSet into fields, once, at construction,
 * for TiffColorDecoder to read when it chooses lookup tables and converters. All fields are final
 * except sampleFormats, which is package-private.
 */
package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.system.io.MemoryStream;

public class TiffImageInfo
{
    public final int extraSamples;
    public final int byteOrder;
    public final int photometricInterpretation;
    public final int predictor;
    public final int planarConfiguration;
    public final String inkNames;
    /**
     * Total of all sample bits from getTotalBitsPerSample; channelBitDepths holds the per-channel
     * values.
     */
    public final int bitsPerPixel;
    public final int samplesPerPixel;
    public final long extraSampleCount;
    public final long imageWidth;
    public final MemoryStream iccProfileStream;
    public final int[] channelBitDepths;
    public final Rational64[] lumaCoefficients;
    public final int[] subsampling;
    public final ColorPalette2 colorMap;
    public final int fillOrder;
    /**
     * Read at index 0 to detect sample format 3, so an empty array makes those reads throw.
     */
    int[] sampleFormats;

    public TiffImageInfo(TiffTagSet tags)
    {
        this.extraSamples = tags.getExtraSample();
        this.byteOrder = tags.getByteOrder();
        this.photometricInterpretation = tags.getPhotometricInterpretation();
        this.inkNames = tags.getInkNames();
        this.bitsPerPixel = tags.getTotalBitsPerSample();
        this.sampleFormats = tags.getSampleFormats();
        this.samplesPerPixel = tags.getSamplesPerPixel();
        this.extraSampleCount = tags.getExtraSampleCount();
        this.imageWidth = tags.getImageWidth();
        this.predictor = tags.getPredictor();
        this.planarConfiguration = tags.getPlanarConfiguration();
        this.iccProfileStream = tags.getIccProfileStream();
        this.channelBitDepths = tags.getBitsPerSample();
        this.lumaCoefficients=tags.getLumaCoefficients();
        this.subsampling=tags.getYCbCrSubsampling();
        this.colorMap = tags.getSource();
        this.fillOrder = tags.getFillOrder();
    }
}
