/*
 * Implements a readable, writable, seekable in-memory stream that stores its bytes in 65536-byte
 * pages instead of one growing array. Only one page is open at a time. getCurrentPage maps the
 * position to a page index, stores the previously open page back into the list (compressing it if
 * requested), and opens or creates the target page. Reads and writes copy page by page and advance
 * the position, while length tracks the highest byte written.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.compression.ByteCompressor;
import com.aspose.drawing.internal.errors.TiffParseException;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;

public class PagedMemoryStream extends Stream {
    /**
     * Bytes per page; for example, position 70000 falls in page 1 at offset 4464.
     */
    private static final int pageSize = 65536;
    /**
     * One slot per page index; a null slot is a page that has never been stored back. With
     * compression on, the slots hold compressed pages.
     */
    private final List<byte[]> pages;
    private final boolean compressPages;
    private final byte[] singleByte = new byte[1];
    private long length;
    /**
     * The open page lives only here until a different page is opened; until then its slot in the
     * list may be null or out of date.
     */
    private byte[] currentPage;
    private int currentPageIndex = -1;
    private long position;

    public PagedMemoryStream() {
        this(null, false);
    }

    public PagedMemoryStream(byte[] buffer) {
        this(buffer, false);
    }

    public PagedMemoryStream(boolean compressInMemory) {
        this(null, compressInMemory);
    }

    public PagedMemoryStream(byte[] buffer, boolean compressInMemory) {
        pages = new List<byte[]>(100);
        compressPages = compressInMemory;
        if (buffer != null) {
            write(buffer, 0, buffer.length);
        }
        // The initial buffer is written first and the stream is then rewound, so reading starts at
        // the buffer's first byte.
        position = 0;
    }

    private byte[] getCurrentPage() {
        int newPageIndex = (int) (position / pageSize);

        // Pads the list with null slots so the index exists; moving to position 200000 (page 3) on
        // an empty list adds slots 0 to 3.
        while (pages.size() <= newPageIndex) {
            pages.addItem(null);
        }

        if (currentPageIndex != newPageIndex) {
            // With compression, the open page is compressed when left and decompressed when
            // reopened, so only one page is held uncompressed at a time.
            if (compressPages) {
                if (currentPage != null) {
                    pages.set(currentPageIndex, ByteCompressor.compress(currentPage));
                }

                if (null == pages.get(newPageIndex)) {
                    currentPage = new byte[pageSize];
                } else {
                    currentPage = ByteCompressor.decompress(pages.get(newPageIndex));
                }
            } else {
                if (currentPage != null) {
                    pages.set_Item(currentPageIndex, currentPage);
                }

                if (pages.get_Item(newPageIndex) == null) {
                    currentPage = new byte[pageSize];
                } else {
                    currentPage = pages.get_Item(newPageIndex);
                }
            }
            currentPageIndex = newPageIndex;
        }
        return currentPage;
    }

    private int getPageOffset() {
        return (int) (position % pageSize);
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canSeek() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void setLength(long value) {
        // Changes only the reported length; no pages are allocated or cleared.
        length = value;
    }

    @Override
    public final long getPosition() {
        return position;
    }

    @Override
    public final void setPosition(long value) {
        position = value;
    }

    // Reads from the current position; data is copied to the buffer starting at offset.
    @Override
    public int read(byte[] buffer, int offset, int count) {
        // Limits the request to the bytes between position and length; at or past the end, nothing
        // is read and 0 is returned.
        count = Math.min(count, (int) (length - position));
        if (count <= 0) {
            return 0;
        }
        int bytesRead = 0;

        do {
            // Each pass copies at most up to the end of the current page; reading 100 bytes from
            // position 65500 copies 36 bytes from page 0, then 64 from page 1.
            int cntBytesFromPage = Math.min(count, pageSize - getPageOffset());
            System.arraycopy(getCurrentPage(), getPageOffset(), buffer, offset + bytesRead, cntBytesFromPage);
            count -= cntBytesFromPage;
            bytesRead += cntBytesFromPage;
            position += cntBytesFromPage;
        } while (count > 0);

        return bytesRead;
    }

    @Override
    public long seek(long offset, int origin) {
        // Origin 0 seeks from the start and origin 1 from the current position; any other origin
        // throws NotSupportedException, and the result is not range-checked.
        switch (origin) {
            case 0:
                position = offset;
                break;
            case 1:
                position += offset;
                break;
            default:
                throw new NotSupportedException();
        }
        return position;
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) {
        // The do-while runs once even when count is 0; that pass copies nothing but still opens
        // the page at the current position.
        do {
            int cntBytesToPage = Math.min(count, pageSize - getPageOffset());

            // Length grows only when a write reaches past it; overwriting earlier bytes leaves it
            // unchanged.
            length = Math.max(length, position + cntBytesToPage);

            System.arraycopy(buffer, offset, getCurrentPage(), getPageOffset(), cntBytesToPage);
            count -= cntBytesToPage;
            offset += cntBytesToPage;
            position += cntBytesToPage;
        } while (count > 0);
    }

    @Override
    public int readByte() {
        if (position >= length) {
            return -1;
        } else {
            // Masking to 0..255 makes a stored 0xFF return 255, keeping -1 free to mean end of
            // stream.
            return readByteAt((int) position) & 0xff;
        }
    }

    @Override
    public void writeByte(byte value) {
        length = Math.max(length, position + 1);

        byte[] currentPage = getCurrentPage();
        currentPage[getPageOffset()] = value;
        position++;
    }

    @Override
    public void flush() {
    }

    /**
     * Moves the position to offset and reads one byte, leaving the position at offset + 1; an
     * offset at or past length throws TiffParseException.
     */
    public byte readByteAt(int offset) {
        position = offset;
        if (read(singleByte, 0, 1) != 1) {
            throw new TiffParseException("Can not read one byte from stream! Offset : " + offset);
        }
        return singleByte[0];
    }

    /**
     * Reads the whole content from position 0 into a new array of length bytes, then restores the
     * caller's position.
     */
    public byte[] toArray() {
        long currentPosition = position;
        position = 0;

        byte[] bytes = new byte[(int) length];
        read(bytes, 0, (int) length);

        position = currentPosition;
        return bytes;
    }
}
