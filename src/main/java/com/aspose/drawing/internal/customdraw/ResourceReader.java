/*
 * Reads one XML stream in two passes. The first collects base64 Resource entries under
 * Aps/Resources and hands their decoded bytes to a ResourceHandler. The second walks every node
 * and drives the handler through start, text, whitespace and end events, skipping the Resources
 * subtree it already handled. A handler must be set before read. Errors go to the listener and are
 * then rethrown.
 */
package com.aspose.drawing.internal.customdraw;

import com.aspose.drawing.internal.casting.Cast;
import com.aspose.drawing.internal.xmlreading.XmlNodeReader;
import com.aspose.drawing.internal.xmlreading.XmlStreamReader;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.system.io.Stream;

class ResourceReader
{
	private static final String _resources = "Resources";
	private static final String _aps = "Aps";
	private static final String _resource = "Resource";
	private static ParseListener defaultListener;

	static ParseListener getDefaultListener()
	{
		return defaultListener;
	}

	static void setDefaultListener(ParseListener value)
	{
		defaultListener = value;
	}

	private ParseListener listener;
	private ReaderHandler handler;

	public ResourceReader()
	{
		if (defaultListener != null)
		{
			this.listener = defaultListener;
		}
	}

	public void setListener(ParseListener listener)
	{
		this.listener = listener;
	}

	public void setHandler(ReaderHandler handler)
	{
		this.handler = handler;
	}

	public void read(Stream stream)
	{
		// The position is saved and restored so that the node pass starts where the resource pass
		// began.
		long mark = stream.getPosition();
		readResources(new XmlStreamReader(stream));
		stream.setPosition(mark);
		readNodes(new XmlStreamReader(stream));
	}

	/** <summary>Reads XML tags from stream</summary> */
	@SuppressWarnings("incomplete-switch")
	public void readNodes(XmlStreamReader reader)
	{
		try
		{
			while (reader.read())
			{
				switch (reader.getNodeType())
				{
					case 1: // element
						readStartTag(reader);
						break;
					case 3: // text
						handler.deleteNode(reader.getValue());

						if (reader.getNodeType() == 1)
						{
							readStartTag(reader);
						}
						else
						{
							if (reader.getNodeType() == 15)
							{
								readCloseTag(reader);
							}
						}
						break;
					case 13: // whitespace
						handler.deleteNode(reader.getValue());
						break;
					case 15: // end element
					{
						readCloseTag(reader);
						break;
					}
				}
			}
		}
		catch (RuntimeException exc)
		{
			if (listener != null)
			{
				listener.onError(exc.getMessage());
			}
			throw exc;
		}
	}

	/** <summary>Reads resources from streams</summary> */
	void readResources(XmlNodeReader reader)
	{
		// A handler that is not a ResourceHandler gets no resources, and the first pass ends at
		// once.
		ResourceHandler resourceHandler = Cast.as(handler, ResourceHandler.class);
		if (resourceHandler == null)
		{
			return;
		}

		try
		{
			byte[] rawData = null;
			int resourceId = -1;
			while (reader.read())
			{
				switch (reader.getNodeType())
				{
					case 3: // text
						rawData = Base64Encoder.decode(reader.getValue());
						break;
					case 1: // element
						String tag = reader.getLocalName();
						if (_aps.equals(tag))
						{
							// The node right after the Aps start must be the Resources start, or
							// no resources are read at all; when it is, reading continues on that
							// subtree only.
							if (reader.read())
							{
								if (!reader.isStartElement(_resources))
								{
									return;
								}

								reader = reader.readSubtree();
							}
						}
						else
						{
							if (_resource.equals(tag))
							{
								int ri[] = { resourceId };
								// A parsable Id starts a new resource and drops earlier data; a
								// missing or bad Id sets -1, so that Resource is never added.
								if (reader.moveToAttribute("Id") && NumberFormatter.tryParseInt(reader.getValue(), ri))
								{
									resourceId = ri[0];
									rawData = null;
								}
								else
								{
									resourceId = -1;
								}
							}
						}
						break;
					case 15: // end element
						String name = reader.getLocalName();
						// Example: a Resource with Id 7 and base64 text adds resource 7 with the
						// decoded bytes at its end tag; with no text, rawData stays null and
						// nothing is added.
						if (_resource.equals(name) && (resourceId != -1) && (rawData != null))
						{
							resourceHandler.addResource(resourceId, rawData);
						}
						break;
				}
			}
		}
		catch (RuntimeException exc)
		{
			if (listener != null)
			{
				listener.onError(exc.getMessage());
			}
			throw exc;
		}
	}

	private void readCloseTag(XmlStreamReader reader)
	{
		String name = reader.getLocalName();
		if (_aps.equals(name))
		{
			handler.build();
		}
		else
		{
			handler.endElement(reader);
		}
	}

	private void readStartTag(XmlStreamReader reader)
	{
		String name = reader.getLocalName();
		if (_aps.equals(name))
		{
			handler.reset();
		}
		else
		{
			handler.readElement(reader);
		}

		// An empty element produces no end node from the reader, so its close is raised here.
		if (reader.isEmptyElement())
		{
			readCloseTag(reader);
		}
		else if (_resources.equals(name))
		{
			/*** Skip resource section ***/
			int depth = 1;
			// Counts nested starts and ends until the matching Resources end: Resources, Resource,
			// text, end Resource, end Resources gives depth 1, 2, 2, 1, 0. If the stream ends
			// first, depth stays above 0 and no close is raised.
			while (depth > 0 && reader.read())
			{
				if (reader.getNodeType() == 1 && !reader.isEmptyElement())
				{
					depth++;
				}
				else if (reader.getNodeType() == 15)
				{
					depth--;
				}
			}
			if (depth == 0)
			{
				readCloseTag(reader);
			}
		}
	}
}
