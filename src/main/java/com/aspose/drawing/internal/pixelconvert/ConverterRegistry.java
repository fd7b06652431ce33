/*
 * Picks and prepares the pixel converter for a conversion between two color models. A static
 * table, filled once by the class initializer, maps a 64-bit key built from the source and
 * destination type codes to an ordered list of entries. Each entry can test a source/destination
 * pair and create a fresh converter by reflection. convert first tries a custom converter or a
 * direct copy and checks the fallback index for source code 1, then falls back to findConverter,
 * which takes the first matching entry for the key. The chosen converter is initialized with all
 * call arguments and returned, so registration order decides the winner when several entries in
 * one list match.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.collections2.LongKeyMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ColorPalette3;
import com.aspose.drawing.internal.imaging2.Compression;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public final class ConverterRegistry {
    // Registered converters, keyed by (source type code << 32 | destination type code)
    private static final LongKeyMap<List<ConverterEntry>> converters = new LongKeyMap<>();

    static {
        int[] singleBits12 = {12};
        // Three 12-bit channels, so an entry built from this array needs a 36-bit source whose
        // channel bits are exactly 12, 12 and 12.
        int[] bits12 = {12, 12, 12};
        // The same source code with two destinations lands in two separate lists, because the
        // destination type code is half of the key.
        addIndexedEntry(IndexedYCbCrConverter.class, 3, bits12, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(IndexedYCbCrConverter.class, 3, bits12, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        // This list also gets the {8,8,8,8} and {8,8,8} entries for source 2 and rgb24 further
        // down; only the source channel layout tells them apart.
        addIndexedEntry(StridedCopyConverter.class, 2, bits12, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        // A single 8-bit channel: with source code 0, each entry below needs a source of exactly 8
        // bits per pixel in one channel.
        int[] bits8 = {8};
        addIndexedEntry(CmykToRgb.class, 0, bits8, com.aspose.drawing.internal.imaging2.ColorModel.cmyk());
        addIndexedEntry(GrayToGrayAlpha.class, 0, bits8, com.aspose.drawing.internal.imaging2.ColorModel.grayAlpha());
        addIndexedEntry(ByteToFloat.class, 0, bits8, com.aspose.drawing.internal.imaging2.ColorModel.grayFloat());
        addIndexedEntry(ByteToYuvPadded.class, 0, bits8, com.aspose.drawing.internal.imaging2.ColorModel.ycbcr());
        addIndexedEntry(GrayToRgb.class, 0, bits8, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(GrayToRgb.class, 0, bits8, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(GrayToRgba.class, 0, bits8, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(GrayToRgbaOpaque.class, 0, bits8, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());
        // Two 8-bit channels, so these entries need a 16-bit source split 8 and 8; a source with
        // one 16-bit channel does not match them.
        int[] bits82 = {8, 8};
        addIndexedEntry(GrayToYuvPadded.class, 0, bits82, com.aspose.drawing.internal.imaging2.ColorModel.ycbcr());
        addIndexedEntry(GrayToRgbConverter.class, 0, bits82, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(GrayAlphaToRgba.class, 0, bits82, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(GrayToRgb565Converter.class, 0, bits82, com.aspose.drawing.internal.imaging2.ColorModel.rgb16());
        addIndexedEntry(GrayToRgbaConverter.class, 0, bits82, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());
        addIndexedEntry(GrayAlphaToRgb.class, 0, bits82, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(EverySecondByte.class, 0, bits82, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        // A single 32-bit channel; the source must report 32 bits per pixel and exactly that one
        // channel.
        int[] bits32 = {32};
        addIndexedEntry(FloatToGrayConverter.class, 0, bits32, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(FloatToRgbConverter.class, 0, bits32, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(FloatToRgbConverter.class, 0, bits32, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(FloatToRgbaConverter.class, 0, bits32, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(FloatToRgbaConverter.class, 0, bits32, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());
        addIndexedEntry(FloatToGrayAlphaConverter.class, 0, bits32, com.aspose.drawing.internal.imaging2.ColorModel.cmyk());
        addIndexedEntry(FloatToYCbCrConverter.class, 0, bits32, com.aspose.drawing.internal.imaging2.ColorModel.ycbcr());
        // Format entries ignore the source layout. Any source with code 3 that reaches these keys
        // matches, provided the destination's type code and bits per pixel equal those of the
        // registered model.
        addFormatEntry(YCbCrToRgb555.class, 3, com.aspose.drawing.internal.imaging2.ColorModel.rgb16());
        addFormatEntry(YCbCrToCmyk.class, 3, com.aspose.drawing.internal.imaging2.ColorModel.cmyk());
        addFormatEntry(FirstChannelExtractor.class, 3, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addFormatEntry(GrayToLumaAlphaConverter.class, 3, com.aspose.drawing.internal.imaging2.ColorModel.grayAlpha());
        // The third argument becomes the destination code in the key and the last one the
        // destination bits per pixel the entry requires. This line registers source 3 to
        // destination code 2 for 8-bit destinations, and the next five lines do the same for codes
        // 1, 4, 0, 3 and 5.
        addIndexEntry(PaletteDitherConverter.class, 3, 2, 8);
        addIndexEntry(PaletteDitherConverter.class, 3, 1, 8);
        addIndexEntry(PaletteDitherConverter.class, 3, 4, 8);
        addIndexEntry(PaletteDitherConverter.class, 3, 0, 8);
        addIndexEntry(PaletteDitherConverter.class, 3, 3, 8);
        addIndexEntry(PaletteDitherConverter.class, 3, 5, 8);
        // Four 8-bit channels: the sum, 32, must equal the source bits per pixel, and every
        // channel must be 8.
        int[] bits822 = {8, 8, 8, 8};
        addIndexedEntry(CmykToBgrConverter.class, 4, bits822, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(CmykToRgb565Converter.class, 4, bits822, com.aspose.drawing.internal.imaging2.ColorModel.rgb16());
        addIndexedEntry(CmykToBgraConverter.class, 4, bits822, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(CmykToRgbaConverter2.class, 4, bits822, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());
        addIndexedEntry(CmykToRgbConverter2.class, 4, bits822, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(CmykToGrayAlpha.class, 4, bits822, com.aspose.drawing.internal.imaging2.ColorModel.grayAlpha());
        addIndexedEntry(CmykToGray.class, 4, bits822, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(CmykToRgbLookupConverter.class, 4, bits822, com.aspose.drawing.internal.imaging2.ColorModel.ycbcr());
        // Keyed by source 5 and destination code 4. The entry then requires destination code 4,
        // which is already part of the key, so any destination that reaches this list matches.
        addBitsEntry(YcckToCmyk.class, 5, 4);

        // Three 8-bit channels, a 24-bit source layout.
        int[] bits8_2 = {8, 8, 8};
        addIndexedEntry(RgbToRgb555Converter.class, 2, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.rgb16());
        // Five, five, five and one bits, 16 in total.
        int[] bits5_1 = {5, 5, 5, 1};
        addIndexedEntry(Rgb16ToRgb24LookupConverter.class, 1, bits5_1, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        int[] bits5_6_5 = {5, 6, 5};
        // Both 16-bit layouts total 16 bits, so the source depth alone cannot pick between these
        // two entries; the per-channel comparison in sizesMatch does.
        addIndexedEntry(Rgb16ToRgb24LookupConverter.class, 1, bits5_6_5, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(BgrSwapConverter2.class, 2, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(BgrToBgraConverter.class, 2, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(RgbToBgraConverter.class, 2, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());
        addIndexedEntry(CmykToRgbConverter.class, 2, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.cmyk());
        addIndexedEntry(RgbToGrayConverter.class, 2, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(RgbToGrayAlphaConverter.class, 2, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.grayAlpha());
        addIndexedEntry(RgbToLuminanceFloatConverter.class, 2, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.grayFloat());
        addIndexedEntry(YCbCrToRgbConverter.class, 2, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.ycbcr());
        addIndexedEntry(PackedIndexConverter.class, 2, bits822, com.aspose.drawing.internal.imaging2.ColorModel.indexed8());
        addIndexedEntry(Rgb555Converter.class, 2, bits822, com.aspose.drawing.internal.imaging2.ColorModel.rgb16());
        addIndexedEntry(BgrSwapConverter.class, 2, bits822, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(Bgra32SwapConverter.class, 2, bits822, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(Rgb24CopyConverter.class, 2, bits822, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(CmykToRgbaConverter.class, 2, bits822, com.aspose.drawing.internal.imaging2.ColorModel.cmyk());
        addIndexedEntry(LumaConverter.class, 2, bits822, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(LumaAlphaConverter.class, 2, bits822, com.aspose.drawing.internal.imaging2.ColorModel.grayAlpha());
        addIndexedEntry(GrayFloatConverter.class, 2, bits822, com.aspose.drawing.internal.imaging2.ColorModel.grayFloat());
        addIndexedEntry(YCbCrConverter.class, 2, bits822, com.aspose.drawing.internal.imaging2.ColorModel.ycbcr());


        // An IndexedEntry accepts exactly one channel layout, so each destination is registered
        // once per 16-bit layout to let both reach the same converter.
        addIndexedEntry(DitheredRgb16Converter.class, 1, bits5_1, com.aspose.drawing.internal.imaging2.ColorModel.indexed1());
        addIndexedEntry(DitheredRgb16Converter.class, 1, bits5_6_5, com.aspose.drawing.internal.imaging2.ColorModel.indexed1());
        addIndexedEntry(DitheredRgb16Converter.class, 1, bits5_1, com.aspose.drawing.internal.imaging2.ColorModel.indexed2());
        addIndexedEntry(DitheredRgb16Converter.class, 1, bits5_6_5, com.aspose.drawing.internal.imaging2.ColorModel.indexed2());
        addIndexedEntry(DitheredRgb16Converter.class, 1, bits5_1, com.aspose.drawing.internal.imaging2.ColorModel.indexed4());
        addIndexedEntry(DitheredRgb16Converter.class, 1, bits5_6_5, com.aspose.drawing.internal.imaging2.ColorModel.indexed4());
        addIndexedEntry(DitheredRgb16Converter.class, 1, bits5_1, com.aspose.drawing.internal.imaging2.ColorModel.indexed8());
        addIndexedEntry(DitheredRgb16Converter.class, 1, bits5_6_5, com.aspose.drawing.internal.imaging2.ColorModel.indexed8());
        addIndexedEntry(Rgb16ToRgb24Converter.class, 1, bits5_1, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(Rgb16ToRgb24Converter.class, 1, bits5_6_5, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(Rgb16ToArgbLookupConverter.class, 1, bits5_1, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(Rgb16ToArgbLookupConverter.class, 1, bits5_6_5, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(Rgb555ToCmykConverter.class, 1, bits5_1, com.aspose.drawing.internal.imaging2.ColorModel.cmyk());
        addIndexedEntry(Rgb555ToCmykConverter.class, 1, bits5_6_5, com.aspose.drawing.internal.imaging2.ColorModel.cmyk());
        // The 24-bit three-channel source shares these indexed destination lists with the 16-bit
        // entries above and with the 32-bit entries below; total depth and channels separate them.
        addIndexedEntry(DitheredRgb24Converter.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.indexed1());
        addIndexedEntry(DitheredRgb24Converter.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.indexed2());
        addIndexedEntry(DitheredRgb24Converter.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.indexed4());
        addIndexedEntry(DitheredRgb24Converter.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.indexed8());
        addIndexedEntry(BgrToRgb555Converter.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.rgb16());
        addIndexedEntry(Rgb24ToRgba32.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());

        addIndexedEntry(YCbCrToRgb24.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.ycbcr());
        addIndexedEntry(UnpremultiplyConverter.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.cmyk());
        addIndexedEntry(BgrToGrayConverter.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(BgrToLuminanceFloatConverter.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.grayFloat());
        addIndexedEntry(BgrSwapConverter2.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(BgrSwapCopyConverter.class, 1, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());
        addIndexedEntry(PackedIndexEncoder.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.indexed1());
        addIndexedEntry(PackedIndexEncoder.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.indexed2());
        addIndexedEntry(PackedIndexEncoder.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.indexed4());
        addIndexedEntry(PackedIndexEncoder.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.indexed8());
        addIndexedEntry(Rgb555Encoder.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.rgb16());
        addIndexedEntry(Rgba32ToRgb24Converter.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(LookupBgrConverter.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.ycbcr());
        addIndexedEntry(UnpremultiplyConverter.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.cmyk());
        addIndexedEntry(GrayscaleConverter.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(GrayscaleFloatConverter.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.grayFloat());
        addIndexedEntry(BgrSwapConverter.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(Bgra32SwapConverter.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(Bgra32Swap.class, 1, bits822, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());

        // Single 12-bit and single 16-bit channel layouts, used in the loop below both as sources
        // and, through ofUnnamed, as destination models.
        int[] bits12_2 = {12};
        int[] bits16 = {16};
        // For each of the four listed models, this registers conversions in both directions
        // between that model and the 16-bit gray model, the single 12-bit layout and the single
        // 16-bit layout, plus a format fallback from source code 3.
        for (com.aspose.drawing.internal.imaging2.ColorModel colorModel : new com.aspose.drawing.internal.imaging2.ColorModel[]{
                com.aspose.drawing.internal.imaging2.ColorModel.bgr24(),
                com.aspose.drawing.internal.imaging2.ColorModel.rgb24(),
                com.aspose.drawing.internal.imaging2.ColorModel.bgra32(),
                com.aspose.drawing.internal.imaging2.ColorModel.rgba32()}) {
            // The key and the required layout both come from GRAYSCALE16 itself, so any change to
            // that model's type code or channel bits changes which sources this entry accepts.
            addIndexedEntry(PackedBitsConverter.class, com.aspose.drawing.internal.imaging2.ColorModel.GRAYSCALE16.getTypeCode(), com.aspose.drawing.internal.imaging2.ColorModel.GRAYSCALE16.getChannelBits(), colorModel);
            addIndexedEntry(PackedBitsConverter.class, 0, bits12_2, colorModel);
            addIndexedEntry(PackedBitsConverter.class, 0, bits16, colorModel);
            // Reverse direction: the loop's model becomes the source and is keyed and matched by
            // its own type code and channel bits.
            addIndexedEntry(PackedBitsConverter.class, colorModel.getTypeCode(), colorModel.getChannelBits(), com.aspose.drawing.internal.imaging2.ColorModel.GRAYSCALE16);
            // A new destination model is built on each pass. This works because matching compares
            // only the type code and bits per pixel, not object identity.
            addIndexedEntry(PackedBitsConverter.class, colorModel.getTypeCode(), colorModel.getChannelBits(), com.aspose.drawing.internal.imaging2.ColorModel.ofUnnamed(bits12_2, 0));
            addIndexedEntry(PackedBitsConverter.class, colorModel.getTypeCode(), colorModel.getChannelBits(), com.aspose.drawing.internal.imaging2.ColorModel.ofUnnamed(bits16, 0));
            // This comes after the indexed source-3 entries for bgr24 and rgb24 at the start of
            // the block. For those two keys a {12,12,12} source still matches those entries first,
            // and this entry takes any other source layout.
            addFormatEntry(IndexedYCbCrConverter.class, 3, colorModel);
        }

        // The list for source 1 and a given indexed destination holds many entries, told apart by
        // the source layout. For indexed4, a 4-bit one-channel source reaches PaletteMapper, an
        // 8-bit one reaches PackedPaletteConverter and a 2-bit one reaches PaletteConverter.
        addIndexedEntry(PaletteMapper.class, 1, bits8, com.aspose.drawing.internal.imaging2.ColorModel.indexed8());
        int[] bits4 = {4};
        addIndexedEntry(PaletteMapper.class, 1, bits4, com.aspose.drawing.internal.imaging2.ColorModel.indexed4());
        int[] bits2 = {2};
        addIndexedEntry(PaletteMapper.class, 1, bits2, com.aspose.drawing.internal.imaging2.ColorModel.indexed2());
        int[] bits1 = {1};
        addIndexedEntry(PaletteMapper.class, 1, bits1, com.aspose.drawing.internal.imaging2.ColorModel.indexed1());
        // Registered under source codes 1 and 2 for each of the 1-, 2-, 4- and 8-bit
        // single-channel layouts, all into gray.
        addIndexedEntry(DefaultPaletteMapper.class, 1, bits1, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(DefaultPaletteMapper.class, 2, bits1, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(DefaultPaletteMapper.class, 1, bits2, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(DefaultPaletteMapper.class, 2, bits2, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(DefaultPaletteMapper.class, 1, bits4, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(DefaultPaletteMapper.class, 2, bits4, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(DefaultPaletteMapper.class, 1, bits8, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(DefaultPaletteMapper.class, 2, bits8, com.aspose.drawing.internal.imaging2.ColorModel.gray());
        addIndexedEntry(PackedPaletteConverter.class, 1, bits8, com.aspose.drawing.internal.imaging2.ColorModel.indexed4());
        addIndexedEntry(PackedPaletteConverter.class, 1, bits8, com.aspose.drawing.internal.imaging2.ColorModel.indexed2());
        addIndexedEntry(PackedPaletteConverter.class, 1, bits8, com.aspose.drawing.internal.imaging2.ColorModel.indexed1());
        addIndexedEntry(PackedPaletteConverter.class, 1, bits4, com.aspose.drawing.internal.imaging2.ColorModel.indexed2());
        addIndexedEntry(PackedPaletteConverter.class, 1, bits4, com.aspose.drawing.internal.imaging2.ColorModel.indexed1());
        addIndexedEntry(PackedPaletteConverter.class, 1, bits2, com.aspose.drawing.internal.imaging2.ColorModel.indexed1());
        addIndexedEntry(PaletteConverter.class, 1, bits1, com.aspose.drawing.internal.imaging2.ColorModel.indexed2());
        addIndexedEntry(PaletteConverter.class, 1, bits1, com.aspose.drawing.internal.imaging2.ColorModel.indexed4());
        addIndexedEntry(PaletteConverter.class, 1, bits1, com.aspose.drawing.internal.imaging2.ColorModel.indexed8());
        addIndexedEntry(PaletteConverter.class, 1, bits2, com.aspose.drawing.internal.imaging2.ColorModel.indexed4());
        addIndexedEntry(PaletteConverter.class, 1, bits2, com.aspose.drawing.internal.imaging2.ColorModel.indexed8());
        addIndexedEntry(PaletteConverter.class, 1, bits4, com.aspose.drawing.internal.imaging2.ColorModel.indexed8());
        // Each builder family below is registered for the 1-, 2-, 4- and 8-bit single-channel
        // sources of code 1, one destination model per family.
        addIndexedEntry(GrayPaletteBuilder.class, 1, bits1, com.aspose.drawing.internal.imaging2.ColorModel.grayAlpha());
        addIndexedEntry(GrayPaletteBuilder.class, 1, bits2, com.aspose.drawing.internal.imaging2.ColorModel.grayAlpha());
        addIndexedEntry(GrayPaletteBuilder.class, 1, bits4, com.aspose.drawing.internal.imaging2.ColorModel.grayAlpha());
        addIndexedEntry(GrayPaletteBuilder.class, 1, bits8, com.aspose.drawing.internal.imaging2.ColorModel.grayAlpha());
        addIndexedEntry(Rgb555PaletteBuilder.class, 1, bits1, com.aspose.drawing.internal.imaging2.ColorModel.rgb16());
        addIndexedEntry(Rgb555PaletteBuilder.class, 1, bits2, com.aspose.drawing.internal.imaging2.ColorModel.rgb16());
        addIndexedEntry(Rgb555PaletteBuilder.class, 1, bits4, com.aspose.drawing.internal.imaging2.ColorModel.rgb16());
        addIndexedEntry(Rgb555PaletteBuilder.class, 1, bits8, com.aspose.drawing.internal.imaging2.ColorModel.rgb16());
        addIndexedEntry(BgrPaletteBuilder.class, 1, bits1, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(BgrPaletteBuilder.class, 1, bits2, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(BgrPaletteBuilder.class, 1, bits4, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(BgrPaletteBuilder.class, 1, bits8, com.aspose.drawing.internal.imaging2.ColorModel.bgr24());
        addIndexedEntry(RgbPaletteBuilder.class, 1, bits1, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(RgbPaletteBuilder.class, 1, bits2, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(RgbPaletteBuilder.class, 1, bits4, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(RgbPaletteBuilder.class, 1, bits8, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(BgraPaletteBuilder.class, 1, bits1, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(BgraPaletteBuilder.class, 1, bits2, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(BgraPaletteBuilder.class, 1, bits4, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(BgraPaletteBuilder.class, 1, bits8, com.aspose.drawing.internal.imaging2.ColorModel.bgra32());
        addIndexedEntry(RgbaPaletteBuilder.class, 1, bits1, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());
        addIndexedEntry(RgbaPaletteBuilder.class, 1, bits2, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());
        addIndexedEntry(RgbaPaletteBuilder.class, 1, bits4, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());
        addIndexedEntry(RgbaPaletteBuilder.class, 1, bits8, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());
        // This shares its list with Rgb24CopyConverter's {8,8,8,8} entry for source 2 and rgb24.
        // The two never both match, because their source totals differ, 24 against 32.
        addIndexedEntry(StridedCopyConverter.class, 2, bits8_2, com.aspose.drawing.internal.imaging2.ColorModel.rgb24());
        addIndexedEntry(Rgb555ToArgbConverter.class, 1, bits5_1, com.aspose.drawing.internal.imaging2.ColorModel.rgba32());
    }

    /**
     * Private, so the registry is used only through its static methods.
     */
    private ConverterRegistry() {
    }
    
    /**
     * Selection runs in a fixed order: custom converter, direct copy, fallback index check,
     * registry lookup. The result is then initialized with the arguments and returned, and each
     * call yields a new instance. sourceFormat, destinationFormat and sourceBounds must be
     * non-null, because their methods are called on every path that gets that far. Throws
     * NotImplementedException when nothing applies.
     */
    public static PixelConverter convert(int width, int height, int sourceStride, ColorPalette2 sourcePalette, ColorModel sourceFormat, RectangleInt sourceBounds, ColorPalette2 destinationPalette, ColorModel destinationFormat, int destinationStride, int destinationPixelPackType, ColorPalette3 paletteEx, Compression customConverterFactory, int destinationColor, Object customConverterData, int blackAndWhiteThreshold) {
        int sourceBits = sourceFormat.getBitsPerPixel();
        int destinationBits = destinationFormat.getBitsPerPixel();
        PixelConverter converter;

        // A custom converter needs pack type 2 and a factory. Pack type 2 without a factory goes
        // on to the other checks.
        if (destinationPixelPackType == 2 && customConverterFactory != null) {
            converter = new CustomColorConverter();
        } else if (sourceFormat.getTypeCode() == destinationFormat.getTypeCode()
                && canCopyDirectly(sourcePalette, destinationPalette, destinationPixelPackType, sourceBits, destinationBits)) {
            converter = new DirectCopyConverter();
        } else if (sourceFormat.getTypeCode() == 1) {
            if (destinationFormat.getTypeCode() == 1 && canCopyDirectly(sourcePalette, destinationPalette, destinationPixelPackType, sourceBits, destinationBits)) {
                converter = new DirectCopyConverter();
            } else if (destinationPixelPackType != 2 && destinationBits <= 8
                    && destinationColor >= TypeHelper.toInt(MathUtil.pow(2.0, destinationBits))) {
                // The fallback index must lie below 2^destinationBits. For a 4-bit destination
                // that limit is 16, so 15 passes and 16 throws. The check is skipped for pack type
                // 2 and for destinations wider than 8 bits.
                throw new ArgumentOutOfRangeException("fallbackIndex",
                        StringFormatter.concat(new Object[]{"Cannot use fallback index since the index value is out of range for the ", destinationFormat, " format."}));
            } else {
                // Null leaves the choice to the registry lookup below.
                converter = null;
            }
        } else {
            converter = null;
        }

        if (converter == null) {
            converter = findConverter(sourceFormat, destinationFormat);
        }

        if (converter == null) {
            // Reached when the key for the two type codes has no list, or no entry in that list
            // matches.
            throw new NotImplementedException(StringFormatter.format("Cannot perform conversion from {0} to {1} format.", new Object[]{sourceFormat, destinationFormat}));
        }

        // Every argument is passed on as given, except sourceBounds, which goes through copy()
        // first.
        converter.initialize(width, height, sourceStride, sourcePalette, sourceFormat, sourceBounds.copy(), destinationPalette, destinationFormat, destinationStride, destinationPixelPackType, paletteEx, customConverterFactory, destinationColor, customConverterData, blackAndWhiteThreshold);
        return converter;
    }

    /**
     * Decides whether pixels can be moved without conversion. With pack type 1, each side with 8
     * or fewer bits must have a palette, or ArgumentNullException is thrown, and paletteMatches
     * decides. With other pack types only equal bit depths are needed, and pack type 2 never
     * copies directly. For example, 24 to 24 bits with pack type 0 gives true.
     */
    private static boolean canCopyDirectly(ColorPalette2 sourcePalette, ColorPalette2 destinationColorPalette, int destinationPixelPackType, int sourceBits, int destinationBits) {
        boolean useEntry;
        if (destinationPixelPackType == 1) {
            if (sourceBits <= 8 && sourcePalette == null) {
                throw new ArgumentNullException("sourcePalette", "The source palette must exist for bits count <= 8.");
            }
            if (destinationBits <= 8 && destinationColorPalette == null) {
                throw new ArgumentNullException("destinationColorPalette", "The destination palette must exist for bits count <= 8.");
            }
            useEntry = paletteMatches(sourcePalette, destinationColorPalette, sourceBits, destinationBits);
        } else {
            useEntry = (sourceBits == destinationBits && destinationPixelPackType != 2);
        }
        return useEntry;
    }

    /**
     * Equal bit depths are required; above 8 bits that alone is enough and the palettes are not
     * read. At 8 bits or fewer, palettes equal by ObjectUtils.areEqual pass at once. Otherwise
     * each side uses n = min(entry count, 2^bits), the destination needs at least as many as the
     * source, and each of the first source colors must be found at its own index in the
     * destination.
     */
    private static boolean paletteMatches(ColorPalette2 sourcePalette, ColorPalette2 destinationPalette, int sourceBits, int destinationBits) {
        boolean result = sourceBits == destinationBits;
        if (result && sourceBits <= 8) {
            result = ObjectUtils.areEqual(sourcePalette, destinationPalette);
            if (!result) {
                result = true;
                int[] sourceColors = sourcePalette.getArgbEntries();
                int[] destinationColors = destinationPalette.getArgbEntries();
                // The bit depths are equal here, so both caps are the same 2^bits and only the
                // palette lengths can make the used counts differ. For example, 2 bits with 6
                // source and 4 destination entries gives 4 and 4, so indices 0 to 3 are compared.
                int sourceColorCount = TypeHelper.toInt(MathUtil.pow(2.0, sourceBits));
                int destinationColorCount = TypeHelper.toInt(MathUtil.pow(2.0, destinationBits));
                int sourceUsed = MathUtil.min(sourceColors.length, sourceColorCount);
                int destinationUsed = MathUtil.min(destinationColors.length, destinationColorCount);
                result = destinationUsed >= sourceUsed;
                if (result) {
                    int compareCount = MathUtil.min(sourceUsed, destinationUsed);
                    IndexedPixelSource destinationLookup = new IndexedPixelSource(destinationPalette);
                    // every source color must map to the same index in the destination palette
                    for (int index = 0; index < compareCount; index++) {
                        // A color that resolves to another index, such as source entry 2 found at
                        // destination index 0, would change what a copied index means, so direct
                        // copying is refused.
                        if (destinationLookup.findIndexOfArgb(sourceColors[index]) != index) {
                            return false;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the list for a key, creating and storing an empty one on first use, so callers can
     * append without checking. For non-negative codes the type fills the high 32 bits and the
     * second code the low 32; for example, 2 and 1 give 0x0000000200000001.
     */
    private static List<ConverterEntry> entriesFor(int type, int internalFormat) {
        long key = (long) type << 32 | internalFormat;
        List<ConverterEntry> entries;
        if (converters.containsKey(key)) {
            entries = converters.get(key);
        } else {
            entries = new List<>();
            converters.put(key, entries);
        }
        return entries;
    }

    /**
     * internalFormat serves both as the key's destination code and as the destination code the
     * entry later requires.
     */
    private static <T extends PixelConverter> void addBitsEntry(Class<T> converterClass, int type, int internalFormat) {
        entriesFor(type, internalFormat).addItem(new BitsEntry<>(converterClass, internalFormat));
    }

    /**
     * internalFormat is only the key's destination code; index is the destination bits per pixel
     * the entry will require.
     */
    private static <T extends PixelConverter> void addIndexEntry(Class<T> converterClass, int type, int internalFormat, int index) {
        entriesFor(type, internalFormat).addItem(new IndexEntry<>(converterClass, index));
    }

    /**
     * Keys the entry by the model's type code; matching later adds the bits-per-pixel check
     * against the same model.
     */
    private static <T extends PixelConverter> void addFormatEntry(Class<T> converterClass, int type, ColorModel colorModel) {
        entriesFor(type, colorModel.getTypeCode()).addItem(new FormatEntry<>(converterClass, colorModel));
    }

    /**
     * Keys the entry by the destination model's type code; internalFormats is the exact source
     * channel layout the entry demands.
     */
    private static <T extends PixelConverter> void addIndexedEntry(Class<T> converterClass, int type, int[] internalFormats, ColorModel colorModel) {
        entriesFor(type, colorModel.getTypeCode()).addItem(new IndexedEntry<>(converterClass, colorModel, internalFormats));
    }

    /**
     * Builds the key the same way entriesFor does and scans that list in registration order,
     * returning a new converter from the first entry that matches. Returns null when the key is
     * absent or nothing matches. Nothing is cached, so each call creates a fresh instance.
     */
    private static PixelConverter findConverter(ColorModel src, ColorModel dst) {
        PixelConverter result = null;
        long key = (long) src.getTypeCode() << 32 | dst.getTypeCode();
        if (converters.containsKey(key)) {
            Iterator iterator = converters.get(key).iterator();
            while (iterator.hasNext()) {
                ConverterEntry entry = (ConverterEntry) iterator.next();
                if (entry.matches(src, dst)) {
                    result = entry.create();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The most specific entry kind: it needs an exact destination type and depth as well as an
     * exact source channel layout.
     */
    private static class IndexedEntry<T extends PixelConverter> extends ConverterEntry {
        private final Class<T> converterClass;
        private final ColorModel format;
        private final int[] sizes;
        /**
         * Precomputed sum of the channel sizes, so a source is rejected by total depth before the
         * channel-by-channel comparison.
         */
        private final int totalBits;

        public IndexedEntry(Class<T> converterClass, ColorModel format, int[] sizes) {
            this.converterClass = converterClass;
            this.format = format;
            // The array is stored as given, not copied. Several entries built in the static block
            // share the same arrays, so those arrays must not change after registration.
            this.sizes = sizes;
            int sum = 0;
            for (int size : sizes) {
                sum += size;
            }
            this.totalBits = sum;
        }

        @Override
        public boolean matches(ColorModel src, ColorModel dst) {
            // For example, with sizes {5,6,5} totalBits is 16. A 16-bit source with channels
            // {5,5,5,1} passes the depth test but fails sizesMatch.
            return dst.getTypeCode() == format.getTypeCode()
                    && dst.getBitsPerPixel() == format.getBitsPerPixel()
                    && totalBits == src.getBitsPerPixel()
                    && sizesMatch(src.getChannelBits());
        }

        @Override
        public PixelConverter create() {
            try {
                // newInstance needs an accessible no-argument constructor. Any exception,
                // including one thrown by that constructor, is rethrown as TiffReadException
                // carrying only its message.
                return converterClass.newInstance();
            } catch (Exception ex) {
                throw new TiffReadException(ex.getMessage());
            }
        }

        private boolean sizesMatch(int[] other) {
            // Different channel counts fail at once, which also keeps the loop below within the
            // bounds of other.
            if (other.length != sizes.length) {
                return false;
            }
            for (int i = 0; i < sizes.length; i++) {
                if (other[i] != sizes[i]) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Accepts any source layout; only the destination type code and bits per pixel count. Within a
     * list it therefore takes any pair that earlier entries let through.
     */
    private static class FormatEntry<T extends PixelConverter> extends ConverterEntry {
        private final Class<T> converterClass;
        private final ColorModel format;

        public FormatEntry(Class<T> converterClass, ColorModel format) {
            this.converterClass = converterClass;
            this.format = format;
        }

        @Override
        public boolean matches(ColorModel src, ColorModel dst) {
            return dst.getTypeCode() == format.getTypeCode()
                    && dst.getBitsPerPixel() == format.getBitsPerPixel();
        }

        @Override
        public PixelConverter create() {
            try {
                return converterClass.newInstance();
            } catch (Exception ex) {
                throw new TiffReadException(ex.getMessage());
            }
        }
    }

    /**
     * Checks only that the destination bits per pixel equal index. The destination type code is
     * already fixed by the key, and the source is not examined.
     */
    private static class IndexEntry<T extends PixelConverter> extends ConverterEntry {
        private final Class<T> converterClass;
        private final int index;

        public IndexEntry(Class<T> converterClass, int index) {
            this.converterClass = converterClass;
            this.index = index;
        }

        @Override
        public boolean matches(ColorModel src, ColorModel dst) {
            return dst.getBitsPerPixel() == index;
        }

        @Override
        public PixelConverter create() {
            try {
                return converterClass.newInstance();
            } catch (Exception ex) {
                throw new TiffReadException(ex.getMessage());
            }
        }
    }

    /**
     * Compares the destination type code with the stored value. The add method stores the same
     * number it uses as the key's destination code.
     */
    private static class BitsEntry<T extends PixelConverter> extends ConverterEntry {
        private final Class<T> converterClass;
        private final int bits;

        public BitsEntry(Class<T> converterClass, int bits) {
            this.converterClass = converterClass;
            this.bits = bits;
        }

        @Override
        public boolean matches(ColorModel src, ColorModel dst) {
            return dst.getTypeCode() == bits;
        }

        @Override
        public PixelConverter create() {
            try {
                return converterClass.newInstance();
            } catch (Exception ex) {
                throw new TiffReadException(ex.getMessage());
            }
        }
    }

    /**
     * Contract for table entries: matches tests a source/destination pair, and create returns a
     * new converter. Every subclass here creates one through newInstance, so no converter is
     * shared between lookups.
     */
    private static abstract class ConverterEntry {
        public abstract boolean matches(ColorModel src, ColorModel dst);

        public abstract PixelConverter create();
    }
}
