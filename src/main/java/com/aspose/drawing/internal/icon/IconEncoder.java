/*
 * Rewrites icon metafiles and pulls previews back out of them. The encode and merge methods read a
 * WMF or EMF stream, patch its records in place and save the result to a byte array. Image records
 * receive a 24-bit DIB built by createImageBlock and toRgbBottomUp from a bitmap flattened onto
 * white. In the WMF methods, label text records are filled from wrapText lines through applyLabel.
 * The extract methods turn image records into a PNG and text records into a title returned through
 * a one-element array, and return the input bytes when the image count does not fit.
 */
package com.aspose.drawing.internal.icon;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.metafile.AlphaBlendRecord;
import com.aspose.drawing.internal.metafile.ExtTextOutRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchBltRecord2;
import com.aspose.drawing.internal.metafile.read.EmfMetafileReader;
import com.aspose.drawing.internal.metafile.read.WmfMetafileReader;
import com.aspose.drawing.internal.wmf3.MetafileImage;
import com.aspose.drawing.internal.bmp2.BitmapInfoHeader;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.records3.ComplexRecord;
import com.aspose.drawing.internal.records3.ExtendedListRecord;
import com.aspose.drawing.internal.records3.Record;
import static com.aspose.drawing.internal.buffers.IntByteCopier.ArrayCopy;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class IconEncoder
{
	/**
	 * Returns the WMF from data with icon drawn into its image records and iconName as its label.
	 * Without an icon the image records are left as they are and the 1-bit record is kept, because
	 * preview is set only when bitmap exists. The label step needs at least two ComplexRecords in
	 * file order: line one goes to the first and line two to the second, and the second is deleted
	 * when the name fits on one line. An empty name removes every ComplexRecord.
	 */
	public static byte[] encodeLabeledIcon(Image icon, String iconName, Stream data)
	{
		MemoryStream ms = new MemoryStream();
		List<String> wrappedIconName = new List<String>();
		List<ComplexRecord> complexRecords = new List<ComplexRecord>();
		ExtendedListRecord preview = null;

		Bitmap bitmap = null;
		if (icon != null)
		{
			// flatten icon onto a white bitmap
			int best = 256;
			// The white fill comes first so transparent icon pixels end up white, since the 24-bit
			// block built from this bitmap has no alpha channel.
			bitmap = new Bitmap(best, best, PixelFormat.Format32bppArgb);
			Graphics g = Graphics.fromImage(bitmap);
			try
			{


				g.fillRectangle(new SolidBrush(com.aspose.drawing.Color.getWhite()),
					RectangleF.to_RectangleF(new Rectangle(0, 0, best, best)));
				g.drawImage(icon, new Rectangle(0, 0, best, best),
					new Rectangle(0, 0, icon.getWidth(), icon.getHeight()), 2);
			}
			finally
			{
				if (g != null)
				{
					g.dispose();
				}
			}
		}

		WmfMetafileReader mfr = new WmfMetafileReader(data);

		try
		{
			MetafileImage mfi = (MetafileImage)mfr.readMetafile();
			// The label is wrapped to the width of the rectangle in the metafile header.
			wrappedIconName = wrapText(iconName, mfi.getFileHeader().getHeader().toRectangle().getWidth());
			{
				for (Object item : mfi.getRecords())
				{
					Record record = (Record) item;
					ExtendedListRecord r = (ExtendedListRecord)TypeHelper.cast(record, ExtendedListRecord.class);
					if (r != null && bitmap != null)
					{
						// The 1-bit record is kept in preview and removed after the loop, so its
						// block is never replaced.
						if (r.getTarget().getHeader().getBitCount() == 1)
						{
							// extract light record
							preview = r;
							continue;
						}
						else
						{
							// The offset grows by half the change in pixel bytes, the same halving
							// applyLabel uses, and the masks keep the sum within unsigned 32 bits.
							// Example: a 256 by 256 bitmap gives 196608 new bytes; if the old
							// block held 8192, the offset rises by 94208.
							int delta = r.getTarget().getPixelData().length;
							DibImage dib = createImageBlock(bitmap);
							// adjust offset
							r.setOffset((
								((r.getOffset() & 0xFFFFFFFFL) + ((dib.getPixelData().length - delta) / 2 & 0xFFFFFFFFL)) & 0xFFFFFFFFL));
							// store new image block
							r.setTarget(dib);
							// reset rasterop
							r.moveTo(0xCCL); // SrcCopy
							// set source size
							r.setMinor((short)bitmap.getWidth());
							r.setMajor((short)bitmap.getHeight());
						}
					}

					// ComplexRecords are gathered in file order so the wrapped lines can be
					// assigned by index.
					ComplexRecord c = (ComplexRecord)TypeHelper.cast(record, ComplexRecord.class);
					if (c != null)
					{
						complexRecords.addItem(c);
					}
				}
			}
			if (wrappedIconName.size() == 0)
			{
				for (ComplexRecord complexRecord : complexRecords)
				{
					mfi.getRecords().remove(complexRecord);
				}
			}
			else
			{
				for (int i = 0; i < wrappedIconName.size(); i++)
				{
					applyLabel(complexRecords.get_Item(i), wrappedIconName.get_Item(i));
				}

				if (wrappedIconName.size() == 1)
				{
					mfi.getRecords().remove(complexRecords.get_Item(1));
				}
			}

			// clear light record
			if (preview != null)
			{
				// Removal waits until after the loop so the record list is not altered during the
				// foreach over it.
				mfi.getRecords().remove(preview);
			}

			mfi.saveToStream(ms);
			return ms.toArray();
		}
		finally
		{
			if (mfr != null)
			{
				mfr.dispose();
			}
			if (bitmap != null)
			{
				bitmap.dispose();
			}
		}
	}

	/**
	 * Follows the same flow as encodeLabeledIcon, but for an EMF, with a 32 by 32 bitmap and
	 * StretchBltRecord2 image records. Only image records are changed here; text records are saved
	 * as they were read.
	 */
	public static byte[] encodeIconFrame(Image icon, String iconName, Stream data)
	{
		MemoryStream ms = new MemoryStream();
		List<String> wrappedIconName = new List<String>();
		List<ComplexRecord> complexRecords = new List<ComplexRecord>();
		StretchBltRecord2 preview = null;
		{
			Bitmap bitmap = null;
			if (icon != null)
			{
				// flatten icon onto a white bitmap
				int best = 32;
				bitmap = new Bitmap(best, best, PixelFormat.Format32bppArgb);
				Graphics g = Graphics.fromImage(bitmap);
				try
				{


					g.fillRectangle(new SolidBrush(com.aspose.drawing.Color.getWhite()),
						RectangleF
							.to_RectangleF(new Rectangle(0, 0, best, best)));
					g.drawImage(icon, new Rectangle(0, 0, best, best),
						new Rectangle(0, 0, icon.getWidth(), icon.getHeight()), 2);
				}
				finally
				{
					if (g != null)
					{
						g.dispose();
					}
				}
			}

			EmfMetafileReader emfr = new EmfMetafileReader(data);
			try
			{
				Context emf = (Context)emfr.readMetafile();
				wrapText(iconName, emf.getWidth());
				{
					for (Object item : emf.getRecords())
					{
						MetaRecord record = (MetaRecord) item;
						StretchBltRecord2
							r = (StretchBltRecord2)TypeHelper.cast(record, StretchBltRecord2.class);
						if (r != null && bitmap != null)
						{
							if (r.getSourceBitmap().getHeader().getBitCount() == 1)
							{
								// extract light record
								preview = r;
								continue;
							}
							else
							{
								// The offset rises by half the pixel-byte change in plain int
								// arithmetic; a 32 by 32 bitmap gives a new block of 3072 bytes.
								int delta = r.getSourceBitmap().getPixelData().length;
								DibImage dib = createImageBlock(bitmap);
								// adjust offset
								r.setOffset(r.getOffset() + (dib.getPixelData().length - delta) / 2);
								// store new image block
								r.setSourceBitmap(dib);
								// reset rasterop
								r.setRasterOp(0xCCL); // SrcCopy
							}
						}

						ExtTextOutRecord c = (ExtTextOutRecord)TypeHelper.cast(record, ExtTextOutRecord.class);
						if (c != null)
						{
							ByteEncoder.getDefault().decode(c.getEmrText().getStringBuffer());
						}
					}
				}
				// clear light record
				if (preview != null)
				{
					emf.getRecords().remove(preview);
				}

				emf.saveToStream(ms);
				return ms.toArray();
			}
			finally
			{
				if (emfr != null)
				{
					emfr.dispose();
				}
				if (bitmap != null)
				{
					bitmap.dispose();
				}
			}
		}
	}

	/**
	 * Copies the image blocks of cursorData into the matching records of metaFileData and labels
	 * the result. In the first file, records of length 0xb41 supply the blocks: the 1-bit one
	 * becomes the light block and any other becomes the dark block, with a later match replacing
	 * an earlier one. In the second file, each ExtendedListRecord takes the block of matching bit
	 * depth and keeps its own when none was found. Text records are handled as in
	 * encodeLabeledIcon.
	 */
	public static byte[] mergeIcons(String label, Stream cursorData, Stream metaFileData)
	{
		DibImage lightDibImage = null, darkDibImage = null;
		List<String> wrappedLabel = new List<String>();
		List<ComplexRecord> complexRecords = new List<ComplexRecord>();
		MemoryStream ms = new MemoryStream();

		// extract the image blocks of the original metafile
		WmfMetafileReader mfr1 = new WmfMetafileReader(cursorData);
		try
		{
			{
				MetafileImage mfi1 = (MetafileImage)mfr1.readMetafile();

				for (Object item : mfi1.getRecords())
				{
					Record record = (Record) item;
					// Only records of length 0xb41 are read here, as ExtendedListRecords.
					if (record.getLength() == 0xb41)
					{
						ExtendedListRecord r =
							(ExtendedListRecord)TypeHelper.cast(record, ExtendedListRecord.class);
						if (r.getTarget().getHeader().getBitCount() == 1)
						{
							lightDibImage = r.getTarget();
							continue;
						}

						darkDibImage = r.getTarget();
					}
				}
			}
		}
		finally
		{
			if (mfr1 != null)
			{
				mfr1.dispose();
			}
		}

		// copy image blocks to the modified metafile
		WmfMetafileReader mfr2 = new WmfMetafileReader(metaFileData);

		try
		{
			MetafileImage mfi2 = (MetafileImage)mfr2.readMetafile();

			wrappedLabel = wrapText(label, mfi2.getFileHeader().getHeader().toRectangle().getWidth());
			for (Object item : mfi2.getRecords())
			{
				Record record = (Record) item;
				ExtendedListRecord r = (ExtendedListRecord)TypeHelper.cast(record, ExtendedListRecord.class);
				if (r != null)
				{
					if (r.getTarget().getHeader().getBitCount() == 1)
					{
						// When no light block was found, continue also skips the field reset and
						// the ComplexRecord check for this record.
						if (lightDibImage == null)
						{
							continue;
						}

						r.setTarget(lightDibImage);
					}
					else if (darkDibImage != null)
					{
						r.setTarget(darkDibImage);
					}

					// With no label, three fields of each updated image record are set to fixed
					// values.
					if (StringFormatter.isNullOrEmpty(label))
					{
						r.setBuild((short)0x52);
						r.setPatch((short)0x60);
						r.setRevision((short)0);
					}
				}

				ComplexRecord c = (ComplexRecord)TypeHelper.cast(record, ComplexRecord.class);
				if (c != null)
				{
					complexRecords.addItem(c);
				}
			}
			if (wrappedLabel.size() == 0)
			{
				for (ComplexRecord complexRecord : complexRecords)
				{
					mfi2.getRecords().remove(complexRecord);
				}
			}
			else
			{
				for (int i = 0; i < wrappedLabel.size(); i++)
				{
					applyLabel(complexRecords.get_Item(i), wrappedLabel.get_Item(i));
				}

				if (wrappedLabel.size() == 1)
				{
					mfi2.getRecords().remove(complexRecords.get_Item(1));
				}
			}

			mfi2.saveToStream(ms);
			return ms.toArray();
		}
		finally
		{
			if (mfr2 != null)
			{
				mfr2.dispose();
			}
		}
	}

	/**
	 * Returns a PNG of the last image found in the WMF, or the input bytes when there are no
	 * images or more than two. title[0] gets the non-empty texts of records of length 0xa32,
	 * decoded as code page 1252 and joined, only when there are at most two of them; otherwise it
	 * stays empty. Example: "My " and "File" give "My File".
	 */
	public static byte[] extractIconPreview(MemoryStream data, String[] title)
	{
		title[0] = "";
		List<Bitmap> iconBitmaps = new List<Bitmap>();
		List<String> description = new List<String>();

		WmfMetafileReader mfr = new WmfMetafileReader(data);
		try
		{
			{
				MetafileImage mfi = (MetafileImage)mfr.readMetafile();
				for (Object item : mfi.getRecords())
				{
					Record record = (Record) item;
					if (record.getLength() == 0xb41)
					{
						ExtendedListRecord r =
							(ExtendedListRecord)TypeHelper.cast(record, ExtendedListRecord.class);
						iconBitmaps.addItem(r.getTarget().toBitmap((ColorPalette2)null));
					}

					if (record.getLength() == 0xa32)
					{
						ComplexRecord c = (ComplexRecord)TypeHelper.cast(record, ComplexRecord.class);
						String w = ByteEncoder.getEncoding(1252).decode(c.getData());
						if (!StringFormatter.isNullOrEmpty(w))
						{
							// A single trailing NUL char is cut so it does not end up in the
							// title.
							if (w.charAt(w.length() - 1) == 0)
							{
								w = StringFormatter.substring(w, 0, w.length() - 1);
							}

							description.addItem(w);
						}
					}
				}
			}
		}
		finally
		{
			if (mfr != null)
			{
				mfr.dispose();
			}
		}

		if (description.size() <= 2)
		{
			for (String s : description)
			{
				title[0] = StringFormatter.concat(title[0], s);
			}
		}


		if (iconBitmaps.size() <= 2 && iconBitmaps.size() != 0)
		{
			MemoryStream ret = new MemoryStream();
			// The last bitmap is encoded before all are disposed, so the PNG is written while that
			// bitmap is still valid.
			iconBitmaps.get_Item(iconBitmaps.size() - 1).saveToStream(ret, ImageFormat.getPng().getTypeCode());
			for (Bitmap icon : iconBitmaps)
			{
				icon.dispose();
			}

			return ret.toArray();
		}

		for (Bitmap bitmap : iconBitmaps)
		{
			bitmap.dispose();
		}

		// On fallback, the full contents of the input stream are returned.
		return data.toArray();
	}

	/**
	 * Works as the EMF counterpart of extractIconPreview: records of type 0x72 give bitmaps, and
	 * records of type 0x54 give text decoded with the default encoding, kept even when empty. A
	 * PNG is returned only when exactly one bitmap was found, after makeTransparent; otherwise the
	 * input bytes come back.
	 */
	public static byte[] extractCursorPreview(MemoryStream data, String[] title)
	{
		title[0] = "";

		List<Bitmap> cursorBitmaps = new List<Bitmap>();
		List<String> description = new List<String>();

		EmfMetafileReader emfr = new EmfMetafileReader(data);
		try
		{
			{
				Context emf = (Context)emfr.readMetafile();

				for (Object item : emf.getRecords())
				{
					MetaRecord record = (MetaRecord) item;
					if (record.getType() == 0x72)
					{
						AlphaBlendRecord r = (AlphaBlendRecord)TypeHelper.cast(record, AlphaBlendRecord.class);
						cursorBitmaps.addItem(r.getSourceBitmap().toBitmap((ColorPalette2)null));
					}

					if (record.getType() == 0x54)
					{
						ExtTextOutRecord c = (ExtTextOutRecord)TypeHelper.cast(record, ExtTextOutRecord.class);
						description.addItem(ByteEncoder.getDefault().decode(c.getEmrText().getStringBuffer()));
					}
				}
			}
		}
		finally
		{
			if (emfr != null)
			{
				emfr.dispose();
			}
		}

		if (description.size() <= 2)
		{
			for (String s : description)
			{
				title[0] = StringFormatter.concat(title[0], s);
			}
		}

		if (cursorBitmaps.size() == 1)
		{
			MemoryStream ret = new MemoryStream();
			cursorBitmaps.get_Item(cursorBitmaps.size() - 1).makeTransparent();
			cursorBitmaps.get_Item(cursorBitmaps.size() - 1).saveToStream(ret, ImageFormat.getPng().getTypeCode());
			for (Bitmap cursor : cursorBitmaps)
			{
				cursor.dispose();
			}

			return ret.toArray();
		}

		for (Bitmap bitmap : cursorBitmaps)
		{
			bitmap.dispose();
		}

		return data.toArray();
	}

	/**
	 * Splits iconName into at most two lines that fit width, measuring one added character at a
	 * time in 8-point "Segue UI". A null or empty name gives an empty list; otherwise there is one
	 * entry when the whole name fits and two when it overflowed. Example: if "ab cd" overflows at
	 * 'd', the first line backs up to the space and becomes "ab ", and the second line starts at
	 * 'c'.
	 */
	private static List<String> wrapText(String iconName, int width)
	{
		List<String> wrappedLabel = new List<String>();
		String text = "";
		float allowedWidth = width;
		float currTextWidth = 0;
		if (StringFormatter.isNullOrEmpty(iconName))
		{
			return wrappedLabel;
		}

		// The 200 by 200 bitmap only supplies a Graphics for measuring; its size does not bound
		// the measured width.
		Bitmap measureBitmap = new Bitmap(200, 200);
		Graphics pen = Graphics.fromImage(measureBitmap);
		StringFormat format = new StringFormat(StringFormat.getGenericTypographic());
		format.setFormatFlags(format.getFormatFlags() | 0x800); // measure trailing spaces

		for (int i = 0; i < iconName.length(); i++)
		{
			text = StringFormatter.append(text, iconName.charAt(i));
			currTextWidth = pen
				.measureString(text, new Font("Segue UI", 8.0f), new PointF((float)0, (float)0),
					format).getWidth();

			if (currTextWidth > allowedWidth)
			{
				// line is full, go back to the end of current word
				String tmpText = "";
				// Only the first line backs up to a word boundary; otherwise i steps back one, so
				// the overflowing character is left out of the line.
				if (StringFormatter.contains(text, " ") && wrappedLabel.size() == 0)
				{
					if (iconName.charAt(i) == ' ')
					{
						i--; // step behind last space to have a valid word
					}
					else
					{
						// The walk back stops at the last space, which exists because text holds
						// one, and that space stays as the first line's last character.
						do
						{
							i--;
						} while (iconName.charAt(i) != ' ');
					}
				}
				else
				{
					i--;
				}

				if (wrappedLabel.size() != 0)
				{
					// The second line starts at index diff in iconName, so i - diff + 1 counts its
					// characters before the overflow, and the rest of the name is dropped.
					int diff = wrappedLabel.get_Item(0).length();
					tmpText = StringFormatter.substring(text, 0, i - diff + 1);
					wrappedLabel.addItem(tmpText);
					break;
				}
				else
				{
					wrappedLabel.addItem(StringFormatter.substring(iconName, 0, i + 1));
				}

				// The loop's i++ then resumes right after the first line's last character.
				text = "";
				currTextWidth = 0;
			}
		}

		if (wrappedLabel.size() == 0)
		{
			wrappedLabel.addItem(text);
		}
		else if (wrappedLabel.size() == 1)
		{
			wrappedLabel.addItem(text);
		}

		pen.dispose();
		measureBitmap.dispose();
		return wrappedLabel;
	}

	/**
	 * Wraps the pixels from toRgbBottomUp in a 24-bit DIB with a 40-byte info header, one plane
	 * and an empty palette. The height is positive, matching the bottom-up row order. The image
	 * size is the byte count, for example 196608 for a 256 by 256 bitmap.
	 */
	private static DibImage createImageBlock(Bitmap bitmap)
	{
		DibImage preview = new DibImage();

		// 24 bpp pixel data, bottom-up rows, no padding
		byte[] bm = toRgbBottomUp(bitmap);

		BitmapInfoHeader header = new BitmapInfoHeader();
		header.setBitCount(24);
		header.setSize(40L);
		header.setPlanes(1);
		header.setWidth(bitmap.getWidth());
		header.setHeight(bitmap.getHeight());
		header.setImageSize(((long)bm.length & 0xFFFFFFFFL));
		preview.setHeader(header);
		preview.loadPalette(new byte[0]);
		preview.setPixelData(bm);

		return preview;
	}

	/**
	 * Writes the locked pixel rows in reverse order, keeping the first three bytes of each
	 * four-byte pixel and dropping the fourth. Rows are indexed with the height as row length, so
	 * the bitmap must be square with four bytes per pixel, as those built in this class are.
	 * Example: 32 by 32 gives 4096 source bytes and 3072 output bytes.
	 */
	private static byte[] toRgbBottomUp(Bitmap bitmap)
	{
		BitmapData data = null;
		try
		{
			data = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()),
				ImageLockMode.ReadOnly,
				bitmap.getPixelFormat());

			// Holds the total byte size of the locked area, stride times height.
			int stride = data.getStride() * bitmap.getHeight();
			byte[] bgra = new byte[stride];

			byte[] rgb = new byte[stride / 4 * 3];
			int[] bgr = data.getScan0();

			ArrayCopy.copy(bgr, 0, bgra, 0, stride);

			// i walks output rows from the top while j walks source rows from the bottom, which
			// flips the image vertically.
			for (int i = 0, j = bitmap.getHeight() - 1; i < bitmap.getHeight(); i++, j--)
			{
				for (int k = 0; k < bitmap.getWidth(); k++)
				{
					rgb[(i * bitmap.getHeight() + k) * 3] = bgra[(j * bitmap.getHeight() + k) * 4];
					rgb[(i * bitmap.getHeight() + k) * 3 + 1] = bgra[(j * bitmap.getHeight() + k) * 4 + 1];
					rgb[(i * bitmap.getHeight() + k) * 3 + 2] =
						bgra[(j * bitmap.getHeight() + k) * 4 + 2];
				}
			}

			return rgb;
		}
		finally
		{
			if (data != null)
			{
				// Unlocking in finally releases the bits even when copying throws.
				bitmap.unlockBits(data);
			}
		}
	}

	/**
	 * Stores text as the record's name and as code page 1252 bytes, and sets the size to its char
	 * count. The offset is the byte length plus the 22-byte header, rounded up to even and then
	 * halved: "Doc" gives (3 + 22 + 1) / 2 = 13.
	 */
	private static void applyLabel(ComplexRecord complexRecord, String text)
	{
		int recordSize = 22; // extended text header size
		complexRecord.setName(text);
		complexRecord.setData(ByteEncoder.getEncoding(1252).encode(text));
		complexRecord.setSize((short)text.length());

		// pad byte added for alignment
		complexRecord
			.setOffset((((long)complexRecord.getData().length % 2 > 0
			? complexRecord.getData().length + recordSize + 1
			: complexRecord.getData().length + recordSize) & 0xFFFFFFFFL) / 2 & 0xFFFFFFFFL);
	}
}
