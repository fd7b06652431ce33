/*
 * Gives two autoflushing print streams whose text goes to DebugLog.debug instead of a console,
 * passing output down a line at a time: each stream buffers bytes and releases them once the
 * platform line separator is written. When debug logging is enabled at class load, a shutdown hook
 * closes both streams so a trailing partial line still gets logged.
 */
package com.aspose.drawing.internal.util3;

import com.aspose.drawing.internal.logging.DebugLog;
import com.aspose.drawing.internal.uri.Environment;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public final class ConsoleRedirect {

    public static final PrintStream outStream;
    public static final PrintStream errStream;

    private ConsoleRedirect() {
    }

    static {
        // Autoflush calls from PrintStream reach MarkerFlushStream.flush, which ignores them
        // unless a separator just completed.
        outStream = new PrintStream(new MarkerFlushStream(new LogOutputStream()), true);
        errStream = new PrintStream(new MarkerFlushStream(new LogOutputStream()), true);
        if (DebugLog.isEnabled()) {
            try {
                Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                    public void run() {
                        outStream.close();
                        errStream.close();
                    }

                }, "hook"));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Buffers output and flushes it only when the marker sequence is written.
     */
    private static class MarkerFlushStream extends BufferedOutputStream {

        private char[] marker = Environment.lineSeparator.toCharArray();
        private int markerEnd = marker.length - 1;
        /**
         * Index of the last separator character matched, -1 for none; with a CR LF separator, CR
         * gives 0 and LF gives 1, which equals markerEnd and triggers a flush without buffering
         * that LF.
         */
        private int matchPos = -1;
        private boolean flushPending = false;

        public MarkerFlushStream(OutputStream inStream) {
            super(inStream);
        }

        @Override
        public synchronized void write(int cInt) throws IOException {
            advanceMatch(cInt);
            if (matchPos == markerEnd) {
                matchPos = -1;
                flushPending = true;
                flush();
            } else {
                super.write(cInt);
            }
        }

        private void advanceMatch(int cInt) {
            matchPos = (cInt == marker[matchPos + 1]) ? (matchPos + 1) : -1;
        }

        @Override
        public synchronized void write(byte[] bytes, int off, int len) throws IOException {
            // Each byte goes through write(int) so it is checked against the separator, which the
            // inherited bulk write would skip.
            --len;
            while (len >= 0) {
                write(bytes[off++]);
                --len;
            }
        }

        @Override
        public synchronized void flush() throws IOException {
            if (flushPending) {
                flushPending = false;
                super.flush();
            }
        }

        @Override
        public void close() throws IOException {
            // Setting the flag lets the flush performed by close emit the remaining buffered
            // bytes.
            flushPending = true;
            super.close();
        }
    }

    private static class LogOutputStream extends OutputStream {

        @Override
        public synchronized void write(int cInt) throws IOException {
            // Logs the byte's decimal value, so 65 logs as 65, not as a letter.
            DebugLog.debug(String.valueOf(cInt));
        }

        @Override
        public void write(byte[] bytes) throws IOException {
            DebugLog.debug(new String(bytes));
        }

        @Override
        public synchronized void write(byte[] bytes, int off, int len) throws IOException {
            DebugLog.debug(new String(bytes, off, len));
        }
    }
}
