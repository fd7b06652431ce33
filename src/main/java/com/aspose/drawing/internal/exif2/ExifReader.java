/*
 * Parses TIFF-structured EXIF bytes into tag directories: parseExifHeader checks the header and
 * builds a TiffDataReader, and readMetadata uses it to read the first directory, an optional JPEG
 * thumbnail from the next one, and the sub-directories its pointer tags name. All directory reads
 * go through readIfd, which parses each tag and then calls normalizeTiff to adjust some grayscale
 * float sample tags in place. readEntries wraps readIfd in a per-thread guard of offsets whose
 * reads are still open. IfdSearch and IfdGroups are helpers for finding short-valued tags and for
 * holding sub-directory results.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays2.EncodedStringReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.internal.errors.ImageFormatException;
import com.aspose.drawing.internal.coreexceptions.TiffParseException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.exif.ExifData;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.primitives.LongList;
import com.aspose.drawing.internal.primitives.StyleSet;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff5.TiffStreamFactory;
import com.aspose.drawing.internal.tiff5.TiffTypeSizeWrapper;
import com.aspose.drawing.internal.tiffvalue.TiffLongValue;
import com.aspose.drawing.internal.tiffvalue.TiffShortValue;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.internal.xmpparse.XmpPacketParser;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.Arrays;

public final class ExifReader
{
 /**
  * Filled once in the static block and then frozen, so later code can read it but not add values.
  */
 static final StyleSet supportedCompressions;

 static
 {
  supportedCompressions = new StyleSet();
  supportedCompressions.add(5);
  supportedCompressions.add(3);
  supportedCompressions.add(2);
  supportedCompressions.add(4);
  supportedCompressions.add(7);
  supportedCompressions.add(1);
  supportedCompressions.add(32946);
  supportedCompressions.add(8);
  supportedCompressions.add(6);
  supportedCompressions.add(32773);
  supportedCompressions.freeze();
 }

 private ExifReader()
 {
 }

 /**
  * Returns null when fewer than 4 bytes remain after offset; if the order mark is not one of the
  * two known values or the following word is not 42, it throws ImageFormatException instead.
  */
 public static TiffDataReader parseExifHeader(byte data[], int offset)
 {
  TiffDataReader reader = null;

  if (data.length - offset >= 4)
  {
   // byte-order
   short order = ByteOrders.ColorWriter.readShort(data, offset);
   offset += 2;

   // Passing true makes an unknown mark throw here, before any reader is built.
   int byteOrder = getByteOrder(order, true);
   if (byteOrder != 0)
   {
    // magic number 42 word
    order = byteOrder == 19789 ?
        ByteOrders.BigEndianReader.readShort(data, offset) :
        ByteOrders.ColorWriter.readShort(data, offset);
    if (order != 42)
     throw new ImageFormatException("The EXIF header is unknown. Probably it is not an EXIF data format.");

    // calc actual beginning offset of tiff format
    offset -= 2;
    reader = TiffStreamFactory.createBytesReaderOptimized(
        data, offset, data.length - offset, byteOrder, false);
   }
  }

  return reader;
 }

 public static int getByteOrder(short byteOrder, boolean throwOnError)
 {
  if (byteOrder == 18761)
  {
   return 18761;
  }

  if (byteOrder == 19789)
  {
   return 19789;
  }

  if (throwOnError)
  {
   throw new ImageFormatException(
       "The tiff header byte order is unknown. Probably it is not a tiff file format.");
  }

  return 0;
 }

 /**
  * Same checks as getByteOrder, but the result goes out through returnValue[0], which is set to 0
  * before any throw on an unknown mark.
  */
 static boolean tryGetByteOrder(short byteOrder, boolean throwOnError, int[] returnValue)
 {
  if (byteOrder == 18761)
  {
   returnValue[0] = 18761;
   return true;
  }
  else if (byteOrder == 19789)
  {
   returnValue[0] = 19789;
   return true;
  }
  else
  {
   returnValue[0] = 0;
   if (throwOnError)
   {
    throw new ImageFormatException(
        "The tiff header byte order is unknown. Probably it is not a tiff file format.");
   }

   return false;
  }
 }

 /**
  * Throws ArgumentException when offset is already open on this thread's guard; leave runs in
  * finally, so the offset is released even when readIfd throws.
  */
 public static TiffTagEntry[] readEntries(TiffDataReader reader, long offset)
 {
  RecursionGuard guard = RecursionGuard.current();
  if (!guard.enter(offset))
  {
   throw new ArgumentException("Endless recursion occurred!", "position");
  }

  try
  {
   return readIfd(reader, null, offset).entries;
  }
  finally
  {
   guard.leave();
  }
 }

 /**
  * Returns null when the first directory offset is 0, or when it yields no entries and no
  * sub-directory groups.
  */
 static ExifData readMetadata(TiffDataReader reader)
 {
  ExifData result = null;

  RasterImage thumbnail = null;
  // The first directory's offset is the unsigned 32-bit word at position 4, just after the order
  // mark and the magic word.
  long directoryOffset = reader.readUInt(4) & 0xFFFFFFFFL;

  if (directoryOffset > 0)
  {
   TiffTagEntry[] mainEntries = readEntries(reader, directoryOffset);

   // read thumbnail
   int nextIfdPos =
       (int) reader.readUInt(
           directoryOffset + mainEntries.length * 12L +
               (new TiffTypeSizeWrapper(reader).getShortSize() & 0xff));

   if (nextIfdPos != 0)
   {
    TiffTagEntry[] thumbnailEntries = readEntries(reader, nextIfdPos);

    boolean isJpeg = false;
    long thumbnailPos = 0;
    long thumbnailSize = 0;
    for (TiffTagEntry entry : thumbnailEntries)
    {
     // Each of these casts assumes the tag has the matching value class; the last match of each
     // tag wins.
     if ((entry.getTagId() & 0xFFFF) == 259 && (((TiffShortValue) entry).getValues()[0] & 0xFFFF) == 6)
      isJpeg = true;
     if ((entry.getTagId() & 0xFFFF) == 513)
      thumbnailPos = ((TiffLongValue) entry).getLongs()[0] & 0xFFFFFFFFL;
     if ((entry.getTagId() & 0xFFFF) == 514)
      thumbnailSize = ((TiffLongValue) entry).getLongs()[0] & 0xFFFFFFFFL;
    }

    // Comparing size against length minus position avoids overflow in pos+size: with length 1000,
    // pos 900 and size 200, 200 > 100, so the thumbnail is skipped.
    if (isJpeg && thumbnailPos > 0 && thumbnailSize > 0 &&
        thumbnailPos <= reader.getLength() &&
        thumbnailSize <= reader.getLength() - thumbnailPos)
    {
     byte[] raw = reader.readRawBytes(thumbnailPos, thumbnailSize);

     RenderContext context = new RenderContext();
     context.setActive(true);
     thumbnail = (RasterImage) Image3.load(new MemoryStream(raw), context);
    }
   }

   // Passing directoryOffset lets a pointer back to the main directory come back as the same
   // array, which readSubIfds files under primary.
   ExifReader.IfdGroups subGroups = readSubIfds(mainEntries, reader, directoryOffset, null);
   if (subGroups.hasData())
   {
    // collect full list of Exif tags
    List<TiffTagEntry> list = new List<TiffTagEntry>();
    list.addRange(SystemArray.toEnumerable(mainEntries));
    // The identity check stops the main entries from being added twice when primary is that same
    // self-referencing array.
    if (subGroups.getPrimary() != null && subGroups.getPrimary() != mainEntries)
     list.addRange(subGroups.getPrimary());

    ExifData exifData = new ExifData();
    exifData.setRawEntries0(list.toArray(new TiffTagEntry[0]));
    exifData.setRawEntries1(subGroups.getExif());
    exifData.setRawEntries2(subGroups.getGps());
    exifData.setThumbnail(thumbnail);
    result = exifData;
   }
   else if (mainEntries.length > 0)
   {
    ExifData exifData = new ExifData();
    exifData.setRawEntries0(mainEntries);
    exifData.setThumbnail(thumbnail);
    result = exifData;
   }
  }

  return result;
 }

 /**
  * Scans from the end, so the last entry with the tag id is used, and the loop stops at that match
  * even when its pointer is rejected, giving null.
  */
 static TiffTagEntry[] findSubIfd(TiffTagEntry[] entries, TiffDataReader reader, long offset,
                                  int id, RenderContext context)
 {
  TiffTagEntry[] result = null;

  for (int index = entries.length - 1; index >= 0; index--)
  {
   if ((entries[index].getTagId() & 0xFFFF) == (id & 0xFFFF))
   {
    TiffTagEntry entry = entries[index];
    if ((entry.getCount() & 0xFFFFFFFFL) == 1 ||
        ObjectUtils.getType(entry) == TypeHelper.typeOf(TiffLongValue.class))
    {
     long[] array = TypeHelper.cast(entries[index].getValue(), long[].class);
     long num = array[0] & 0xFFFFFFFFL;
     // A pointer past the reader's length is ignored, leaving result null.
     if (num <= reader.getLength())
     {
      if (num == offset)
       result = entries;
      else
       result = readIfd(reader, context, num).entries;
     }
    }
    break;
   }
  }

  return result;
 }

 /**
  * The caller reads its result from jpegTables[0], which is set from the first entry with tag 347
  * and left as it was when no entry has that tag.
  */
 static void getJpegTables(TiffTagEntry[] entries, byte[][] jpegTables)
 {
  for (TiffTagEntry tiffTag : entries)
   if ((tiffTag.getTagId() & 0xFFFF) == 347)
   {
    jpegTables[0] = TypeHelper.cast(tiffTag.getValue(), byte[].class);
    break;
   }
 }

 /**
  * The last entry with tag 700 wins; only array values are decoded, as getByteSize() bytes of
  * UTF-8 text.
  */
 static XmpMetadata readXmp(TiffTagEntry[] entries)
 {
  TiffTagEntry xmpEntry = null;
  for (TiffTagEntry entry : entries)
  {
   if ((entry.getTagId() & 0xFFFF) == 700)
   {
    xmpEntry = entry;
   }
  }

  XmpMetadata xmpMetadata = null;
  if (xmpEntry != null && xmpEntry.getValue() != null &&
      TypeHelper.isInstanceOf(xmpEntry.getValue(), SystemArray.class))
  {
   Stream stream = new MemoryStream(TypeHelper.cast(xmpEntry.getValue(), byte[].class));
   try
   {
    String xmpPacket = new EncodedStringReader(ByteEncoder.getUTF8())
        .readString(stream, (int) (xmpEntry.getByteSize() & 0xFFFFFFFFL));
    xmpMetadata = new XmpPacketParser(xmpPacket).getXmpMeta();
   }
   finally
   {
    stream.close();
   }
  }

  return xmpMetadata;
 }

 /**
  * Looks up the two pointer tags 34665 and 34853; a pointer back to the directory at offset sets
  * primary instead of exif or gps.
  */
 static IfdGroups readSubIfds(TiffTagEntry[] entries, TiffDataReader reader, long offset,
                              RenderContext context)
 {
  IfdGroups groups = new IfdGroups();

  TiffTagEntry[] exif = findSubIfd(entries, reader, offset, 34665, context);
  if (exif != null)
  {
   if (exif == entries)
    groups.setPrimary(exif);
   else
    groups.setExif(exif);
  }

  TiffTagEntry[] gps = findSubIfd(entries, reader, offset, 34853, context);
  if (gps != null)
  {
   if (gps == entries)
    groups.setPrimary(gps);
   else
    groups.setGps(gps);
  }

  return groups;
 }

 /**
  * The entry count is an unsigned 16-bit word, and each entry's position advances by the reader's
  * directory entry size.
  */
 static ReadResult readIfd(TiffDataReader reader, RenderContext context, long offset)
 {
  long entriesCount = reader.readUShortAsLong(offset);
  TiffTypeSizeWrapper tiffTypeSizeWrapper = new TiffTypeSizeWrapper(reader);
  offset += tiffTypeSizeWrapper.getShortSize() & 0xFF;

  int tiffDirEntEstimatedSize = tiffTypeSizeWrapper.getDirectoryEntrySize() & 0xFF;
  TiffTagEntry[] entries = new TiffTagEntry[(int) entriesCount];

  int entryIndex = 0;
  for (; entryIndex < entriesCount; entryIndex++)
  {
   try
   {
    entries[entryIndex] = TiffTagEntry.readTag(reader, offset);
    offset += tiffDirEntEstimatedSize;
   }
   catch (TiffParseException e)
   {
    // Only a parse with a context whose frame index is not 0 keeps a partial list; with a null
    // context, as readEntries and readMetadata pass, the error is rethrown.
    if (context != null && context.getFrameIndex() != 0)
    {
     // With 10 declared entries and a failure at index 4, entries becomes the 4 parsed ones, while
     // count still holds 10.
     TiffTagEntry[] updated = new TiffTagEntry[entryIndex];
     System.arraycopy(entries, 0, updated, 0, entryIndex);

     entries = updated;
     break;
    }

    throw e;
   }
  }

  ReadResult result = new ReadResult();
  result.count = entriesCount;
  result.entries = entries;

  normalizeTiff(result);
  return result;
 }

 /**
  * Works in place on entries found by IfdSearch, so arrays held elsewhere see the same changes.
  */
 private static void normalizeTiff(ReadResult subIfd)
 {
  IfdSearch search = new IfdSearch(subIfd.entries);

  // grayscale images with floating point samples: keep a single value per pixel
  int photometric = search.firstValue(262) & 0xFFFF;
  int sampleFormat = search.firstValue(339) & 0xFFFF;
  if ((photometric == 0 /* photometric::MinIsWhite */ ||
      photometric == 1 /* photometric::MinIsBlack */) &&
          sampleFormat == 3 /* float */)
  {
   TiffShortValue samplesPerPixel = search.findTag(277);
   if (samplesPerPixel != null)
   {
    int[] values = samplesPerPixel.getValues();
    if ((values[0] & 0xFFFF) != 1)
     values[0] = 1;
   }

   // Keeps only the first value, for example [32, 32, 32] becomes [32].
   search.truncateTag(258);
   search.truncateTag(339);
  }
 }

 static final class ReadResult
 {
  TiffTagEntry[] entries;
  long count;
 }

 /**
  * Keeps the searched tag in a field between findTag and invoke, so one instance must not be used
  * by two searches at the same time.
  */
 public static class IfdSearch extends Predicate<TiffTagEntry>
 {
  private final TiffTagEntry[] entries;
  private int tag;

  public IfdSearch(TiffTagEntry[] entries)
  {
   this.entries = entries;
  }

  /**
   * Returns the raw first int, or 0 when the tag is absent or has no values; callers mask it to 16
   * bits.
   */
  public final int firstValue(int tag)
  {
   TiffShortValue tagWithValues = findTag(tag);
   if (tagWithValues != null)
   {
    int[] values = tagWithValues.getValues();
    return values.length > 0 ? values[0] : 0;
   }

   return 0;
  }

  public final TiffShortValue findTag(int tag)
  {
   TiffShortValue result = null;

   this.tag = tag & 0xFFFF;
   // findIndex calls invoke for each entry, so the first entry that has the tag id and is a
   // TiffShortValue is returned.
   int idx = SystemArray.findIndex(entries, this);
   if (idx >= 0)
    result = (TiffShortValue) entries[idx];

   return result;
  }

  public final void truncateTag(int tag)
  {
   TiffShortValue result = findTag(tag);
   if (result != null)
   {
    int[] values = result.getValues();
    if (values.length > 1)
    {
     result.setValues(Arrays.copyOf(values, 1));
    }
   }
  }

  @Override
  public final boolean invoke(TiffTagEntry o)
  {
   return o.getTagId() == tag && o instanceof TiffShortValue;
  }
 }

 static class IfdGroups
 {
  private TiffTagEntry[] primary;
  private TiffTagEntry[] exif;
  private TiffTagEntry[] gps;

  TiffTagEntry[] getPrimary()
  {
   return this.primary;
  }

  void setPrimary(TiffTagEntry[] value)
  {
   this.primary = value;
  }

  TiffTagEntry[] getExif()
  {
   return this.exif;
  }

  void setExif(TiffTagEntry[] value)
  {
   this.exif = value;
  }

  TiffTagEntry[] getGps()
  {
   return this.gps;
  }

  void setGps(TiffTagEntry[] value)
  {
   this.gps = value;
  }

  boolean hasData()
  {
   return getPrimary() != null || getExif() != null || getGps() != null;
  }
 }

 /**
  * Keeps, for each thread, a list of directory offsets whose reads are open, so a chain that
  * returns to an open offset is refused rather than read again.
  */
 private static class RecursionGuard
 {
  private static final ThreadLocal<RecursionGuard> instances =
      new ThreadLocal<RecursionGuard>()
      {
       protected RecursionGuard create()
       {
        return new RecursionGuard();
       }

       @Override
       protected RecursionGuard initialValue()
       {
        return create();
       }
      };

  private final LongList visited = new LongList(50);

  static RecursionGuard current()
  {
   return instances.get();
  }

  /**
   * Returns false and leaves the list unchanged when offset is already open; otherwise records it.
   */
  boolean enter(long offset)
  {
   if (visited.contains(offset))
    return false;

   visited.add(offset);
   return true;
  }

  /**
   * Removes the most recent offset, so calls must pair with enter in nested order; once the list
   * is empty, the thread's instance is dropped.
   */
  void leave()
  {
   visited.removeAt(visited.size() - 1);
   if (visited.isEmpty())
    instances.remove();
  }
 }
}
