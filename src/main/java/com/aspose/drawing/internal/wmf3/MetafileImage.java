/*
 * Holds a parsed WMF image's header records and derives size, resolution and page information from
 * bounds computed lazily by ClipBoundsCalculator. getRecordCount returns 2 when the header
 * rectangle is non-empty in both directions and 1 otherwise. That flag decides whether dimensions
 * come from the clip bounds and whether resolution comes from the header. getMetafiles reassembles
 * metafiles embedded in chunk records, toBitmap and saveToStream hand the image to the renderer
 * and the writer, and updateOffsets recomputes per-record positions and a running total.
 */
package com.aspose.drawing.internal.wmf3;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.graphics.GraphicsWrapper;
import com.aspose.drawing.internal.metafile.render.RenderSettings;
import com.aspose.drawing.internal.metafile.render.MetafileRenderer2;
import com.aspose.drawing.internal.records3.MetafileHeader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.ReservedFieldRecord;
import com.aspose.drawing.internal.fileformat.ChunkRecord;
import com.aspose.drawing.internal.blend2.BoundsInfo;
import com.aspose.drawing.internal.blend2.ClipBoundsCalculator;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.metafile.write.WmfMetafileWriter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.Arrays;
import java.util.Iterator;

public class MetafileImage extends Metafile2 {

	private ReservedFieldRecord recordInfo;
	private MetafileHeader fileHeader;
	/**
	 * Null until ensureBounds first runs; setBoundsRecord may replace it, as the renderer's
	 * constructor does with bounds computed under its own settings.
	 */
	private BoundsInfo cachedBounds = null;
	
	public final ReservedFieldRecord getRecordInfo() {
		return recordInfo;
	}

	public final void setRecordInfo(ReservedFieldRecord value) {
		recordInfo = value;
	}
	
	public final MetafileHeader getFileHeader() {
		return fileHeader;
	}

	public final void setFileHeader(final MetafileHeader value) {
		fileHeader = value;
	}
	
	@Override
	public int getRecordCount() {
		// A header rectangle with left 0, right 100, top 0 and bottom 0 gives 1, since top equals
		// bottom; a null header also gives 1.
		return (this.getFileHeader() != null && (this.getFileHeader().getHeader().getLeft() != this.getFileHeader().getHeader().getRight() && this.getFileHeader().getHeader().getTop() != this.getFileHeader().getHeader().getBottom()))? 2 : 1;
	}

	@Override
	public Rectangle getBounds() {
		ensureBounds();
		return this.cachedBounds.getTransformedBounds();
	}
	
	@Override
	public int getFrameCount() {
		ensureBounds();
		if(getRecordCount() == 2) {
			// With a usable header, the frame and page counts are the left and top of the clip
			// bounds; otherwise they come from the transformed bounds.
			return this.cachedBounds.getClipBounds().getLeft();
		}
		return this.cachedBounds.getTransformedBounds().getLeft();
	}

	private void ensureBounds() {
		if (this.cachedBounds == null) {
			this.cachedBounds = new ClipBoundsCalculator(this, RenderSettings.getInstance()).getBounds();
		}
	}
	
	@Override
	public int getPageCount() {
		ensureBounds();
		if(getRecordCount() == 2) {
			return this.cachedBounds.getClipBounds().getTop();
		}
		return this.cachedBounds.getTransformedBounds().getTop();
	}

	/**
	 * Always taken from the transformed bounds, whatever getRecordCount returns, unlike getWidth.
	 */
	public final float getFrameWidth() {
		ensureBounds();
        return this.cachedBounds.getTransformedBounds().getWidth();
    }

	@Override
    public int getWidth() {
		ensureBounds();
		if(getRecordCount() == 2) {
			return this.cachedBounds.getClipBounds().getWidth();
		}
		return this.cachedBounds.getTransformedBounds().getWidth();
    }

	public final float getFrameHeight() {
		ensureBounds();
        return this.cachedBounds.getTransformedBounds().getHeight();
	}

	@Override
    public int getHeight() {
		ensureBounds();
		if(getRecordCount() == 2) {
			return this.cachedBounds.getClipBounds().getHeight();
		}
		return this.cachedBounds.getTransformedBounds().getHeight();
    }

	@Override
    public float getHorizontalResolution() {

		// Takes the low 16 bits of the header length: a length of 66976 gives 1440, while 65536
		// gives 0 and so falls back to 72.
		if ((getRecordCount() == 2) && ((getFileHeader().getLength() & 65535) > 0)) {
			return  getFileHeader().getLength() & 65535;
		}

		return 72;
    }

	@Override
    public float getVerticalResolution() {

		if ((getRecordCount() == 2) && ((getFileHeader().getLength() & 65535) > 0)) {
			return  getFileHeader().getLength() & 65535;
		}

		return 72;
    }

     @Override
     public GraphicsWrapper getGraphics() {
        throw new NotSupportedException("Unable to create graphics from wmf metafile.");
     }

     @Override
     public void saveToStream(Stream stream) {
		 new WmfMetafileWriter(stream).save(this);
     }

     @Override
     public Bitmap toBitmap() {
		 return new MetafileRenderer2(this, RenderSettings.getInstance()).toBitmap();
     }

     public final Context[] getMetafiles()
     {
         byte[] buffer = null;
         Byte[] extraBuffer = null;
         int offset = 0;
         int extraOffset = 0;
         
         List<Context> list = new List<Context>();

         Iterator iterator = getRecords().iterator();
         try
         {
             while (iterator.hasNext())
             {
                 Record record = (Record) iterator.next();
                 if (TypeHelper.isType(record, ChunkRecord.class))
                 {
                     ChunkRecord chunkRecord = TypeHelper.asType(record, ChunkRecord.class);
                     if (!chunkRecord.isEncrypted())
                     {
                         // The declared total is read as an unsigned 32-bit value. A chunk that
                         // would push the collected bytes past that total, or a total above
                         // Integer.MAX_VALUE, ends the whole call with an exception.
                         long declaredSize = chunkRecord.getDiskNumber() & 4294967295L;
                         byte[] chunkData = chunkRecord.getData();
                         if (declaredSize > Integer.MAX_VALUE || offset + (long) chunkData.length > declaredSize)
                         {
                             throw new com.aspose.drawing.internal.Exceptions.Exception("Embedded metafile data exceeds its declared size.");
                         }

                         if (buffer == null)
                         {
                             buffer = new byte[chunkData.length];
                         }
                         else if (offset + chunkData.length > buffer.length)
                         {
                             // Doubles the capacity but never beyond the declared total; with a
                             // declared 100 and chunks of 40, 40 and 20, the buffer grows from 40
                             // to 80 and then to 100.
                             long grown = Math.max(buffer.length * 2L, (long) offset + chunkData.length);
                             buffer = Arrays.copyOf(buffer, (int) Math.min(declaredSize, grown));
                         }

                         SystemArray.copy(chunkData, 0, buffer, offset, chunkData.length);
                         offset += chunkData.length;

                         // a metafile is complete once all of its declared bytes are collected
                         if (offset == declaredSize)
                         {
                             // Parses the completed bytes, then resets offset and buffer so the
                             // next chunk starts a new metafile; bytes still pending when the
                             // records run out are not parsed.
                             list.addItem((Context) fromStream(new MemoryStream(buffer.length == offset ? buffer : Arrays.copyOf(buffer, offset))));
                             offset = 0;
                             buffer = null;
                         }
                     }
                     else
                     {
                         // The extra bytes of every encrypted chunk are appended into a single
                         // array, however the plain chunks are grouped.
                         if (extraBuffer == null)
                         {
                             extraBuffer = new Byte[chunkRecord.getExtra().length];
                         }
                         else
                         {
                        	 Byte[][] btbuffer=new Byte[][] {extraBuffer};
                        	 // setElementAt receives the holder and the combined length, and the
                        	 // array is read back from the holder before the copy writes at
                        	 // extraOffset.
                        	 SystemArray.setElementAt(btbuffer, (btbuffer[0].length + chunkRecord.getExtra().length));
                        	 extraBuffer = btbuffer[0];
                         }

                         SystemArray.copy(chunkRecord.getExtra(), 0, extraBuffer, extraOffset, chunkRecord.getExtra().length);
                         extraOffset += chunkRecord.getExtra().length;
                     }
                 }
             }
         }
         finally
         {
             if (TypeHelper.isInstanceOf(iterator, Disposable.class))
             {
                 ((Disposable) iterator).dispose();
             }
         }

         // The joined extra bytes form one more metafile, added after all completed plain ones. If
         // parsing it fails, Debug.assertFail reports the failure instead of throwing, and the
         // list is returned without it.
         if (extraBuffer != null && extraBuffer.length > 0)
         {
             try
             {
                 list.addItem((Context) fromStream(new MemoryStream(ArrayUtil.unboxBytes(extraBuffer))));
             }
             catch (RuntimeException ex)
             {
                 Debug.assertFail(StringFormatter.concat(new String[]{"Getting enhanced metafile failed.", Environment.getNewLine(), ex.toString()}));
             }
         }

         return (Context[]) list.toArray(new Context[0]);
     }

	public final BoundsInfo getBoundsRecord() {
		ensureBounds();
		return this.cachedBounds;
	}
	
	public final void setBoundsRecord(BoundsInfo value) {
		this.cachedBounds = value;
	}

	public final void updateOffsets()
    {
        long rasterOffset = 0L;
        
        // Starts from the low 16 bits of the record info's top value. With a top of 9 and records
        // whose offsets are 3 and 5, the records get end offsets 18 and 24, and the timestamp
        // becomes 17.
        rasterOffset += getRecordInfo().getTop() & 65535;

		for (int i = 0; i < getRecords().size(); i++)
        {
            Record rec = (Record)getRecords().getAt(i);
            // Each record receives twice the running total, masked to 32 bits, before its own
            // offset is added. The total then grows by that offset read as unsigned.
            rec.setEndOffset(rasterOffset * 2L & 4294967295L);
            rasterOffset += rec.getOffset() & 4294967295L;
        }

        getRecordInfo().setTimestamp(rasterOffset & 4294967295L);
    }
}
