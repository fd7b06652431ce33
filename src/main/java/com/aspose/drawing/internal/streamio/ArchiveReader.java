package com.aspose.drawing.internal.streamio;

import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.compression.ArchiveEntry;
import com.aspose.drawing.internal.compression.ArchiveFile;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringExtensions;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

// 
//  Wrapper around a zip archive,
//  for exposing enclosed file names and extracting content
// 
public class ArchiveReader extends DisposableBase {
    private final ArchiveFile archive;
    /**
     * Stays false, with archive left null, when the stream is not an archive; the entry methods
     * need a valid archive.
     */
    private boolean isValid;
    // Entries of at least this size are extracted to a temporary file instead of memory.
    private static final long maxEntrySize = 1024 * 1024 * 1024;
    public ArchiveReader(Stream stream) {
        ArchiveFile tempArchive = null;
        if (ArchiveFile.canOpen(stream, false)) {
            // Rewind so opening starts at the archive start, wherever the probe left the position.
            stream.setPosition(0);
            tempArchive = ArchiveFile.open(stream);
            isValid = true;
        }
        archive = tempArchive;
	}
    public final boolean isValid() {
        return isValid;
    }

    // 
    //  Check whether existing entry can be opened with name
    // 
    public final boolean containsEntry(String entryName) {
        // The query is trimmed, normalized and given forward slashes; entry names are only trimmed
        // and normalized, and matching ignores case.
        entryName = StringExtensions.replace(StringExtensions.normalize(StringExtensions.trim(entryName)), "\\", "/");
        Iterator iterator = archive.getEntries().iterator();
        try {
            while (iterator.hasNext()) {
                ArchiveEntry curEntry = (ArchiveEntry) iterator.next();
                if (StringExtensions.equalsIgnoreCase(entryName,
                        StringExtensions.normalize(StringExtensions.trim(curEntry.getName())))) {
                    return true;
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return false;
    }

    // 
    //  Collect items inside specific folder
    // 
    // processed folder name in format 'Folder/'
    // list names of sub folders inside specified folder instead of files.
    public final List<String> listEntries(String folder, boolean includeAllChildren) {
        List<String> targetList = new List<String>();
        int folderNameLen = folder.length();
        int posSlash;
        Iterator iterator = archive.getEntries().iterator();
        try {
            while (iterator.hasNext()) {
                ArchiveEntry curEntry = (ArchiveEntry) iterator.next();
                if (curEntry == null || curEntry.getName() == null)
                    continue; //TODO: Report anomalous item

                String entryFullName = curEntry.getName();
                if (StringExtensions.startsWith(entryFullName, folder, (short) 4))
                //Entry found inside requested folder (recursive) 
                {
                    posSlash = StringExtensions.indexOf(entryFullName, "/", folderNameLen, (short) 4);
                    // With includeAllChildren a slash must follow the folder prefix and the
                    // subfolder name is taken; without it, only entries with no further slash
                    // count. E.g. folder "a/" with "a/x.txt" and "a/b/y.txt" gives "b" or "x.txt".
                    if ((posSlash <= 0 || includeAllChildren) && (posSlash >= 0 || !includeAllChildren)) {
                        //Cut from path found item relatively to folder path
                        String itemName = StringExtensions.substring(entryFullName, folderNameLen,
                                (posSlash < 0 ? entryFullName.length() : posSlash) - folderNameLen);
                        // Several entries under one subfolder yield the same name; only the first
                        // is kept.
                        if (!targetList.contains(itemName)) {
                            targetList.addItem(itemName);
                        }

                    }

                }

            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return targetList;
    }

    // 
    //  Extract data to stream given by zipEntryPath
    // 
    // entry to extract
    // returns stream positioned at its start
    public final Stream openEntry(String zipEntryPath) {
        // The path must name an existing entry; its size is read without a check.
        ArchiveEntry fileEntry = archive.getEntry(zipEntryPath);
        Stream targetStream;
        long entrySize = fileEntry.getSize();
        //If entry size is larger than specified buffer limit, use file stream
        if (entrySize < maxEntrySize && BufferUtils.canAllocate(entrySize)) {
            // Used only for entries under 1 GiB (1073741824 bytes) that the allocator can hold;
            // others go to a temporary file deleted on disposal.
            final byte[] targetBuffer = (byte[]) AllocatorFactory.create(0).allocateRawArray(byte.class, entrySize);
            targetStream = new MemoryStream(targetBuffer);
        } else {
            targetStream = new TempFileStream();
        }

        boolean extracted = false;
        try {
            fileEntry.extractTo(targetStream);
            extracted = true;
        } finally {
            if (!extracted) {
                targetStream.dispose();
            }
        }
        // Rewind so callers read the extracted data from its start.
        targetStream.setPosition(0);
        return targetStream;
    }

    @Override
    protected void onDisposed() {
        //Release zip stream
        if (archive != null) {
            // archive is null when the stream was not an archive, so nothing is released then.
            archive.dispose();
        }

    }
}
