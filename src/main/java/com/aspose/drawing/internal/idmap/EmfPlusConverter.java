/*
 * Converts drawing objects (points, paths, pens, brushes, regions, image attributes, images,
 * icons, string formats and fonts) into the record data objects of the emfplus package, and adds a
 * few bit and byte helpers. Every method is static and the class has no fields, so calls share
 * nothing but their arguments and may run in any order. Pen conversion goes deepest:
 * convertTextStyle fills the optional pen data and flag bits, builds custom caps through
 * createTextObject and createTextRecord, which call convertPath, and finally passes the pen's
 * brush to convertBrush. convertBrush picks a type id from the brush's runtime class and hands off
 * to one private converter per brush kind. The texture converter in turn reaches convertImage,
 * which stores raster images as PNG bytes padded by padToFourBytes and stores metafiles as raw
 * bytes.
 */
package com.aspose.drawing.internal.idmap;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Icon;
import com.aspose.drawing.Image;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.TextureBrush;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.RegionData;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.blockparsers.GroupReader;
import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.CharRangeTabStops;
import com.aspose.drawing.internal.emfplus.CompositeData;
import com.aspose.drawing.internal.emfplus.CompoundLineData;
import com.aspose.drawing.internal.emfplus.CompressedImageData;
import com.aspose.drawing.internal.emfplus.CustomEndCapData;
import com.aspose.drawing.internal.emfplus.CustomLineCapData;
import com.aspose.drawing.internal.emfplus.CustomLineCapData2;
import com.aspose.drawing.internal.emfplus.DashedLineData;
import com.aspose.drawing.internal.emfplus.EmfPlusBitmapData;
import com.aspose.drawing.internal.emfplus.EmfPlusBlendColors;
import com.aspose.drawing.internal.emfplus.EmfPlusBlendFactors;
import com.aspose.drawing.internal.emfplus.EmfPlusBlendPositions;
import com.aspose.drawing.internal.emfplus.EmfPlusBoundaryPathData;
import com.aspose.drawing.internal.emfplus.EmfPlusBrushData;
import com.aspose.drawing.internal.emfplus.EmfPlusCharacterRange;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.FocusScales;
import com.aspose.drawing.internal.emfplus.FontData;
import com.aspose.drawing.internal.emfplus.GradientBrushData;
import com.aspose.drawing.internal.emfplus.GraphicsVersion;
import com.aspose.drawing.internal.emfplus.HatchBrushData;
import com.aspose.drawing.internal.emfplus.ImageAttributesData;
import com.aspose.drawing.internal.emfplus.ImageObjectData;
import com.aspose.drawing.internal.emfplus.MetafileData;
import com.aspose.drawing.internal.emfplus.SizedPayload;
import com.aspose.drawing.internal.emfplus.PathData;
import com.aspose.drawing.internal.emfplus.PathGradientBrushData;
import com.aspose.drawing.internal.emfplus.PenData;
import com.aspose.drawing.internal.emfplus.PenData2;
import com.aspose.drawing.internal.emfplus.PenOptionalData;
import com.aspose.drawing.internal.emfplus.PenPackedData;
import com.aspose.drawing.internal.emfplus.PenRecord;
import com.aspose.drawing.internal.emfplus.RepeatedData;
import com.aspose.drawing.internal.emfplus.SizedPayload;
import com.aspose.drawing.internal.emfplus.SolidBrushData;
import com.aspose.drawing.internal.emfplus.StringFormatData;
import com.aspose.drawing.internal.emfplus.TextureBrushData;
import com.aspose.drawing.internal.emfplus.TransformBlendData;
import com.aspose.drawing.internal.emfplus.TransformFocusData;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.emfplus.TransformedImageData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.graphics.ArrowCapWrapper;
import com.aspose.drawing.internal.graphics.BrushWrapper;
import com.aspose.drawing.internal.graphics.CustomLineCapWrapper;
import com.aspose.drawing.internal.graphics.HatchBrushWrapper;
import com.aspose.drawing.internal.graphics.ImageAttributesWrapper;
import com.aspose.drawing.internal.graphics.ImageSource;
import com.aspose.drawing.internal.graphics.ImageWrapper;
import com.aspose.drawing.internal.graphics.LinearGradientBrushWrapper;
import com.aspose.drawing.internal.graphics.PathGradientBrushWrapper;
import com.aspose.drawing.internal.graphics.PenWrapper;
import com.aspose.drawing.internal.graphics.SolidBrushWrapper;
import com.aspose.drawing.internal.graphics.StringFormatWrapper;
import com.aspose.drawing.internal.graphics.TextureFill;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.io.MemoryStream;

public final class EmfPlusConverter {
    /**
     * Returns null for a null array and otherwise an array of the same length, with one FloatPoint
     * built from each PointF in order; an empty input gives an empty result.
     */
    public static FloatPoint[] convertPoints(PointF[] points) {
        if (points == null)
            return null;
        FloatPoint[] result = new FloatPoint[points.length];
        for (int i = 0; i < points.length; i++ ) {
            result[i] = new FloatPoint(points[i]);
        }

        return result;
    }

    /**
     * Returns null for a null path; otherwise fills a PathData with the point count, the converted
     * points, one PenPackedData per path-type byte and the point flags.
     */
    public static PathData convertPath(GraphicsPath path) {
        if (path == null)
            return null;

        PathData pathData = new PathData();

        // An empty path gets an explicit zero count, empty arrays and zero flags, so the result
        // never carries null arrays even when there are no points.
        if (path.getPathData().getPoints().length == 0) {
            pathData.setPointCount(0);
            pathData.setPathPoints(new FloatPoint[0]);
            pathData.setPointFlags((short) 0);
            pathData.setPathPointTypes(new PenPackedData[0]);
            return pathData;
        }

        // Points and types are read as two separate arrays and are expected to be the same length;
        // the count comes from the points and the packed types from the type bytes.
        PointF[] pathPoints = path.getPathPoints();
        byte[] pathTypes = path.getPathTypes();
        // The int length is widened to an unsigned long; the mask only changes negative values,
        // and an array length is never negative.
        pathData.setPointCount(pathPoints.length & 0xffffffffL);
        pathData.setPathPoints(convertPoints(pathPoints));

        PenPackedData[] packedTypes = new PenPackedData[pathTypes.length];
        for (int i = 0; i < pathTypes.length; i++) {
            PenPackedData pointType = new PenPackedData();
            // Masking with 0xff keeps type bytes at or above 0x80 positive; the byte 0x81 (-127)
            // is stored as 129.
            pointType.setValue(pathTypes[i] & 0xff);
            packedTypes[i] = pointType;
        }

        pathData.setPathPointTypes(packedTypes);
        // fill mode 1 is recorded as bit 13 of the point flags
        if (path.getFillMode() == 1) {
            // setBit works on int, so the result is narrowed back to short; bit 13 (0x2000) lies
            // below the sign bit, so the narrowing loses nothing.
            pathData.setPointFlags((short) setBit(pathData.getPointFlags(), 13, true));
        }

        return pathData;
    }

    /**
     * Builds a pen record from a pen wrapper. The optional data holds every pen attribute, and the
     * PenData2 flag word, which starts at 0x80, records which optional parts are present or differ
     * from their defaults. The brush is converted last through convertBrush, which throws
     * ArgumentException for a brush of an unrecognised class.
     */
    public static PenRecord convertTextStyle(PenWrapper penWrapper) {
        PenData2 penData2 = new PenData2();
        penData2.setFlags(0x80);
        PenOptionalData optionalData = new PenOptionalData();

        // The transform is attached only when it is not identity; an identity transform leaves the
        // optional transform unset.
        if (!penWrapper.getTransform().isIdentity()) {
            optionalData.setTransform(convertMatrix(penWrapper.getTransform()));
        }

        // Cap values are widened to unsigned longs; the value 255 marks a custom cap, which is
        // handled further down.
        optionalData.setStartCap(penWrapper.getStartCap() & 0xffffffffL);
        optionalData.setEndCap(penWrapper.getEndCap() & 0xffffffffL);
        optionalData.setJoin(penWrapper.getLineJoin());
        optionalData.setMiterLimit(penWrapper.getMiterLimit());
        optionalData.setLineStyle(penWrapper.getDashStyle());
        optionalData.setDashCapType(penWrapper.getDashCap());
        optionalData.setDashOffset(penWrapper.getDashOffset());

        // Dash data is attached only for dash style 5 with a non-empty pattern. Its data size is
        // the number of dash entries, not bytes, so the pattern {3, 1} gives size 2. Style 5 with
        // an empty pattern sets neither 0x100 here nor 0x20 below.
        if (penWrapper.getDashStyle() == 5 && penWrapper.getDashPattern().length > 0) {
            optionalData.setDashedLineData(new DashedLineData());
            optionalData.getDashedLineData().setDashes(penWrapper.getDashPattern());
            optionalData.getDashedLineData().setDataSize(penWrapper.getDashPattern().length & 0xffffffffL);
            penData2.setFlags(penData2.getFlags() | 0x100);
        }

        optionalData.setPenAlignment(penWrapper.getAlignment());

        // Compound data is attached when the compound array has entries; its flag 0x400 is set
        // further down from the same test.
        if (penWrapper.getCompoundArray().length > 0) {
            optionalData.setCompoundLineData(new CompoundLineData());
            optionalData.getCompoundLineData().setValues(penWrapper.getCompoundArray());
            optionalData.getCompoundLineData().setDataSize(penWrapper.getCompoundArray().length);
        }

        // A custom start cap (255) adds both 2 and 0x800; the later start-cap test ORs 2 again,
        // which changes nothing because OR is idempotent.
        if (penWrapper.getStartCap() == 255) {
            optionalData.setCustomStartCap(createTextObject(penWrapper.getCustomStartCap()));
            penData2.setFlags(penData2.getFlags() | 2);
            penData2.setFlags(penData2.getFlags() | 0x800);
        }

        // The end cap mirrors the start cap but goes through createTextRecord, which wraps the cap
        // in a CustomEndCapData with its own size rather than in a RepeatedData.
        if (penWrapper.getEndCap() == 255) {
            optionalData.setCustomEndCap(createTextRecord(penWrapper.getCustomEndCap()));
            penData2.setFlags(penData2.getFlags() | 4);
            penData2.setFlags(penData2.getFlags() | 0x1000);
        }

        if (penWrapper.getAlignment() != 0) {
            penData2.setFlags(penData2.getFlags() | 0x200);
        }

        if (penWrapper.getCompoundArray().length > 0) {
            penData2.setFlags(penData2.getFlags() | 0x400);
        }

        // Style 5 is left out here because its pattern is recorded by 0x100 above; any other
        // non-zero style sets 0x20.
        if (penWrapper.getDashStyle() != 0 && penWrapper.getDashStyle() != 5) {
            penData2.setFlags(penData2.getFlags() | 0x20);
        }

        if (penWrapper.getDashCap() != 0) {
            penData2.setFlags(penData2.getFlags() | 0x40);
        }

        if (penWrapper.getEndCap() != 0) {
            penData2.setFlags(penData2.getFlags() | 4);
        }

        if (penWrapper.getStartCap() != 0) {
            penData2.setFlags(penData2.getFlags() | 2);
        }

        if (penWrapper.getLineJoin() != 0) {
            penData2.setFlags(penData2.getFlags() | 8);
        }

        // The miter test uses a tolerance: a limit of 10.0005 counts as 10 and sets nothing, while
        // 10.01 sets 0x10.
        if (MathUtil.abs(penWrapper.getMiterLimit() - 10) > 0.001) {
            penData2.setFlags(penData2.getFlags() | 0x10);
        }

        // The unit is fixed at 0 and the width is copied unchanged, so the width is recorded in
        // whatever unit the wrapper holds.
        penData2.setUnit(0);
        penData2.setWidth(penWrapper.getWidth());
        penData2.setOptionalData(optionalData);
        PenRecord penRecord = new PenRecord();
        penRecord.setPenData(penData2);
        // The brush goes into the record rather than into PenData2, so a pen whose brush class is
        // unknown fails here after all pen fields have been built.
        penRecord.setBrush(convertBrush(penWrapper.getBrushWrapper()));

        return penRecord;
    }

    /**
     * brushTypeId throws ArgumentException for an unknown class before the switch runs, so every
     * id reaching the switch matches one of the five cases, and each cast agrees with the class
     * test that produced the id.
     */
    public static EmfPlusBrushData convertBrush(BrushWrapper brush) {
        EmfPlusBrushData brushData = new EmfPlusBrushData();
        brushData.setBrushType(brushTypeId(brush));

        switch ((int)brushData.getBrushType()) {
            case 0:
                brushData.setData(convertSolidBrush((SolidBrushWrapper) brush));
                break;
            case 1:
                brushData.setData(convertHatchBrush((HatchBrushWrapper) brush));
                break;
            case 2:
                brushData.setData(convertTextureBrush((TextureFill) brush));
                break;
            case 3:
                brushData.setData(convertPathGradientBrush((PathGradientBrushWrapper) brush));
                break;
            case 4:
                brushData.setData(convertLinearGradientBrush((LinearGradientBrushWrapper) brush));
                break;
        }
        return brushData;
    }

    /**
     * Re-parses the region's serialized bytes with GroupReader instead of walking the region
     * object; the result is cast, so a parse that yields another type raises ClassCastException.
     */
    public static com.aspose.drawing.internal.emfplus.RegionData convertRegion(Region region) {
        RegionData regionData = region.getRegionData();
        // The reader works over an in-memory copy of the region bytes, so no file or outside
        // stream is involved.
        BinaryStreamReader reader = new BinaryStreamReader(new MemoryStream(regionData.getData()));
        // two leading values are read and skipped before the region nodes
        reader.readInt32();
        reader.readInt32();
        return (com.aspose.drawing.internal.emfplus.RegionData) new GroupReader().parse(reader);
    }

    /**
     * Only the wrap mode and the wrap colour are read from the attributes; attribute flags, object
     * clamp and reserved are fixed at 0 and no other setting of the wrapper is used.
     */
    public static ImageAttributesData convertImageHeader(ImageAttributesWrapper attributes) {
        ImageAttributesData imageAttributes = new ImageAttributesData();
        imageAttributes.setAttributeFlags(0);
        imageAttributes.setWrapMode(attributes.getWrapMode() & 0xffffffffL);
        imageAttributes.setClampColor(new ArgbColor(attributes.getWrapColor()));
        imageAttributes.setObjectClamp(0);
        imageAttributes.setReserved(0);
        return imageAttributes;
    }

    /**
     * Returns null for a null cap; otherwise wraps a CustomLineCapData2 in a RepeatedData whose
     * length is the byte size of that item. Arrow caps take cap type 1, with their geometry packed
     * into a PenData. Any other cap takes type 0, with a CustomLineCapData holding the base cap,
     * stroke settings and optional fill and outline paths.
     */
    private static RepeatedData createTextObject(CustomLineCapWrapper capWrapper) {
        if (capWrapper != null) {
            RepeatedData repeatedData = new RepeatedData();
            repeatedData.setItems(new CustomLineCapData2());
            ((CustomLineCapData2) repeatedData.getItems()).setVersion(new GraphicsVersion());

            // tryCast yields null for a cap that is not an ArrowCapWrapper, which selects the
            // general branch below.
            ArrowCapWrapper arrowCap = TypeHelper.tryCast(capWrapper, ArrowCapWrapper.class);

            if (arrowCap != null) {
                ((CustomLineCapData2) repeatedData.getItems()).setCapType(1);
                PenData penData = new PenData();
                // The arrow's width, height, middle inset and filled state go into PenData's
                // offset, miter and enabled fields; anything reading this record must use the same
                // field mapping.
                penData.setOffsetX(arrowCap.getWidth());
                penData.setOffsetY(arrowCap.getHeight());
                penData.setMiterLimit(arrowCap.getMiddleInset());
                penData.setEnabled(arrowCap.getFilled());
                int first = 0, second = 0;

                // getStrokeCaps returns its two values through one-element arrays; the starting
                // zeros are what remains if the call writes nothing.
                int[] firstRef = new int[]{first};
                int[] secondRef = new int[]{second};
                arrowCap.getStrokeCaps(firstRef, secondRef);
                int firstValue = firstRef[0];
                int secondValue = secondRef[0];
                penData.setFlags(firstValue & 0xffffffffL);
                penData.setCount(secondValue & 0xffffffffL);
                penData.setMode(arrowCap.getStrokeJoin());
                // The width is fixed at 10 and both point fields are zero points; of the remaining
                // values only the width scale comes from the cap.
                penData.setWidth(10);
                penData.setHeight(arrowCap.getWidthScale());
                penData.setTransform(new FloatPoint());
                penData.setMatrix(new FloatPoint());
                ((CustomLineCapData2) repeatedData.getItems()).setCapData(penData);
            } else {
                ((CustomLineCapData2) repeatedData.getItems()).setCapType(0);
                CustomLineCapData customLineCap = new CustomLineCapData();
                customLineCap.setBaseCap(capWrapper.getBaseCap() & 0xffffffffL);
                customLineCap.setBaseInset(capWrapper.getBaseInset());
                int first = 0, second = 0;

                int[] firstRef = new int[]{first};
                int[] secondRef = new int[]{second};
                capWrapper.getStrokeCaps(firstRef, secondRef);
                int firstValue = firstRef[0];
                int secondValue = secondRef[0];
                customLineCap.setStrokeStartCap(firstValue & 0xffffffffL);
                customLineCap.setStrokeEndCap(secondValue & 0xffffffffL);
                customLineCap.setStrokeJoin(capWrapper.getStrokeJoin());
                // The stroke miter limit is fixed at 10 whatever the wrapper holds, and both hot
                // spots are zero points.
                customLineCap.setStrokeMiterLimit(10);
                customLineCap.setWidthScale(capWrapper.getWidthScale());
                customLineCap.setFillHotSpot(new FloatPoint());
                customLineCap.setStrokeHotSpot(new FloatPoint());
                // The composite is always created so that header and body can be set below; it
                // stays empty when the cap has neither a fill nor an outline path.
                customLineCap.setOptionalData(new CompositeData());

                // A fill path becomes the header payload with flag 1, and its length is the
                // converted path's byteSize; a path that converts to 40 bytes gives a payload
                // length of 40.
                if (capWrapper.getFillPath() != null) {
                    SizedPayload payload = new SizedPayload();
                    payload.setPayload(convertPath(capWrapper.getFillPath()));
                    payload.setLength(payload.getPayload().byteSize());
                    customLineCap.getOptionalData().setHeader(payload);
                    customLineCap.setFlags(customLineCap.getFlags() | 1);
                }

                // An outline path becomes the body payload with flag 2, so a cap with both paths
                // has bits 1 and 2 set.
                if (capWrapper.getOutlinePath() != null) {
                    SizedPayload outline = new SizedPayload();
                    outline.setPayload(convertPath(capWrapper.getOutlinePath()));
                    outline.setLength(outline.getPayload().byteSize());
                    customLineCap.getOptionalData().setBody(outline);
                    customLineCap.setFlags(customLineCap.getFlags() | 2);
                }
                ((CustomLineCapData2) repeatedData.getItems()).setCapData(customLineCap);
            }
            // The length is taken only after the cap data is attached, because byteSize measures
            // the item as it stands at that point; taking it earlier would size an incomplete
            // item.
            repeatedData.setLength(repeatedData.getItems().byteSize() & 0xffffffffL);
            return repeatedData;
        }
        return null;
    }

    /**
     * Builds the same cap data as createTextObject, with the same arrow and general branches, but
     * returns it inside a CustomEndCapData whose cap size is the byte size of the cap data; null
     * input gives null.
     */
    private static CustomEndCapData createTextRecord(CustomLineCapWrapper capWrapper) {
        if (capWrapper != null) {
            CustomEndCapData customEndCap = new CustomEndCapData();
            CustomLineCapData2 capData = new CustomLineCapData2();
            customEndCap.setCustomEndCap(capData);
            capData.setVersion(new GraphicsVersion());

            ArrowCapWrapper arrowCap = TypeHelper.tryCast(capWrapper, ArrowCapWrapper.class);

            if (arrowCap != null) {
                capData.setCapType(1);
                PenData penData = new PenData();
                penData.setOffsetX(arrowCap.getWidth());
                penData.setOffsetY(arrowCap.getHeight());
                penData.setMiterLimit(arrowCap.getMiddleInset());
                penData.setEnabled(arrowCap.getFilled());
                int first = 0, second = 0;

                int[] firstRef = new int[]{first};
                int[] secondRef = new int[]{second};
                arrowCap.getStrokeCaps(firstRef, secondRef);
                int firstValue = firstRef[0];
                int secondValue = secondRef[0];

                penData.setFlags(firstValue & 0xffffffffL);
                penData.setCount(secondValue & 0xffffffffL);
                penData.setMode(arrowCap.getStrokeJoin());
                penData.setWidth(10);
                penData.setHeight(arrowCap.getWidthScale());
                penData.setTransform(new FloatPoint());
                penData.setMatrix(new FloatPoint());
                capData.setCapData(penData);
            }
            else {
                capData.setCapType(0);
                CustomLineCapData customLineCap = new CustomLineCapData();
                customLineCap.setBaseCap(capWrapper.getBaseCap() & 0xffffffffL);
                customLineCap.setBaseInset(capWrapper.getBaseInset());
                int first = 0, second = 0;

                int[] firstRef = new int[]{first};
                int[] secondRef = new int[]{second};
                capWrapper.getStrokeCaps(firstRef, secondRef);
                int firstValue = firstRef[0];
                int secondValue = secondRef[0];
                customLineCap.setStrokeStartCap(firstValue & 0xffffffffL);
                customLineCap.setStrokeEndCap(secondValue & 0xffffffffL);
                customLineCap.setStrokeJoin(capWrapper.getStrokeJoin());
                customLineCap.setStrokeMiterLimit(10);
                customLineCap.setWidthScale(capWrapper.getWidthScale());
                customLineCap.setFillHotSpot(new FloatPoint());
                customLineCap.setStrokeHotSpot(new FloatPoint());
                customLineCap.setOptionalData(new CompositeData());

                if (capWrapper.getFillPath() != null) {
                    SizedPayload payload = new SizedPayload();
                    payload.setPayload(convertPath(capWrapper.getFillPath()));
                    payload.setLength(payload.getPayload().byteSize());
                    customLineCap.getOptionalData().setHeader(payload);
                    customLineCap.setFlags(customLineCap.getFlags() | 1);
                }

                if (capWrapper.getOutlinePath() != null) {
                    SizedPayload outline = new SizedPayload();
                    outline.setPayload(convertPath(capWrapper.getOutlinePath()));
                    outline.setLength(outline.getPayload().byteSize());
                    customLineCap.getOptionalData().setBody(outline);
                    customLineCap.setFlags(customLineCap.getFlags() | 2);
                }
                capData.setCapData(customLineCap);
            }

            // The size is read back through getCustomEndCap after every field of the cap data has
            // been set, so it covers the fill and outline payloads.
            customEndCap.setCapSize(customEndCap.getCustomEndCap().byteSize());
            return customEndCap;
        }
        return null;
    }

    /**
     * Reads the six matrix elements in the order m11, m12, m21, m22, offset x, offset y; a pure
     * translation by (5, 7) gives 1, 0, 0, 1, 5, 7.
     */
    public static TransformMatrixData convertMatrix(Matrix matrix) {
        TransformMatrixData transformMatrix = new TransformMatrixData();
        transformMatrix.setM11(matrix.getElements()[0]);
        transformMatrix.setM12(matrix.getElements()[1]);
        transformMatrix.setM21(matrix.getElements()[2]);
        transformMatrix.setM22(matrix.getElements()[3]);
        transformMatrix.setOffsetX(matrix.getElements()[4]);
        transformMatrix.setOffsetY(matrix.getElements()[5]);
        return transformMatrix;
    }

    private static SolidBrushData convertSolidBrush(SolidBrushWrapper solidBrush) {
        SolidBrushData solidBrushData = new SolidBrushData();
        solidBrushData.setColor(new ArgbColor(solidBrush.getColor()));
        return solidBrushData;
    }

    /**
     * Both colours become ArgbColor values and the hatch style is widened to an unsigned long.
     */
    private static HatchBrushData convertHatchBrush(HatchBrushWrapper hatch) {
        HatchBrushData hatchBrush = new HatchBrushData();
        hatchBrush.setForeColor(new ArgbColor(hatch.getForeColor()));
        hatchBrush.setBackColor(new ArgbColor(hatch.getBackColor()));
        hatchBrush.setHatchStyle(hatch.getHatchStyle() & 0xffffffffL & 0xffffffffL);
        return hatchBrush;
    }

    /**
     * The image always passes through convertImage as an ImageWrapper, so it is stored as padded
     * PNG bytes; the transform is attached with flag 2 only when it is not identity.
     */
    private static TextureBrushData convertTextureBrush(TextureFill fill) {
        TextureBrushData textureBrush = new TextureBrushData();
        TransformedImageData transformedImage = new TransformedImageData();

        if (!fill.getTransform().isIdentity()) {
            transformedImage.setTransform(convertMatrix(fill.getTransform()));
            textureBrush.setBrushDataFlags(textureBrush.getBrushDataFlags() | 2);
        }

        // getBrush is cast to TextureBrush, so a fill holding another brush type raises
        // ClassCastException here.
        transformedImage.setImageObject(convertImage(new ImageWrapper(((TextureBrush)fill.getBrush()).getImage())));
        textureBrush.setWrapMode(fill.getWrapMode() & 0xffffffffL & 0xffffffffL);
        textureBrush.setOptionalData(transformedImage);
        return textureBrush;
    }

    /**
     * Flag bits build up in order: 1 always, 2 for a non-identity transform, 4 for interpolation
     * colours or else 8 for a blend, and 0x40 for focus scales.
     */
    private static PathGradientBrushData convertPathGradientBrush(PathGradientBrushWrapper pathGradient) {
        PathGradientBrushData pathData = new PathGradientBrushData();
        pathData.setBrushDataFlags(0);
        pathData.setWrapMode(pathGradient.getWrapMode() & 0xffffffffL & 0xffffffffL);
        pathData.setCenterColor(new ArgbColor(pathGradient.getCenterColor()));
        pathData.setCenterPoint(new FloatPoint(pathGradient.getCenterPoint()));
        pathData.setBrushDataFlags(pathData.getBrushDataFlags() | 1);
        EmfPlusBoundaryPathData boundary = new EmfPlusBoundaryPathData();
        // The boundary size is the converted path's byteSize, taken after conversion so that it
        // matches the stored path.
        boundary.setBoundaryPath(convertPath(pathGradient.getPath()));
        boundary.setBoundaryPathSize(boundary.getBoundaryPath().byteSize());
        pathData.setBoundaryData(boundary);
        // length is the point count of the boundary path, which sets the target count for padding
        // the surround colours.
        int length = pathGradient.getPath().getPathPoints().length;

        if (pathGradient.getSurroundColors() != null && pathGradient.getSurroundColors().length > 0) {
            // With more than one colour but fewer colours than points, the list is padded to the
            // point count with the last colour: 5 points and colours {red, blue} give red, blue,
            // blue, blue, blue.
            if (pathGradient.getSurroundColors().length > 1 && pathGradient.getSurroundColors().length < length) {
                pathData.setSurroundingColorCount(length & 0xffffffffL);
                pathData.setSurroundingColors(new ArgbColor[(int) pathData.getSurroundingColorCount()]);

                for (int i = 0; i < pathGradient.getSurroundColors().length; i++) {
                    pathData.getSurroundingColors()[i] = new ArgbColor(pathGradient.getSurroundColors()[i]);
                }

                for (int padIndex = pathGradient.getSurroundColors().length; padIndex < length; padIndex++) {
                    pathData.getSurroundingColors()[padIndex] = new ArgbColor(pathGradient.getSurroundColors()[pathGradient.getSurroundColors().length - 1]);
                }
            } else {
                // A single colour, or at least as many colours as points, is stored as given: 7
                // colours on a 5-point path keep all 7, and one colour stays one.
                pathData.setSurroundingColorCount(pathGradient.getSurroundColors().length & 0xffffffffL);
                pathData.setSurroundingColors(new ArgbColor[(int) pathData.getSurroundingColorCount()]);

                for (int i = 0; i < pathGradient.getSurroundColors().length; i++) {
                    pathData.getSurroundingColors()[i] = new ArgbColor(pathGradient.getSurroundColors()[i]);
                }
            }
        } else {
            // Null or empty surround colours give a count of 0 and leave the colour array unset.
            pathData.setSurroundingColorCount(0);
        }

        TransformFocusData focus = new TransformFocusData();

        if (!pathGradient.getTransform().isIdentity()) {
            focus.setTransformMatrix(convertMatrix(pathGradient.getTransform()));
            pathData.setBrushDataFlags(pathData.getBrushDataFlags() | 2);
        }

        // Interpolation colours take precedence over a blend: when both are set, only the colours
        // are written, with flag 4 and without 8.
        if (pathGradient.interpolationSet) {
            EmfPlusBlendColors blendColors = new EmfPlusBlendColors();
            blendColors.setPositionCount(pathGradient.getInterpolationColors().getColors().length & 0xffffffffL);
            blendColors.setBlendColors(new ArgbColor[pathGradient.getInterpolationColors().getColors().length]);
            blendColors.setBlendPositions(new float[pathGradient.getInterpolationColors().getPositions().length]);

            // Positions are read at the colour index, so the positions array must be at least as
            // long as the colour array, or the loop throws ArrayIndexOutOfBoundsException; the
            // same holds for factors and positions below.
            for (int i = 0; i < blendColors.getBlendColors().length; i++) {
                blendColors.getBlendColors()[i] = new ArgbColor(pathGradient.getInterpolationColors().getColors()[i]);
                blendColors.getBlendPositions()[i] = pathGradient.getInterpolationColors().getPositions()[i];
            }

            focus.setBlendPattern(blendColors);
            pathData.setBrushDataFlags(pathData.getBrushDataFlags() | 4);
        } else if (pathGradient.blendSet) {
            pathData.setBrushDataFlags(pathData.getBrushDataFlags() | 8);
            EmfPlusBlendFactors blendFactors = new EmfPlusBlendFactors();
            blendFactors.setPositionCount(pathGradient.getBlend().getFactors().length & 0xffffffffL);
            blendFactors.setBlendFactors(new float[pathGradient.getBlend().getFactors().length]);
            blendFactors.setBlendPositions(new float[pathGradient.getBlend().getPositions().length]);

            for (int i = 0; i < blendFactors.getBlendFactors().length; i++) {
                blendFactors.getBlendFactors()[i] = pathGradient.getBlend().getFactors()[i];
                blendFactors.getBlendPositions()[i] = pathGradient.getBlend().getPositions()[i];
            }

            focus.setBlendPattern(blendFactors);
        }

        if (pathGradient.focusScalesSet) {
            FocusScales focusScales = new FocusScales();
            focusScales.setFocusScaleX(pathGradient.getFocusScales().getX());
            focusScales.setFocusScaleY(pathGradient.getFocusScales().getY());
            // The count is always 2, one for each of the X and Y scales written above.
            focusScales.setFocusScaleCount(2);
            focus.setFocusScaleData(focusScales);
            pathData.setBrushDataFlags(pathData.getBrushDataFlags() | 0x40);
        }

        // The focus container is attached even when it holds nothing, so the optional data is
        // never null; the flag bits show which of its parts are filled.
        pathData.setOptionalData(focus);
        return pathData;
    }

    /**
     * Starts from flag 2 and converts the transform in every case, identity included. A blend adds
     * flag 8, otherwise interpolation colours add flag 4, and gamma correction adds 0x80.
     */
    private static GradientBrushData convertLinearGradientBrush(LinearGradientBrushWrapper linear) {
        GradientBrushData gradient = new GradientBrushData();
        gradient.setBrushDataFlags(2);
        // Index 0 of getLinearColors becomes the start colour and index 1 the end colour.
        gradient.setEndColor(new ArgbColor(linear.getLinearColors()[1]));
        gradient.setStartColor(new ArgbColor(linear.getLinearColors()[0]));
        gradient.setRectF(new FloatRectangle(linear.getRectangle()));
        gradient.setWrapMode(linear.getWrapMode() & 0xffffffffL & 0xffffffffL);

        if (linear.getGammaCorrection()) {
            gradient.setBrushDataFlags(gradient.getBrushDataFlags() | 0x80);
        }

        TransformBlendData transformBlend = new TransformBlendData();
        transformBlend.setTransformMatrix(convertMatrix(linear.getTransform()));

        if (linear.getBlend() != null) {
            gradient.setBrushDataFlags(gradient.getBrushDataFlags() | 8);
            EmfPlusBlendFactors blendFactors = new EmfPlusBlendFactors();
            blendFactors.setPositionCount(linear.getBlend().getFactors().length & 0xffffffffL);
            blendFactors.setBlendFactors(new float[linear.getBlend().getFactors().length]);
            blendFactors.setBlendPositions(new float[linear.getBlend().getPositions().length]);

            for (int i = 0; i < blendFactors.getBlendFactors().length; i++) {
                blendFactors.getBlendFactors()[i] = linear.getBlend().getFactors()[i];
                blendFactors.getBlendPositions()[i] = linear.getBlend().getPositions()[i];
            }

            // Blend factors go in the second slot of a two-element array whose first slot is null,
            // while the interpolation colours below use a one-element array.
            transformBlend.setBlendPattern(new EmfPlusBlendPositions[]{null, blendFactors});
        } else {
            // If reading the interpolation colours throws ArgumentException, the brush is written
            // with no blend pattern and without flag 4; the flag is set only after the loop
            // completes, so a failure part way never leaves it set.
            try {
                EmfPlusBlendColors blendColors = new EmfPlusBlendColors();
                blendColors.setPositionCount(linear.getInterpolationColors().getColors().length & 0xffffffffL);
                blendColors.setBlendColors(new ArgbColor[linear.getInterpolationColors().getColors().length]);
                blendColors.setBlendPositions(new float[linear.getInterpolationColors().getPositions().length]);

                for (int i = 0; i < blendColors.getBlendColors().length; i++) {
                    blendColors.getBlendColors()[i] = new ArgbColor(linear.getInterpolationColors().getColors()[i]);
                    blendColors.getBlendPositions()[i] = linear.getInterpolationColors().getPositions()[i];
                }

                transformBlend.setBlendPattern(new EmfPlusBlendPositions[]{blendColors});
                gradient.setBrushDataFlags(gradient.getBrushDataFlags() | 4);
            }
            catch (ArgumentException ignored) { }
        }

        // Both reserved words are fixed constants, written the same way for every linear brush.
        gradient.setReserved1(0xffff0000);
        gradient.setReserved2(0xff0000ff);
        gradient.setOptionalData(transformBlend);
        return gradient;
    }

    /**
     * Renders the icon to a temporary bitmap, saves it as PNG and stores the bytes as compressed
     * bitmap data, with type 1 on both the image object and the bitmap data.
     */
    public static ImageObjectData convertIcon(Icon icon) {
        ImageObjectData imageObject = new ImageObjectData();
        imageObject.setType(1);
        EmfPlusBitmapData bitmapData = new EmfPlusBitmapData();
        bitmapData.setType(1);
        CompressedImageData compressed = new CompressedImageData();

        MemoryStream stream = new MemoryStream();
        try {
            // The bitmap is disposed in its own finally block, so it is released even when saving
            // fails; the outer block then disposes the stream.
            Bitmap iconBitmap = icon.toBitmap();
            try {
                iconBitmap.saveToStream(stream, ImageFormat.getPng().getTypeCode());
            } finally {
                iconBitmap.dispose();
            }
            // The PNG bytes are zero-padded to a multiple of four by padToFourBytes before they
            // are stored.
            compressed.setCompressedData(padToFourBytes(stream.toArray()));
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }

        bitmapData.setSource(compressed);
        imageObject.setImageContent(bitmapData);
        return imageObject;
    }

    /**
     * Raster images in an ImageWrapper follow the same PNG path as convertIcon. Metafile2 sources
     * are stored raw as type 2 image objects holding type 4 metafile data, and any other source
     * throws ArgumentException.
     */
    public static ImageObjectData convertImage(ImageSource source) {
        if (TypeHelper.isInstance(source, ImageWrapper.class)) {
            Image image = ((ImageWrapper) source).getImage();

            ImageObjectData imageObject = new ImageObjectData();
            imageObject.setType(1);
            EmfPlusBitmapData bitmapData = new EmfPlusBitmapData();
            bitmapData.setType(1);
            CompressedImageData compressed = new CompressedImageData();

            // The stream is disposed in the finally block whether or not saving succeeds; the
            // compressed data holds its own array taken from toArray.
            MemoryStream stream = new MemoryStream();
            try {
                image.saveToStream(stream, ImageFormat.getPng().getTypeCode());
                compressed.setCompressedData(padToFourBytes(stream.toArray()));
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }

            bitmapData.setSource(compressed);
            imageObject.setImageContent(bitmapData);
            return imageObject;
        } else {
            Metafile2 metafile = TypeHelper.tryCast(source, Metafile2.class);
            // tryCast returns null for a source that is not a metafile, and that null becomes the
            // ArgumentException.
            if (metafile == null) throw new ArgumentException("unknown image type");

            ImageObjectData imageObject = new ImageObjectData();
            imageObject.setType(2);
            MetafileData metafileData = new MetafileData();
            metafileData.setType(4);

            MemoryStream stream = new MemoryStream();
            try {
                metafile.saveToStream(stream);
                stream.seek(0L, 0);
                // Metafile bytes are not padded, and the stored size is their exact byte count.
                metafileData.setMetafileData(stream.toArray());
                metafileData.setMetafileDataSize(metafileData.getMetafileData().length & 0xffffffffL);
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }

            imageObject.setImageContent(metafileData);
            return imageObject;
        }
    }

    /**
     * Copies a string format into a StringFormatData, along with its character ranges and tab
     * stops. getTabStops returns the stops and delivers the first tab offset through a one-element
     * array, so both come from a single call.
     */
    public static StringFormatData convertFontRecord(StringFormatWrapper format) {
        float[] firstTabOffsetRef = new float[]{0};
        float[] tabStops = format.getTabStops(firstTabOffsetRef);
        float firstTabOffset = firstTabOffsetRef[0];
        StringFormatData stringFormat = new StringFormatData();
        // Format flags, alignment, line alignment and digit substitution method are widened to
        // unsigned longs, so a negative int would be stored as a large positive value.
        stringFormat.setStringFormatFlags(format.getFormatFlags() & 0xffffffffL);

        // The language field takes getDigitSubstitution narrowed to short, while digit language
        // and digit substitution method come from their own getters below.
        stringFormat.setLanguage((short) format.getDigitSubstitution());
        stringFormat.setStringAlignment(format.getAlignment() & 0xffffffffL);
        stringFormat.setLineAlign(format.getLineAlignment() & 0xffffffffL);
        stringFormat.setDigitSubstitution(format.getDigitSubstitutionMethod() & 0xffffffffL);
        stringFormat.setDigitLanguage((short) format.getDigitSubstitutionLanguage());
        stringFormat.setFirstTabOffset(firstTabOffset);
        stringFormat.setHotkeyPrefix(format.getHotkeyPrefix());
        stringFormat.setLeadingMargin(format.getLeadingMargin());
        stringFormat.setTrailingMargin(format.getTrailingMargin());
        stringFormat.setTracking(format.getTracking());
        stringFormat.setTrimming(format.getTrimming());
        stringFormat.setTabstopCount(tabStops.length);
        // A null range array counts as zero ranges and leaves the char-range array unset. The tab
        // stops are stored either way, so the tab stop count always equals the length of the
        // stored array.
        stringFormat.setRangeCount(format.getMeasurableCharacterRanges() == null ? 0 : format.getMeasurableCharacterRanges().length);
        CharRangeTabStops charRangeTabStops = new CharRangeTabStops();
        if (format.getMeasurableCharacterRanges() != null) {
            charRangeTabStops.setCharRanges(new EmfPlusCharacterRange[(format.getMeasurableCharacterRanges().length)]);

            for (int i = 0; i < (format.getMeasurableCharacterRanges().length); i++) {
                charRangeTabStops.getCharRanges()[i] = new EmfPlusCharacterRange(format.getMeasurableCharacterRanges()[i]);
            }
        }

        charRangeTabStops.setTabStops(tabStops);

        stringFormat.setCharRangeTabStops(charRangeTabStops);

        return stringFormat;
    }

    /**
     * Copies size, unit, style and family name; the length is the number of UTF-16 chars in the
     * name, not a byte count, so a five-letter name gives 5.
     */
    public static FontData convertFont(Font font) {
        FontData fontData = new FontData();
        fontData.setEmSize(font.getSize());
        fontData.setSizeUnit(font.getUnit());
        fontData.setFontStyle(font.getStyle());
        fontData.setReserved(0L);
        fontData.setFamilyName(font.getName());
        fontData.setLength(font.getName().length() & 0xffffffffL);

        return fontData;
    }

    /**
     * Draws the source into a new bitmap of the same size through the given attributes and returns
     * that bitmap to the caller; the Graphics is disposed even if drawing throws.
     */
    public static Bitmap renderImage(ImageSource image, ImageAttributesWrapper attributes) {
        Bitmap bitmap = new Bitmap(image.getWidth(), image.getHeight());
        Graphics graphics = Graphics.fromImage(bitmap);

        try {
            // The source and destination rectangles both cover the full image, so the draw applies
            // the attributes without any scaling.
            graphics.drawImage(image.toBitmap(), new Rectangle(0, 0, image.getWidth(), image.getHeight()), 0, 0, image.getWidth(), image.getHeight(), 2, attributes.getImageAttributes());
        } finally {
            if (graphics != null) {
                graphics.dispose();
            }
        }

        return bitmap;
    }

    /**
     * Maps the wrapper class to a type id: solid 0, hatch 1, texture 2, path gradient 3, linear
     * gradient 4. The tests run in order and the first match wins; an unrecognised class raises
     * ArgumentException.
     */
    private static long brushTypeId(BrushWrapper brush) {
        if (TypeHelper.isInstance(brush, SolidBrushWrapper.class)) {
            return 0;
        } else if (TypeHelper.isInstance(brush, HatchBrushWrapper.class)) {
            return 1;
        } else if (TypeHelper.isInstance(brush, LinearGradientBrushWrapper.class)) {
            return 4;
        } else if (TypeHelper.isInstance(brush, PathGradientBrushWrapper.class)) {
            return 3;
        } else if (TypeHelper.isInstance(brush, TextureFill.class)) {
            return 2;
        } else {
            throw new ArgumentException("brush");
        }
    }

    /**
     * Tests one bit of a short; for 0x2000 and bit 13 the mask is 8192 and the result is true. The
     * short is sign-extended to int, so bit 15 still tests correctly on negative values.
     */
    public static boolean isBitSet(short value, int bit) {
        boolean result = false;
        int b = (1 << bit);
        if ((value & b) == b) {
            result = true;
        }
        return result;
    }

    /**
     * Sets or clears one bit and returns the new int: setBit(5, 0, false) gives 4 and setBit(0,
     * 13, true) gives 8192. Java masks the shift count, so bit 32 acts as bit 0.
     */
    public static int setBit(int value, int bit, boolean set) {
        int v = (1 << bit);
        int result;

        if (set) {
            result = value | v;
        } else {
            result = value & ~v;
        }
        return result;
    }

    /**
     * Returns the same array when its length is already a multiple of four; otherwise it returns a
     * new copy rounded up, whose extra bytes are zero because Java zero-fills new arrays. For
     * example, 10 bytes become 12 with two trailing zeros, and an empty array is returned as is.
     */
    public static byte[] padToFourBytes(byte[] bytes) {
        int remainder = bytes.length % 4;
        if (remainder != 0) {
            byte[] padded = new byte[bytes.length + (4 - remainder)];
            SystemArray.copy(bytes, 0, padded, 0, bytes.length);
            return padded;
        } else {
            return bytes;
        }
    }
}
