/*
 * Pairs an entry name with the stream holding its bytes; PakWriter reads the stream to compress
 * it, and PakReader fills it with decompressed data.
 */
package com.aspose.drawing.internal.pak;

import com.aspose.drawing.system.io.Stream;

public final class PakEntry
    {
        private String  name;
        private Stream stream;

        public PakEntry(String name, Stream stream)
        {
            this.name   = name;
            this.stream = stream;
        }

        public String getName()
        {
          return name;
        }

        public Stream getStream()
        {
          return stream;
        }
    }
