/*
 * Holds a pair of strings as an XMP value, with value equality and a hash to match. toXmpString
 * writes each string as one child element. The setters change the fields in place, so an instance
 * used as a hash key must not be changed afterwards.
 */
package com.aspose.drawing.internal.photoshop;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.photoshopkeys.PhotoshopElements;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmpvalue.XmpValueBase;

public class LocalizedText extends XmpValueBase implements CloneableTo<LocalizedText> {
	private String firstValue;
	private String secondValue;

	public LocalizedText(String firstValue, String secondValue) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	public LocalizedText() {
		this(null, null);
	}

	public String getFirstValue() {
		return this.firstValue;
	}

	public void setFirstValue(String value) {
		this.firstValue = value;
	}

	public String getSecondValue() {
		return this.secondValue;
	}

	public void setSecondValue(String value) {
		this.secondValue = value;
	}

	@Override
	public String toXmpString() {
		TextBuilder builder = new TextBuilder();
		// Index 0 is used for both the opening and the closing tag. For example, with firstValue
		// "abc" this appends "<E>abc</E>" and a newline, where E is the element name from
		// PhotoshopElements.
		builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[] {PhotoshopElements.LOCALIZED_TEXT_FIRST, this.firstValue, '\n'});
		builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[] {PhotoshopElements.LOCALIZED_TEXT_SECOND, this.secondValue, '\n'});

		return builder.toString();
	}

	@Override
	public boolean equals(Object obj) {
		// If obj is not a LocalizedText and tryCast yields null, isSameAs returns false.
		return this.isSameAs(TypeHelper.tryCast(obj, LocalizedText.class));
	}

	public boolean isSameAs(LocalizedText localizedText) {
		// The null check comes before the identity shortcut, so passing null returns false and
		// never dereferences the argument.
		if (ObjectUtils.referenceEquals((Object) null, (Object) localizedText))
			return false;
		else if (ObjectUtils.referenceEquals((Object) this, (Object) localizedText))
			return true;
		else {
			// Both fields must match through areEqual, so two instances whose fields are both null
			// count as equal.
			return StringFormatter.areEqual(this.firstValue, localizedText.firstValue) && StringFormatter.areEqual(this.secondValue, localizedText.secondValue);
		}
	}

	@Override
	public int hashCode() {
		// A null field adds 0, so an instance with two null fields hashes to 0. Multiplying the
		// first hash by 397 before the XOR keeps swapped pairs from always colliding.
		return ((this.firstValue != null ? this.firstValue.hashCode() : 0) * 397) ^ (this.secondValue != null ? this.secondValue.hashCode() : 0);
	}
}
