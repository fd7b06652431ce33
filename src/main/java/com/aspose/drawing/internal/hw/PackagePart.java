package com.aspose.drawing.internal.hw;

import com.aspose.drawing.system.io.MemoryStream;

/**
 * One part of a package: its absolute name (such as /word/document.xml), its content type and its
 * bytes, held in memory.
 */
public class PackagePart
{
	private final String name;
	private String contentType;
	private final MemoryStream stream = new MemoryStream();

	public PackagePart(String name, String contentType)
	{
		this.name = name;
		this.contentType = contentType;
	}

	public String getName()
	{
		return name;
	}

	public void setContentType(String value)
	{
		contentType = value;
	}

	/**
	 * The bytes of the part; the stream is the part's own, not a copy.
	 */
	public MemoryStream getStream()
	{
		return stream;
	}

	/**
	 * The extension of the part name without its dot, as the Extension attribute of a content
	 * types Default entry gives it: "xml" for /word/document.xml, "" when the last segment has no
	 * dot.
	 */
	public String getExtension()
	{
		int slash = name.lastIndexOf('/');
		int dot = name.lastIndexOf('.');
		return dot > slash ? name.substring(dot + 1) : "";
	}
}
