package com.aspose.drawing.internal.uri;

import com.aspose.drawing.system.io.StreamWriter;

import java.util.ArrayList;

/**
 * The console's standard streams; the writers among them are flushed when the program exits, so
 * that no buffered output is lost.
 */
final class StreamRegistry
{
    private static final ArrayList<Object> streams = new ArrayList<Object>();

    static
    {
        Runtime.getRuntime().addShutdownHook(new Thread(StreamRegistry::flushAll, "console-flush"));
    }

    private StreamRegistry()
    {
    }

    /**
     * @param stream a standard stream
     */
    static void register(Object stream)
    {
        synchronized (streams)
        {
            streams.add(stream);
        }
    }

    private static void flushAll()
    {
        synchronized (streams)
        {
            for (Object stream : streams)
            {
                if (stream instanceof StreamWriter)
                {
                    ((StreamWriter) stream).flush();
                }
            }
        }
    }
}
