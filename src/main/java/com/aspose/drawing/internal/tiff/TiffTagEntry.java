/*
 * Base class for one TIFF directory entry, made of a 16-bit tag id plus a type, count and value
 * that subclasses supply. readTag parses an entry header at an offset and asks FactoryRegistry for
 * a typed subclass, which reads its own value. When no subclass exists it falls back to
 * UnknownTiffDataType. write emits id, type and count, then delegates the value bytes to
 * writeData. Equality, hashing and ordering use only the tag id.
 */
package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.convert.ArrayUtil;
import com.aspose.drawing.internal.casting.Operators;
import com.aspose.drawing.internal.errors.TiffParseException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.errors.TiffWriteException;
import com.aspose.drawing.internal.tifftags.GlyphTable;
import com.aspose.drawing.internal.operations.TiffInvalidStateException;
import com.aspose.drawing.internal.detect.ProbeRegistry;
import com.aspose.drawing.internal.tagfactory.FactoryRegistry;
import com.aspose.drawing.internal.tiffvalue.UnknownTiffDataType;
import com.aspose.drawing.internal.tiff4.TiffDataTypeId;
import com.aspose.drawing.internal.tiff4.TiffTag;
import com.aspose.drawing.internal.tiff5.StreamWriter2;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff5.TiffTypeSizeWrapper;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.uri.UInt16Helper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.system.Enum;

import java.util.List;

public abstract class TiffTagEntry implements Comparable {
	private int tagId;

	protected TiffTagEntry(int tagIdAsInt) {
		this.tagId = tagIdAsInt;
	}

	public TiffTagEntry() {
	}

	/**
	 * Subclasses override this. Callers mask the result with 0xFF, so it is read as unsigned.
	 */
	public byte getElementSize() {
		return 1;
	}

	public long getByteSize() {
		return multiplyTotal(getCount(), (this.getElementSize() & 0xFF));
	}

	public abstract long getCount();

	public final int getTagId() {
		return tagId;
	}

	public int getTagIdValue() {
		return tagId;
	}

	public abstract int getDataType();

	/**
	 * Returns 0 when the value fits in threshold bytes. Otherwise it returns the byte size rounded
	 * up to a multiple of threshold. With threshold 4, a 10-byte value gives 10 + (4 − 2) = 12,
	 * and a 4-byte value gives 0.
	 */
	public final long getPaddedSize(byte threshold) {
		long byteSize = getByteSize();
		if (byteSize <= (threshold & 0xFF)) {
			return 0;
		}

		if (byteSize % (threshold & 0xFF) == 0) {
			return byteSize;
		}

		return byteSize + ((threshold & 0xFF) - byteSize % (threshold & 0xFF));
	}

	/**
	 * Same cut-off as getPaddedSize but without rounding, so with threshold 4 a 10-byte value
	 * gives 10.
	 */
	public long getSizeExceeding(byte threshold) {
		long byteSize = getByteSize();
		if (byteSize <= (threshold & 0xFF)) {
			return 0;
		}

		return byteSize;
	}

	public abstract Object getValue();

	public abstract void setValue(Object value);

	public boolean hasValue() {
		return getCount() > 0;
	}

	/**
	 * Layout read: two unsigned shorts (id, then type) at offset, the count at offset + 4, and the
	 * value field after another getLongSize() bytes. If that size is 4, the value field starts at
	 * offset + 8.
	 */
	public static TiffTagEntry readTag(TiffDataReader dataStream, long offset) {
		if (dataStream == null) {
			throw new ArgumentNullException("dataStream");
		}

		int tagTypeAsInt = 0;
		try {
			long currentOffset = offset;
			int[] tagInfo = dataStream.readUShorts(currentOffset, 2);
			currentOffset += 4;
			int tagIdAsInt = tagInfo[0];
			tagTypeAsInt = tagInfo[1];
			long tagCount = dataStream.readUIntValue(currentOffset);
			currentOffset += (new TiffTypeSizeWrapper(dataStream).getLongSize() & 0xFF);

			TiffTagEntry tag = FactoryRegistry.create(tagTypeAsInt, tagIdAsInt);

			// A null from the registry means no typed class exists for this type and id. The
			// fallback keeps the field's offset rather than reading the data.
			if (tag == null) {
				long valueOffset = dataStream.readUIntAsLong(currentOffset);
				tag = new UnknownTiffDataType(dataStream, tagTypeAsInt,
						tagIdAsInt, tagCount, valueOffset);
			} else {
				tag.readValue(dataStream, currentOffset, tagCount);
				// GlyphTable entries also receive glyphs detected at the position stored in the
				// value field.
				if (tag instanceof GlyphTable) {
					applyValue((GlyphTable) tag, dataStream, currentOffset);
				}
			}

			return tag;
		} catch (IndexOutOfBoundsException e) {
			throw new TiffParseException(e.getMessage(), e);
		} catch (RuntimeException e) {
			throw e;
		} catch (Throwable e) {
			throw new TiffReadException(StringFormatter.concat(
					"Failed to init a tag type : ", UInt16Helper
							.format(tagTypeAsInt), ". ", e.getMessage()), e);
		}
	}

	protected static long multiply(long a, long b) {
		return a * b;
	}

	/**
	 * Both ids are masked to 0..65535, so the subtraction cannot overflow. For example, 256
	 * against 257 gives −1.
	 */
	public int compareTagTo(TiffTagEntry other) {
		if (other == null) {
			throw new TiffInvalidStateException("Expected TiffDataType type.");
		}

		return (tagId & 0xFFFF) - (other.tagId & 0xFFFF);
	}

	public int hashCode() {
        return tagId;
    }
	
	/**
	 * Only tagId is compared, so two entries with the same id but different values are equal,
	 * matching hashCode.
	 */
	public boolean equals(Object other) {
        if (other == this)
            return true;

        if (!(other instanceof TiffTagEntry))
            return false;

		TiffTagEntry entry = (TiffTagEntry) other;
        
        if (tagId != entry.tagId) return false;

		return true;
    }

	/**
	 * newInstance supplies an instance of the same subclass, and copyFieldsTo, which subclasses
	 * may extend, fills it.
	 */
	public TiffTagEntry copy() {
		TiffTagEntry copy = newInstance();
		copyFieldsTo(copy);
		return copy;
	}

	/**
	 * Header fields go out in a fixed order (id, type, count) before writeData. A runtime failure
	 * is rethrown as TiffWriteException, with the type name and the failure message.
	 */
	public void write(StreamWriter2 dataStream, long headerOffset) {
		if (dataStream == null) {
			throw new ArgumentNullException("dataStream");
		}

		try {
			dataStream.writeInt16(tagId);
			dataStream.writeInt16(getDataType());
			dataStream.writeUInt32Alt(getCount());

			writeData(dataStream, headerOffset);
		} catch (RuntimeException e) {
			throw new TiffWriteException(StringFormatter.concat(
					"Unable to Write values for ", Enum.getName(
							TiffDataTypeId.class, getDataType()), " Message : ",
					e.getMessage()));
		}
	}

	public abstract long writeValueLength(StreamWriter2 writer);

	/**
	 * A null value leaves the value text empty, and Java arrays are formatted by ArrayUtil.
	 */
	public String toString() {
		String tagValueToString = StringFormatter.EMPTY;
		Object value = getValue();

		if (value != null) {
			if (value instanceof SystemArray) {
				TextBuilder buf = new TextBuilder();
				buf.append('{');
				SystemArray array = (SystemArray) value;
				int l = ((SystemArray) value).getLength();
				// Every element but the last gets a ", " separator, and the last one closes the
				// brace. Three elements give "{1, 2, 3}".
				for (int i = 0; i < l; i++) {
					if (i < l - 1) {
						buf.appendFormat("{0}, ", array.getElementOrThrow(i));
					} else {
						buf.append(array.getElementOrThrow(i));
						buf.append('}');
					}
				}

				tagValueToString = buf.toString();
			} else if (value.getClass().isArray()) {
				tagValueToString = ArrayUtil.toArrayString(value);
			} else if (getValue() != null) {
				tagValueToString = value.toString();
			}
		}

		return StringFormatter.concat("Tag: ",
				TiffTag.toString(TiffTag.class, tagId), " Type: ",
				TiffDataTypeId.toString(TiffDataTypeId.class, getDataType()),
				" Count: ", Long.toString(getCount()), " Value: ",
				tagValueToString);
	}

	protected abstract void readValue(TiffDataReader dataStream, long offset, long tagCount);

	protected abstract void writeData(StreamWriter2 dataStream, long headerOffset);
	
	protected void copyFieldsTo(TiffTagEntry copy) {
		copy.tagId = this.tagId;
	}

	protected abstract TiffTagEntry newInstance();

	/**
	 * An argument that is not a TiffTagEntry fails the cast. A null passes the cast and throws in
	 * compareTagTo.
	 */
	public int compareTo(Object b) {
		return compareTagTo((TiffTagEntry) b);
	}

	protected static long multiplyTotal(long a, long b) {
		return a * b;
	}

	/**
	 * Writes zero bytes until offset reaches a multiple of the long size and returns how many were
	 * written. With size 4, offset 10 gets 2 bytes and offset 12 gets 0.
	 */
	public static byte writePadding(StreamWriter2 dataStream, long offset) {
		byte longSize = new TiffTypeSizeWrapper(dataStream).getLongSize();
		boolean hasRemainder = (offset % (longSize & 0xFF)) > 0;

		int remainder = (int) (offset % (longSize & 0xFF));
		byte padding = (byte) (hasRemainder == true ? (longSize & 0xFF) - remainder : 0);
		if (hasRemainder) {
			for (int i = 0; i < padding; i++) {
				dataStream.writeByte((byte) 0);
			}
		}

		return padding;
	}

	/**
	 * The instanceof test is false for null, so the null check is reached before hasValue is
	 * called.
	 */
	public static boolean hasStorableValue(TiffTagEntry value) {
		return !(value instanceof UnknownTiffDataType) && value != null
				&& value.hasValue();
	}

	/**
	 * A null list counts as zero, as do null elements, elements that are not tags, unknown-type
	 * entries and entries with a zero count.
	 */
	public static int countValues(List<?> values) {
		int counter = 0;

		if (values == null) {
			return 0;
		}

		for (Object o : values) {
			// Entries that are not tags count as having no value
			TiffTagEntry value = Operators.castOrNull(o, TiffTagEntry.class);
			if (hasStorableValue(value)) {
				counter++;
			}
		}

		return counter;
	}
    
    /**
     * The unsigned 32-bit field at offset is read as a stream position and passed to
     * ProbeRegistry.detect.
     */
    private static void applyValue(GlyphTable obj, TiffDataReader reader, long offset){
    	
    	obj.setGlyphs(ProbeRegistry.detect(reader, reader.readUIntAsLong(offset)));
    }
}
