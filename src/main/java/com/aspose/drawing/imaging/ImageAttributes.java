package com.aspose.drawing.imaging;

import com.aspose.drawing.Color;
import com.aspose.drawing.DrawingSettings;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.ColorConverter;
import com.aspose.drawing.internal.geometry2.IndexedStore;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.raster2.ColorRange;
import com.aspose.drawing.internal.uri.Disposable;

/**
 * Contains information about how image colors are manipulated during rendering.
 * 
 */
public final class ImageAttributes implements Disposable
{
    /**
     * Every setting is stored per category: each store is indexed by the int type argument, and
     * the overloads without a type use category 0.
     */
    private IndexedStore<Float> thresholds;
    private IndexedStore<ColorRange> colorKeys;
    private IndexedStore<ColorMatrix> colorMatrices;
    private IndexedStore<ColorMatrix> grayMatrices;
    private IndexedStore<Integer> colorModes = new IndexedStore<Integer>(Integer.class);
    private IndexedStore<ColorMap[]> remapTables;
    private IndexedStore<Float> gammas;
    private IndexedStore<Integer> outputChannels;
    private IndexedStore<Boolean> noOpFlags = new IndexedStore<Boolean>(Boolean.class);

    /**
     * Initializes a new instance of the {@code ImageAttributes} class.
     */
    public ImageAttributes()
    {
        thresholds = new IndexedStore<Float>(Float.class);
        colorKeys = new IndexedStore<ColorRange>(ColorRange.class);
        colorMatrices = new IndexedStore<ColorMatrix>(ColorMatrix.class);
        grayMatrices = new IndexedStore<ColorMatrix>(ColorMatrix.class);
        colorModes = new IndexedStore<Integer>(Integer.class);
        remapTables = new IndexedStore<ColorMap[]>(ColorMap[].class);
        gammas = new IndexedStore<Float>(Float.class);
        outputChannels = new IndexedStore<Integer>(Integer.class);
        noOpFlags = new IndexedStore<Boolean>(Boolean.class);
    }

    /**
     * Releases all resources used by this object.
     */
    @Override
    public void dispose()
    {
    }

    /**
     * Replaces every store that the new instance's constructor created with a copy of this
     * object's store. Later set and clear calls on either object then leave the other unchanged.
     */
    public Object deepClone()
    {
        ImageAttributes clone = new ImageAttributes();
        clone.thresholds = thresholds.copy();
        clone.colorKeys = colorKeys.copy();
        clone.colorMatrices = colorMatrices.copy();
        clone.grayMatrices = grayMatrices.copy();
        clone.colorModes = colorModes.copy();
        clone.remapTables = remapTables.copy();
        clone.gammas = gammas.copy();
        clone.outputChannels = outputChannels.copy();
        clone.noOpFlags = noOpFlags.copy();
        return clone;
    }

    /**
     * Sets the 5 x 5 color-adjustment matrix for default category.
     * 
     * @param newColorMatrix A {@link ColorMatrix} that represents the color-adjustment matrix.
     */
    public void setColorMatrix(ColorMatrix newColorMatrix)
    {
        // It is possible to pass NULL as a parameter.
        this.setColorMatrix(newColorMatrix, 0, 0);
    }

    /**
     * Sets the 5 x 5 color-adjustment matrix for the specified category.
     * 
     * @param newColorMatrix A {@link ColorMatrix} that represents the color-adjustment matrix.
     * @param flags The {@link ColorMatrixFlag} value which indicates whether colors of the matrix are skewed.
     */
    public void setColorMatrix(ColorMatrix newColorMatrix, int flags)
    {
        // It is possible to pass NULL as a parameter.
        this.setColorMatrix(newColorMatrix, flags, 0);
    }

    /**
     * Sets the 5 x 5 color-adjustment matrix for the specified category and type of adjustment.
     * 
     * @param newColorMatrix A {@link ColorMatrix} that represents the color-adjustment matrix.
     * @param mode The {@link ColorMatrixFlag} value which indicates whether colors of the matrix are skewed.
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void setColorMatrix(ColorMatrix newColorMatrix, int mode, int type)
    {
        // It is possible to pass NULL as a parameter.
        this.colorMatrices.set(type, newColorMatrix);
    }

    /**
     * Clears the color adjustment matrix to null.
     */
    public void clearColorMatrix()
    {
        // Category 0 is the same default that the setters without a type use.
        this.clearColorMatrix(0);
    }

    /**
     * Clears the color adjustment matrix for the specified category to null.
     * 
     * @param type The {@code ColorAdjustType} category which is set to no color adjustment matrix.
     */
    public void clearColorMatrix(int type)
    {
        // Only the color matrix is removed. The gray matrix and mode stored by setColorMatrices
        // for this category remain.
        this.colorMatrices.clear(type);
    }

    /**
     * Sets the color-adjustment matrix and the gray-scale adjustment matrix for default category.
     * 
     * @param newColorMatrix A {@link ColorMatrix} that represents the color-adjustment matrix.
     * @param grayMatrix A {@code ColorMatrix} that represents the gray-scale adjustment matrix.
     */
    public void setColorMatrices(ColorMatrix newColorMatrix, ColorMatrix grayMatrix)
    {
        this.setColorMatrices(newColorMatrix, grayMatrix, 0, 0);
    }

    /**
     * Sets the color-adjustment matrix and the gray-scale adjustment matrix for the specified category.
     * 
     * @param newColorMatrix A {@link ColorMatrix} that represents the color-adjustment matrix.
     * @param grayMatrix A {@code ColorMatrix} that represents the gray-scale adjustment matrix.
     * @param flags The {@link ColorMatrixFlag} enumeration that indicates whether colors or gray
     * shades are skewed.
     */
    public void setColorMatrices(ColorMatrix newColorMatrix, ColorMatrix grayMatrix, int flags)
    {
        this.setColorMatrices(newColorMatrix, grayMatrix, flags, 0);
    }

    /**
     * Sets the color-adjustment matrix and the gray-scale adjustment matrix for the specified category
     * and type of adjustment.
     * 
     * @param newColorMatrix A {@link ColorMatrix} that represents the color-adjustment matrix.
     * @param grayMatrix A {@code ColorMatrix} that represents the gray-scale adjustment matrix.
     * @param mode The {@link ColorMatrixFlag} enumeration that indicates whether colors or gray
     * shades are skewed.
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void setColorMatrices(ColorMatrix newColorMatrix, ColorMatrix grayMatrix, int mode, int type)
    {
        // A null color matrix is rejected here, unlike setColorMatrix, which stores null.
        if (newColorMatrix == null)
        {
            throw new ArgumentNullException("newColorMatrix");
        }

        // The gray matrix is required only in mode 2.
        if (grayMatrix == null && mode == 2)
        {
            throw new ArgumentNullException("grayMatrix");
        }

        // All three stores are written only after both checks pass, so a rejected call leaves the
        // category unchanged. Outside mode 2 a null gray matrix is stored and replaces any earlier
        // one.
        this.colorMatrices.set(type, newColorMatrix);
        this.grayMatrices.set(type, grayMatrix);
        // The mode is recorded only here, so a category set only through setColorMatrix reports
        // mode 0 from getColorMode.
        this.colorModes.set(type, mode);
    }

    /**
     * Sets the threshold (transparency range) for default category.
     * 
     * @param threshold The transparency range.
     */
    public void setThreshold(float threshold)
    {
        this.setThreshold(threshold, 0);
    }

    /**
     * Sets the threshold (transparency range) for the specified category.
     * 
     * @param threshold The transparency range.
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void setThreshold(float threshold, int type)
    {
        // The value is boxed so that getThreshold can return null for a category that has no
        // threshold.
        this.thresholds.set(type, new Float(threshold));
    }

    /**
     * Clears the threshold (transparency range) for default category.
     */
    public void clearThreshold()
    {
        this.clearThreshold(0);
    }

    /**
     * Clears the threshold (transparency range) for the specified category.
     * 
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void clearThreshold(int type)
    {
        this.thresholds.clear(type);
    }

    /**
     * Sets the gamma value for default category.
     * 
     * @param gamma The gamma value.
     */
    public void setGamma(float gamma)
    {
        this.setGamma(gamma, 0);
    }

    /**
     * Sets the gamma value for the specified category.
     *
     * @param gamma The gamma value.
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void setGamma(float gamma, int type)
    {
        this.gammas.set(type, new Float(gamma));
    }

    /**
     * Clears the gamma value for default category.
     */
    public void clearGamma()
    {
        this.clearGamma(0);
    }

    /**
     * Clears the gamma value for the specified category.
     * 
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void clearGamma(int type)
    {
        this.gammas.clear(type);
    }

    /**
     * Turns off color adjustment for default category.
     */
    public void setNoOp()
    {
        this.setNoOp(0);
    }

    /**
     * Turns off color adjustment for the specified category.
     * 
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void setNoOp(int type)
    {
        // Only true is ever stored. Clearing removes the entry, and isNoOp reads a missing entry
        // as false.
        this.noOpFlags.set(type, true);
    }

    /**
     * Clears the no-op setting for default category.
     */
    public void clearNoOp()
    {
        this.clearNoOp(0);
    }

    /**
     * Clears the no-op setting for the specified category.
     * 
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void clearNoOp(int type)
    {
        this.noOpFlags.clear(type);
    }

    /**
     * Sets the color key (transparency range) for default category.
     * 
     * @param colorLow A {@link Color} structure that represents the low threshold of the color key.
     * @param colorHigh A {@code Color} structure that represents the high threshold of the color key.
     */
    public void setColorKey(Color colorLow, Color colorHigh)
    {
        this.setColorKey(colorLow, colorHigh, 0);
    }

    /**
     * Sets the color key (transparency range) for the specified category.
     * 
     * @param colorLow A {@link Color} structure that represents the low threshold of the color key.
     * @param colorHigh A {@code Color} structure that represents the high threshold of the color key.
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void setColorKey(Color colorLow, Color colorHigh, int type)
    {
        ColorRange range = new ColorRange();
        // Both bounds are converted to native form when set, so getColorKey returns the ColorRange
        // rather than the original Color objects. Low becomes start and high becomes end, with no
        // check on their order.
        range.setStart(ColorConverter.toNative(colorLow));
        range.setEnd(ColorConverter.toNative(colorHigh));
        this.colorKeys.set(type, range);
    }

    /**
     * Clears the color key (transparency range) for default category.
     */
    public void clearColorKey()
    {
        this.clearColorKey(0);
    }

    /**
     * Clears the color key (transparency range) for the specified category.
     * 
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void clearColorKey(int type)
    {
        this.colorKeys.clear(type);
    }

    /**
     * Sets the output channel for default category.
     * 
     * @param flags The {@link ColorChannelFlag} value which specifies the output channel.
     */
    public void setOutputChannel(int flags)
    {
        this.setOutputChannel(flags, 0);
    }

    /**
     * Sets the output channel for the specified category.
     * 
     * @param flags The {@link ColorChannelFlag} value which specifies the output channel.
     * @param type A {@code ColorAdjustType} enumeration that specifies the category.
     */
    public void setOutputChannel(int flags, int type)
    {
        // Boxed so that getOutputChannel can return null for an unset category.
        this.outputChannels.set(type, new Integer(flags));
    }

    /**
     * Clears the output channel for default category.
     */
    public void clearOutputChannel()
    {
        this.clearOutputChannel(0);
    }

    /**
     * Clears the output channel for the specified category.
     * 
     * @param type A {@code ColorAdjustType} enumeration that specifies the category.
     */
    public void clearOutputChannel(int type)
    {
        this.outputChannels.clear(type);
    }

    /**
     * Sets the output channel color-profile file for default category.
     * 
     * @param colorProfileFilename A character string that names the output channel color-profile file
     *            (a file with the extension .icc or .icm).
     */
    public void setOutputChannelColorProfile(String colorProfileFilename)
    {
        this.setOutputChannelColorProfile(colorProfileFilename, 0);
    }

    /**
     * Sets the output-channel color-profile file for the specified category.
     * 
     * @param colorProfileFilename A character string that names the output channel color-profile file
     *            (a file with the extension .icc or .icm).
     * @param type A {@code ColorAdjustType} enumeration that specifies the category.
     */
    public void setOutputChannelColorProfile(String colorProfileFilename, int type)
    {
        UsageLogger.notImplemented("ImageAttributes.SetOutputChannelColorProfile");
    }

    /**
     * Clears the output-channel color-profile file for default category.
     */
    public void clearOutputChannelColorProfile()
    {
        this.clearOutputChannelColorProfile(0);
    }

    /**
     * Clears the output-channel color-profile file for the specified category.
     * 
     * @param type A {@code ColorAdjustType} enumeration that specifies the category.
     */
    public void clearOutputChannelColorProfile(int type)
    {
        UsageLogger.notImplemented("ImageAttributes.ClearOutputChannelColorProfile");
    }

    /**
     * Sets or clears a color-remap table for default category.
     * 
     * @param map An array of {@link ColorMap} structures that represent a color-remap table. Set
     *            this parameter to {@code null} to clear the existing color-remap table.
     */
    public void setRemapTable(ColorMap[] map)
    {
        this.setRemapTable(map, 0);
    }

    /**
     * Sets or clears a color-remap table for the specified category.
     * 
     * @param map An array of {@link ColorMap} structures that represent a color-remap table. Set
     *            this parameter to {@code null} to clear the existing color-remap table.
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void setRemapTable(ColorMap[] map, int type)
    {
        this.remapTables.set(type, map);
    }

    /**
     * Clears the color-remap table for default category.
     */
    public void clearRemapTable()
    {
        this.clearRemapTable(0);
    }

    /**
     * Clears the color-remap table for the specified category.
     * 
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     */
    public void clearRemapTable(int type)
    {
        this.remapTables.clear(type);
    }

    /**
     * Sets or clears a color-remap table for brush objects.
     * 
     * @param map An array of {@link ColorMap} structures that represent the color-remap table.
     *            Set this parameter to {@code null} to clear the existing color-remap table.
     */
    public void setBrushRemapTable(ColorMap[] map)
    {
        // Brush tables share the remap store under category 2, so getRemapTable(2) returns what
        // this method sets.
        this.setRemapTable(map, 2);
    }

    /**
     * Clears the brush color-remap table.
     */
    public void clearBrushRemapTable()
    {
        // Only category 2 is cleared; the default table in category 0 is kept.
        this.clearRemapTable(2);
    }

    /**
     * Sets the wrap mode (tiling behavior) for images and shapes that are rendered with this
     * {@code ImageAttributes} object.
     * 
     * @param mode The {@link WrapMode} enumeration that specifies the tiling behavior.
     */
    public void setWrapMode(int mode)
    {
        // When the caller gives no color, a default-constructed Color is passed, and clamp is
        // false.
        this.setWrapMode(mode, (Color) TypeHelper.newInstance(Color.class), false);
    }
    
    /**
     * Sets the wrap mode (tiling behavior) for images and shapes that are rendered with this
     * {@code ImageAttributes} object.
     * 
     * @param mode The {@link WrapMode} enumeration that specifies the tiling behavior.
     * @param color The color used with the wrap mode.
     */
    public void setWrapMode(int mode, Color color)
    {
        this.setWrapMode(mode, color, false);
    }

    /**
     * Sets the wrap mode (tiling behavior) and color for  images and shapes that are rendered with this
     * {@code ImageAttributes} object.
     * 
     * @param mode The {@link WrapMode} enumeration that specifies the tiling behavior.
     * @param color The color used with the wrap mode.
     * @param clamp Whether the wrap is clamped.
     */
    public void setWrapMode(int mode, Color color, boolean clamp)
    {
        // Not supported: reported as not implemented in strict mode, otherwise only logged.
        if (DrawingSettings.getStrictMode())
        {
            UsageLogger.notImplemented("ImageAttributes.SetWrapMode");
        }
        else
        {
            UsageLogger.logUsage("ImageAttributes.SetWrapMode");
        }
    }

    /**
     * Gets the adjusted palette that can be used for a particular type of color adjustment operation.
     * 
     * @param palette A {@link ColorPalette}.
     * @param type The {@link ColorAdjustType} enumeration which specifies the type of color
     *            adjustment for which you want to get the adjusted palette.
     */
    public void getAdjustedPalette(ColorPalette palette, int type)
    {
        UsageLogger.notImplemented("ImageAttributes.GetAdjustedPalette");
    }

    /**
     * Gets the threshold (transparency range) for the specified category.
     * 
     * @param type  The {@link ColorAdjustType} category for which you want to get the threshold
     * @return A threshold value, or {@code null} if none is set.
     */
    public Float getThreshold(int type)
    {
        // Returns null when no threshold is set, unlike getColorMode, which maps a missing value
        // to 0.
        return this.thresholds.get(type);
    }

    /**
     * Gets the color key (transparency range) for the specified category.
     * 
     * @param type The {@link ColorAdjustType} category for which you want to retrieve the color key.
     * @return color key (transparency range) for the specified category.
     */
    public ColorRange getColorKey(int type)
    {
        return this.colorKeys.get(type);
    }

    /**
     * Gets the color-adjustment matrix for the specified category
     * 
     * @param type The {@link ColorAdjustType} enumeration that specifies the category
     * @return the color-adjustment matrix for the specified category
     */
    public ColorMatrix getColorMatrix(int type)
    {
        // Null if the category was cleared or never set.
        return this.colorMatrices.get(type);
    }

    /**
     * Gets the gray-scale adjustment matrix for the specified category.
     * 
     * @param type The {@link ColorAdjustType} enumeration that specifies the category.
     * @return A {@code ColorMatrix} that represents the gray-scale adjustment matrix.
     */
    public ColorMatrix getGrayMatrix(int type)
    {
        // Null unless setColorMatrices stored a gray matrix for this category.
        return this.grayMatrices.get(type);
    }

    /**
     * Gets the color mode of the specified category.
     * 
     * @param type The {@link ColorAdjustType} enumeration that specifies the category 
     * @return The {@link ColorMatrixFlag} value of color mode, or 0 if none is set
     */
    public int getColorMode(int type)
    {
        Integer mode = this.colorModes.get(type);
        // The null check avoids an unboxing NullPointerException: a category with no mode reads as
        // 0.
        return mode == null ? 0 : mode;
    }

    /**
     * Gets the color-remap table for the specified category.
     * 
     * @param type  The {@link ColorAdjustType} category for which you want to get the color-remap table.
     * @return A {@code ColorMap} array that represents the color-remap table for the specified category.
     */
    public ColorMap[] getRemapTable(int type)
    {
        // Returns whatever array was stored for the category, or null if none was set.
        return this.remapTables.get(type);
    }

    /**
     * Gets the gamma value for the specified category.
     * 
     * @param type The {@link ColorAdjustType} category for which you want to get the gamma value.
     * @return {@code Float} object that contains a gamma value.
     */
    public Float getGamma(int type)
    {
        return this.gammas.get(type);
    }

    /**
     * Gets the output channel for the specified category.
     * 
     * @param type The {@link ColorAdjustType} category for which you want to get the output channel.
     * @return {@code Integer} object that contains the output channel flags, or {@code null} if none is set.
     */
    public Integer getOutputChannel(int type)
    {
        return this.outputChannels.get(type);
    }

    /**
     * Determines whether the specified category is the no-op matrix.
     * 
     * @param type A {@code ColorAdjustType} enumeration that specifies the category which you want to test for the
     *            no-op matrix.
     * @return A {@code boolean} value. This is {@code true} if the specified
     *         {@code ColorAdjustType} is the no-op matrix; otherwise, it's {@code false}.
     */
    public boolean isNoOp(int type)
    {
        Boolean flag = this.noOpFlags.get(type);
        // Boolean.TRUE.equals treats a missing flag as false without unboxing.
        return Boolean.TRUE.equals(flag);
    }
}
