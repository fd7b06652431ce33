/*
 * Mutable record tying an owning container to a label, description, date and order. The date lives
 * in one final DateTimeValue that the constructors and setDate update through assignFrom after
 * converting from java.util.Date, and getDate converts back. getDateValue returns that same
 * object, so anyone holding it shares the stored date.
 */
package com.aspose.drawing.internal.pdfwriter;

public class DocumentInfo {
	private com.aspose.drawing.internal.containers.PdfContainer owner;

	private String label;

	private String description;

	/**
	 * Never reassigned; all date changes go through copyDateInto.
	 */
	private final com.aspose.drawing.internal.uri.DateTimeValue dateValue = com.aspose.drawing.internal.uri.DateTimeValue.defaultValue.copy();

	private int order;

	public DocumentInfo(com.aspose.drawing.internal.containers.PdfContainer owner, String label, String description, java.util.Date date, int order) {
		this(owner, label, description, com.aspose.drawing.internal.uri.DateTimeValue.fromDate(date), order);
	}

	/**
	 * Package-level constructor taking a DateTimeValue directly; the public one converts a Date
	 * and delegates here.
	 */
	DocumentInfo(com.aspose.drawing.internal.containers.PdfContainer owner, String label, String description, com.aspose.drawing.internal.uri.DateTimeValue date, int order) {
		this.owner = owner;
		this.label = label;
		this.description = description;
		this.copyDateInto(date);
		this.order = order;
	}

	public com.aspose.drawing.internal.containers.PdfContainer getOwner() {
		return owner;
	}

	public void setOwner(com.aspose.drawing.internal.containers.PdfContainer value) {
		owner = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String value) {
		label = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		description = value;
	}

	public java.util.Date getDate() {
		return com.aspose.drawing.internal.uri.DateTimeValue.toDate(this.dateValue);
	}

	public void setDate(java.util.Date value) {
		copyDateInto(com.aspose.drawing.internal.uri.DateTimeValue.fromDate(value));
	}

	com.aspose.drawing.internal.uri.DateTimeValue getDateValue() {
		return dateValue;
	}

	void copyDateInto(com.aspose.drawing.internal.uri.DateTimeValue target) {
		this.dateValue.assignFrom(target);
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int value) {
		order = value;
	}
}
