/*
 * Reads and unpacks archives in the layout PakWriter writes: the ASCII magic, an 8-byte timestamp,
 * a 4-byte entry count, then for each entry a 4-byte name length, the name bytes, a 4-byte
 * compressed size and the deflate data. readEntries decompresses every entry into memory, while
 * findEntry seeks past entries until a name matches and decompresses only that one. Both read from
 * the stream's current position, so it must sit at the archive's start. extractAll writes each
 * entry's stream to its own file.
 */
package com.aspose.drawing.internal.pak;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.constants.DeflateStream;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PakReader
    {
        public static void extractAll(List<PakEntry> entries, String directory)
        {
            for (PakEntry entry : entries)
            {
                // Each file is closed in the finally block even when copying fails; an exception
                // stops the loop, and the entries before it stay written.
                FileStream fileStream = FileHelper.openWrite(resolveEntryPath(directory, entry.getName()));
                try
                {
                    // copyAll copies getLength bytes from the current position, which works here
                    // because readEntries and findEntry hand back streams rewound to 0.
                    copyAll(entry.getStream(), fileStream);
                    fileStream.flush();
                }
                finally
                {
                    fileStream.close();
                }
            }            
        }

        private static String resolveEntryPath(String directory, String entryName)
        {
            String path = PathHelper.combinePath(directory, entryName);
            try
            {
                // Both paths are made canonical so that ".." segments and links are resolved
                // before the comparison; a null or empty directory means the current directory.
                File base = new File(directory == null || directory.length() == 0 ? "." : directory).getCanonicalFile();
                String basePath = base.getPath();
                // The trailing separator stops a sibling with a longer name from passing the
                // prefix test: with base "/out", the target "/outside/a" starts with "/out" but
                // not with "/out/".
                if (!basePath.endsWith(File.separator))
                    basePath += File.separator;
                String targetPath = new File(path).getCanonicalFile().getPath();
                if (!targetPath.startsWith(basePath))
                    throw new IllegalArgumentException("entry name points outside the target directory: " + entryName);
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException("cannot resolve entry path: " + entryName, e);
            }
            return path;
        }

        public static List<PakEntry> readEntries(Stream stream)
        {
            byte[] buffer = new byte[PakWriter.MAGIC.length()];

            stream.read(buffer, 0, PakWriter.MAGIC.length());

            //read  Magic string
            if (!StringFormatter.isEqual(PakWriter.MAGIC, ByteEncoder.getAscii().decode(buffer)))
                throw new IllegalArgumentException("unknown format");

            //read timestamp
            byte tsb[] = new byte[8];
            stream.read(tsb, 0, 8);
            long writeTime = ByteConverter.toInt64(tsb, 0);

            List<PakEntry> entries = new ArrayList<PakEntry>();

            //read members count
            byte[] tmp = new byte[4];
            stream.read(tmp, 0, 4);
            int count = ByteConverter.toInt32Alternate(tmp, 0);

            for (int i = 0; i < count; i++)
            {
                //read name
                stream.read(tmp, 0, 4);
                int len = ByteConverter.toInt32Alternate(tmp, 0);
                byte[] tmp_name = new byte[len];
                stream.read(tmp_name, 0, len);
                String name = ByteEncoder.getUnicode().decode(tmp_name);

                //read file size
                stream.read(tmp, 0, 4);
                len = ByteConverter.toInt32Alternate(tmp, 0);

                // Each entry's stream is fully decompressed in memory and positioned at 0, so it
                // no longer depends on the archive stream once this returns.
                MemoryStream compressed = readEntryData(stream, len);
                
                entries.add(new PakEntry(name, compressed));                
            }

            return entries;
            
        }

        public static PakEntry findEntry(Stream stream, String entryName)
        {
            byte[] buffer = new byte[PakWriter.MAGIC.length()];

            stream.read(buffer, 0, PakWriter.MAGIC.length());

            //read  Magic string
            if (!StringFormatter.isEqual(PakWriter.MAGIC, ByteEncoder.getAscii().decode(buffer)))
                throw new IllegalArgumentException("unknown format");

            //read timestamp
            byte tsb[] = new byte[8];
            stream.read(tsb, 0, 8);
            long writeTime = ByteConverter.toInt64(tsb, 0);


            //read members count
            byte[] tmp      = new byte[4];
            String name     = "";
            stream.read(tmp, 0, 4);
            int    count    = ByteConverter.toInt32Alternate(tmp, 0);
            boolean finded  = false;
            // Each iteration reads one entry header; when the name does not match, the compressed
            // data is skipped by seeking, so the stream must support seek.
            for (int i = 0; i < count; i++)
            {
                // если уже не нашли, то пока ищем... 
                //read name
                stream.read(tmp, 0, 4);
                int len = ByteConverter.toInt32Alternate(tmp, 0);
                byte[] tmp_name = new byte[len];
                stream.read(tmp_name, 0, len);
                name = ByteEncoder.getUnicode().decode(tmp_name);

                //read file size
                stream.read(tmp, 0, 4);
                len = ByteConverter.toInt32Alternate(tmp, 0);

                // When the same name appears twice, the first occurrence is returned.
                if (StringFormatter.isEqual(entryName, name))
                {
                    finded = true;
                    break;
                }
                skipBytes(stream, len);
            }

            // A missing name, including in an archive with no entries, gives null rather than an
            // exception.
            if (!finded)
                return null;
            // tmp still holds the size bytes of the matched entry, because the loop broke before
            // reading any further, so this reproduces len.
            int entityFileSize = ByteConverter.toInt32Alternate(tmp, 0);

            MemoryStream compressed = readEntryData(stream, entityFileSize);
            return new PakEntry(name, compressed);            
        }
        
        private static MemoryStream readEntryData(Stream stream, int entityFileSize)
        {
            MemoryStream compressedStream = new MemoryStream(entityFileSize);

            // The compressed bytes are copied out first so the deflate reader sees exactly this
            // entry's data and cannot read into the next entry's header.
            copyExactly(stream, compressedStream, entityFileSize);

            compressedStream.setPosition(0);

            MemoryStream decompressedStream = new MemoryStream(entityFileSize);

            try
            {
                inflateTo(compressedStream, decompressedStream);
            }
            finally
            {
                compressedStream.close();
            }

            // Rewound so that callers and copyAll read the content from its start.
            decompressedStream.setPosition(0);
            return decompressedStream;
        }

        private static void skipBytes(Stream stream, int count)
        {
            // origin 1: relative to the current position
            stream.seek(count, 1);
        }


        private static  void inflateTo(Stream input, Stream output)
        {
            DeflateStream deflateStream = new DeflateStream(input, 1, true);// mode 1: decompress
            try
            {
                // Reads in 64 KiB chunks until read returns zero, so the output grows to the
                // entry's full uncompressed size.
                byte[] buffer = new byte[64 * 1024];
                int  readed = 0;
                while ((readed = deflateStream.read(buffer, 0, buffer.length)) > 0)
                {
                output.write(buffer, 0, readed);       
                }
            }
            finally
            {
                deflateStream.close();
            }
        }

        static void copyAll(Stream srctr, Stream dtstr)
        {
            // All the data is read through one buffer sized to the stream's length, so a source
            // positioned past its start runs out early and triggers the exception below.
            int len = (int)srctr.getLength();
            byte[] buffer = new byte[len];
            int  readed = 0;
            while ((readed = srctr.read(buffer, 0, len)) > 0)
            {
                dtstr.write(buffer, 0, readed);
                len -= readed;
                if(len<=0)
                    return;
                
            }

            if (len > 0)
            {
                throw new IllegalArgumentException("input stream length less then Count");
            }
        }

        static void copyExactly(Stream srctr, Stream dtstr, int Count)
        {
            // Loops because one read may return fewer bytes than asked: for Count 10, a read of 6
            // leaves len 4 and the next read asks for 4. A source that ends first throws.
            int len = Count;
            byte[] buffer = new byte[len];
            int readed = 0;
            while ((readed = srctr.read(buffer, 0, len)) > 0)
            {
                dtstr.write(buffer, 0, readed);
                len -= readed;
                if (len <= 0)
                    return;
                
            }

            if (len > 0)
            {
                throw new IllegalArgumentException("input stream length less then Count");
            }
        }
        
    }
