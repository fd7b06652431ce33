/*
 * Holds optional origin properties of a shape, each tracked by a presence flag in a dictionary
 * keyed by the KEYS strings. A setter stores the value, marks its flag and sets modified. The
 * matching getter throws ArgumentException until its flag is set, so callers check the has method
 * first. The cached and modified flags are plain state that callers set and clear themselves, and
 * changeNotifier is created per instance and registered with GuidFormatter.EMPTY.
 */
package com.aspose.drawing.internal.pathresource;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;

public final class PathShapeState
{
	// Keys of the flags dictionary

	public final static String KEY_SHAPE_INVALIDATED = "keyShapeInvalidated";
	public final static String KEY_ORIGIN_INDEX = "keyOriginIndex";
	public final static String KEY_ORIGIN_TYPE = "keyOriginType";
	public final static String KEY_ORIGIN_RESOLUTION = "keyOriginResolution";
	public final static String KEY_ORIGIN_SHAPE_BBOX = "keyOriginShapeBBox";
	public final static String KEY_ORIGIN_RRECT_RADII = "keyOriginRRectRadii";
	public final static String KEY_ORIGIN_BOX_CORNERS = "keyOriginBoxCorners";

	public final static String KEY_TRANSFORM = "Trnf";

	/**
	 * Every key the constructor seeds with false. A key missing from this array gets no dictionary
	 * entry, and isFlagSet then reports false for it.
	 */
	public final static String[] KEYS =
			{
					KEY_ORIGIN_INDEX,
					KEY_SHAPE_INVALIDATED,
					KEY_ORIGIN_TYPE,
					KEY_ORIGIN_RESOLUTION,
					KEY_ORIGIN_SHAPE_BBOX,
					KEY_ORIGIN_RRECT_RADII,
					KEY_ORIGIN_BOX_CORNERS,
					KEY_TRANSFORM,
			};

	/**
	 * Presence flags: each becomes true once the matching setter, or the deprecated constructor,
	 * has stored a value.
	 */
	private final Dictionary<String, Boolean> flags;
	private final GuidFormatter changeNotifier;

	private boolean shapeInvalidated;
	private int originIndex;
	private int originType;
	private double originResolution;
	private ShapeBoundingBox originShapeBBox;
	private RoundedRectRadii originRRectRadii;
	private double[] originBoxCorners;
	private com.aspose.drawing.internal.pathresource.TransformMatrix transform;

	/**
	 * No getter touches these. cached changes only through setCached, and only setModified can
	 * clear modified after a property setter has raised it.
	 */
	private boolean cached;
	private boolean modified;

	public PathShapeState()
	{
		flags = new Dictionary<String, Boolean>(KEYS.length);
		// One notifier per instance, handed out by getChangeNotifier.
		changeNotifier = new GuidFormatter();
		GuidFormatter.EMPTY.register(changeNotifier);

		// Seeding every key up front lets the getters read flags directly, without a missing-key
		// case.
		for (String key : KEYS)
		{
			flags.addItem(key, false);
		}
	}

	/**
	 * Marks both properties present even when shapeInvalidated is false, so hasShapeInvalidated
	 * returns true. modified stays false because the fields are set directly rather than through
	 * the setters.
	 */
	@Deprecated
	public PathShapeState(boolean shapeInvalidated, int originIndex)
	{
		this();

		flags.set_Item(KEY_SHAPE_INVALIDATED, true);
		this.shapeInvalidated = shapeInvalidated;

		flags.set_Item(KEY_ORIGIN_INDEX, true);
		this.originIndex = originIndex;
	}

	/**
	 * Returns the stored value, not the flag; hasShapeInvalidated reports whether a value was
	 * stored at all.
	 */
	public boolean getShapeInvalidated()
	{
		if (!flags.get_Item(KEY_SHAPE_INVALIDATED))
			throw new ArgumentException("The IsShapeInvalidated is not set.");
		return shapeInvalidated;
	}

	/**
	 * Setting any value, even an unchanged one, marks the property present and the state modified.
	 */
	public void setShapeInvalidated(boolean value)
	{
		shapeInvalidated = value;
		flags.set_Item(KEY_SHAPE_INVALIDATED, true);
		modified = true;
	}

	public int getOriginIndex()
	{
		if (!flags.get_Item(KEY_ORIGIN_INDEX))
			throw new ArgumentException("The OriginIndex is not set.");
		return originIndex;
	}

	public void setOriginIndex(int value)
	{
		originIndex = value;
		flags.set_Item(KEY_ORIGIN_INDEX, true);
		modified = true;
	}

	public int getOriginType()
	{
		if (!flags.get_Item(KEY_ORIGIN_TYPE))
			throw new ArgumentException("The OriginType property is not set.");
		return originType;
	}

	public void setOriginType(int value)
	{
		originType = value;
		flags.set_Item(KEY_ORIGIN_TYPE, true);
		modified = true;
	}

	public double getOriginResolution()
	{
		if (!flags.get_Item(KEY_ORIGIN_RESOLUTION))
			throw new ArgumentException("The OriginResolution property is not set.");
		return originResolution;
	}

	public void setOriginResolution(double value)
	{
		originResolution = value;
		flags.set_Item(KEY_ORIGIN_RESOLUTION, true);
		modified = true;
	}

	public ShapeBoundingBox getOriginShapeBBox()
	{
		if (!flags.get_Item(KEY_ORIGIN_SHAPE_BBOX))
			throw new ArgumentException("The OriginShapeBox property is not set.");
		return originShapeBBox;
	}

	public void setOriginShapeBBox(ShapeBoundingBox value)
	{
		originShapeBBox = value;
		flags.set_Item(KEY_ORIGIN_SHAPE_BBOX, true);
		modified = true;
	}

	public RoundedRectRadii getOriginRRectRadii()
	{
		if (!flags.get_Item(KEY_ORIGIN_RRECT_RADII))
			throw new ArgumentException("The OriginRRectRadii property is not set.");
		return originRRectRadii;
	}

	public void setOriginRRectRadii(RoundedRectRadii value)
	{
		originRRectRadii = value;
		flags.set_Item(KEY_ORIGIN_RRECT_RADII, true);
		modified = true;
	}

	public com.aspose.drawing.internal.pathresource.TransformMatrix getTransform()
	{
		if (!flags.get_Item(KEY_TRANSFORM))
			throw new ArgumentException("The Transform property is not set.");
		return transform;
	}

	public void setTransform(TransformMatrix value)
	{
		transform = value;
		flags.set_Item(KEY_TRANSFORM, true);
		modified = true;
	}

	public boolean hasShapeInvalidated()
	{
		return isFlagSet(KEY_SHAPE_INVALIDATED);
	}

	public boolean hasOriginIndex()
	{
		return isFlagSet(KEY_ORIGIN_INDEX);
	}

	public boolean hasOriginType()
	{
		return isFlagSet(KEY_ORIGIN_TYPE);
	}

	public boolean hasOriginResolution()
	{
		return isFlagSet(KEY_ORIGIN_RESOLUTION);
	}

	public boolean hasOriginRRectRadii()
	{
		return isFlagSet(KEY_ORIGIN_RRECT_RADII);
	}

	public boolean hasOriginShapeBBox()
	{
		return isFlagSet(KEY_ORIGIN_SHAPE_BBOX);
	}

	public boolean hasOriginBoxCorners()
	{
		return isFlagSet(KEY_ORIGIN_BOX_CORNERS);
	}

	public boolean hasTransform()
	{
		return isFlagSet(KEY_TRANSFORM);
	}

	public double[] getOriginBoxCorners()
	{
		if (!flags.get_Item(KEY_ORIGIN_BOX_CORNERS))
			throw new ArgumentException("The OriginBoxCorners property is not set.");
		return originBoxCorners;
	}

	/**
	 * Stores the array reference itself, so later changes to the caller's array show up in this
	 * state.
	 */
	public void setOriginBoxCorners(double[] value)
	{
		originBoxCorners = value;
		flags.set_Item(KEY_ORIGIN_BOX_CORNERS, true);
		modified = true;
	}

	public boolean isCached()
	{
		return cached;
	}

	public void setCached(boolean value)
	{
		cached = value;
	}

	public GuidFormatter getChangeNotifier()
	{
		return changeNotifier;
	}

	public boolean isModified()
	{
		return modified;
	}

	public void setModified(boolean value)
	{
		modified = value;
	}

	/**
	 * Unlike the getters, this tolerates keys outside KEYS and returns false for them.
	 */
	public boolean isFlagSet(String key)
	{
		boolean ret;
		if (!flags.containsKey(key))
			ret = false;
		else
			ret = flags.get_Item(key).booleanValue();
		return ret;
	}
}
