/*
 * Base of the indirect PDF objects. Each instance takes the next id from the shared context at
 * construction and exposes it as an "id 0 R" reference. When a subclass reports a nonzero resource
 * type, the instance also gets a resource name.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.StringFormatter;

public abstract class PdfObject
{
	private final int id;
	
	protected PdfContext context;
	protected String resourceName;
	
	protected PdfObject(PdfContext context) {
		this.context = context;
		id = context.nextId();
		// getResourceType is called from this constructor, so an override must not rely on
		// subclass fields, which are not yet initialized.
		if (isResource()) {
			resourceName = generateResourceName();
		}
	}
	
	PdfContext getContext() {
		return context;
	}
	
	int getId() {
		return id;
	}
	
	String getReference() {
		return StringFormatter.format("{0} 0 R", new Object[]{id});
	}
	
	boolean isResource() {
		return getResourceType() != 0;
	}
	
	String getResourceName() {
		return resourceName;
	}
	
	int getResourceType() {
		return 0;
	}
	
	public abstract void write(PdfWriter2 writer);
	
	protected String generateResourceName() {
		if (!isResource()) {
			throw new InvalidOperationException("Tried to generate a resource name not being a resource.");
		}
		if (resourceName != null) {
			return resourceName;
		}
		// The name is the type prefix plus the current count of that type plus one: with two
		// already counted, the suffix is 3.
		return StringFormatter.format("{0}{1}", new Object[]{ResourceManager.resourcePrefix(getResourceType()), context.getDocumentSettings().countResources(getResourceType()) + 1});
	}
	
	protected EncryptionContext getEncryptionContext() {
		return context.getOptions().hasEncryption() ? context.getInteractiveState().computeObjectKey(id, 0) : null;
	}
}
