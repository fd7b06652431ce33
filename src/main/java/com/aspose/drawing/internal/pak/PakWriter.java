/*
 * Builds an archive from files or from prepared entries. writeFiles opens each file as an entry
 * and passes the list to writeArchive, which writes the header and then, for each entry, its name
 * and its deflate-compressed data prefixed by the compressed size. Each entry is compressed into
 * memory first because its size must precede its data.
 */
package com.aspose.drawing.internal.pak;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.constants.DeflateStream;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.ArrayList;
import java.util.List;

public class PakWriter
    {
        /**
         * Written as ASCII at the start of every archive; PakReader compares the first bytes of a
         * stream against this value.
         */
        public static final String MAGIC = "PAK";

        public static void writeFiles(String[] fileNames,Stream stream)
        {
            List<PakEntry> entries = new ArrayList<PakEntry>();
            try
            {
                for (String fileName : fileNames)
                {
                    FileStream fstream = FileHelper.openRead(fileName);
                    entries.add(new PakEntry(PathHelper.getFileName(fileName), fstream));
                }
                
                writeArchive(entries, stream);
                stream.flush();
            }
            finally
            {
                // Every stream opened so far is closed, also when a later file fails to open or
                // the writing fails.
                for (PakEntry p : entries)
                {
                    p.getStream().close();
                }
            }
        }

        public static void writeArchive(List<PakEntry> entries, Stream stream)
        {
            //write MAGIC string
            stream.write(ByteEncoder.getAscii().encode(MAGIC), 0, MAGIC.length() );
            //write current timestamp
            stream.write(ByteConverter.getBytesInt64( System.currentTimeMillis()), 0, 8);

            //write entries count
            stream.write(ByteConverter.getBytesInt32(entries.size()), 0, 4);

            for (PakEntry p : entries)
            {
                // The name is stored with its byte length, not its character count, because the
                // reader allocates exactly that many bytes.
                byte[] nameBytes = ByteEncoder.getUnicode().encode(p.getName());
                //Write name length
                stream.write(ByteConverter.getBytesInt32(nameBytes.length), 0, 4);
                //write name
                stream.write(nameBytes, 0, nameBytes.length);

                writeEntry(p.getStream(), stream);
            }
            stream.flush();

        }

        private static void writeEntry(Stream entry, Stream stream)
        {

            MemoryStream msCompress = new MemoryStream();
            
            try
            {                
                //compress writed stream
                compressTo(entry, msCompress);

                // Rewound because copyAll reads getLength bytes from the current position.
                msCompress.setPosition(0);
                
                //...and write compressed size
                stream.write(ByteConverter.getBytesInt32((int)msCompress.getLength()), 0, 4);
                //copy
                PakReader.copyAll(msCompress, stream);
            }
            finally
            {
                msCompress.close();
            }
           

        }

        private static void compressTo(Stream entry, Stream msCompress)
        {
            // mode 0: compress, level 9
            DeflateStream deflateStream = new DeflateStream(msCompress, 0,9, true);
            try
            {
                // The entry stream is read from its current position for getLength bytes, so it
                // must be at its start, as freshly opened files are.
                PakReader.copyAll(entry, deflateStream);
            }
            finally
            {
                deflateStream.close();
            }
           
        }

      
    }
