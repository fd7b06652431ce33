/*
 * Writes a PDF document sequentially to a stream: initialization writes the header, beginPage and
 * endPage emit one page at a time, and close emits queued objects, the info dictionary, the
 * catalog, the cross-reference table and the trailer. At most one page may be open: beginPage
 * while one is open, or endPage with none, throws. When the options request encryption, the
 * security dictionary is written when the first page begins, or at close if no page was started.
 * The file id is hashed once from the document properties and reused.
 */
package com.aspose.drawing.internal.pdfwriter;

/**
 * PDF Writer
 */
public class PdfWriter3 {
	private PdfContext context;

	private PdfWriter2 output;

	private DocumentCatalog catalog;

	private PdfInfoDict infoObject;

	private com.aspose.drawing.internal.encoding2.ElementProperties resources = new com.aspose.drawing.internal.encoding2.ElementProperties();

	private PdfPage currentPage;

	// --- lifecycle ---
	private boolean closed;

	/**
	 * True only for the file-name constructor, so close flushes and closes the stream this writer
	 * created and leaves a caller's stream open.
	 */
	private boolean flushOnClose;

	private StandardSecurityHandler encryptDict;

	private AnnotationCollection objectTable;

	/**
	 * Cached by computeFileId so the encryption handler and the trailer's /ID use the same bytes.
	 */
	private byte[] fileId;

	public PdfWriter3(String fileName, PdfOptions options) {
		// A null name is rejected before any file is created.
		com.aspose.drawing.internal.encoding2.ByteWriter.requireNonNull(fileName, "fileName");
		this.initialize(com.aspose.drawing.internal.filesystem.FileHelper.createStream(fileName), options, true);
	}

	public PdfWriter3(com.aspose.drawing.system.io.Stream stream, PdfOptions options) {
		this.initialize(stream, options, false);
	}

	public PdfWriter3(PdfOptions options) {
		// The output stays in memory and is reached through getStream.
		this(new com.aspose.drawing.system.io.MemoryStream(), options);
	}

	/**
	 * Repeated calls do nothing once `closed` is set. Queued objects, the info dictionary and the
	 * catalog are all written before the xref table and the trailer, so the table, the trailer's
	 * /Size and references see every object.
	 */
	public void close() {
		if (closed) {
			return;
		}

		// When no page ever began, no security dictionary exists yet, and the trailer's /Encrypt
		// entry needs one.
		if (context.getOptions().hasEncryption() && encryptDict == null) {
			encryptDict = new StandardSecurityHandler(context, this.computeFileId());
			encryptDict.write(output);
		}

		objectTable.writeAll(output);
		infoObject.write(output);
		catalog.write(output);

		// xref table, then the trailer
		int startXref = output.writeXref();
		// startxref reports the position of the xref table, which is written just before the trailer.
		this.writeTrailer(startXref);
		// EOF
		output.writeLine("%%EOF");
		if (flushOnClose) {
			output.getStream().flush();
			output.getStream().close();
		}
		closed = true;
	}

	public void beginPage(float width, float height) {
		if (currentPage != null) {
			throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException("Cannot start a new page while another page is not finished.");
		}
		currentPage = new PdfPage(context, width, height);
		// The page is registered with the tree before writeEncryption, which counts kids to detect
		// the first page.
		catalog.getPagesTree().addKid(currentPage.getReference());

		this.writeEncryption();

		this.onPageStarted();
	}

	public void beginPageOfSize(com.aspose.drawing.SizeF size) {
		this.beginPage(size.getWidth(), size.getHeight());
	}

	public void endPage() {
		if (currentPage == null) {
			throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException("No page to end.");
		}

		// Pending graphics are flushed before the page object is written; clearing currentPage
		// then allows the next beginPage.
		currentPage.flushGraphics();
		currentPage.write(output);
		currentPage = null;
	}

	private void writeEncryption() {
		if (!context.getOptions().hasEncryption()) {
			return;
		}

		// Only the first page writes the dictionary, so later pages never write a second one.
		if (catalog.getPagesTree().getKidCount() != 1) {
			return;
		}

		encryptDict = new StandardSecurityHandler(context, this.computeFileId());
		encryptDict.write(output);
	}

	private void onPageStarted() {
	}

	private void initialize(com.aspose.drawing.system.io.Stream stream, PdfOptions options, boolean flush) {
		if (stream == null) {
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("stream");
		}
		if (options == null) {
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("options");
		}
		// Invalid options throw here, before any byte reaches the stream.
		options.validate();

		flushOnClose = flush;
		context = new PdfContext(this, options);
		output = new PdfWriter2(stream);
		objectTable = new AnnotationCollection();

		infoObject = new PdfInfoDict(context);
		catalog = new DocumentCatalog(context);

		// PDF/A output gets a 1.4 header; other output gets 1.5.
		if (context.isPdfA()) {
			output.writeLine("%PDF-1.4");
			// a comment line of non-ASCII bytes marks the file as binary
			output.writeByte((byte) 0x25); // '%'
			output.writeByte((byte) 0xC8);
			output.writeByte((byte) 0xC9);
			output.writeByte((byte) 0xCA);
			output.writeByte((byte) 0xCB);
			output.writeLine(com.aspose.drawing.internal.uri.StringFormatter.EMPTY);
		} else {
			output.writeLine("%PDF-1.5");
		}
	}

	private void writeTrailer(int xref) {
		output.writeLine("trailer");
		output.beginDictionary();
		// /Size takes the object count at this point, so every object must already be written.
		output.writeIntEntry("/Size", output.getObjectCount());
		output.writeEntry("/Info", infoObject.getReference());
		output.writeEntry("/Root", catalog.getReference());

		if (context.getOptions().hasEncryption()) {
			output.writeEntry("/Encrypt", encryptDict.getReference());
		}

		if (context.isPdfA() || context.getOptions().hasEncryption()) {
			// Written only for PDF/A or encrypted output; the same hex id fills both slots, so a
			// hash in hex "AB12" gives [<AB12><AB12>].
			output.writeEntry("/ID", com.aspose.drawing.internal.uri.StringFormatter.format("[<{0}><{0}>]", new Object[] { com.aspose.drawing.internal.encoding2.ByteWriter.toHexString(this.computeFileId()) }));
		}
		output.endDictionary();
		output.writeNewline();

		// startxref
		output.writeLine("startxref");
		output.writeLine(com.aspose.drawing.internal.util2.NumberFormatter.formatInt(xref));
	}

	/**
	 * Joins author, subject, keywords, header, title, footer and two formatted dates with '/' and
	 * hashes the encoded string; the result is cached, so later changes to resources leave the id
	 * unchanged.
	 */
	private byte[] computeFileId() {
		if (fileId != null) {
			return fileId;
		}

		// derive the file id from the document properties
		String s = com.aspose.drawing.internal.uri.StringFormatter.format("{0}/{1}/{2}/{3}/{4}/{5}/{6}/{7}", new Object[] { resources.getAuthor(), resources.getSubject(), resources.getKeywords(), resources.getHeader(), resources.getTitle(),
				resources.getFooter(), com.aspose.drawing.internal.util2.NumberFormatter.formatDate(resources.getSecondaryBuffer()), com.aspose.drawing.internal.util2.NumberFormatter.formatDate(resources.getTertiaryBuffer()) });
		fileId = new com.aspose.drawing.internal.crypto2.HashComputer().computeHash(com.aspose.drawing.internal.encoding3.ByteEncoder.getInstance().getBytes(s));

		return fileId;
	}

	// --- properties mapping ---
	public com.aspose.drawing.system.io.Stream getStream() {
		return output.getStream();
	}

	public com.aspose.drawing.internal.encoding2.ElementProperties getResources() {
		return resources;
	}

	/**
	 * Replacing resources after the id is computed does not change that id.
	 */
	public void setResources(com.aspose.drawing.internal.encoding2.ElementProperties value) {
		resources = value;
	}

	public StandardSecurityHandler getEncryption() {
		return encryptDict;
	}

	PdfContext getContext() {
		return context;
	}

	public int getPageCount() {
		return catalog.getPageLayout();
	}

	public void setPageCount(int value) {
		catalog.setPageLayout(value);
	}

	public int getNextObjectNumber() {
		return catalog.getPageMode();
	}

	public void setNextObjectNumber(int value) {
		catalog.setPageMode(value);
	}

	FormFieldResources getPageTree() {
		return catalog.getAcroForm();
	}

	public PdfPage getCurrentPage() {
		return currentPage;
	}

	ResourceManager getFontManager() {
		return this.getPageList().getResources();
	}

	AnnotationCollection getObjectTable() {
		return objectTable;
	}

	PdfOutlines getOutlines() {
		return catalog.getOutlines();
	}

	PagesTree getPageList() {
		return catalog.getPagesTree();
	}

	public ViewerPreferences getPageLabels() {
		return catalog.getViewerPreferences();
	}
}
