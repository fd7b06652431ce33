/*
 * Writes the document information dictionary as its own indirect object. Title, author, subject,
 * keywords, creator, producer and both dates are all taken from the ElementProperties that
 * context.getFontCache() returns.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.encoding2.ElementProperties;

public class PdfInfoDict extends PdfObject
{
	public PdfInfoDict(PdfContext context) {
		super(context);
	}
	
	@Override
	public void write(PdfWriter2 writer) {
		// Set before any entry is written so string and date values use this object's key; it is
		// null when encryption is off.
		writer.setEncryptor(getEncryptionContext());
		
		writer.beginObject(this);
		
		writer.beginDictionary();
		{
			ElementProperties documentSettings = context.getFontCache();
			
			writer.writeStringEntry("/Title", documentSettings.getTitle());
			writer.writeStringEntry("/Author", documentSettings.getAuthor());
			writer.writeStringEntry("/Subject", documentSettings.getSubject());
			writer.writeStringEntry("/Keywords", documentSettings.getKeywords());
			writer.writeStringEntry("/Creator", documentSettings.getCreator());
			writer.writeStringEntry("/Producer", documentSettings.getProducer());
			writer.writeDateEntry("/CreationDate", documentSettings.getSecondaryBuffer());
			writer.writeDateEntry("/ModDate", documentSettings.getTertiaryBuffer());
		}
		writer.endDictionary();
		
		writer.endObject();
	}
}
