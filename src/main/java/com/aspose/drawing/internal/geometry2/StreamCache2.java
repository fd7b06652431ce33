/*
 * Hands out byte streams held in memory or in temporary files, and records each one in a shared
 * static list so usage per location can be totalled against optional byte limits. Allocation
 * builds a CacheStream around a MemoryStream or a TempFileStream, registers it, and returns it
 * wrapped in an OffsetStream. A CacheStream calls reserve before it grows. When limits are
 * enforced and the memory limit would be exceeded, reserve copies the contents into a new
 * temporary file and swaps it in. Disposing a CacheStream removes it from the list. Only list
 * access is synchronized, and a limit of 0 means unlimited.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.DirectoryNotFoundException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.encoding2.TempFileStream;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class StreamCache2 {
  /**
   * The registry behind the usage totals: allocateInLocation adds entries, CacheStream disposal
   * removes them, and every access locks getSyncRoot.
   */
  private final static List<CacheStream> cacheStreams = new List<CacheStream>();

  /**
   * Registers the names InMemory and OnDisk for values 0 and 1. The value 2 used by the allocation
   * methods is not registered here.
   */
  private final static class CacheLocation extends Enum {
    private final static class CacheLocationRegistry extends SimpleEnum {
      private CacheLocationRegistry() {
        super(CacheLocation.class, Integer.class);
        addConstant("InMemory", IN_MEMORY);
        addConstant("OnDisk", ON_DISK);
      }
    }

    static {
      Enum.register(new CacheLocationRegistry());
    }

    static final int IN_MEMORY = 0;
    static final int ON_DISK = 1;

  }

  /**
   * Byte limits compared against the sum of cached lengths; 0 disables the check.
   */
  private static int memoryLimit;
  private static int diskLimit;
  /**
   * Starts at 0, which is IN_MEMORY, until changed or reset.
   */
  private static int defaultLocation;
  private static String tempDirectory = PathHelper.getTempPath();
  /**
   * Gates only the growth checks in reserve. Allocation always checks the memory and disk limits,
   * whatever this flag says.
   */
  private static boolean limitEnforced;

  private StreamCache2() {
  }

  public static boolean isLimitEnforced() {
    return limitEnforced;
  }

  public static void setLimitEnforced(boolean value) {
    limitEnforced = value;
  }

  public static String getTempDirectory() {
    return tempDirectory;
  }

  /**
   * The directory is checked for existence only at the time it is set.
   */
  public static void setTempDirectory(String value) {
    if (value == null) {
      throw new ArgumentNullException("value");
    }

    if (!Directory.exists(value)) {
      throw new DirectoryNotFoundException(StringFormatter.format("The specified directory '{0}' does not exist.",
          new Object[] { value }));
    }

    tempDirectory = value;
  }

  /**
   * Sums getCachedLength of IN_MEMORY streams while holding the list lock. A disposed entry is
   * logged but still counted if its location is in memory.
   */
  public static long getMemoryUsage() {
    final long[] memoryUsage = new long[] { 0 };
    synchronized (cacheStreams.getSyncRoot()) {
      for (CacheStream cacheStream : cacheStreams) {
        if (cacheStream == null) {
          Logger.getAnonymousLogger().log(Level.WARNING, "CacheStream is null");
        } else {
          if (cacheStream.isDisposed()) {
            Logger.getAnonymousLogger().log(Level.WARNING, "CacheStream is disposed");
          }
          if (cacheStream.getLocation() == CacheLocation.IN_MEMORY) {
            memoryUsage[0] += cacheStream.getCachedLength();
          }
        }
      }
    }
    return memoryUsage[0];
  }

  /**
   * Mirrors getMemoryUsage for streams whose location is ON_DISK.
   */
  public static long getDiskUsage() {
    final long[] diskUsage = new long[] { 0 };
    synchronized (cacheStreams.getSyncRoot()) {
      for (CacheStream cacheStream : cacheStreams) {
        if (cacheStream == null) {
          Logger.getAnonymousLogger().log(Level.WARNING, "CacheStream is null");
        } else {
          if (cacheStream.isDisposed()) {
            Logger.getAnonymousLogger().log(Level.WARNING, "CacheStream is disposed");
          }
          if (cacheStream.getLocation() == CacheLocation.ON_DISK) {
            diskUsage[0] += cacheStream.getCachedLength();
          }
        }
      }
    }
    return diskUsage[0];
  }

  public static int getMemoryLimit() {
    return memoryLimit;
  }

  public static void setMemoryLimit(int value) {
    memoryLimit = value;
  }

  public static int getDiskLimit() {
    return diskLimit;
  }

  public static void setDiskLimit(int value) {
    diskLimit = value;
  }

  public static int getDefaultLocation() {
    return defaultLocation;
  }

  public static void setDefaultLocation(int value) {
    defaultLocation = value;
  }

  /**
   * Restores every setting to its default but leaves the registered streams untouched.
   */
  public static void reset() {
    memoryLimit = 0;
    diskLimit = 0;
    defaultLocation = CacheLocation.IN_MEMORY;
    tempDirectory = PathHelper.getTempPath();
    limitEnforced = false;
  }

  public static OffsetStream allocate(long size) {
    return allocateInLocation(size, defaultLocation);
  }

  /**
   * Allocates in memory only if the shared allocator can fit size plus limit. For example, size
   * 100 and limit 50 ask for 150 bytes. If refused, the IN_MEMORY default falls back to disk and
   * location 2 throws; any other default goes straight to allocate.
   */
  public static OffsetStream allocateWithLimit(long size, long limit) {
    // location 2 means in memory only, without falling back to disk
    if (defaultLocation == CacheLocation.IN_MEMORY || defaultLocation == 2) {
      if (AllocatorFactory.getShared(0).canAllocate(size + limit)) {
        return allocate(size);
      }

      if (defaultLocation == CacheLocation.IN_MEMORY) {
        return allocateInLocation(size, CacheLocation.ON_DISK);
      }

      throw new OutOfMemoryError(
          StringFormatter.format("Cannot allocate {0} bytes in-memory as upper limit has reached.", new Object[] { size }));
    }

    return allocate(size);
  }

  /**
   * Memory is tried for location 0 or 2. If the memory limit would be passed, location 2 throws
   * while location 0 leaves cacheStream null and falls through to disk; with memoryLimit 1000,
   * usage 900 and size 200, the 1100 total sends location 0 to disk. A failure while creating a
   * memory stream is swallowed for 0, which then also falls back to disk, but is rethrown for 2.
   */
  private static OffsetStream allocateInLocation(long size, int position) {
    CacheStream cacheStream = null;

    if (position == 2 || position == CacheLocation.IN_MEMORY) {
      if (memoryLimit != 0 && getMemoryUsage() + size > memoryLimit) {
        if (position == 2) {
          throw new OutOfMemoryError(
              StringFormatter.format("Cannot allocate {0} bytes in-memory as upper limit has reached.", new Object[] { size }));
        }
      } else {
        try {
          cacheStream = new CacheStream(new MemoryStream(), CacheLocation.IN_MEMORY);
          // The length is set before registration, so a failed setLength leaves nothing in the
          // list. The new size is also not yet counted in the usage totals.
          cacheStream.setLength(size);
          synchronized (cacheStreams.getSyncRoot()) {
            cacheStreams.addItem(cacheStream);
          }
        } catch (Throwable error) {
          if (cacheStream != null) {
            cacheStream.dispose();
            cacheStream = null;
          }
          if (position == 2) {
            if (error instanceof RuntimeException) {
              throw (RuntimeException) error;
            } else if (error instanceof Error) {
              throw (Error) error;
            } else {
              // Checked throwables are wrapped as OutOfMemoryError so the method throws only
              // unchecked errors.
              throw new OutOfMemoryError(error.getMessage());
            }
          }
        }
      }
    }

    // Reached for ON_DISK, or for IN_MEMORY after the memory attempt produced no stream.
    if (cacheStream == null && (position == CacheLocation.ON_DISK || position == CacheLocation.IN_MEMORY)) {
      // Runs outside the try, so a disk-limit OutOfMemoryError propagates with nothing to clean
      // up.
      Stream stream = createDiskStream(size);
      try {
        cacheStream = new CacheStream(stream, CacheLocation.ON_DISK);
        synchronized (cacheStreams.getSyncRoot()) {
          cacheStreams.addItem(cacheStream);
        }
      } catch (Throwable error) {
        if (cacheStream != null) {
          cacheStream.dispose();
        }
        stream.dispose();
        if (error instanceof RuntimeException) {
          throw (RuntimeException) error;
        } else if (error instanceof Error) {
          throw (Error) error;
        } else {
          throw new OutOfMemoryError(error.getMessage());
        }
      }
    }

    return new OffsetStream(cacheStream, true);
  }

  /**
   * Checks the disk limit first. It then picks a random GUID-named .tmp path in tempDirectory,
   * drawing again while that file already exists, and sizes the new file to size. On a runtime
   * failure it disposes the partly built stream and rethrows.
   */
  private static Stream createDiskStream(long size) {
    String path;
    Stream stream = null;

    if (diskLimit != 0 && getDiskUsage() + size > diskLimit) {
      throw new OutOfMemoryError(StringFormatter.format("Cannot allocate {0} bytes on disk as upper limit has reached.",
          new Object[] { size }));
    }

    try {
      do {
        path = PathHelper
            .combine(tempDirectory, StringFormatter.concat(new String[] { GuidFormatter.newGuid().toString(), ".tmp" }));
      } while (FileHelper.exists(path));

      stream = new TempFileStream(path);
      stream.setLength(size);
      return stream;
    } catch (RuntimeException error) {
      if (stream != null) {
        stream.dispose();
      }
      throw error;
    }
  }

  private static void removeStream(CacheStream stream) {
    synchronized (cacheStreams.getSyncRoot()) {
      cacheStreams.removeItem(stream);
    }
  }

  /**
   * The growth is measured against the cached length: cached 100 and newSize 150 give resize 50.
   * Shrinking or an unenforced limit does nothing. An in-memory stream that would pass the memory
   * limit is moved to disk, while a disk stream that would pass the disk limit throws.
   */
  private static void reserve(CacheStream stream, long newSize) {
    long resize = newSize - stream.getCachedLength();

    if (limitEnforced && resize > 0) {
      if (stream.getLocation() == CacheLocation.IN_MEMORY) {
        if (memoryLimit != 0 && getMemoryUsage() + resize > memoryLimit) {
          Stream diskStream = createDiskStream(stream.getLength());
          boolean disposeDiskStream = true;

          try {
            // The copy leaves the source at its end, so the caller's position is saved and then
            // applied to the new stream.
            long position = stream.getPosition();
            // origin 0 seeks from the beginning
            stream.seek(0, 0);
            copyStream(stream, diskStream);

            diskStream.setPosition(0);
            // Disposes the memory stream and marks the location ON_DISK, so later totals count
            // this stream as disk usage. The cached length stays unchanged.
            stream.replaceStream(diskStream, CacheLocation.ON_DISK);
            diskStream.setPosition(position);
            // Ownership of the disk stream has passed to the CacheStream, so the finally block
            // must not dispose it.
            disposeDiskStream = false;
          } finally {
            if (disposeDiskStream) {
              diskStream.dispose();
            }
          }
        }
      } else {
        if (diskLimit != 0 && getDiskUsage() + resize > diskLimit) {
          throw new OutOfMemoryError(StringFormatter.format(
              "Cannot perform reallocate for additional {0} bytes on disk as upper limit has reached.",
              new Object[] { resize }));
        }
      }
    }
  }

  private static void copyStream(Stream sourceStream, Stream destinationStream) {
    copyStream(sourceStream, destinationStream, 8192, sourceStream.getLength());
  }

  /**
   * The buffer is sized as the smaller of bufferSize and length, so a length of 0 allocates an
   * empty buffer and skips the loop. Copying stops early when a read returns no bytes.
   */
  private static void copyStream(final Stream sourceStream, final Stream destinationStream, int bufferSize, long length) {
    byte[] buffer = new byte[(int) MathUtil.minLong(bufferSize, length)];
    long remaining = length;
    while (remaining > 0) {
      int read = sourceStream.read(buffer, 0, MathUtil.minInt(buffer.length, (int) remaining));
      if (read <= 0) {
        return;
      }
      destinationStream.write(buffer, 0, read);
      remaining -= read;
    }
  }

  /**
   * Forwards every operation to innerStream. It also keeps its location and a cached length, which
   * the usage totals read, and it calls reserve before any growth so a limit check or move to disk
   * happens before data lands.
   */
  private final static class CacheStream extends Stream {
    private int location;
    private long length;
    private Stream innerStream;
    private boolean disposed;

    CacheStream(Stream stream, int location) {
      innerStream = stream;
      this.location = location;
      // The cached length starts as the inner stream's current length.
      length = innerStream.getLength();
    }

    int getLocation() {
      return location;
    }

    long getCachedLength() {
      return length;
    }

    public long getLength() {
      return innerStream.getLength();
    }

    /**
     * Does nothing when the length is unchanged. Otherwise reserve runs first, so a move to disk
     * happens before the new length is applied to whichever inner stream is current.
     */
    public void setLength(long value) {
      if (value != innerStream.getLength()) {
        StreamCache2.reserve(this, value);
        innerStream.setLength(value);
        length = value;
      }
    }

    public boolean canRead() {
      return innerStream.canRead();
    }

    public boolean canSeek() {
      return innerStream.canSeek();
    }

    public boolean canWrite() {
      return innerStream.canWrite();
    }

    public long getPosition() {
      return innerStream.getPosition();
    }

    public void setPosition(long value) {
      innerStream.setPosition(value);
    }

    public boolean isDisposed() {
      return disposed;
    }

    void replaceStream(Stream stream, int location) {
      innerStream.dispose();
      innerStream = stream;
      this.location = location;
    }

    /**
     * Invalid arguments give length 0, so reserve sees no growth and the inner write reports the
     * error. With position 10, count 5 and length 12, newSize is 15.
     */
    public void write(byte[] buffer, int offset, int count) {
      int length = 0;
      if (buffer != null && offset >= 0 && count >= 0 && (offset + count) <= buffer.length) {
        length = count;
      }
      long newSize = MathUtil.max(getPosition() + length, getLength());
      StreamCache2.reserve(this, newSize);
      innerStream.write(buffer, offset, count);
      this.length = newSize;
    }

    /**
     * A single byte grows the stream only when written at or past its end: at position 12 with
     * length 12, newSize becomes 13.
     */
    public void writeByte(byte value) {
      long newSize = MathUtil.max(getPosition() + 1, getLength());
      StreamCache2.reserve(this, newSize);
      innerStream.writeByte(value);
      this.length = newSize;
    }

    public void flush() {
      innerStream.flush();
    }

    public int read(byte[] buffer, int offset, int count) {
      return innerStream.read(buffer, offset, count);
    }

    public long seek(long offset, int origin) {
      return innerStream.seek(offset, origin);
    }

    /**
     * The stream is removed from the registry even if closing the inner stream throws.
     */
    protected void dispose(boolean disposing) {
      if (disposing) {
        try {
          closeInnerStream();
        } finally {
          StreamCache2.removeStream(this);
        }
      }
      super.dispose(disposing);
    }

    /**
     * The disposed flag is set only after the inner stream closes without throwing.
     */
    private void closeInnerStream() {
      innerStream.dispose();
      disposed = true;
    }
  }
}
