/*
 * Holds the values of a signature dictionary set by callers and writes them as one indirect object
 * of type /Sig. No value is checked or derived here; write emits the fields as they are, adding
 * only the slash, angle brackets and padding each entry needs.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.StringFormatter;

/// <summary>
/// Defines the signature dictionary for a PDF document.
/// </summary>
class SignatureDictionary extends PdfObject {
	/**
	 * Final, so setModificationDate writes into this instance and the getter returns the same
	 * object every time.
	 */
	private final DateTimeValue modificationDate = DateTimeValue.defaultValue.copy();
	private String filter;
	private String subFilter;
	private String byteRange;
	private String contactInfo;
	private String location;
	private String reason;
	private String signerName;
	private String contents;

	/// <summary>
	/// Creates a new SignatureDictionary instance.
	/// </summary>
	public SignatureDictionary(PdfContext document) {
		super(document);
	}

	public String getFilter() {
		return this.filter;
	}

	public void setFilter(String value) {
		this.filter = value;
	}

	public String getSubFilter() {
		return this.subFilter;
	}

	public void setSubFilter(String value) {
		this.subFilter = value;
	}

	public String getByteRange() {
		return this.byteRange;
	}

	public void setByteRange(String value) {
		this.byteRange = value;
	}

	public String getContactInfo() {
		return this.contactInfo;
	}

	public void setContactInfo(String value) {
		this.contactInfo = value;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(String value) {
		this.location = value;
	}

	public String getReason() {
		return this.reason;
	}

	public void setReason(String value) {
		this.reason = value;
	}

	public String getSignerName() {
		return this.signerName;
	}

	public void setSignerName(String value) {
		this.signerName = value;
	}

	public DateTimeValue getModificationDate() {
		return this.modificationDate;
	}

	public void setModificationDate(DateTimeValue value) {
		value.cloneTo(modificationDate);
	}

	public String getContents() {
		return this.contents;
	}

	public void setContents(String value) {
		this.contents = value;
	}

	/// <summary>
	/// Write the signature to the given writer.
	/// </summary>
	@Override
	public void write(PdfWriter2 writer) {
		// The encryption context is handed to the writer before the object begins, so it is in
		// place for every entry.
		writer.setEncryptor(this.getEncryptionContext());
		writer.beginObject(this);

		writer.beginDictionary();

		// Padded on the right to at least 30 characters, so the entry keeps that width for shorter
		// values.
		writer.writeEntry("/ByteRange", StringFormatter.padRight(this.byteRange, 30));
		// Wrapped in angle brackets as written, so the value must already be a hex string.
		writer.writeEntry("/Contents", StringFormatter.format("<{0}>", new Object[]{this.contents}));
		writer.writeEntry("/Type", "/Sig");
		// Filter and SubFilter get a leading slash and are written as PDF names.
		writer.writeEntry("/Filter", StringFormatter.format("/{0}", new Object[]{this.filter}));
		writer.writeEntry("/SubFilter", StringFormatter.format("/{0}", new Object[]{this.subFilter}));
		writer.writeTextEntry("/ContactInfo", this.contactInfo, true);
		writer.writeTextEntry("/Location", this.location, true);
		writer.writeTextEntry("/Reason", this.reason, true);
		writer.writeTextEntry("/Name", this.signerName, true);
		writer.writeDateEntry("/M", this.modificationDate);

		writer.endDictionary();
		writer.endObject();
	}
}
