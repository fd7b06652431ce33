/*
 * Builds the root /Pages node: pages are added as kid references, and writing emits the /Pages
 * dictionary with the document-wide /Resources inline, followed by the resource objects.
 */
package com.aspose.drawing.internal.pdfwriter;

class PagesTree extends PdfObject
{

	private final ResourceManager resources;

	private final StringList kids = new StringList();

	PagesTree(PdfContext context)
	{
		super(context);
		this.resources = new ResourceManager(context);
	}

	void addKid(String kid)
	{
		kids.addItem(kid);
	}

	@Override
	public void write(PdfWriter2 writer)
	{
		writer.beginObject(this);
		writer.beginDictionary();
		writer.writePair("/Type", "/Pages");
		writer.writeIntEntry("/Count", kids.size());
		writer.writeRaw("/Kids");
		kids.writeTo(writer);

		// The resources shared amongst the whole document
		// are attributed to the root node of this page tree
		writer.writeRaw("/Resources");
		writer.beginDictionary();
		resources.writeResources(writer);
		writer.endDictionary();

		writer.endDictionary();
		writer.endObject();

		// Written after endObject because each resource is its own indirect object and cannot be
		// nested inside this one.
		resources.writeResourceObjects(writer);
	}

	int getKidCount()
	{
		return kids.size();
	}

	public ResourceManager getResources()
	{
		return resources;
	}

}
