/*
 * Holds a text output record (reference point, character count, offsets, options, rectangle and dx
 * array) together with the string bytes. The string is kept in two forms, the byte buffer and a
 * lazily decoded String, tied together by the stringCached flag and the current ByteEncoder.
 * Setting the bytes, or switching to a different code page, clears the flag so the next getString
 * decodes again. setString encodes a new value into the buffer. Equality and hashing use the
 * decoded string rather than the raw bytes.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.gdi.ExtTextOutOptions;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import java.util.Arrays;

public class TextRecord extends StyleBase {
    /**
     Reference point
    */
    private IntPoint reference;
    /**
     Count of characters in string
    */
    private long charCount;
    /**
     Offset to string buffer
    */
    private long offsetString;
    /**
     Text output options, see ExtTextOutOptions
    */
    private long options;
    /**
     Text rectangle value
    */
    private IntRectangle rectangle;
    /**
     Offset to the dx array
    */
    private long offsetDx;

    /**
     * Raw string bytes in the current charset; getString decodes them on demand.
     */
    private byte[] stringBuffer;
    private long[] dxBuffer;

    // Cache of string data
    private boolean stringCached = false;
    /**
     * Meaningful only while stringCached is true.
     */
    private String string;

    /**
     Encoding used to convert between the string and its buffer
    */
    private ByteEncoder charset = ByteEncoder.getEncoding(0);

    public final IntPoint getReference() {
        return reference;
    }

    public final void setReference(IntPoint value) {
        reference = value;
    }

    public final long getCharCount() {
        return charCount;
    }

    public final void setCharCount(long value) {
        charCount = value;
    }

    public final long getOffsetString() {
        return offsetString;
    }

    public final void setOffsetString(long value) {
        offsetString = value;
    }

    public final long getOptions() {
        return options;
    }

    public final void setOptions(long value) {
        options = value;
    }

    public final IntRectangle getRectangle() {
        return rectangle;
    }

    public final void setRectangle(IntRectangle value) {
        rectangle = value;
    }

    public final long getOffsetDx() {
        return offsetDx;
    }

    public final void setOffsetDx(long value) {
        offsetDx = value;
    }

    public final byte[] getStringBuffer() {
        return stringBuffer;
    }

    public final void setStringBuffer(byte[] value) {
        stringCached = false;
        stringBuffer = value;
    }

    public final String getString() {
        // Decodes at most once per change. After setStringBuffer or a code page switch the flag is
        // false, so the first call decodes stringBuffer and later calls return the stored String.
        if (!stringCached) {
            string = charset.getString(stringBuffer);
            stringCached = true;
        }
        return string;
    }

    public final void setString(String value) {
        // Re-encoding is skipped when the cache is valid and the value is equal, so the buffer
        // array stays the same object. charCount and offsetString are not touched here.
        if (!stringCached || !StringFormatter.areEqual(value, string)) {
            string = value;
            stringBuffer = charset.getBytes(string);
            stringCached = true;
        }
    }

    public final int getCharset() {
        return charset.getCodePage();
    }

    public final void setCharset(int value) {
        // Switching code page keeps the existing bytes and only clears the cache, so the next
        // getString decodes those same bytes with the new encoding. Passing the current code page
        // again changes nothing.
        if (value != charset.getCodePage()) {
            charset = ByteEncoder.getEncoding(value);
            stringCached = false;
        }
    }

    public final long[] getDxBuffer() {
        return dxBuffer;
    }

    public final void setDxBuffer(long[] value) {
        dxBuffer = value;
    }

    /**
     Returns a string that represents the current object.
     @return A string that represents the current object.
    */
    @Override
    public String toString() {
        // getString is called here, so printing a record may decode and cache its string. options
        // are formatted through EnumExtensions with ExtTextOutOptions.
        return StringFormatter.format("[Reference: {0}, Chars: {1}, OffString: {2}, Options: {3}, Rectangle: {4}, OffDx: {5}, StringBuffer: {6}, DxBuffer: {7}]", new Object[]{getReference(), getCharCount(), getOffsetString(), EnumExtensions.toString(ExtTextOutOptions.class, getOptions()), getRectangle(), getOffsetDx(), getString(), getDxBuffer()});
    }

    protected final boolean isSameAs(TextRecord other)
    {
		// Strings are compared after decoding, and the charset itself is not compared, so records
		// whose byte buffers differ but decode to the same text are equal. Both sides may decode
		// and fill their caches during this call.
		return (ObjectUtils.areEqual(reference, other.reference) &&
                charCount == other.charCount &&
                offsetString == other.offsetString &&
                options == other.options &&
                ObjectUtils.areEqual(rectangle, other.rectangle) &&
                offsetDx == other.offsetDx &&
                StringFormatter.areEqual(getString(), other.getString()) &&
                GraphicsUtils.equalsObjects(ArrayUtil.boxLongs(dxBuffer), ArrayUtil.boxLongs(other.dxBuffer)));
	}

    /**
     Determines whether the specified object is equal to the current object.
     @param obj The object to compare with the current object.
     @return True if the specified object is equal to the current object; otherwise, false.
    */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }
		if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
		return isSameAs((TextRecord) obj);
	}

    @Override
    public int hashCode()
    {
        // The string counts only when stringBuffer is non-null and getString returns non-null, and
        // Arrays.hashCode gives 0 for a null dxBuffer. Like isSameAs, this may decode and cache
        // the string.
        return (((((((reference != null ? reference.hashCode() : 0) * 397 ^ (int) charCount) * 397 ^ (int) offsetString) * 397 ^ (int) options) * 397
                ^ (rectangle != null ? rectangle.hashCode() : 0)) * 397 ^ (int) offsetDx) * 397 ^ (stringBuffer != null && getString() != null ? getString().hashCode() : 0)) * 397
                ^ Arrays.hashCode(dxBuffer);
	}

}
