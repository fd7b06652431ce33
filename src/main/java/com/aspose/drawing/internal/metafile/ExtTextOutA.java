/*
 * Holds the values of a text output record: a bounds rectangle, a graphics mode, X and Y scale
 * factors, a character count and a TextRecord glyph array. Each value is filled through its setter
 * after the header comes from a MetaRecord. charCount and the glyph array length are stored
 * independently. equals needs the same type and every field, inherited ones included, to match,
 * and hashCode mixes the same set so equal records hash alike.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.emf.TextRecord;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import java.util.Arrays;

public class ExtTextOutA extends RecordBase {

    public ExtTextOutA(MetaRecord p) {
        super(p);
    }

    /**
     * <p>Gets the bounds rectangle.</p>
     */

    public final IntRectangle getBounds() {
        return this.bounds;
    }

    /**
     * <p>Sets the bounds rectangle.</p>
     */

    public final void setBounds(IntRectangle value) {
        this.bounds = value;
    }

    private IntRectangle bounds;

    /**
     * <p>Gets the graphics mode.</p>
     */

    public final long getGraphicsMode() {
        return this.graphicsMode;
    }

    /**
     * <p>Sets the graphics mode.</p>
     */

    public final void setGraphicsMode(long value) {
        this.graphicsMode = value;
    }

    /**
     * Held as a long, and cut to its low 32 bits when hashed.
     */
    private long graphicsMode;

    /**
     * <p>Gets the scale in the X axis.</p>
     */

    public final float getExScale() {
        return this.exScale;
    }

    /**
     * <p>Sets the scale in the X axis.</p>
     */

    public final void setExScale(float value) {
        this.exScale = value;
    }

    private float exScale;

    /**
     * <p>Gets the scale in the Y axis.</p>
     */

    public final float getEyScale() {
        return this.eyScale;
    }

    /**
     * <p>Sets the scale in the Y axis.</p>
     */

    public final void setEyScale(float value) {
        this.eyScale = value;
    }

    private float eyScale;

    /**
     * <p>Gets the count.</p>
     */

    public final long getCharCount() {
        return this.charCount;
    }

    /**
     * <p>Sets the count.</p>
     */

    public final void setCharCount(long value) {
        this.charCount = value;
    }

    private long charCount;

    /**
     * <p>Gets the glyphs.</p>
     */

    public final TextRecord[] getGlyphs() {
        return this.glyphs;
    }

    /**
     * <p>Sets the glyphs.</p>
     */

    public final void setGlyphs(TextRecord[] value) {
        this.glyphs = value;
    }

    /**
     * The getter hands back this same array, so edits made through it change later equals and
     * hashCode results.
     */
    private TextRecord[] glyphs;

    /**
     * Short-circuits in order from the inherited check through the scalars to the glyph array, so
     * the array comparison runs only when everything else already matches. The scales use
     * Single.isEqual instead of ==.
     */
    protected final boolean fieldsEqual(ExtTextOutA other) {
        return super.fieldsEqual(other)
                && ObjectUtils.equals(this.bounds, other.bounds)
                && (this.graphicsMode) == other.graphicsMode
                && Single.isEqual(this.exScale, other.exScale)
                && Single.isEqual(this.eyScale, other.eyScale)
                && (this.charCount) == other.charCount
                && (GraphicsUtils.equalsObjects(this.glyphs, other.glyphs));
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        // Records of any other type stop here, which is what lets the cast below succeed.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }

        return fieldsEqual((ExtTextOutA) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = (hashCode * 397) ^ (this.bounds != null ? this.bounds.hashCode() : 0);
        // The cast keeps the low 32 bits, so a value of 4294967301 (2^32 + 5) contributes 5.
        hashCode = (hashCode * 397) ^ ((int) (this.graphicsMode));
        // The float scales enter the hash as the int returned by Single.toBits.
        hashCode = (hashCode * 397) ^ (Single.toBits(this.exScale));
        hashCode = (hashCode * 397) ^ (Single.toBits(this.eyScale));
        hashCode = (hashCode * 397) ^ ((int) (this.charCount));
        // Arrays.hashCode combines each glyph's own hashCode in order, and a null array adds 0.
        hashCode = (hashCode * 397) ^ (this.glyphs != null ? Arrays.hashCode(this.glyphs) : 0);
        return hashCode;
    }
}
