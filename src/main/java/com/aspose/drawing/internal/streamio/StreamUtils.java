package com.aspose.drawing.internal.streamio;

import com.aspose.drawing.internal.arrays2.ArrayFactory;
import com.aspose.drawing.internal.compression.GZipStream;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.geometry2.SharedStream;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.geometry2.StreamLoader;
import com.aspose.drawing.system.io.Stream;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// 
//  Utils for loading compressed streams
// 
public final class StreamUtils {
    private StreamUtils() {
    }

    // 
    //  Try to check wrapping by GZip and extract to (possibly temp) file
    // 
    // pathOut[0] is set to path of source stream in uncompressed format
    // Stream for check and extracting, required
    public static boolean extractToTempFile(Stream stream, String[] pathOut) {
        // pathOut needs at least one slot; it is cleared first so a false result always leaves
        // null there.
        pathOut[0] = null;
        if (hasSignature(stream)) {
            pathOut[0] = saveToTempFile(stream);
        }

        return pathOut[0] != null;
    }

    // 
    //  Save input compressed content to temp file
    // 
    // Path to temp uncompressed file, or null if nothing could be extracted.
    public static String saveToTempFile(Stream inStream) {
       //Generate file name in system's temp directory
       final String outputPath = ArrayFactory.getTempPath();
        try {
            //Create output stream for writing data
            final FileOutputStream outStream = new FileOutputStream(outputPath);
            try {
                //Copy data from Gzip packed input stream to output stream
                final GZipStream zipStream = new GZipStream(inStream, 1, true);
                try {
                    // The GZip stream is closed even when copying fails; the failure then reaches
                    // the catch below.
                    copyStream(zipStream, outStream);
                } finally {
                    //Close Gzip stream
                    zipStream.close();
                }

            } catch (Throwable gzEx) {
                //Detect whether output file has zero length to delete it
                if (outStream.getChannel().size() == 0) {
                    // Closed before deleting so no open handle remains on the empty file; the
                    // later close in finally is harmless.
                    outStream.close();
                    FileHelper.deleteFile(outputPath);
                    return null;
                }

                // Output from a failed decompression is kept, and its path returned, when at least
                // one byte was written.
                return outputPath;
            } finally {
                //Close output stream
                outStream.close();
            }

        } catch (IOException e) {
            // Errors opening, sizing or closing the output file are rethrown as the library's
            // IOException.
            throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }

        return outputPath;
    }

    // 
    //  Compress source stream with GZip into output stream
    // 
    // stream to compress
    // stream receiving the compressed data
    // file name stored in the GZip header
    public static void writeWrapped(Stream sourceThumbStream, Stream outputStream, String entryName) {
        // entryName is set before any data is copied so it goes into the header.
        GZipStream zipWriter = new GZipStream(outputStream, 0, true);
        try {
            //Set stream name
            zipWriter.setFileName(entryName);
            //Copy source data to GZipStream
            copyStream(sourceThumbStream, zipWriter);
        } finally {
            //Finish GZ packed data
            zipWriter.close();
        }

    }

    // 
    //  Check the stream start for a GZip signature, keeping the stream position
    // 
    // return true or false
    public static boolean hasSignature(Stream inStream) {
        // GZip signature with the file name flag set
        final int zHeaderSig = 0x08088B1F;
        // GZip signature with no flags set
        final int gzHeaderSig = 0x00088B1F;
        // Only the first four bytes from position 0 are checked and the caller's position is
        // restored, so the stream must be seekable.
        long seekPos = inStream.getPosition();
        if (seekPos != 0) {
            inStream.setPosition(0);
        }

        final int signature = new BinaryStreamReader(inStream).readInt();
        inStream.setPosition(seekPos);
        //Determine whether stream has one of Gzip-compatible signatures
        return signature == zHeaderSig || signature == gzHeaderSig;
    }

    // 
    //  Transfer data between streams with buffer
    // 
    public static void copyStream(Stream src, Stream dest) {
        //Read data chunks from input stream with 8192 byte chunks and
        //write them to output stream until a chunk is not full
        final int bufferSize = 8192;
        final byte[] binBuf = new byte[bufferSize];
        int curBytesAvail = bufferSize;
        // A read shorter than 8192 bytes ends the loop. E.g. 20000 bytes copy as 8192, 8192 and
        // 3616; exactly 16384 ends with a zero-length read and write.
        while (curBytesAvail == bufferSize) {
            curBytesAvail = src.read(binBuf, 0, bufferSize);
            dest.write(binBuf, 0, curBytesAvail);
        }

    }

    public static void copyStream(Stream src, OutputStream dest) throws IOException {
        //Read data chunks from input stream with 8192 byte chunks and
        //write them to output stream until a read returns no bytes
        final int bufferSize = 8192;
        final byte[] binBuf = new byte[bufferSize];
        int curBytesAvail = bufferSize;
        // Short reads do not end the copy; only a read returning no bytes does.
        while ((curBytesAvail = src.read(binBuf, 0, bufferSize)) > 0) {
            dest.write(binBuf, 0, curBytesAvail);
        }

    }

    public static void processStream(Stream stream) {
         StreamLoader loader = StreamCache.getInstance();
         SharedStream sharedStream = loader.load(stream);
         loader.store(sharedStream);
         loader.store(sharedStream);
    }
}
