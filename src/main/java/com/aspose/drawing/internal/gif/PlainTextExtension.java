package com.aspose.drawing.internal.gif;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.gifformat.CodecFactory;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.system.io.Stream;

/**
 * Encapsulates Plain Text Extension, <em>The Plain Text Extension</em> contains textual data and the parameters 
 * necessary to render that data as a graphic, in a simple form. The textual data 
 * will be encoded with the main 7-bit ASCII character set.
 * Can appear 0 or more times before Table Based Image.
 */
public class PlainTextExtension extends com.aspose.drawing.internal.blocks.GifBlock
{
	
	/// Plan text extension label.
	public static final byte plainTextLabel = 1;
	
	/// Block size for plain text extension.
	public static final byte plainTextBlockSize = 12;
	
	/// Max byte size of the data block.
	public static final byte plainTextMaxSize = 15;
	
	/// Storage for GridLeft.
	private int gridLeft;
	
	/// Storage for GridTop.
	private int gridTop;
	
	/// Storage for GridWidth.
	private int gridWidth;
	
	/// Storage for GridHeight.
	private int gridHeight;
	
	/// Storage for ForegroundColor.
	private byte foregroundColor;
	
	/// Storage for BackgroundColor.
	private byte backgroundColor;

	/// Storage for CharCellWidth.
	private byte charCellWidth;

	/// Storage for CharCellHeight.
	private byte charCellHeight;

	/// Storage for Text.
	private byte[] text = new byte[] {(byte)32};


	/**
	 * Initializes a new instance of PlainTextExtension class.
	 */
	public PlainTextExtension()
	{
	}

	/**
	 * Initializes a new instance of PlainTextExtension class.
	 * 
	 * @param gridLeft Position of left edge of the rendering area.
	 * @param gridTop Position of top edge of the rendering area.
	 * @param gridWidth Width of the rendering area.
	 * @param gridHeight Height of the rendering area.
	 * @param foregroundColor Foreground color.
	 * @param backgroundColor Background color.
	 * @param charCellWidth Width of a grid cell.
	 * @param charCellHeight Cell height.
	 * @param text Array of actual plain text.
	 */
	public PlainTextExtension(int gridLeft, int gridTop, int gridWidth, int gridHeight, byte foregroundColor, byte backgroundColor, byte charCellWidth, byte charCellHeight, byte[] text)
	{
		// The constructor stores every value unchecked. Text may be null or empty here even though
		// setText refuses both.
		this.gridLeft = gridLeft;
		this.gridTop = gridTop;
		this.gridWidth = gridWidth;
		this.gridHeight = gridHeight;
		this.foregroundColor = foregroundColor;
		this.backgroundColor = backgroundColor;
		this.charCellWidth = charCellWidth;
		this.charCellHeight = charCellHeight;
		this.text = text;
	}

	/**
	 * Gets or sets width of a grid cell (in pixels).
	 */
	public byte getCharCellWidth()
	{
		return this.charCellWidth;
	}
	/**
	 * Gets or sets width of a grid cell (in pixels).
	 */
	public void setCharCellWidth(byte value)
	{
		// Byte setters compare unsigned values and raise the change flag only on a real
		// difference.
		if ((this.charCellWidth & 0xff) != (value & 0xff))
		{
			this.charCellWidth = value;
			this.setChanged( true);
		}
	}

	/**
	 * Gets or sets cell height (in pixels).
	 */
	public byte getCharCellHeight()
	{
		return this.charCellHeight;
	}
	/**
	 * Gets or sets cell height (in pixels).
	 */
	public void setCharCellHeight(byte value)
	{
		if ((this.charCellHeight & 0xff) != (value & 0xff))
		{
			this.charCellHeight = value;
			this.setChanged( true);
		}
	}

	/**
	 * Gets or sets foreground color.
	 */
	public byte getForegroundColor()
	{
		return this.foregroundColor;
	}
	/**
	 * Gets or sets foreground color.
	 */
	public void setForegroundColor(byte value)
	{
		if ((this.foregroundColor & 0xff) != (value & 0xff))
		{
			this.foregroundColor = value;
			this.setChanged( true);
		}
	}

	/**
	 * Gets or sets background color.
	 */
	public byte getBackgroundColor()
	{
		return this.backgroundColor;
	}
	/**
	 * Gets or sets background color.
	 */
	public void setBackgroundColor(byte value)
	{
		if ((this.backgroundColor & 0xff) != (value & 0xff))
		{
			this.backgroundColor = value;
			this.setChanged( true);
		}
	}

	/**
	 * Gets or sets position of left edge of the rendering area (in pixels).
	 */
	public int getGridLeft()
	{
		return this.gridLeft;
	}
	/**
	 * Gets or sets position of left edge of the rendering area (in pixels).
	 */
	public void setGridLeft(int value)
	{
		// Grid setters raise the change flag only when the new value differs from the stored one.
		if (this.gridLeft != value)
		{
			this.gridLeft = value;
			this.setChanged( true);
		}
	}

	/**
	 * Gets or sets position of top edge of the rendering area (in pixels).
	 */
	public int getGridTop()
	{
		return this.gridTop;
	}
	/**
	 * Gets or sets position of top edge of the rendering area (in pixels).
	 */
	public void setGridTop(int value)
	{
		if (this.gridTop != value)
		{
			this.gridTop = value;
			this.setChanged( true);
		}
	}

	/**
	 * Gets or sets width of rendering area (in pixels).
	 */
	public int getGridWidth()
	{
		return this.gridWidth;
	}
	/**
	 * Gets or sets width of rendering area (in pixels).
	 */
	public void setGridWidth(int value)
	{
		if (this.gridWidth != value)
		{
			this.gridWidth = value;
			this.setChanged( true);
		}
	}

	/**
	 * Gets or sets height of rendering area (in pixels).
	 */
	public int getGridHeight()
	{
		return this.gridHeight;
	}
	/**
	 * Gets or sets height of rendering area (in pixels).
	 */
	public void setGridHeight(int value)
	{
		if (this.gridHeight != value)
		{
			this.gridHeight = value;
			this.setChanged( true);
		}
	}

	/**
	 * Gets or sets textual data.
	 */
	public byte[] getText()
	{
		return this.text;
	}

	/**
	 * Gets or sets textual data.
	 */
	public void setText(byte[] value)
	{
		// Null and zero-length text are rejected, so text set through this method always has at
		// least one data byte. The default text is a single space (32).
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		if (value.length < 1)
		{
			throw new ArgumentOutOfRangeException("value", "At least 1 data byte is required.");
		}
		// The arrays are compared by reference. Editing the current array in place and passing it
		// back does not mark the block changed.
		if (value != this.text)
		{
			this.text = value;
			this.setChanged( true);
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
		// Layout: introducer 0x21, label, block size 12, the four grid values, the four
		// single-byte fields, then the text as data blocks.
		stream.writeByte((byte)PlainTextExtension.plainTextLabel);
		stream.writeByte((byte)PlainTextExtension.plainTextBlockSize);
		BinaryWriter w = new BinaryWriter(stream);
		// The grid values are written in the order left, top, width, height, and the colour and
		// cell bytes follow them.
		w.write(this.gridLeft);
		w.write(this.gridTop);
		w.write(this.gridWidth);
		w.write(this.gridHeight);

		stream.writeByte((byte)this.foregroundColor);
		stream.writeByte((byte)this.backgroundColor);
		stream.writeByte((byte)this.charCellWidth);
		stream.writeByte((byte)this.charCellHeight);
		// The text goes through the same data-block writer (create(0)) as comment and generic
		// data.
		CodecFactory.create(0).writeData(this.text, stream);
	}

}
