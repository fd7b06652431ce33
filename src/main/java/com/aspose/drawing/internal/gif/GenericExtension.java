package com.aspose.drawing.internal.gif;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.gifformat.CodecFactory;
import com.aspose.drawing.system.io.Stream;

/**
 * Encapsulates Generic Extension object, this extension can be used to produce extensions with arbitrary 
 * byte as identifying lable and arbitrary array of bytes as the data.
 * Extension can appear 0 or more times in the GIF stream.
 */
public class GenericExtension extends com.aspose.drawing.internal.blocks.GifBlock
{
	/// Storage for Label.
	private byte label;
	
	/// Storage for Data.
	private byte[] data;

	/**
	 * Initializes a new instance of GenericExtension class, when no arguments.
	 */
	public GenericExtension()
	{
	}

	/**
	 * Initializes a new instance of GenericExtension class.
	 * 
	 * @param label Label of extension.
	 * @param data Extension data.
	 */
	public GenericExtension(byte label, byte[] data)
	{
		// Data may be null. writeTo then writes only a terminating zero byte after the label.
		this.label = label;
		this.data = data;
	}

	/**
	 * Gets label of extension.
	 */
	public byte getLabel()
	{
		return this.label;
	}
	/**
	 * Sets label of extension.
	 */
	public void setLabel(byte value)
	{
		if ((this.label & 0xff) != (value & 0xff))
		{
			this.label = value;
			this.setChanged( true);
		}
	}

	/**
	 * Gets the extension data bytes.
	 */
	public byte[] getData()
	{
		return this.data;
	}
	/**
	 * Sets the extension data bytes.
	 */
	public void setData(byte[] value)
	{
		// The arrays are compared by reference, so in-place edits to the current array are not
		// detected as a change.
		if (this.data != value)
		{
			this.data = value;
			this.setChanged( true);
		}
	}

	/**
	 * Update block in stream.
	 * @param stream Reference to the stream that should be updated.
	 */
	@Override
	public void writeTo(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		stream.writeByte((byte)0x21);
		stream.writeByte((byte)this.label);

		// Without data the label is followed by a single 0 byte, an empty block terminator, so the
		// extension carries no data sub-blocks.
		if (this.data != null)
		{
			CodecFactory.create(0).writeData(this.data, stream);
		}
		else
		{
			stream.writeByte((byte)0);
		}
	}
}
