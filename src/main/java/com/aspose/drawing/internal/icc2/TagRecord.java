/*
 * Holds one 12-byte tag table row (signature, offset and size) with accessors, value equality,
 * copying and text output; the offset is measured from the start of the profile stream.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.arrays4.SerializableBase;

public class TagRecord extends SerializableBase {
	int signature;
	long offset;
	long size;

	/**
	 * Delegates to a.equals, so a must not be null; the comparison runs through equals and
	 * matches.
	 */
	public static boolean areEqual(TagRecord a, TagRecord b) {
		return a.equals(b);
	}

	public int getSignature() {
		return this.signature;
	}

	public void setSignature(int signature) {
		this.signature = signature;
	}

	public long getOffset() {
		return this.offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public long getSize() {
		return this.size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public String toString() {
		final TextBuilder b = new TextBuilder();
		b.appendFormat("[TagSignature={0};", new Object[] { TagSignature.getName(TagSignature.class, signature) });
		b.appendFormat(" Offset={0};", new Object[] { offset });
		b.appendFormat(" Size={0}]", new Object[] { size });
		return b.toString();
	}

	public void copyTo(TagRecord target) {
		target.signature = signature;
		target.offset = offset;
		target.size = size;
	}

	public TagRecord duplicate() {
		TagRecord target = new TagRecord();
		copyTo(target);
		return target;
	}

	private boolean matches(TagRecord other) {
		return other.signature == signature && other.offset == offset && other.size == size;
	}

	@Override
	public boolean equals(Object implPtr) {
		if (this == implPtr)
			return true;
		else if (!(implPtr instanceof TagRecord))
			return false;
		else
			return matches((TagRecord) implPtr);
	}

	@Override
	public int hashCode() {
		// XORs offset with size, truncates the result to int and ORs in the signature, so equal
		// records always hash alike; for example, offset 0x90 and size 0x14 give 0x84 before the
		// OR.
		return (int) (offset ^ size) | signature;
	}

	@Override
	public Object Clone() {
		return duplicate();
	}

	@Override
	public void CloneTo(Object target) {
		// Casts target, so anything other than a TagRecord throws ClassCastException.
		copyTo((TagRecord) target);
	}
}
