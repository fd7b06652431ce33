package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.encoding2.UriHelper;
import com.aspose.drawing.internal.uri.BooleanUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringExtensions;

/**
 * Location link (or local pointer).
 */
public class Hyperlink {
	/**
	 * Copied in by the constructors and returned as a copy, so the link area cannot be changed
	 * from outside.
	 */
	private final RectangleF bounds = RectangleF.getEmpty();

	/**
	 * Location link flag. <b>true</b> if pointed to the same location
	 */
	private boolean privateLocal;

	/**
	 * Location link flag. <b>true</b> if pointed to the same location
	 */

	public boolean isLocal() {
		return this.privateLocal;
	}

	private void setLocal(boolean value) {
		this.privateLocal = value;
	}

	/**
	 * The hyperlink target. For a local link the first character of the
	 * given target is dropped.
	 */
	private java.lang.String target;

	/**
	 * The hyperlink target. For a local link the first character of the
	 * given target is dropped.
	 * 
	 * @return target string.
	 */

	public java.lang.String getTarget() {
		return this.target;
	}

	private int mode;

	public int getMode() {
		return mode;
	}

	private int mask;

	public int getMask() {
		return mask;
	}

	private int index;

	public int getIndex() {
		return index;
	}

	/**
	 * Creates a new instance for absolute URL link.
	 * 
	 * @param bounds
	 *            Link rectangle bounds.
	 * @param target
	 *            Absolute URL string.
	 */

	public Hyperlink(RectangleF bounds, java.lang.String target) {
		bounds.CloneTo(this.bounds);

		// When a fragment is reported, exactly one leading character is removed and the link is
		// marked local. For example, "#top" becomes "top".
		if (UriHelper.hasFragment(target)) {
			setLocal(true);
			this.target = StringExtensions.substring(target, 1);
		} else {
			setLocal(false);
			this.target = target;
		}

		// URL links use mode 0, mask 0 and index -1.
		mode = 0;
		mask = 0;
		index = -1;
	}

	/**
	 * Creates a new instance for location link.
	 * 
	 * @param bounds
	 *            Link rectangle bounds.
	 * @param slideNumber
	 *            The target index.
	 */

	public Hyperlink(RectangleF bounds, int slideNumber) {
		// Location links use mode 1 and mask 7, store the target index, and leave target null.
		mode = 1;
		mask = 7;

		bounds.CloneTo(this.bounds);
		setLocal(true);
		index = slideNumber;
	}

	/**
	 * Compares two hyperlinks
	 * 
	 * @param a
	 *            The link a.
	 * @param b
	 *            The link b.
	 * @return True if links properties are equal otherwise false.
	 */
	public static boolean areEqual(Hyperlink a, Hyperlink b) {
		// Two nulls are equal. Exactly one null is unequal. Otherwise the outcome is decided by
		// equals.
		if (ObjectUtils.referenceEquals(a, b)) {
			return true;
		}
		if (ObjectUtils.referenceEquals(a, null) && ObjectUtils.referenceEquals(b, null)) {
			return true;
		}
		if (ObjectUtils.referenceEquals(a, null) || ObjectUtils.referenceEquals(null, b)) {
			return false;
		}

		return a.equals(b);
	}

	/**
	 * Creates a new hyperlink for internal anchor
	 * 
	 * @param bounds
	 *            Link rectangle bounds.
	 * @param atags
	 *            The mask.
	 */
	public static Hyperlink createAnchor(RectangleF bounds, int atags) {
		// Reuses the location-link constructor, then replaces the mask and resets the index to -1;
		// target stays null.
		Hyperlink result = new Hyperlink(bounds, 0);

		result.mode = 1;
		result.mask = atags;
		result.setLocal(true);
		result.index = -1;

		return result;
	}

	/**
	 * Indicates whether the current hyperlink is equal to another object of the
	 * same type.
	 * 
	 * @param other
	 *            An object to compare with this object.
	 */

	protected boolean matches(Hyperlink other) {
		return this.bounds.equals(other.bounds) && BooleanUtils.equalBooleans(privateLocal, other.privateLocal)
				&& StringExtensions.equals(target, other.target) && this.mode == other.mode && this.mask == other.mask
				&& index == other.index;
	}

	/**
	 * Determines whether the specified object is equal to the current hyperlink.
	 * 
	 * @param obj
	 *            The object to compare with the current object.
	 */

	@Override
	public boolean equals(Object obj) {
		if (ObjectUtils.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj)) {
			return true;
		}
		// Requires the exact same runtime type, so a subclass instance never equals a base
		// instance.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
			return false;
		}

		return matches((Hyperlink) obj);
	}

	/**
	 * Serves as a hash function for a particular type.
	 * 
	 * @return The hash code.
	 */

	@Override
	public int hashCode() {
		// Combines the same fields that matches() compares, so equal links hash equally.
		// Multiplying by 397 may overflow, and int arithmetic wraps silently.
		int hashCode = this.bounds.hashCode();

		hashCode = (hashCode * 397) ^ BooleanUtils.toInt32(privateLocal);
		hashCode = (hashCode * 397) ^ ((this.target != null) ? this.target.hashCode() : 0);
		hashCode = (hashCode * 397) ^ mode;
		hashCode = (hashCode * 397) ^ mask;
		hashCode = (hashCode * 397) ^ index;

		return hashCode;
	}

	/**
	 * Link rectangle bounds.
	 * 
	 * @return Link rectangle bounds.
	 */

	public RectangleF getBounds() {
		return bounds.Clone();
	}
}
