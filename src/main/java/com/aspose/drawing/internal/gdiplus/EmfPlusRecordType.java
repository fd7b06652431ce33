package com.aspose.drawing.internal.gdiplus;

/**
 * <p>
 * Contains identifiers for EMF+ metafile records.
 * </p>
 */
public final class EmfPlusRecordType extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * Marks the EMF+ header.
     * </p>
     */
    public static final short header = 16385;

    /**
     * <p>
     * Marks the end of file.
     * </p>
     */
    public static final short endOfFile = 16386;

    /**
     * <p>
     * Stores private information.
     * </p>
     */
    public static final short comment = 16387;

    /**
     * <p>
     * Gets the device context.
     * </p>
     */
    public static final short getDC = 16388;

    /**
     * <p>
     * Starts a multiple-format section.
     * </p>
     */
    public static final short multiFormatStart = 16389;

    /**
     * <p>
     * Contains one part of a multiple-format section.
     * </p>
     */
    public static final short multiFormatSection = 16390;

    /**
     * <p>
     * Marks the end of a multiple-format section.
     * </p>
     */
    public static final short multiFormatEnd = 16391;

    /**
     * <p>
     * Creates a GDI+ object and adds it to the GDI+ graphics cache.
     * </p>
     */
    public static final short object = 16392;

    /**
     * <p>
     * Fills the entire drawing surface with the specified color.
     * </p>
     */
    public static final short clear = 16393;

    /**
     * <p>
     * Fills the interiors of a series of rectangles.
     * </p>
     */
    public static final short fillRects = 16394;

    /**
     * <p>
     * Draws a series of rectangles.
     * </p>
     */
    public static final short drawRects = 16395;

    /**
     * <p>
     * Fills the interior of a polygon defined by an array of points.
     * </p>
     */
    public static final short fillPolygon = 16396;

    /**
     * <p>
     * Draws a series of line segments that connect an array of points.
     * </p>
     */
    public static final short drawLines = 16397;

    /**
     * <p>
     * Fills the interior of an ellipse defined by a bounding rectangle.
     * </p>
     */
    public static final short fillEllipse = 16398;

    /**
     * <p>
     * Draws an ellipse specified by a bounding rectangle.
     * </p>
     */
    public static final short drawEllipse = 16399;

    /**
     * <p>
     * Fills the interior of a pie section of an ellipse.
     * </p>
     */
    public static final short fillPie = 16400;

    /**
     * <p>
     * Draws a pie section of an ellipse.
     * </p>
     */
    public static final short drawPie = 16401;

    /**
     * <p>
     * Draws an arc of an ellipse.
     * </p>
     */
    public static final short drawArc = 16402;

    /**
     * <p>
     * Fills the interior of a region.
     * </p>
     */
    public static final short fillRegion = 16403;

    /**
     * <p>
     * Fills the interior of a path.
     * </p>
     */
    public static final short fillPath = 16404;

    /**
     * <p>
     * Draws the outline of a specified path.
     * </p>
     */
    public static final short drawPath = 16405;

    /**
     * <p>
     * Fills the interior of a closed cardinal spline defined on an array of points.
     * </p>
     */
    public static final short fillClosedCurve = 16406;

    /**
     * <p>
     * Draws a closed cardinal spline defined on an array of points.
     * </p>
     */
    public static final short drawClosedCurve = 16407;

    /**
     * <p>
     * Draws a cardinal spline defined on an array of points.
     * </p>
     */
    public static final short drawCurve = 16408;

    /**
     * <p>
     * Draws a series of Bezier splines defined on an array of points.
     * </p>
     */
    public static final short drawBeziers = 16409;

    /**
     * <p>
     * Draws an image.
     * </p>
     */
    public static final short drawImage = 16410;

    /**
     * <p>
     * Draws an image within a parallelogram given by points.
     * </p>
     */
    public static final short drawImagePoints = 16411;

    /**
     * <p>
     * Draws a string.
     * </p>
     */
    public static final short drawString = 16412;

    /**
     * <p>
     * Sets the rendering origin.
     * </p>
     */
    public static final short setRenderingOrigin = 16413;

    /**
     * <p>
     * Sets the anti-alias mode.
     * </p>
     */
    public static final short setAntiAliasMode = 16414;

    /**
     * <p>
     * Sets the text rendering hint.
     * </p>
     */
    public static final short setTextRenderingHint = 16415;

    /**
     * <p>
     * Sets the text contrast value.
     * </p>
     */
    public static final short setTextContrast = 16416;

    /**
     * <p>
     * Sets the interpolation mode.
     * </p>
     */
    public static final short setInterpolationMode = 16417;

    /**
     * <p>
     * Sets the pixel offset mode.
     * </p>
     */
    public static final short setPixelOffsetMode = 16418;

    /**
     * <p>
     * Sets the compositing mode.
     * </p>
     */
    public static final short setCompositingMode = 16419;

    /**
     * <p>
     * Sets the compositing quality.
     * </p>
     */
    public static final short setCompositingQuality = 16420;

    /**
     * <p>
     * Saves the graphics state.
     * </p>
     */
    public static final short save = 16421;

    /**
     * <p>
     * Restores the graphics state.
     * </p>
     */
    public static final short restore = 16422;

    /**
     * <p>
     * Begins a nested graphics state container.
     * </p>
     */
    public static final short beginContainer = 16423;

    /**
     * <p>
     * Begins a nested graphics state container with no specified parameters.
     * </p>
     */
    public static final short beginContainerNoParams = 16424;

    /**
     * <p>
     * Ends a nested graphics state container.
     * </p>
     */
    public static final short endContainer = 16425;

    /**
     * <p>
     * Sets the world transform.
     * </p>
     */
    public static final short setWorldTransform = 16426;

    /**
     * <p>
     * Resets the world transform.
     * </p>
     */
    public static final short resetWorldTransform = 16427;

    /**
     * <p>
     * Multiplies the world transform.
     * </p>
     */
    public static final short multiplyWorldTransform = 16428;

    /**
     * <p>
     * Translates the world transform.
     * </p>
     */
    public static final short translateWorldTransform = 16429;

    /**
     * <p>
     * Scales the world transform.
     * </p>
     */
    public static final short scaleWorldTransform = 16430;

    /**
     * <p>
     * Rotates the world transform.
     * </p>
     */
    public static final short rotateWorldTransform = 16431;

    /**
     * <p>
     * Sets a page transform.
     * </p>
     */
    public static final short setPageTransform = 16432;

    /**
     * <p>
     * Resets the clipping region.
     * </p>
     */
    public static final short resetClip = 16433;

    /**
     * <p>
     * Specifies a new clipping region by combining a rectangle with the existing one.
     * </p>
     */
    public static final short setClipRect = 16434;

    /**
     * <p>
     * Specifies a new clipping region by combining a path with the existing one.
     * </p>
     */
    public static final short setClipPath = 16435;

    /**
     * <p>
     * Specifies a new clipping region by combining the supplied region with the existing clipping region.
     * </p>
     */
    public static final short setClipRegion = 16436;

    /**
     * <p>
     * Offsets the clipping region.
     * </p>
     */
    public static final short offsetClip = 16437;

    /**
     * <p>
     * Draws characters at the specified positions.
     * </p>
     */
    public static final short drawDriverString = 16438;

    /**
     * <p>
     * Outlines and fills a path.
     * </p>
     */
    public static final short strokeFillPath = 16439;

    /**
     * <p>
     * Contains a serializable object.
     * </p>
     */
    public static final short serializableObject = 16440;

    /**
     * <p>
     * Sets the terminal server graphics state.
     * </p>
     */
    public static final short setTSGraphics = 16441;

    /**
     * <p>
     * Sets the terminal server clipping region.
     * </p>
     */
    public static final short setTSClip = 16442;

    static {
        // Reading a field such as header is inlined as a compile-time constant and does not run
        // this block. Registration happens only when the class itself is initialized.
        register(new EmfPlusRecordTypeValues());
    }

    /**
     * The class only holds constants and is never instantiated.
     */
    private EmfPlusRecordType() {
    }

    /**
     * The registered values run from 16385 (0x4001) to 16442 (0x403A) with no gap, 58 entries in
     * all. Declaration order equals numeric order, and each value must stay equal to the field of
     * the same meaning above.
     */
    private static final class EmfPlusRecordTypeValues extends SimpleEnum {
        EmfPlusRecordTypeValues() {
            // Short.class matches the short fields. Every value stays below 32767, so none turns
            // negative as a short.
            super(EmfPlusRecordType.class, Short.class);
            // Each registered name is the field name with its first letter capitalized and an
            // "EmfPlus" prefix.
            addConstant("EmfPlusHeader", 16385);
            addConstant("EmfPlusEndOfFile", 16386);
            addConstant("EmfPlusComment", 16387);
            addConstant("EmfPlusGetDC", 16388);
            // The three multiple-format values are consecutive: 16389, 16390 and 16391.
            addConstant("EmfPlusMultiFormatStart", 16389);
            addConstant("EmfPlusMultiFormatSection", 16390);
            addConstant("EmfPlusMultiFormatEnd", 16391);
            addConstant("EmfPlusObject", 16392);
            addConstant("EmfPlusClear", 16393);
            addConstant("EmfPlusFillRects", 16394);
            addConstant("EmfPlusDrawRects", 16395);
            addConstant("EmfPlusFillPolygon", 16396);
            addConstant("EmfPlusDrawLines", 16397);
            addConstant("EmfPlusFillEllipse", 16398);
            addConstant("EmfPlusDrawEllipse", 16399);
            addConstant("EmfPlusFillPie", 16400);
            addConstant("EmfPlusDrawPie", 16401);
            addConstant("EmfPlusDrawArc", 16402);
            addConstant("EmfPlusFillRegion", 16403);
            addConstant("EmfPlusFillPath", 16404);
            addConstant("EmfPlusDrawPath", 16405);
            addConstant("EmfPlusFillClosedCurve", 16406);
            addConstant("EmfPlusDrawClosedCurve", 16407);
            addConstant("EmfPlusDrawCurve", 16408);
            addConstant("EmfPlusDrawBeziers", 16409);
            addConstant("EmfPlusDrawImage", 16410);
            addConstant("EmfPlusDrawImagePoints", 16411);
            addConstant("EmfPlusDrawString", 16412);
            addConstant("EmfPlusSetRenderingOrigin", 16413);
            addConstant("EmfPlusSetAntiAliasMode", 16414);
            addConstant("EmfPlusSetTextRenderingHint", 16415);
            addConstant("EmfPlusSetTextContrast", 16416);
            addConstant("EmfPlusSetInterpolationMode", 16417);
            addConstant("EmfPlusSetPixelOffsetMode", 16418);
            addConstant("EmfPlusSetCompositingMode", 16419);
            addConstant("EmfPlusSetCompositingQuality", 16420);
            // The state save and container values sit together, from 16421 to 16425.
            addConstant("EmfPlusSave", 16421);
            addConstant("EmfPlusRestore", 16422);
            addConstant("EmfPlusBeginContainer", 16423);
            addConstant("EmfPlusBeginContainerNoParams", 16424);
            addConstant("EmfPlusEndContainer", 16425);
            // The world transform values run from 16426 to 16431, and the page transform follows
            // at 16432.
            addConstant("EmfPlusSetWorldTransform", 16426);
            addConstant("EmfPlusResetWorldTransform", 16427);
            addConstant("EmfPlusMultiplyWorldTransform", 16428);
            addConstant("EmfPlusTranslateWorldTransform", 16429);
            addConstant("EmfPlusScaleWorldTransform", 16430);
            addConstant("EmfPlusRotateWorldTransform", 16431);
            addConstant("EmfPlusSetPageTransform", 16432);
            // The clip values run from 16433 to 16437.
            addConstant("EmfPlusResetClip", 16433);
            addConstant("EmfPlusSetClipRect", 16434);
            addConstant("EmfPlusSetClipPath", 16435);
            addConstant("EmfPlusSetClipRegion", 16436);
            addConstant("EmfPlusOffsetClip", 16437);
            addConstant("EmfPlusDrawDriverString", 16438);
            addConstant("EmfPlusStrokeFillPath", 16439);
            addConstant("EmfPlusSerializableObject", 16440);
            addConstant("EmfPlusSetTSGraphics", 16441);
            // 16442 is the highest value registered. A value outside 16385 to 16442 matches no
            // constant.
            addConstant("EmfPlusSetTSClip", 16442);
        }
    }
}
