package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.bmp2.BitmapCoreHeader;
import com.aspose.drawing.internal.bmp2.BitmapInfoHeader;
import com.aspose.drawing.internal.bmp2.DibHeader;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;

/**
* Bitmap records reader 
*/
public class DibRecordReader extends WmfRecordReader
{
	private final long objectOffset;
	private final int objectSize;
	private long bitsOffset;
	private long bitsLength;
	private long dataOffset;
	private long dataLength;
	private int alignment;
	
	/**
	 * Initializes new instance of object DIB records reader
	 * 
	 * @param offset The offset of the Device-independent bitmap data if Create Bitmap record.
	 * @param length The length of the Device-independent bitmap data in the WMF file.
	 */
	public DibRecordReader(long offset, int length)
	{
		this.objectOffset = offset;
		this.objectSize = length;
	}
	
	/**
	 * Initializes new instance of DIB records reader with the layout of the bitmap parts in the record
	 * 
	 * @param blockOffset The offset of the Device-independent bitmap data if Create Bitmap record.
	 * @param blockLength The length of the Device-independent bitmap data in the WMF file.
	 * @param bitsOffset The offset in the WMF record of a DIB header.
	 * @param bitsLength The length in the WMF record of a DIB header and color table.
	 * @param dataOffset The offset in the WMF record of DIB pixels.
	 * @param dataLength The length in the WMF record of DIB pixels.
	 * @param usage The color table format specifier
	 */
	public DibRecordReader(long blockOffset, int blockLength, long bitsOffset, long bitsLength, long dataOffset, long dataLength, int usage)
	{
		this.objectOffset = blockOffset;
		this.objectSize = blockLength;
		this.bitsOffset = bitsOffset;
		this.bitsLength = bitsLength;
		this.dataOffset = dataOffset;
		this.dataLength = dataLength;
		this.alignment = usage;
	}
 
	/**
	 * Gets the image size
	 * 
	 * @param img <c>Image</c> to process.
	 * @return The image size.
	 */
	private static int computeImageBytes(DibImage img)
	{
		int imageSize = 0;
		if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(img.getHeader(), BitmapInfoHeader.class))
		{
			BitmapInfoHeader iheader = com.aspose.drawing.internal.arrays4.TypeHelper.castTo(img.getHeader(), BitmapInfoHeader.class);
			// Compression 0, 3 and 11: size from the dimensions; otherwise the stored image size
			switch ((int)iheader.getCompression())
			{
				case 0:
				case 3:
				case 11:
				{
					// Scan lines are padded to 32-bit boundaries.
					int scanLBytes = ((iheader.getWidth() * (iheader.getPlanes() & 0xFFFF) * (iheader.getBitCount() & 0xFFFF) + 31) & ~31) / 8;
					int height = com.aspose.drawing.internal.uri.MathUtil.bytesPerPixel(iheader.getHeight());
					imageSize = scanLBytes * height;
					break;
				}
				default:
				{
					imageSize = (int)iheader.getImageSize();
					break;
				}
			}
		}
		else
		{
			BitmapCoreHeader oheader = com.aspose.drawing.internal.arrays4.TypeHelper.castTo(img.getHeader(), BitmapCoreHeader.class);
			
			// Scan lines are padded to 32-bit boundaries.
			int scanLBytes = ((((oheader.getWidth() & 0xFFFF) * (oheader.getPlanes() & 0xFFFF) * (oheader.getBitCount() & 0xFFFF) + 31) & ~31) / 8);
			int height = com.aspose.drawing.internal.uri.MathUtil.bytesPerPixel(oheader.getHeight() & 0xFFFF);
			imageSize = scanLBytes * height;
		}
		return imageSize;
	}
	
	/**
	 * Reads remaining part of DIB Header object created by DIB pattern brush.
	 * 
	 * @param br The <see cref="BinaryStreamReader"/> that provides access to the stream.
	 * @return The DIB image, or null if the remaining bytes were skipped or nothing is left.
	 */
	public final DibImage readRemainder(BinaryStreamReader br)
	{
		int remaining = (int)((objectOffset + objectSize) - br.getStream().getPosition());
		if (remaining > 0)
		{
			if ((bitsLength & 0xFFFFFFFFL) > 0)
			{
				return readFullBitmap(br);
			}
			// origin 1: relative to the current position
			br.getStream().seek(remaining, 1);
		}
		else if (remaining < 0)
		{
			throw new WmfDataException("Readed more bytes than the object size.");
		}
		return null;
	}
	
	/**
	 * Reads DIB Header from input stream
	 * 
	 * @param br The <see cref="BinaryStreamReader"/> that provides access to the stream.
	 * @return The DIB record
	 */
	@Override
	public Record read(BinaryStreamReader br)
	{
		long objectOffPos = br.getStream().getPosition();
		
		DibImage dibImage = new DibImage();
		DibHeader header;
		
		long imageOffset = 0;
		
		// A uint that indicates the number of bytes required by the structure. 
		long headerSize = br.readUInt32();
		
		// origin 0: from the beginning of the stream
		br.getStream().seek(objectOffPos, 0);
		if ((headerSize & 0xFFFFFFFFL) == 12)
		{
			BitmapCoreHeaderReader reader = new BitmapCoreHeaderReader();
			header = (BitmapCoreHeader)reader.read(br);
		}
		else
		{
			BitmapInfoHeaderReader reader = new BitmapInfoHeaderReader();
			header = (BitmapInfoHeader)reader.read(br);
		}
		dibImage.setHeader(header);
		
		imageOffset = br.getStream().getPosition();
		
		// Compute image size, limited to the bytes left in the object
		int imageSize = computeImageBytes(dibImage);
		long available = (objectOffset + objectSize) - imageOffset;
		if (imageSize < 0 || imageSize > available)
		{
			imageSize = (int)Math.max(0L, Math.min((long)Integer.MAX_VALUE, available));
		}
		long sizeLeft = (objectOffset + objectSize) - (imageOffset + imageSize);
		
		// Palette size comes from ColorsUsed, or from the bit count when ColorsUsed is zero.
		// When it fits, the bytes past the palette are skipped after the pixel data.
		long trailingSize = 0;
		BitmapInfoHeader iheader = com.aspose.drawing.internal.arrays4.TypeHelper.castTo(header, BitmapInfoHeader.class);
		if (iheader != null)
		{
			int maxColors = 0;
			if (iheader.getBitCount() > 0) maxColors = 2;
			if (iheader.getBitCount() > 1) maxColors = maxColors << ((iheader.getBitCount() & 0xFFFF) - 1);
			long pltSize = 0;
			if ((iheader.getColorsUsed() & 0xFFFFFFFFL) != 0)
			{
				if (iheader.getBitCount() < 16)
				{
					pltSize = ((iheader.getColorsUsed() & 0xFFFFFFFFL) << 2) & 0xFFFFFFFFL;
				}
				else
				{
					pltSize = iheader.getColorsUsed() & 0xFFFFFFFFL;
				}
			}
			else if (maxColors > 0)
			{
				pltSize = (long)maxColors << 2;
			}
			
			if ((pltSize > 0) && (pltSize < sizeLeft))
			{
				trailingSize = sizeLeft - pltSize;
				sizeLeft = pltSize;
			}
		}
		
		if (sizeLeft > 0)
		{
			dibImage.loadPalette(br.readBytes((int)sizeLeft));
		}
		
		dibImage.setPixelData(br.readBytes(imageSize));
		if (trailingSize > 0)
		{
			br.readBytes((int)trailingSize);
		}
		return dibImage;
	}
	
	/**
	 * Reads dib image image from stream
	 * 
	 * @param br The <see cref="BinaryStreamReader"/> that provides access to the stream.
	 * @return The DIB Image
	 */
	private DibImage readFullBitmap(BinaryStreamReader br)
	{
		br.getStream().seek(this.objectOffset + (bitsOffset & 0xFFFFFFFFL), 0);
		
		// A uint that indicates the number of bytes required by the structure. 
		DibImage dibImage = new DibImage();
		DibHeader header;
		
		int imageSize = 0;
		long headerSize = br.readUInt32();
		
		br.getStream().seek(this.objectOffset + (bitsOffset & 0xFFFFFFFFL) + 4, 0);
		if ((headerSize & 0xFFFFFFFFL) == 12)
		{
			BitmapCoreHeader oheader = new BitmapCoreHeader();
			oheader.setSize(headerSize);
			oheader.setWidth(br.readUInt16());
			oheader.setHeight(br.readUInt16());
			oheader.setPlanes(br.readUInt16());
			oheader.setBitCount(br.readUInt16() & 0xFFFF);
			header = oheader;
			
			// Compute image size
			
			// Scan lines are padded to 32-bit boundaries.
			int scanLBytes = ((((oheader.getWidth() & 0xFFFF) * (oheader.getPlanes() & 0xFFFF) * (oheader.getBitCount() & 0xFFFF) + 31) & ~31) >> 3);
			int height = com.aspose.drawing.internal.uri.MathUtil.bytesPerPixel(oheader.getHeight() & 0xFFFF);
			
			imageSize = scanLBytes * height;
		}
		else
		{
			BitmapInfoHeader heinfoaderr = new BitmapInfoHeader();
			heinfoaderr.setSize(headerSize);
			heinfoaderr.setWidth(br.readInt32());
			heinfoaderr.setHeight(br.readInt32());
			heinfoaderr.setPlanes(br.readUInt16());
			heinfoaderr.setBitCount(br.readUInt16() & 0xFFFF);
			heinfoaderr.setCompression(br.readUInt32() & 0xFFFFFFFFL);
			heinfoaderr.setImageSize(br.readUInt32());
			heinfoaderr.setXPelsPerMeter(br.readInt32());
			heinfoaderr.setYPelsPerMeter(br.readInt32());
			heinfoaderr.setColorsUsed(br.readUInt32());
			heinfoaderr.setColorsImportant(br.readUInt32());
			header = heinfoaderr;
			
			// Compute image size: compression 0, 3 and 11 from the dimensions; otherwise the stored image size
			switch ((int)heinfoaderr.getCompression())
			{
				case 0:
				case 3:
				case 11:
				{
					// Scan lines are padded to 32-bit boundaries.
					int scanLBytes = ((((heinfoaderr.getWidth() * (heinfoaderr.getPlanes() & 0xFFFF) * (heinfoaderr.getBitCount() & 0xFFFF) + 31) & ~31) >> 3));
					int height = com.aspose.drawing.internal.uri.MathUtil.bytesPerPixel(heinfoaderr.getHeight());
					
					imageSize = scanLBytes * height;
					break;
				}
				default:
				{
					imageSize = (int)heinfoaderr.getImageSize();
					break;
				}
			}
		}
		
		// Bytes left in the header block after the header are read as the color table.
		int sizeLeft = (int)((this.bitsLength & 0xFFFFFFFFL) - ((br.getStream().getPosition() - (objectOffset + (bitsOffset & 0xFFFFFFFFL))) & 0xFFFFFFFFL));
		if (sizeLeft > 3)
		{
			int pltSize = 0;
			switch (alignment)
			{
				case 0:
				{
					pltSize = sizeLeft & ~3;
					break;
				}
				case 1:
				{
					pltSize = sizeLeft & ~1;
					break;
				}
				default:
				{
					pltSize = 0;
					break;
				}
			}
			dibImage.loadPalette(br.readBytes(pltSize));
		}
		br.getStream().seek(this.objectOffset + (dataOffset & 0xFFFFFFFFL), 0);
		
		com.aspose.drawing.internal.contracts.Debug.assertTrue((dataLength & 0xFFFFFFFFL) == imageSize);
		
		dibImage.setHeader(header);
		dibImage.setPixelData(br.readBytes((int)dataLength));
		
		return dibImage;
	}
}
