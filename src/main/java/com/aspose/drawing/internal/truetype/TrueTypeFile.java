package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.system.io.FileStream;

/**
 *
 * Reads information from an EOT file and performs a subsetting if possible.
*/
public class TrueTypeFile
{
	/**
	 * EOT directory.
	*/
	public EotHeader directory;

	/**
	 * Byte array storing the additional data read for version 0x00020002 headers.
	*/
	public byte[] prefixData;

	/**
	 * Byte array storing the font data.
	*/
	public byte[] fontData;

	/**
	 * Creates and initializes a new instance of {@link TrueTypeFile} for specified stream.
	 *
	 * @param input The input EOT stream.
	*/
	public TrueTypeFile(com.aspose.drawing.system.io.Stream input)
	{
		if (input == null)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("Input stream can not be null", "input");
		}
		directory = new EotHeader();
		load(input);
	}

	/**
	 * Creates and initializes a new instance of {@link TrueTypeFile} for file at specified input path.
	 *
	 * @param inputPath The input EOT file path.
	*/
	public TrueTypeFile(String inputPath)
	{
		if ((inputPath == null))
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("Input path can not be empty", "inputPath");
		}
		FileStream stream = FileHelper.openRead(inputPath);
		try
		{
			directory = new EotHeader();
			load(stream);
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	private static void applyXorMask(byte[] data)
	{
		int mask = 0x50;
		for (int i = 0; i < data.length; i++)
		{
			data[i] = (byte)((data[i] & 0xFF) ^ mask);
		}
	}

	private static byte[] subsetFont(byte[] fontData)
	{
		FontSubsetter subsetter = new FontSubsetter(new MtxFontContainer(fontData));
		return subsetter.subset();
	}

	/**
	 * Writes the resulting TTF file to the specified output stream.
	 *
	 * @param output The output stream to write file.
	*/
	public final void writeTo(com.aspose.drawing.system.io.Stream output)
	{
		if (output == null)
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("Output stream can not be null", "output");
		}

		byte[] workingArray = new byte[fontData.length];
		System.arraycopy(fontData, 0, workingArray, 0, fontData.length);

		if ((directory.getFlags() & 0x10000000) == 0x10000000)
		{
			applyXorMask(workingArray);
		}

		if ((directory.getFlags() & 0x00000004) == 0x00000004)
		{
			workingArray = subsetFont(workingArray);
		}

		output.write(workingArray, 0, workingArray.length);
	}

	/**
	 * Writes the resulting TTF file to the specified file.
	 *
	 * @param outputPath The path to write file.
	*/
	public final void save(String outputPath)
	{
		if ((outputPath == null))
		{
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("Output path can not be empty", "outputPath");
		}
		FileStream stream = FileHelper.openWrite(outputPath);
		try
		{
			writeTo(stream);
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	private void load(com.aspose.drawing.system.io.Stream input)
	{
		BinaryStreamReader reader = new BinaryStreamReader(input);
		directory.readFrom(reader);
		if ((directory.getVersion().major & 0xFFFF) == 0x0002 && (directory.getVersion().minor & 0xFFFF) == 0x0002)
		{
			prefixData = reader.readBytes((int)directory.getEudFontDataSizeValue());
		}
		fontData = reader.readBytes((int)directory.getFontDataSize());
	}
}
