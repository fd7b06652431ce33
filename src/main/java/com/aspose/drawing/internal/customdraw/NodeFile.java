package com.aspose.drawing.internal.customdraw;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.licenseinit.LicenseInitTask;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.serialization9.AttributeReader;
import com.aspose.drawing.internal.serialization9.ContentWriter;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.Stream;

public class NodeFile
{
	/**
	 * License setup runs once, when the class loads, before any save or load.
	 */
	static
	{
		new LicenseInitTask().run();
	}

	/**
	 * 
	 * Saves document to file.
	 * 
	 * @param fileName.
	 *            File path to save.
	 * @param node.
	 *            Slide node.
	 * @throws ArgumentNullException
	 *             if node is null.
	 */
	public static void save(String fileName, SlideObject node, boolean closed)
	{
		FileStream stream = new FileStream(fileName, 2);

		try
		{
			NodeFile file = new NodeFile();
			file.write(stream, node, closed);
		}
		finally
		{
			// Closed even when writing throws.
			stream.close();
		}
	}

	/**
	 * 
	 * Loads document from file.
	 * 
	 * @param fileName.
	 *            File path to load.
	 * @return SlideNode. Return null if the cast fails.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends SlideObject> T load(String fileName)
	{
		FileStream stream = new FileStream(fileName, 3);

		try
		{
			NodeFile file = new NodeFile();
			// T is erased, so this cast does not check the type, and a mismatch usually surfaces
			// at the caller's assignment. The catch returns null after logging.
			return (T) file.read(stream);
		}
		catch (ClassCastException e)
		{
			Debug.writeLine3("Wrong class casting");
			Debug.writeException(e);
		}
		finally
		{
			stream.close();
		}
		return null;
	}

	/**
	 * 
	 * Writes document to stream
	 * 
	 * @param stream.
	 *            Stream to write document.
	 * @param node.
	 *            Slide node.
	 * @throws ArgumentNullException
	 *             if stream or node is null.
	 */
	public void write(Stream stream, SlideObject node)
	{
		// Writes with closed set to false.
		write(stream, node, false);
	}

	public void write(Stream stream, SlideObject node, boolean closed)
	{
		if (stream == null) throw new ArgumentNullException("stream");
		if (node == null) throw new ArgumentNullException("node");

		ContentWriter writer = new ContentWriter(stream);
		// The closed flag must be set before visiting begins.
		writer.setClosed(closed);
		writer.beginElement().write(node);
	}

	/**
	 * 
	 * Reads document from stream
	 * 
	 * @param stream.
	 *            Stream to read document.
	 * @return Root node.
	 * @throws ArgumentNullException
	 *             if stream is null.
	 */
	public SlideObject read(Stream stream)
	{
		if (stream == null) throw new ArgumentNullException("stream");
		AttributeReader source = new AttributeReader();
		NodeBuilder builder = new NodeBuilder(source);

		ResourceReader reader = new ResourceReader();

		reader.setHandler(builder);
		reader.read(stream);

		// The root is set only at the closing Aps tag, so a stream without one gives null.
		return builder.getRoot();
	}
}
