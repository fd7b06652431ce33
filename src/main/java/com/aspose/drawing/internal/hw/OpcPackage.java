/*
 * Reads a zip archive into parts, gives each part a content type from "[Content_Types].xml", and
 * writes the parts back as a zip. Loading copies each entry into a part named with a leading
 * slash, reads the content-type map through openStream, and matches each part by full name, then
 * by extension, before finishLoad. openStream tries an exact name, then numbered chunk parts, then
 * a looser name match.
 */
package com.aspose.drawing.internal.hw;

import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.IndexedStreams;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.XmlDocumentReader;
import com.aspose.drawing.internal.util2.ZipReader;
import com.aspose.drawing.internal.util2.ZipWriter;
import com.aspose.drawing.internal.regex.Match;
import com.aspose.drawing.internal.regex.Regex;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

/**
 * Package read from a zip archive, with content types taken from
 * "[Content_Types].xml".
 */
public class OpcPackage extends PackageBase
{
	/**
	 * Positions 0 to 4 are the case labels used by the switch statements below.
	 */
	private static final StringIndexMap CONTENT_TYPE_KEYS = new StringIndexMap("Default",
		"Override", "Extension", "ContentType", "PartName");

	public OpcPackage()
	{
	}

	/**
	 * The file stream is disposed even if load throws; readParts copies every entry into part
	 * streams, so the parts outlive it.
	 */
	public OpcPackage(String fileName)
	{
		Stream streamIn = new FileStream(fileName, 3, 1);
		try
		{
			load(streamIn);
		}
		finally
		{
			streamIn.dispose();
		}
	}

	public OpcPackage(Stream in)
	{
		load(in);
	}

	/**
	 * Records a Default entry as extension to content type, only when both attributes are present
	 * and non-empty; other attributes are ignored.
	 */
	private static void readDefaultEntry(XmlDocumentReader reader, Hashtable2 dictionaryToAlterOut)
	{
		String contentType = null;
		String ext = null;
		while (reader.moveToNonNamespaceAttribute())
		{
			switch (CONTENT_TYPE_KEYS.indexOf(reader.getCurrentName()))
			{
				case 2: // Extension
					ext = reader.getValue();
					break;
				case 3: // ContentType
					contentType = reader.getValue();
					break;
			}
		}

		if (ByteWriter.isNotNullOrEmpty(contentType) && ByteWriter.isNotNullOrEmpty(ext))
		{
			dictionaryToAlterOut.put(ext, contentType);
		}
	}

	/**
	 * Records an Override entry keyed by part name in the same map as extensions, again only when
	 * both attributes are non-empty.
	 */
	private static void readOverrideEntry(XmlDocumentReader reader, Hashtable2 dictionaryToAlterOut)
	{
		String contentType = null;
		String pathAttr = null;
		while (reader.moveToNonNamespaceAttribute())
		{
			switch (CONTENT_TYPE_KEYS.indexOf(reader.getCurrentName()))
			{
				case 3: // ContentType
					contentType = reader.getValue();
					break;
				case 4: // PartName
					pathAttr = reader.getValue();
					break;
			}
		}

		if (ByteWriter.isNotNullOrEmpty(contentType) && ByteWriter.isNotNullOrEmpty(pathAttr))
		{
			dictionaryToAlterOut.put(pathAttr, contentType);
		}
	}

	/**
	 * Trims slashes at both ends; for example, "/word/doc.xml" becomes "word/doc.xml", the form
	 * used for zip entry names on save.
	 */
	private static String stripSlashes(String path)
	{
		return StringFormatter.trim(path, new char[] { '/' });
	}

	/**
	 * Turns backslashes into slashes and prefixes one slash; for example, "word\doc.xml" becomes
	 * "/word/doc.xml".
	 */
	private static String toAbsolutePartName(String path)
	{
		return StringFormatter.concat("/", StringFormatter.replace(path, "\\", "/"));
	}

	/**
	 * Saves the package to the given stream.
	 */
	@Override
	public void save(Stream out)
	{
		ZipWriter writer = new ZipWriter(out);

		for (PackagePart part : (Iterable<PackagePart>) getParts())
		{
			part.getStream().setPosition(0);
			writer.addEntry(stripSlashes(part.getName()), part.getStream());
		}

		writer.writeArchive();
	}

	private void load(Stream in)
	{
		// Parts must be read first, because the content-type file is itself found among them.
		readParts(in);
		Hashtable2 contentTypes = readContentTypes();
		applyContentTypes(contentTypes);
		finishLoad();
	}

	private void readParts(Stream in)
	{
		ZipReader reader = new ZipReader(in);

		while (reader.advance())
		{
			PackagePart part = new PackagePart(toAbsolutePartName(reader.getEntryName()), "");
			getParts().add(part);
			reader.copyEntryTo(part.getStream());

			part.getStream().setPosition(0);
		}
	}

	/**
	 * Returns the stream of the named part. Otherwise returns a new stream
	 * joining the numbered pieces of the part, or a copy of the first part
	 * with the same name once leading separators are skipped.
	 */
	public Stream openStream(String partName)
	{
		if (getParts().contains(partName))
			return getPart(partName).getStream();

		// Escapes '.', '[' and ']' in the name and looks for parts named anything, then that name,
		// then "/[n]"; for example, "/doc.xml/[0]" gives chunk 0.
		String pattern = StringFormatter.format(".*{0}/\\[(\\d+)\\]",
			StringFormatter.replace(
				StringFormatter.replace(StringFormatter.replace(partName, ".", "\\."), "[", "\\["),
				"]", "\\]"));

		IndexedStreams chunks = new IndexedStreams();
		for (PackagePart part : (Iterable<PackagePart>) getParts())
		{
			Match m = Regex.match(part.getName(), pattern, 66);
			if (m.isSuccess())
			{
				int chunkNumber = NumberFormatter.parseInt(m.getGroups().get(1).getValue());
				chunks.put(Integer.valueOf(chunkNumber), part.getStream());
			}
		}

		MemoryStream result = new MemoryStream();
		if (chunks.getStreams().size() == 0)
		{
			// best-effort matching on the name without leading separators
			int start = 0; // I.e., find the start of the file name.
			// Leading '/', '\' and '.' characters move start past them; the first other character
			// ends the loop by pushing i to the end, so "/[Content_Types].xml" gives start 1.
			for (int i = 0; i < partName.length(); i++)
			{
				switch (partName.charAt(i))
				{
					case '/':
					case '\\':
					case '.':
						start = i + 1;
						break;
					default:
						i = partName.length();
						break;
				}
			}

			// The trimmed name is used only if start is past 0 and leaves at least two characters;
			// otherwise the full name is kept. Backslashes become slashes either way.
			String matchName = StringFormatter.replace(
				(start > 0 && start < partName.length() - 1)
					? StringFormatter.substring(partName, start) : partName,
				'\\', '/');

			if (!StringFormatter.isNullOrEmpty(matchName))
			{
				for (PackagePart part : (Iterable<PackagePart>) getParts())
				{
					if (StringFormatter.matchesPath(part.getName(), matchName, (short) 3))
					{
						ByteWriter.copyStream(part.getStream(), result);
						break;
					}
				}
			}
		}
		else
		{
			for (Object subpart : chunks.getStreams())
			{
				ByteWriter.copyStream((Stream) subpart, result);
			}
		}

		// Rewound for the caller; if nothing matched, the stream is empty.
		result.seek(0, 0);
		return result;
	}

	private Hashtable2 readContentTypes()
	{
		Hashtable2 contentTypes = new Hashtable2();
		// Read through openStream, so a chunked or loosely matched name also works.
		Stream stream = openStream("/[Content_Types].xml");
		XmlDocumentReader reader = new XmlDocumentReader(stream);

		while (reader.findElement("Types"))
		{
			// Only Default and Override children are read; any other element is skipped to its
			// end.
			switch (CONTENT_TYPE_KEYS.indexOf(reader.getCurrentName()))
			{
				case 0: // Default
					readDefaultEntry(reader, contentTypes);
					break;
				case 1: // Override
					readOverrideEntry(reader, contentTypes);
					break;
				default:
					reader.skipToEndElement();
					break;
			}
		}

		return contentTypes;
	}

	private void applyContentTypes(Hashtable2 dict)
	{
		for (PackagePart part : (Iterable<PackagePart>) getParts())
		{
			// A match on the full part name wins over one on the extension; if neither is found,
			// the lookup result is set as is.
			String contentType = (String) dict.get(part.getName());
			if (!ByteWriter.isNotNullOrEmpty(contentType))
			{
				contentType = (String) dict.get(part.getExtension());
			}
			part.setContentType(contentType);
		}
	}
}
