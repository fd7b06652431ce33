/*
 * Holds the playback state that record handlers read and change while an EMF+ stream is drawn.
 * Objects are stored by id through registerObject, and the select methods copy an entry's object
 * and its source record into paired current fields, whose getters throw until a selection has
 * happened. Save and container records keep SavedState snapshots in a level-indexed stack or an
 * index map, and restoreState and endContainer copy clip, transforms, page scale and unit back
 * out. setClip, setBaseClip, setPageTransform and setScaleTransform set the public dirty flag; the
 * other setters do not.
 */
package com.aspose.drawing.internal.emf3;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.Region;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.collections.ObjectStack;
import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.EmfPlusBrushData;
import com.aspose.drawing.internal.emfplus.FontData;
import com.aspose.drawing.internal.emfplus.ImageAttributesData;
import com.aspose.drawing.internal.emfplus.ImageObjectData;
import com.aspose.drawing.internal.emfplus.PathData;
import com.aspose.drawing.internal.emfplus.PenRecord;
import com.aspose.drawing.internal.emfplus.RegionData;
import com.aspose.drawing.internal.emfplus.SolidBrushData;
import com.aspose.drawing.internal.emfplus.StringFormatData;
import com.aspose.drawing.internal.emfplus.VersionedRecord;
import com.aspose.drawing.internal.graphics.ImageSource;
import com.aspose.drawing.internal.graphicsstate.GraphicsState2;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.render.RenderSettings;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * Mutable rendering state shared across record handlers.
 */
public class RenderContext
{
    // ===== Surface state =====
    // Backing primitives
    private final MetafileContext surface;
    /**
     * The clip, visible region, transform and world transform accessors below all read or write
     * this object, while surface supplies the drawing surface and getWorldTransform.
     */
    private final GraphicsState2 deviceContext;

    // Object table for record IDs
    private final Dictionary<Integer, ObjectEntry> objectTable = new Dictionary<Integer, ObjectEntry>();
    // State stack for save/restore operations
    private final ObjectStack<SavedState> stateStack = new ObjectStack<SavedState>();

    // Set when the clip or a transform changes
    public boolean dirty;

    // ===== Drawing primitives =====
    // Currently selected brush
    private Brush brush = null;

    /**
     * Paired with brush: the select method for a kind always sets the object and its state field
     * together from one source, as do the pen, path, region, font, string format, image attributes
     * and image pairs below. The state getters return null, without throwing, until then.
     */
    private EmfPlusBrushData brushState = null;

    // Currently selected pen
    private Pen pen = null;

    private PenRecord penState = null;

    // Currently selected path
    private GraphicsPath path = null;

    private PathData pathState = null;

    // Currently selected region
    private Region region = null;

    private RegionData regionState = null;

    // Currently selected font
    private Font font = null;

    private FontData fontState = null;

    // Currently selected string format
    private StringFormat stringFormat = null;

    private StringFormatData stringFormatState = null;

    // Currently selected image attributes
    private ImageAttributes imageAttributes = null;

    private ImageAttributesData imageAttributesState = null;

    // Currently selected image
    private ImageSource image = null;

    private ImageObjectData imageState = null;

    // ===== Container state =====
    private final Dictionary<Integer, SavedState> containers = new Dictionary<Integer, SavedState>();

    // ===== Transform state =====
    private Matrix scaleTransform = new Matrix();

    private float pageScale = 1.0f;

    /**
     * Saved into and restored from SavedState; setUnitScale takes its own unit argument and
     * neither reads nor writes this field.
     */
    private int unit = 1;

    /**
     * Combined ahead of scaleTransform in getCombinedTransform. setPageTransform stores the given
     * matrix itself, so the restore paths pass deep clones to keep saved states unchanged.
     */
    private Matrix pageTransform = new Matrix();

    // Bitmap associated with this render context
    private Bitmap bitmap;

    /**
     * The object table, state stack and container map start empty and nothing is selected, so the
     * object getters throw until the matching select call succeeds.
     */
    public RenderContext(MetafileContext canvas, GraphicsState2 deviceState)
    {
        surface = canvas;
        deviceContext = deviceState;
        pageScale = 1.0f;
        unit = 1;
    }

    /**
     * The type parameter is chosen by the caller and not checked here, so asking for the wrong
     * surface type fails with ClassCastException where the caller uses the result.
     */
    public final <TSurface> TSurface getSurface()
    {
        return surface.getSurface();
    }

    public final void setSurface(Object value)
    {
        surface.setSurface(value);
    }

    public final RenderSettings getDeviceState()
    {
        return deviceContext.getSurface();
    }

    public final void setDeviceState(RenderSettings value)
    {
        deviceContext.setSurface(value);
    }

    /**
     * Reads the visible region, which setClip also writes; getBaseClip reads the separate clip of
     * the same device state.
     */
    public final Region getClip()
    {
        return deviceContext.getVisibleRegion();
    }

    public final void setClip(Region value)
    {
        deviceContext.setVisibleRegion(value);
        dirty = true;
    }

    public final Matrix getTransform()
    {
        return deviceContext.getTransform();
    }

    /**
     * Unlike setPageTransform and setScaleTransform, this leaves dirty unchanged.
     */
    public final void setTransform(Matrix value)
    {
        deviceContext.setTransform(value);
    }

    public final Matrix getWorldTransform()
    {
        return surface.getWorldTransform();
    }

    public final Matrix getPageTransform()
    {
        return pageTransform;
    }

    public final void setPageTransform(Matrix value)
    {
        pageTransform = value;
        dirty = true;
    }

    public final Matrix getBaseTransform()
    {
        return deviceContext.getWorldTransform();
    }

    public final void setBaseTransform(Matrix value)
    {
        deviceContext.setWorldTransform(value);
    }

    public final Region getBaseClip()
    {
        return deviceContext.getClip();
    }

    public final void setBaseClip(Region value)
    {
        deviceContext.setClip(value);
        dirty = true;
    }

    /**
     * No method clears brush, so after the first selection this keeps returning the last selected
     * brush; the other object getters follow the same rule.
     */
    public final Brush getBrush()
    {
        if (brush == null)
        {
            throw new InvalidOperationException("Brush is not initialized");
        }
        return brush;
    }

    public final Pen getPen()
    {
        if (pen == null)
        {
            throw new InvalidOperationException("Pen is not initialized");
        }
        return pen;
    }

    public final Font getFont()
    {
        if (font == null)
        {
            throw new InvalidOperationException("Font is not initialized");
        }
        return font;
    }

    public final GraphicsPath getPath()
    {
        if (path == null)
        {
            throw new InvalidOperationException("Path is not initialized");
        }
        return path;
    }

    public final Region getRegion()
    {
        if (region == null)
        {
            throw new InvalidOperationException("Region is not initialized");
        }
        return region;
    }

    public final StringFormat getStringFormat()
    {
        if (stringFormat == null)
        {
            throw new InvalidOperationException("StringFormat is not initialized");
        }
        return stringFormat;
    }

    public final ImageAttributes getImageAttributes()
    {
        if (imageAttributes == null)
        {
            throw new InvalidOperationException("ImageAttributes is not initialized");
        }
        return imageAttributes;
    }

    public final ImageSource getImage()
    {
        if (image == null)
        {
            throw new InvalidOperationException("Image is not initialized");
        }
        return image;
    }

    public final EmfPlusBrushData getBrushState()
    {
        return brushState;
    }

    public final PenRecord getPenState()
    {
        return penState;
    }

    public final PathData getPathState()
    {
        return pathState;
    }

    public final RegionData getRegionState()
    {
        return regionState;
    }

    public final FontData getFontState()
    {
        return fontState;
    }

    public final StringFormatData getStringFormatState()
    {
        return stringFormatState;
    }

    public final ImageAttributesData getImageAttributesState()
    {
        return imageAttributesState;
    }

    public final ImageObjectData getImageState()
    {
        return imageState;
    }

    // Selects a solid brush from an ARGB value, or a stored brush by its object id
    public final void selectBrush(int value, boolean solidColor)
    {
        // value is read as an ARGB color, so 0xFF0000FF gives an opaque blue SolidBrush. A new
        // brush and a matching EmfPlusBrushData are built on each call, and the object table is
        // not consulted.
        if (solidColor)
        {
            Color c = Color.fromArgb(value);
            brush = new SolidBrush(c);
            brushState = new EmfPlusBrushData();
            SolidBrushData solidData = new SolidBrushData();
            solidData.setColor(new ArgbColor(c));
            brushState.setData(solidData);
        }
        else if (objectTable.containsKey(value))
        {
            // Here value is an object id. An id with no entry leaves the current brush unchanged
            // without error, and a null cast result throws ArgumentException naming the id. A kind
            // that is not EmfPlusBrushData fails the cast below with ClassCastException.
            Brush resolved = TypeHelper.castTo(objectTable.get_Item(value).getValue(), Brush.class);
            if (resolved == null)
            {
                throw new ArgumentException(StringFormatter.concat(new String[]{"Unable to select Brush for brushId=", NumberFormatter.formatInt(value)}));
            }
            brush = resolved;
            brushState = (EmfPlusBrushData)objectTable.get_Item(value).getKind();
        }
    }

    /**
     * Registering an id again replaces its entry, so the next select with that id picks the new
     * object, while an object already selected stays current until it is selected again.
     */
    public final void registerObject(int objId, Object obj, VersionedRecord vr)
    {
        if (objectTable.containsKey(objId))
        {
            objectTable.set_Item(objId, new ObjectEntry(obj, vr));
        }
        else
        {
            objectTable.addItem(objId, new ObjectEntry(obj, vr));
        }
    }

    /**
     * Same steps as the object branch of selectBrush: an unknown id is ignored, a null cast result
     * throws ArgumentException, and pen and penState change only together. The later select
     * methods repeat this pattern for their own types.
     */
    public final void selectPen(int penId)
    {
        if (objectTable.containsKey(penId))
        {
            Pen resolved = TypeHelper.castTo(objectTable.get_Item(penId).getValue(), Pen.class);
            if (resolved == null)
            {
                throw new ArgumentException(StringFormatter.concat(new String[]{"Unable to select Pen for penId=", NumberFormatter.formatInt(penId)}));
            }
            pen = resolved;
            penState = (PenRecord)objectTable.get_Item(penId).getKind();
        }
    }

    public final void selectPath(int pathId)
    {
        if (objectTable.containsKey(pathId))
        {
            GraphicsPath resolved = TypeHelper.castTo(objectTable.get_Item(pathId).getValue(), GraphicsPath.class);
            if (resolved == null)
            {
                throw new ArgumentException(StringFormatter.concat(new String[]{"Unable to select GraphicsPath for pathId=", NumberFormatter.formatInt(pathId)}));
            }
            path = resolved;
            pathState = (PathData)objectTable.get_Item(pathId).getKind();
        }
    }

    public final void selectRegion(int regionId)
    {
        if (objectTable.containsKey(regionId))
        {
            Region resolved = TypeHelper.castTo(objectTable.get_Item(regionId).getValue(), Region.class);
            if (resolved == null)
            {
                throw new ArgumentException(StringFormatter.concat(new String[]{"Unable to select Region for regionId=", NumberFormatter.formatInt(regionId)}));
            }
            region = resolved;
            regionState = (RegionData)objectTable.get_Item(regionId).getKind();
        }
    }

    public final void selectFont(int fontId)
    {
        if (objectTable.containsKey(fontId))
        {
            Font resolved = TypeHelper.castTo(objectTable.get_Item(fontId).getValue(), Font.class);
            if (resolved == null)
            {
                throw new ArgumentException(StringFormatter.concat(new String[]{"Unable to select Font for fontId=", NumberFormatter.formatInt(fontId)}));
            }
            font = resolved;
            fontState = (FontData)objectTable.get_Item(fontId).getKind();
        }
    }

    public final void selectStringFormat(int sfId)
    {
        if (objectTable.containsKey(sfId))
        {
            StringFormat resolved = TypeHelper.castTo(objectTable.get_Item(sfId).getValue(), StringFormat.class);
            if (resolved == null)
            {
                throw new ArgumentException(StringFormatter.concat(new String[]{"Unable to select StringFormat for formatId=",
                                            NumberFormatter.formatInt(sfId)}));
            }
            stringFormat = resolved;
            stringFormatState = (StringFormatData)objectTable.get_Item(sfId).getKind();
        }
    }

    public final void selectImageAttributes(int iaId)
    {
        if (objectTable.containsKey(iaId))
        {
            ImageAttributes resolved = TypeHelper.castTo(objectTable.get_Item(iaId).getValue(), ImageAttributes.class);
            if (resolved == null)
            {
                throw new ArgumentException(StringFormatter.concat(new String[]{"Unable to select ImageAttributes for attributesId=",
                                            NumberFormatter.formatInt(iaId)}));
            }
            imageAttributes = resolved;
            imageAttributesState = (ImageAttributesData)objectTable.get_Item(iaId).getKind();
        }
    }

    public final void selectImage(int objId)
    {
        if (objectTable.containsKey(objId))
        {
            ImageSource resolved = TypeHelper.castTo(objectTable.get_Item(objId).getValue(), ImageSource.class);
            if (resolved == null)
            {
                throw new ArgumentException(StringFormatter.concat(new String[]{"Unable to select Image for imageId=", NumberFormatter.formatInt(objId)}));
            }
            image = resolved;
            imageState = (ImageObjectData)objectTable.get_Item(objId).getKind();
        }
    }

    /**
     * A second store under the same index overwrites the earlier state.
     */
    public final void storeContainer(int index, SavedState state)
    {
        if (containers.containsKey(index))
        {
            containers.set_Item(index, state);
        }
        else
        {
            containers.addItem(index, state);
        }
    }

    /**
     * Each stored value is deep-cloned before use, so later changes to the current transforms or
     * clip do not alter the saved state; the setters used here also set dirty. The entry is set to
     * null rather than removed, so a second call with the same index finds the key but skips the
     * restore, and an unknown index does nothing. target is used without a null check whenever a
     * state is found.
     */
    public final void endContainer(int index, Graphics target)
    {
        if (containers.containsKey(index))
        {
            SavedState state = containers.get_Item(index);
            if (state != null)
            {
                setScaleTransform(state.getWorldTransform().deepClone());
                setPageTransform(state.getTransform().deepClone());
                setClip(state.getClip().deepClone());
                setPageScale(state.getPageScale());
                setUnit(state.getUnit());
                target.endContainer(state.getContainer());
            }
            containers.set_Item(index, null);
        }
    }

    /**
     * Resizes the stack to exactly level entries before pushing, padding with null or popping as
     * needed, so state ends at position level counted from the bottom. Example: size 1 and level 3
     * push two nulls and then state, giving size 4; size 5 and level 2 pop three and then push,
     * giving size 3.
     */
    public final void setStackEntry(int level, SavedState state)
    {
        if (stateStack.size() < level)
        {
            while (stateStack.size() < level)
            {
                stateStack.push(null);
            }
        }
        if (stateStack.size() > level)
        {
            while (stateStack.size() > level)
            {
                stateStack.pop();
            }
        }
        if (stateStack.size() == level)
        {
            stateStack.push(state);
        }
    }

    /**
     * Pops down to level entries and keeps the last one popped, which is the entry at position
     * level. Example: after setStackEntry(2, s) the size is 3, and restoreState(2) pops one entry
     * and restores s; with size 3, restoreState(0) pops all three and restores the bottom one. If
     * the size is already level or less, or the popped entry is a null pad, nothing is restored.
     */
    public final void restoreState(int level, Graphics target)
    {
        SavedState entry = null;
        if (stateStack.size() > level)
        {
            while (stateStack.size() > level)
            {
                entry = stateStack.pop();
            }
        }
        if (entry != null)
        {
            // A null target skips only the graphics restore; clip, page transform, scale
            // transform, page scale and unit are still copied back from deep clones.
            if (target != null)
            {
                target.restore(entry.getGraphicsState());
            }
            setClip(entry.getClip().deepClone());
            setPageTransform(entry.getTransform().deepClone());
            setScaleTransform(entry.getWorldTransform().deepClone());
            setPageScale(entry.getPageScale());
            setUnit(entry.getUnit());
        }
    }

    /**
     * Builds a fresh matrix on each call and multiplies in the page transform and then the scale
     * transform, both with order flag 1. The result is a new object, so changing it does not
     * replace either stored transform.
     */
    public final Matrix getCombinedTransform()
    {
        Matrix result = new Matrix();
        result.multiply(getPageTransform(), 1);
        result.multiply(getScaleTransform(), 1);
        return result;
    }

    // Builds the scale that converts the given page unit to pixels at 96 DPI
    public final void setUnitScale(int unit, float renderScale)
    {
        // Every case scales x and y equally by renderScale times a fixed factor: units 0, 1 and 2
        // use 1, unit 3 uses 96/72 (about 1.333), unit 4 uses 96, unit 5 uses 96/300 = 0.32, and
        // unit 6 uses 96/25.4 (about 3.780). Any other unit leaves the new matrix unscaled and
        // ignores renderScale.
        Matrix scale = new Matrix();
        switch (unit)
        {
            case 0:
                scale.scale(renderScale, renderScale);
                break;
            case 1:
            case 2:
                scale.scale(renderScale, renderScale);
                break;
            case 3:
                scale.scale(renderScale * 96.0f / 72.0f, renderScale * 96.0f / 72.0f);
                break;
            case 4:
                scale.scale(renderScale * 96.0f, renderScale * 96.0f);
                break;
            case 5:
                scale.scale(renderScale * 96.0f / 300.0f, renderScale * 96.0f / 300.0f);
                break;
            case 6:
                scale.scale(renderScale * 96.0f / 25.4f, renderScale * 96.0f / 25.4f);
                break;
            default:
                break;
        }
        // Assigned directly rather than through setScaleTransform, so dirty is not set, and the
        // unit field is not updated.
        scaleTransform = scale;
    }

    public final Matrix getScaleTransform()
    {
        return scaleTransform;
    }

    /**
     * Stores the matrix itself, not a copy, and sets dirty; the restore paths pass deep clones.
     */
    public final void setScaleTransform(Matrix value)
    {
        scaleTransform = value;
        dirty = true;
    }

    public final float getPageScale()
    {
        return pageScale;
    }

    /**
     * Stored as given and does not set dirty; restoreState and endContainer copy it back from
     * SavedState along with unit.
     */
    public final void setPageScale(float value)
    {
        pageScale = value;
    }

    public final int getUnit()
    {
        return unit;
    }

    /**
     * Changing the unit here does not rebuild scaleTransform; only setUnitScale builds that matrix
     * from a unit.
     */
    public final void setUnit(int value)
    {
        unit = value;
    }

    public final Bitmap getBitmap()
    {
        return bitmap;
    }

    public final void setBitmap(Bitmap value)
    {
        bitmap = value;
    }
}
