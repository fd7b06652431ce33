/*
 * Builds the document's XMP packet as UTF-8 text and stores it as a metadata stream. The static
 * element helpers assemble XML by concatenation and return an empty string for an empty value, so
 * an unset property removes its whole enclosing chain. Title, author, subject, keywords, creator,
 * producer and the dates come from the context's ElementProperties. A PDF/A identification block
 * is added only when the context is PDF/A.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.ElementProperties;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;

public class XmpMetadata extends ContentStream
{
	private static final String DESCRIPTION_TAG = "rdf:Description";
	
	public XmpMetadata(PdfContext context) {
		super(context);
	}
	
	/**
	 * For example, element("a", "x") gives <a>x</a> and a newline. A value starting with < gets a
	 * newline after the open tag, and one ending with > gets a newline before the close tag, so
	 * nested elements sit on their own lines. The value is inserted as is, so callers escape text
	 * first.
	 */
	static String element(String name, String attrs, String elemValue) {
		if (!ByteWriter.isNotEmpty(elemValue)) {
			return StringFormatter.EMPTY;
		}
		return StringFormatter.concat(new String[]
		{
			"<", name, (attrs.length() == 0 ? StringFormatter.EMPTY : StringFormatter.concat(new String[]
			{
				" ", attrs
			})), ">", (StringFormatter.startsWith(elemValue, "<") ? "\n" : StringFormatter.EMPTY), elemValue, (StringFormatter.endsWith(elemValue, ">") ? "\n" : StringFormatter.EMPTY), "</", name, ">\n"
		});
	}
	
	static String element(String name, String elemValue) {
		return element(name, StringFormatter.EMPTY, elemValue);
	}
	
	static String dateElement(String name, DateTimeValue dt) {
		// MIN_VALUE counts as unset and yields no element; other dates use pattern s with Z
		// appended.
		if (DateTimeValue.areEqual(dt, DateTimeValue.MIN_VALUE)) {
			return StringFormatter.EMPTY;
		}
		return element(name, StringFormatter.EMPTY, StringFormatter.concat(new String[]
		{
			dt.format("s"), "Z"
		}));
	}
	
	private static String escapeXml(String value) {
		if (!ByteWriter.isNotEmpty(value)) {
			return value;
		}
		// & is replaced first so the ampersands introduced by &lt; and &gt; are not escaped again;
		// null or empty input comes back unchanged.
		return StringFormatter.replace(StringFormatter.replace(StringFormatter.replace(value, "&", "&amp;"), "<", "&lt;"), ">", "&gt;");
	}
	
	/**
	 * Maps compliance 1 and 2, the values isPdfACompliant accepts, to levels A and B; any other
	 * value throws.
	 */
	private static String conformanceLevel(int value) {
		switch (value)
		{
			case 1: {
				return "A";
			}
			case 2: {
				return "B";
			}
			default: {
				throw new ArgumentOutOfRangeException("compliance");
			}
		}
	}
	
	@Override
	public void write(PdfWriter2 writer) {
		// The begin attribute holds the UTF-8 decoding of the three listed bytes.
		String xpacketBeginStart = StringFormatter.format("<?xpacket begin=\"{0}\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n", new Object[]{ByteEncoder.getUtf8().getString(new byte[]
		{
			(byte) 239, (byte) 187, (byte) 191
		})});
		String xpacketEnd = "<?xpacket end=\"w\"?>\n";
		ElementProperties documentSettings = context.getFontCache();
		
		String xmpDesc = element("rdf:Description", "rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\"", StringFormatter.concat(new String[]
		{
			dateElement("xmp:CreateDate", documentSettings.getSecondaryBuffer()), dateElement("xmp:ModifyDate", documentSettings.getTertiaryBuffer()), element("xmp:CreatorTool", escapeXml(documentSettings.getCreator()))
		}));
		
		String listItemTag = "rdf:li";
		// dc:format is always present, so this block is never empty, unlike the other description
		// blocks, which vanish when all their values are unset.
		String dcDesc = element("rdf:Description", "rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"", StringFormatter.concat(new String[]
		{
			element("dc:format", "application/pdf"), element("dc:title", element("rdf:Alt", element("rdf:li", "xml:lang=\"x-default\"", escapeXml(documentSettings.getTitle())))), element("dc:creator", element("rdf:Seq", element("rdf:li", escapeXml(documentSettings.getAuthor())))), element("dc:description", element("rdf:Alt", element("rdf:li", "xml:lang=\"x-default\"", escapeXml(documentSettings.getSubject()))))
		}));
		
		String pdfDesc = element("rdf:Description", "rdf:about=\"\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\"", StringFormatter.concat(new String[]
		{
			element("pdf:Keywords", escapeXml(documentSettings.getKeywords())), element("pdf:Producer", escapeXml(documentSettings.getProducer()))
		}));
		
		// Part is fixed at 1, and conformanceLevel throws if PDF/A is on but compliance is neither
		// 1 nor 2.
		String pdfaidDesc = context.isPdfA() ? element("rdf:Description", "rdf:about=\"\" xmlns:pdfaid=\"http://www.aiim.org/pdfa/ns/id/\"", StringFormatter.concat(new String[]
		{
			element("pdfaid:part", "1"), element("pdfaid:conformance", conformanceLevel(context.getOptions().getCompliance()))
		})) : StringFormatter.EMPTY;
		
		String rdf = element("rdf:RDF", "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"", StringFormatter.concat(new String[]
		{
			xmpDesc, dcDesc, pdfDesc, pdfaidDesc
		}));
		
		String xmpMeta = element("x:xmpmeta", "xmlns:x=\"adobe:ns:meta/\" x:xmptk=\"PDFNet\"", rdf);
		
		String contents = StringFormatter.concat(new String[]
		{
			xpacketBeginStart, xmpMeta, "<?xpacket end=\"w\"?>\n"
		});
		
		// The packet bytes go into the stream buffer before the inherited write runs.
		byte[] data = ByteEncoder.getUtf8().getBytes(contents);
		writeBytes(data, 0, data.length);
		
		super.write(writer);
	}
	
	@Override
	void writeExtraEntries(PdfWriter2 writer) {
		writer.writeNameEntry("/Type", "/Metadata");
		writer.writeNameEntry("/Subtype", "/XML");
	}
}
