/*
 * Extends FileStream so the file can be deleted when the stream is disposed. The stream either
 * opens a caller-given path or a freshly generated, unique .tmp file in a subfolder of the system
 * temp directory. toByteArray reads the whole file and then restores the stream position. The
 * numeric access, share and buffer arguments are passed unchanged to the base stream.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.FileStream;

public class TempFileStream extends FileStream {

    /**
     * Read in dispose after the base stream has been released.
     */
    private boolean deleteOnClose;

    /**
     * By default the file is deleted on dispose.
     */
    public TempFileStream(String path) {
        this(path, true, 0x04, 0x03, 0x00);
    }

    public TempFileStream(String path, boolean deleteOnClose) {
        this(path, deleteOnClose, 0x04, 0x03, 0x00);
    }

    public TempFileStream(String path, boolean deleteOnClose, int access) {
        this(path, deleteOnClose, access, 0x03, 0x00);
    }

    public TempFileStream(String path, boolean deleteOnClose, int access, int share) {
        this(path, deleteOnClose, access, share, 0x00);
    }

    public TempFileStream(String path, boolean deleteOnClose, int access, int share, int bufferSize) {
        super(path, access, share, bufferSize);
        this.deleteOnClose = deleteOnClose;
    }

    /**
     * Every call creates a new generated file name and deletes that file on dispose.
     */
    public TempFileStream() {
        super(createTempFileName(), 0x02, 0x03, 0x00);
        deleteOnClose = true;
    }

    public TempFileStream(int access, boolean deleteOnClose) {
        // An access of 0 selects one pair of base arguments, and any other value selects the
        // other. This overload passes no buffer size.
        super(createTempFileName(), (access == 0) ? 0x02 : 0x03, (access == 0) ? 0x02 : 0x01);
        this.deleteOnClose = deleteOnClose;
    }

    public TempFileStream(String baseName, int access, boolean deleteOnClose) {
        super(baseName, (access == 0) ? 0x06 : 0x03, (access == 0) ? 0x02 : 0x01);
        this.deleteOnClose = deleteOnClose;
    }

    /**
     * Creates a new temp file and writes all of data into it; a null array throws
     * NullPointerException.
     */
    public TempFileStream(byte[] data) {
        this();
        write(data, 0, data.length);
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) {
        super.write(buffer, offset, count);
    }

    public final byte[] toByteArray() {
        // Saves the current position, reads from offset 0 for the full length, then seeks back so
        // the caller's position is left unchanged.
        long originalPosition = getPosition();
        setPosition(0);
        byte[] buffer = new byte[(int) getLength()];
        read(buffer, 0, buffer.length);
        setPosition(originalPosition);
        return buffer;
    }

    @Override
    protected void dispose(boolean disposing) {
        // The base stream is disposed first so the file is released before deletion is attempted.
        // A failed delete is ignored, so dispose does not throw.
        super.dispose(disposing);

        if (deleteOnClose) {
            try {
                FileHelper.deleteFile(getName());
            } catch (RuntimeException e) {
                // A temporary file that cannot be deleted is left behind
            }
        }
    }

    /**
     * Creates the subfolder under the temp path if it is missing. Each call then returns a new
     * path named after a new GUID with a .tmp extension.
     */
    public static String createTempFileName() {
        String tempPath = PathHelper.getTempPath();
        String path = PathHelper.combine(tempPath, "ExampleVendor.Graphics");

        if (!Directory.exists(path)) {
            Directory.create(path);
        }

        String fileName = StringFormatter.concat(new Object[] { GuidFormatter.newGuid(), ".tmp" });
        return PathHelper.combine(path, fileName);
    }
}
