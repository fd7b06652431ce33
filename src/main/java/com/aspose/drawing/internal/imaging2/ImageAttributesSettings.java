/*
 * Wraps one ImageAttributes instance and forwards each setting to it, converting argument types on
 * the way. Colour matrices pass through ColorMatrixHelper.copyColorMatrix, colour map arrays
 * through ColorMapHelper.copyColorMaps, and ArgbColor values become Color through their packed
 * ARGB int. Overloads with a type argument call the matching typed ImageAttributes method; those
 * without rely on the ImageAttributes default. The clear methods forward unchanged.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.Color;
import com.aspose.drawing.imaging.ColorMap;
import com.aspose.drawing.imaging.ColorMatrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.colorconversion.ColorMapHelper;
import com.aspose.drawing.internal.colorconversion.ColorMatrixHelper;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class ImageAttributesSettings {
    /**
     * Public, so callers can also use the ImageAttributes directly and skip the conversions done
     * here.
     */
    public final ImageAttributes attributes = new ImageAttributes();
    /**
     * Only this overload rejects a null matrix up front, with ArgumentNullException; the others
     * hand whatever they receive to copyColorMatrix.
     */
    public void setColorMatrix(ColorMatrix newColorMatrix) {    if (newColorMatrix == null) {
            throw new ArgumentNullException("newColorMatrix");
        }
        attributes.setColorMatrix(ColorMatrixHelper.copyColorMatrix(newColorMatrix));
        }

    public void setColorMatrix(ColorMatrix newColorMatrix, int type) {
        attributes.setColorMatrix(ColorMatrixHelper.copyColorMatrix(newColorMatrix) , type);
    }

    public void setColorMatrix(ColorMatrix newColorMatrix, int type, int flags) {
        attributes.setColorMatrix(ColorMatrixHelper.copyColorMatrix(newColorMatrix), type, flags);
    }

    public void clearColorMatrix() {
        attributes.clearColorMatrix();
    }

    public void clearColorMatrix(int type) {
        attributes.clearColorMatrix(type);
    }

    /**
     * Both matrices pass through the helper, and the grey matrix goes second, as ImageAttributes
     * expects.
     */
    public void setColorMatrices(ColorMatrix newColorMatrix, ColorMatrix grayMatrix) {
        attributes.setColorMatrices(ColorMatrixHelper.copyColorMatrix(newColorMatrix), ColorMatrixHelper.copyColorMatrix(grayMatrix));
    }

    public void setColorMatrices(ColorMatrix newColorMatrix, ColorMatrix grayMatrix, int type) {
        attributes.setColorMatrices(ColorMatrixHelper.copyColorMatrix(newColorMatrix), ColorMatrixHelper.copyColorMatrix(grayMatrix), type);
    }

    public void setColorMatrices(ColorMatrix newColorMatrix, ColorMatrix grayMatrix, int type, int flags) {
        attributes.setColorMatrices(ColorMatrixHelper.copyColorMatrix(newColorMatrix), ColorMatrixHelper.copyColorMatrix(grayMatrix), type, flags);
    }

    /**
     * Thresholds, gamma, no-op and output channels need no conversion and are forwarded exactly as
     * given.
     */
    public void setThreshold(float threshold) {
        attributes.setThreshold(threshold);
    }

    public void setThreshold(float threshold, int type) {
        attributes.setThreshold(threshold, type);
    }

    public void clearThreshold() {
        attributes.clearThreshold();
    }

    public void clearThreshold(int type) {
        attributes.clearThreshold(type);
    }

    public void setGamma(float gamma) {
        attributes.setGamma(gamma);
    }

    public void setGamma(float gamma, int type) {
        attributes.setGamma(gamma, type);
    }

    public void clearGamma() {
        attributes.clearGamma();
    }

    public void clearGamma(int type) {
        attributes.clearGamma(type);
    }

    public void setNoOp() {
        attributes.setNoOp();
    }

    public void setNoOp(int type) {
        attributes.setNoOp(type);
    }

    public void clearNoOp() {
        attributes.clearNoOp();
    }

    public void clearNoOp(int type) {
        attributes.clearNoOp(type);
    }

    /**
     * Each colour is converted as Color.fromArgb(c.toArgb()), so the packed ARGB value carries
     * over unchanged; a null colour fails with NullPointerException at toArgb.
     */
    public void setColorKey(ArgbColor colorLow, ArgbColor colorHigh) {
        attributes.setColorKey(Color.fromArgb(colorLow.toArgb()), Color.fromArgb(colorHigh.toArgb()));
    }

    public void setColorKey(ArgbColor colorLow, ArgbColor colorHigh, int type) {
        attributes.setColorKey(Color.fromArgb(colorLow.toArgb()), Color.fromArgb(colorHigh.toArgb()), type);
    }

    public void clearColorKey() {
        attributes.clearColorKey();
    }

    public void clearColorKey(int type) {
        attributes.clearColorKey(type);
    }

    public void setOutputChannel(int channelFlags) {
        attributes.setOutputChannel(channelFlags);
    }

    public void setOutputChannel(int channelFlags, int type) {
        attributes.setOutputChannel(channelFlags, type);
    }

    public void clearOutputChannel() {
        attributes.clearOutputChannel();
    }

    public void clearOutputChannel(int type) {
        attributes.clearOutputChannel(type);
    }

    /**
     * The file name is passed on as is; no path or existence check happens here.
     */
    public void setOutputChannelColorProfile(String colorProfileFilename) {
        attributes.setOutputChannelColorProfile(colorProfileFilename);
    }

    public void setOutputChannelColorProfile(String colorProfileFilename, int type) {
        attributes.setOutputChannelColorProfile(colorProfileFilename, type);
    }

    public void clearOutputChannelColorProfile() {
        attributes.clearOutputChannelColorProfile();
    }

    public void clearOutputChannelColorProfile(int type) {
        attributes.clearOutputChannelColorProfile(type);
    }

    /**
     * The array goes through ColorMapHelper.copyColorMaps before it reaches ImageAttributes.
     */
    public void setRemapTable(ColorMap[] map) {
        attributes.setRemapTable(ColorMapHelper.copyColorMaps(map));
    }

    public void setRemapTable(ColorMap[] map, int type) {
        attributes.setRemapTable(ColorMapHelper.copyColorMaps(map), type);
    }

    public void clearRemapTable() {
        attributes.clearRemapTable();
    }

    public void clearRemapTable(int type) {
        attributes.clearRemapTable(type);
    }

    /**
     * Unlike setRemapTable, the brush table has no type overload in this class.
     */
    public void setBrushRemapTable(ColorMap[] map) {
        attributes.setBrushRemapTable(ColorMapHelper.copyColorMaps(map));
    }

    public void clearBrushRemapTable() {
        attributes.clearBrushRemapTable();
    }

    public void setWrapMode(int wrap) {
        attributes.setWrapMode(wrap);
    }

    /**
     * The fill colour is converted the same way as in setColorKey, so a null colour throws at
     * toArgb.
     */
    public void setWrapMode(int wrap, ArgbColor color) {
        attributes.setWrapMode(wrap, Color.fromArgb(color.toArgb()));
    }

    /**
     * clamp is forwarded unchanged to the three-argument ImageAttributes.setWrapMode.
     */
    public void setWrapMode(int wrap, ArgbColor color, boolean clamp) {
        attributes.setWrapMode(wrap, Color.fromArgb(color.toArgb()), clamp);
    }
}
