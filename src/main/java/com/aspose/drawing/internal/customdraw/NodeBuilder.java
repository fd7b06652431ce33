/*
 * Turns XML reader events into calls on an AttributeReader. Each start tag pushes its name, its
 * copied attributes and any codec found for that tag, and each end tag pops. Text goes to setText
 * and resource bytes go to the reader's resource table. build takes the finished root from
 * getResult.
 */
package com.aspose.drawing.internal.customdraw;

import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.serialization9.AttributeReader;
import com.aspose.drawing.internal.serialization9.ElementCodec;
import com.aspose.drawing.internal.xmlreading.XmlStreamReader;

class NodeBuilder implements ResourceHandler
{
	private final AttributeReader source;
	private SlideObject root;


	public NodeBuilder(AttributeReader source)
	{
		this.source = source;
	}

	private static EntryMap readEntries(XmlStreamReader reader)
	{
		EntryMap ret = new EntryMap();

		while (reader.moveToNextAttribute())
		{
			ret.add(new Attribute(reader.getName(), reader.getValue()));
		}
		// Returns the reader to the element after the attribute walk, since the caller then checks
		// isEmptyElement on that element.
		reader.moveToElement();

		return ret;
	}

	public SlideObject getRoot()
	{
		return root;
	}

	@Override
	public void reset()
	{
		root = null;
	}

	@Override
	public void build()
	{
		root = source.getResult();
	}

	@Override
	public void readElement(XmlStreamReader reader)
	{
		// The local name is read before readEntries, which moves the reader across the attributes.
		String tag = reader.getLocalName();
		ElementCodec codec = source.findHandlerByName(tag);
		EntryMap attributes = readEntries(reader);

		if (codec != null)
		{
			source.push(tag, attributes, codec);
		}
		else
		{
			source.push(tag, attributes);
		}
	}

	@Override
	public void endElement(XmlStreamReader reader)
	{
		source.pop();
	}

	@Override
	public void deleteNode(String value)
	{
		source.setText(value);
	}

	@Override
	public void addResource(int resourceId, byte[] data)
	{
		source.getResourceTable().addEntry(resourceId, data);
	}

}
