/*
 * Collects a PDF stream's body in an in-memory buffer through a PdfWriter, then writes it as one
 * indirect object, followed by a separate object that holds its byte length. The small write
 * helpers append tokens, numbers and bytes to the buffer. write must come after them, since it
 * copies whatever the buffer holds at that moment. Subclasses add dictionary entries through
 * writeExtraEntries and pick the stream filter through createCompressionFilter.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.Stream;

/// <summary>
/// Defines base class for content stream written to PDF.
/// </summary>
public class ContentStream extends PdfObject {
	/**
	 * All helper writes land here; writeStream later copies the whole buffer out in one go.
	 */
	private final PagedMemoryStream contentBuffer = new PagedMemoryStream();
	private final PdfWriter writer = new PdfWriter(contentBuffer);

	/**
	 * The /Length entry points at this object because the byte count is known only after the data
	 * has been filtered and written.
	 */
	private StreamLength lengthObject;

	/// <summary>
	/// Creates a new ContentStream instance.
	/// </summary>
	/// <param name="document">Document context.</param>
	public ContentStream(PdfContext document) {
		super(document);
	}

	Stream getContentBuffer() {
		return this.contentBuffer;
	}

	PdfWriter getWriter() {
		return this.writer;
	}

	void writeRaw(String text) {
		writer.write(text);
	}
	
	public void writeToken(String token) {
		writer.writeLine(token);
	}

	void writePair(String firstToken, String secondToken) {
		writer.writeLineFormatted(firstToken, secondToken);
	}

	void writeTriple(String firstToken, String secondToken, String thirdToken) {
		writer.writeLineFormatted(firstToken, secondToken, thirdToken);
	}

	/**
	 * Operator helpers end with a space instead of a line break, so several operands and operators
	 * can share one line.
	 */
	void writeOperator(String token) {
		writer.writeWithSpace(token);
	}

	void writeOperatorPair(String firstToken, String secondToken) {
		writer.writeFormatted(firstToken, secondToken);
		writer.writeSpace();
	}

	void writeOperatorTriple(String firstToken, String secondToken, String thirdToken) {
		writer.writeFormatted(firstToken, secondToken, thirdToken);
		writer.writeSpace();
	}

	void writeBytes(byte[] bytes, int offset, int count) {
		this.writer.writeBytes(bytes, offset, count);
	}

	void writeByte(byte single) {
		writer.writeByte(single);
	}

	void writePoint(PointF point) {
		writer.writeFloat(point.getX());
		writer.writeSpace();
		writer.writeFloat(point.getY());
	}

	void writeFloats(float[] values) {
		writer.writeFloatArray(values);
	}

	void writeColorAndName(Matrix2 color, String name) {
		writer.writeMatrix(color);
		writer.writeSpace();
		writer.write(name);
		writer.writeSpace();
	}

	void writeName(String name) {
		writer.writeEscapedString(name);
	}

	public void writeInt(int intValue) {
		writer.writeShort(intValue);
	}

	/// <summary>
	/// Write any additional objects.
	/// </summary>
	/// <param name="writer">PDF writer.</param>
	void writeExtraEntries(PdfWriter2 writer) {
	}

	/// <summary>
	/// Write out the stream.
	/// </summary>
	/// <param name="writer">PDF writer.</param>
	@Override
	public void write(PdfWriter2 writer) {
		writer.beginObject(this);

		writer.beginDictionary();

		this.lengthObject = new StreamLength(this.context);

		// Subclass entries must come here, before writeStream closes the dictionary.
		writeExtraEntries(writer);

		writeStream(writer);
	}

	/// <summary>
	/// Write /Length and the filter entries, close the open dictionary, then write the data, end
	/// the object and write the length object.
	/// </summary>
	/// <param name="writer">PDF writer.</param>
	void writeStream(PdfWriter2 writer) {
		if (this.lengthObject == null)
			this.lengthObject = new StreamLength(this.context);

		writer.writeEntry("/Length", this.lengthObject.getReference());

		StreamFilter filter = createCompressionFilter();

		if (filter != null)
			filter.writeFilterParams(writer);

		writer.endDictionary();

		writer.writeLine("stream");

		// Wrapping order matters: the filter wraps the encrypting stream, so data is compressed
		// first and the compressed bytes are then encrypted.
		Stream realOutput = writer.getStream();

		EncryptionContext encryption = this.getEncryptionContext();

		if (encryption != null)
			realOutput = encryption.createStream(realOutput);

		if (filter != null)
			realOutput = filter.applyFilter(realOutput);

		// The length is the growth of the outermost stream across the data write, so anything
		// written to it before this point is not counted.
		long initialPos = realOutput.getLength();

		// Compressing streams take the buffer directly; other streams get a copy from toArray.
		if (TypeHelper.isInstanceOf(realOutput, CompressedWriteStream.class)) {
			CompressedWriteStream compressed = (CompressedWriteStream) (realOutput);
			compressed.compressBuffer(this.contentBuffer, 0, ((int) (this.contentBuffer.getLength())));
		} else {
			realOutput.write(this.contentBuffer.toArray(), 0, ((int) (this.contentBuffer.getLength())));
		}

		long streamLength = realOutput.getLength() - initialPos;

		writer.writeNewLine();
		writer.write("endstream");
		writer.endObject();

		// The length is filled in only after endObject, and its object is written straight after
		// this one, which resolves the earlier /Length reference.
		this.lengthObject.setLength(((int) (streamLength)));
		this.lengthObject.write(writer);
	}

	/// <summary>
	/// Create a compression filter to be used for the content stream.
	/// </summary>
	/// <returns>Stream compression filter.</returns>
	StreamFilter createCompressionFilter() {
		if (context.isPdfA()) {
			return null;
		}

		// Short bodies stay unfiltered: a 150-byte buffer returns null whatever the option, while
		// a 500-byte buffer with option 3 gets a FlateFilter.
		long minLength = 200;

		if (this.contentBuffer.getLength() < minLength) {
			return null;
		}

		int filterType = this.context.getOptions().getTextCompression();

		// Codes match the CompressionFilter constants, None 0 through Flate 3; any other value
		// throws.
		switch (filterType) {
			case 0:
				return null;
			case 1:
				return new RunLengthFilter();
			case 2:
				return new LzwFilter();
			case 3:
				return new FlateFilter();
			default:
				throw new InvalidOperationException("Unknown text compression filter type.");
		}
	}

	protected StreamLength getLengthObject() {
		return lengthObject;
	}
}
