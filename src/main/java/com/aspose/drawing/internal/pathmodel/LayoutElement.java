package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.uri.StringExtensions;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Layout element information.
 */


@SerializableAttribute
public abstract class LayoutElement extends com.aspose.drawing.internal.pathmodel.SlideObject {
	public static final float defaultSpacingFactor = 1.75f;

	private static final boolean defaultFlag = true;

	/**
	 * Item padding.
	 */
	private float privateMargin;

	/**
	 * Gets or sets item padding.
	 * 
	 * @return item padding
	 */

	public float getMargin() {
		return this.privateMargin;
	}

	public void setMargin(float value) {
		this.privateMargin = value;
	}

	/**
	 * Stored as a fixed instance and changed only in place. The getter hands out a copy, so
	 * callers cannot move the element by mutating the returned point.
	 */
	private final PointF location = PointF.getEmpty();

	/**
	 * Layout position of item.
	 */


	public PointF getLocation() {
		return location.Clone();
	}

	/**
	 * Layout position of item.
	 * 
	 * @param value
	 *            The position.
	 */

	public void setLocation(PointF value) {
		// Copies the coordinates into the existing point rather than keeping a reference to the
		// caller's object.
		value.CloneTo(location);
	}

	/**
	 * Gets layout frame.
	 */


	public abstract RectangleF getBounds();

	/**
	 * Non-unique component name.
	 */
	private java.lang.String privateName;

	/**
	 * Non-unique component name.
	 */

	public java.lang.String getName() {
		return this.privateName;
	}

	public void setName(java.lang.String value) {
		this.privateName = value;
	}

	/**
	 * "Known shape" flag.
	 */
	private boolean privateKnown = defaultFlag;

	/**
	 * Known shape flag.
	 */

	public boolean isKnown() {
		return this.privateKnown;
	}

	public void setKnown(boolean value) {
		this.privateKnown = value;
	}

	/**
	 * Caption label.
	 */
	private java.lang.String privateLabel = StringExtensions.Empty;

	/**
	 * Caption label.
	 */

	public java.lang.String getLabel() {
		return this.privateLabel;
	}

	public void setLabel(java.lang.String value) {
		this.privateLabel = value;
	}

	/**
	 * Composite visual container.
	 */
	private TransformedCanvas privateContainer = null;

	/**
	 * Composite visual container.
	 */

	public TransformedCanvas getContainer() {
		return this.privateContainer;
	}

	/**
	 * Composite visual container; also marks the element as attached when not null.
	 * 
	 * @param value
	 *            The composite container.
	 */

	public void setContainer(TransformedCanvas value) {
		privateContainer = value;
		// Attached state follows the container: a non-null container sets it, null clears it.
		// setAttached can later change the flag without touching the container.
		isAttached = privateContainer != null;
	}

	private boolean isAttached = false;

	public boolean isAttached() {
		return isAttached;
	}

	void setAttached(boolean value) {
		isAttached = value;
	}

	protected LayoutElement(PointF location, java.lang.String name) {
		// A null location throws NullPointerException here. The point is copied, so the caller's
		// instance stays independent.
		location.CloneTo(this.location);
		this.privateName = name;
	}

	protected LayoutElement() {
	}
}
