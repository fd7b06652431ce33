package com.aspose.drawing.internal.gif;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.system.io.Stream;

/**
 *  Encapsulates Graphic Control Extension, <em>The Graphic Control Extension</em> contains parameters used when 
 * processing a graphic rendering block. The scope of this extension is the 
 * first graphic rendering block to follow. The extension contains only one 
 * data sub-block.
 * Exist once before Table Based Image.
 */
public class GraphicControlExtension extends com.aspose.drawing.internal.blocks.GifBlock
{
	
	/// Size of block.
	public static final int blockSize = 8;
	
	/// Graphic Control Extension lable.
	public static final byte graphicControlLabel = (byte)249;

	/// Size of all data in this block.
	public static final byte dataBlockSize = (byte)4;

	/// Delay time repository.
	private int delayTime;
	
	/// Packed fileds repository.
	private byte packedFields;
	
	/// Transparent index.
	private byte transparentIndex;

	/**
	 * Creates the instance of GraphicControlExtension class.
	 */
	public GraphicControlExtension()
	{
		
	}

	/**
	 * Creates the instance of GraphicControlExtension.
	 * 
	 * @param packedFields The packed fields.
	 * @param delayTime The delay time.
	 * @param transparentIndex Index of the transparent color.
	 */
	public GraphicControlExtension(byte packedFields, int delayTime, byte transparentIndex)
	{
		// The packed byte is stored unchecked, so any disposal bits 0 to 7 and any other bits are
		// kept as passed.
		this.packedFields = packedFields;
		this.delayTime = delayTime;
		this.transparentIndex = transparentIndex;
	}

	/**
	 * Creates the instance of GraphicControlExtension
	 * 
	 * @param delayTime The delay time.
	 * @param hasTransparentColor Indicates if transparent color specified.
	 * @param transparentIndex Index of the transparent color.
	 * @param userInput Indicates whether user input should be waited.
	 * @param disposalMethod Disposal method value betwee 0 and 7.
	 */
	public GraphicControlExtension(int delayTime, boolean hasTransparentColor, byte transparentIndex, boolean userInput, int disposalMethod)
	{
		this.packedFields = packFlags(hasTransparentColor, userInput, disposalMethod);
		this.delayTime = delayTime;
		this.transparentIndex = transparentIndex;
	}

	/**
	 * Packs the graphic control flags to produce packed fields.
	 * 
	 * @param hasTransparentColor if set to true, indicates transparent color.
	 * @param userInput if set to true, indicates user input required.
	 * @param disposalMethod disposal method as integer value (3 bits).
	 */
	public static byte packFlags(boolean hasTransparentColor, boolean userInput, int disposalMethod)
	{
		// Bit layout: bit 0 is transparency, bit 1 is user input, bits 2 to 4 are the disposal
		// method. For example, transparent with disposal 2 gives 1 | (2 << 2) = 0x09.
		byte v = 0;
		if (hasTransparentColor)
		{
			v = (byte)1;
		}

		if (userInput)
		{
			v = (byte)((v & 0xff) | 2);
		}

		// Only the low byte of disposalMethod is range-checked. A value of 8 throws, while 256
		// masks to 0 and packs as disposal 0.
		if ((disposalMethod & 0xff) > 7)
		{
			throw new ArgumentOutOfRangeException("disposalMethod", "The disposal method value is not supported.");
		}

		v = (byte)((v & 0xff) | ((byte)((disposalMethod & 0xff) << 2) & 0xff));

		return v;
	}

	/**
	 * The delay time.
	 */
	public int getDelayTime()
	{
		return this.delayTime;
	}
	/**
	 * The delay time.
	 */
	public void setDelayTime(int value)
	{
		// Setters mark the block changed only when the stored value actually differs. Byte fields
		// are compared as unsigned values.
		if (this.delayTime != value)
		{
			this.delayTime = value;
			this.setChanged(true);
		}
	}

	/**
	 * The packed fields.
	 */
	public byte getPackedFields()
	{
		return this.packedFields;
	}
	/**
	 * The packed fields.
	 */
	public void setPackedFields(byte value)
	{
		if ((this.packedFields & 0xff) != (value & 0xff))
		{
			this.packedFields = value;
			this.setChanged(true);
		}
	}

	/**
	 * The transparent index.
	 */
	public byte getTransparentIndex()
	{
		return this.transparentIndex;
	}

	/**
	 * The transparent index.
	 */
	public void setTransparentIndex(byte value)
	{
		if ((value & 0xff) != (this.transparentIndex & 0xff))
		{
			this.transparentIndex = value;
			this.setChanged(true);
		}
	}

	/**
	 * Gets or sets the disposal method (value between 0 and 7).
	 */
	public int getDisposalMethod()
	{
		// Mask 28 (0x1C) keeps bits 2 to 4. For example, packed 0x09 gives 0x08 >> 2 = 2.
		return (int)((packedFields & 0xff & 28) >> 2);
	}
	/**
	 * Gets or sets the disposal method (value between 0 and 7).
	 */
	public void setDisposalMethod(int value)
	{
		if (value > 7)
		{
			throw new ArgumentOutOfRangeException("value", "The value must be between 0 and 7");
		}

		// 0xE3 clears bits 2 to 4 so that the new disposal value replaces the old one.
		// Transparency and user-input bits are kept.
		int cleared = (packedFields & 0xff) & 0xE3;
		value = (cleared | (value << 2));

		if (packedFields != (byte)value)
		{
			packedFields = (byte)value;
			setChanged(true);
		}
	}

	/**
	 * Indicates if user input should be waited.
	 */
	public boolean isUserInput()
	{
		return (packedFields & 0xff & 2) > 0;
	}
	/**
	 * Indicates if user input should be waited.
	 */
	public void setUserInput(boolean value)
	{
		// 0xFD clears only bit 1 (user input) and leaves the other flags as they are.
		byte val = value ? (byte)((packedFields & 0xff) | 2) : (byte)((packedFields & 0xff) & 0xFD);

		if ((packedFields & 0xff) != (val & 0xff))
		{
			packedFields = val;
			setChanged(true);
		}
	}

	/**
	 * Indicates whether transparent color specified.
	 */
	public boolean hasTransparentColor()
	{
		return ((packedFields & 0xff) & 1) > 0;
	}
	/**
	 * Indicates whether transparent color specified.
	 */
	public void setTransparentColor(boolean value)
	{
		// 0xFE clears only bit 0 (transparency) and leaves the disposal and user-input bits as
		// they are.
		byte val = value ? (byte)((packedFields & 0xff) | 1) : (byte)((packedFields & 0xff) & 0xFE);

		if ((packedFields & 0xff) != (val & 0xff))
		{
			packedFields = val;
			setChanged(true);
		}
	}

	/**
	 * Update block in stream.
	 * 
	 * @param stream Reference to the stream that should be updated.
	 */
	@Override
	public void writeTo(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		// write label
		stream.writeByte((byte)0x21);
		stream.writeByte((byte)GraphicControlExtension.graphicControlLabel);
		// After the size byte the order is packed fields, delay time, transparent index, then a
		// zero block terminator.
		stream.writeByte((byte)GraphicControlExtension.dataBlockSize);
		// write data
		stream.writeByte((byte)packedFields);
		byte[] delayBytes = ByteConverter.getBytes(this.delayTime);
		stream.write(delayBytes, 0, delayBytes.length);
		stream.writeByte((byte)this.transparentIndex);
		// write block terminator
		stream.writeByte((byte)0);
	}
}
