/*
 * Pairs a copied TagRecord with its parsed TagType, which stays null until IccProfile.getTag loads
 * it and stores it.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.internal.icc.TagType;

class TagEntry {
	private final TagRecord record;
	private TagType content;

	public TagEntry(TagRecord source) {
		this.record = new TagRecord();
		source.copyTo(this.record);
		this.content = null;
	}

	public TagRecord getRecord() {
		return this.record;
	}

	public TagType getContent() {
		return this.content;
	}

	public void setContent(TagType content) {
		this.content = content;
	}
}
