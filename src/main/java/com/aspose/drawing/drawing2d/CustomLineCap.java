package com.aspose.drawing.drawing2d;

import com.aspose.drawing.DrawingSettings;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.uri.Disposable;

/**
 * Encapsulates a custom user-defined line cap.
 */
public class CustomLineCap implements Disposable {
    /**
     * Initializes a new instance of the {@link CustomLineCap} class with the
     * specified fill and stroke paths.
     * 
     * @param fillPath
     *            The {@link GraphicsPath} object that defines the fill for this
     *            {@link CustomLineCap}.
     * @param strokePath
     *            The {@link GraphicsPath} object that defines the outline of
     *            this {@link CustomLineCap}.
     */
    public CustomLineCap(GraphicsPath fillPath, GraphicsPath strokePath) {
        // The default base cap is LineCap.Flat.
        this(fillPath, strokePath, LineCap.Flat);
    }

    /**
     * Initializes a new instance of the {@link CustomLineCap} class with the
     * specified fill path, stroke path and line cap.
     * 
     * @param fillPath
     *            The {@link GraphicsPath} object that defines the fill for this
     *            {@link CustomLineCap}.
     * @param strokePath
     *            The {@link GraphicsPath} object that defines the outline of
     *            this {@link CustomLineCap}.
     * @param baseCap
     *            A {@link LineCap} enumeration that represents the base cap for
     *            this {@link CustomLineCap}.
     */
    public CustomLineCap(GraphicsPath fillPath, GraphicsPath strokePath, int baseCap) {
        this(fillPath, strokePath, baseCap, 0);// call the value overload with a value of 0
    }

    /**
     * Initializes a new instance of the {@link CustomLineCap} class with the
     * specified fill path, stroke path, base cap and inset value.
     * 
     * @param fillPath
     *            The {@link GraphicsPath} object that defines the fill for this
     *            {@link CustomLineCap}.
     * @param strokePath
     *            The {@link GraphicsPath} object that defines the outline of
     *            this {@link CustomLineCap}.
     * @param baseCap
     *            A {@link LineCap} enumeration that represents the base cap for
     *            this {@link CustomLineCap}.
     * @param baseInset
     *            The distance between the cap and the line.
     */
    public CustomLineCap(GraphicsPath fillPath, GraphicsPath strokePath, int baseCap, float baseInset) {
        // Strict mode controls the behaviour here. When it is on, construction fails with
        // NotImplementedException. When it is off, the call is only logged through UsageLogger and
        // the object is created. Every public constructor ends up in this one, so the same rule
        // applies whichever overload a caller picks.
        if (DrawingSettings.getStrictMode()) {
            NotImplementedException e = new NotImplementedException(UsageLogger.format("CustomLineCap(GraphicsPath fillPath, GraphicsPath strokePath, LineCap baseCap, float baseInset)"));
            throw e;
        } else {
            UsageLogger.logUsage("CustomLineCap(GraphicsPath fillPath, GraphicsPath strokePath, LineCap baseCap, float baseInset)");
        }
    }

    /**
     * This constructor is package-private. Subclasses such as AdjustableArrowCap reach it through
     * their implicit super(), so they are also refused in strict mode and logged otherwise.
     */
    CustomLineCap() {
        if (DrawingSettings.getStrictMode()) {
            NotImplementedException e = new NotImplementedException(UsageLogger.format("CustomLineCap()"));
            throw e;
        } else {
            UsageLogger.logUsage("CustomLineCap()");
        }
    }

    /**
     * Gets or sets the style of line join between the stroke cap and the line.
     */
    public final int getStrokeJoin() {
        return strokeJoin;
    }

    /**
     * The plain setters validate nothing and are not affected by strict mode, so they work
     * whatever DrawingSettings says.
     */
    public final void setStrokeJoin(int value) {
        strokeJoin = value;
    }

    /**
     * Gets or sets a {@link LineCap} enumeration that specifies the base cap
     * for this {@link CustomLineCap}.
     */
    public final int getBaseCap() {
        return baseCap;
    }

    public final void setBaseCap(int value) {
        baseCap = value;
    }

    /**
     * Gets or sets the distance between the cap and the line.
     */
    public final float getBaseInset() {
        return baseInset;
    }

    public final void setBaseInset(float value) {
        baseInset = value;
    }

    /**
     * Gets or sets an amount by which to scale this {@link CustomLineCap} with
     * respect to the width of the {@link Pen} that is used to draw the
     * {@link CustomLineCap}.
     */
    public final float getWidthScale() {
        return widthScale;
    }

    public final void setWidthScale(float value) {
        widthScale = value;
    }

    /**
     * Creates an exact copy of this {@link CustomLineCap}.
     * 
     * @return The {@link CustomLineCap} this method creates, cast as an
     *         {@link Object} object.
     */
    public final Object deepClone() {
        // In strict mode this throws NotImplementedException. Outside strict mode the call is
        // logged under the name "CustomLineCap.Clone".
        if (DrawingSettings.getStrictMode()) {
            NotImplementedException e = new NotImplementedException(UsageLogger.format("CustomLineCap.Clone"));
            throw e;
        } else {
            // TODO: Create proper deep clone
            UsageLogger.logUsage("CustomLineCap.Clone");
        }

        return null;
    }

    /**
     * Releases the resources used by this {@link CustomLineCap}.
     */
    @Override
    public final void dispose() {

    }

    /**
     * Releases the resources used by this {@link CustomLineCap}; does nothing
     * here.
     */
    protected void dispose(boolean disposing) {

    }

    /**
     * Sets the line cap styles for the start and end of the line.
     * 
     * @param startCap
     *            One of the {@link LineCap} enumerations that represents the
     *            style of line cap used at the start of the line.
     * @param endCap
     *            One of the {@link LineCap} enumerations that represents the
     *            style of line cap used at the end of the line.
     */
    public final void setStrokeCaps(int startCap, int endCap) {
        // The same strict-mode split applies: it either throws, or logs and returns without
        // changing any field.
        if (DrawingSettings.getStrictMode()) {
            NotImplementedException e = new NotImplementedException(UsageLogger.format("CustomLineCap.SetStrokeCaps"));
            throw e;
        } else {
            UsageLogger.logUsage("CustomLineCap.SetStrokeCaps");
            return;
        }
    }

    /**
     * Gets the {@link LineCap} styles used for the start and the end of this
     * {@link CustomLineCap}.
     * 
     * @param startCap
     *            One of the {@link LineCap} enumerations that represents the
     *            line cap style used at the start of the line.
     * @param endCap
     *            One of the {@link LineCap} enumerations that represents the
     *            line cap style used at the end of the line.
     */
    public final void getStrokeCaps(int[] startCap, int[] endCap) {
        // startCap and endCap are out-parameters. Each needs at least one element, and only index
        // 0 is written. In strict mode neither array is touched.
        if (DrawingSettings.getStrictMode()) {
            NotImplementedException e = new NotImplementedException(UsageLogger.format("CustomLineCap.GetStrokeCaps"));
            throw e;
        } else {
            UsageLogger.logUsage("CustomLineCap.GetStrokeCaps");
            startCap[0] = LineCap.AnchorMask;
            endCap[0] = LineCap.AnchorMask;
        }
    }

    /**
     * Retrieves the fill path for this {@link CustomLineCap}.
     * 
     * @return The {@link GraphicsPath} object associated with this
     *         {@link CustomLineCap}.
     */
    public GraphicsPath getFillPath() {
        return fillPath;
    }

    /**
     * Retrieves the stroke path for this {@link CustomLineCap}.
     * 
     * @return The {@link GraphicsPath} object associated with this
     *         {@link CustomLineCap}.
     */
    public GraphicsPath getStrokePath() {
        return strokePath;
    }

    private GraphicsPath fillPath;

    private GraphicsPath strokePath;

    private int strokeJoin;

    private int baseCap;

    private float baseInset;

    private float widthScale;
}
