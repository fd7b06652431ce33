/*
 * Scans one directory and builds a FontRecord for each file whose extension it recognises,
 * comparing extensions without regard to case. TTF and OTF files go through NameTableParser, TTC
 * collections through FontCollectionReader (which can yield several records per file), and PFA and
 * PFB files through Type1FontParser; any other extension is skipped. A failure on one file is
 * skipped when the global FontSettings error mode is 1 and rethrown otherwise. Any other
 * RuntimeException is wrapped in a DrawingException.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.ObjectList;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.fontengine.FontSettings;
import com.aspose.drawing.internal.errors2.DrawingException;
import com.aspose.drawing.internal.fontparser.FontFileExtensions;
import com.aspose.drawing.internal.fontparser.Type1FontParser;
import com.aspose.drawing.internal.fontdata.FileFontSource;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.truetype2.FontCollectionReader;
import com.aspose.drawing.internal.truetype.FontExtensions;
import com.aspose.drawing.internal.truetype.NameTableParser;
import com.aspose.drawing.internal.uri.StringFormatter;

public class FontFileSearcher implements ObjectListProvider {
    /**
     * This is the directory listed on every getItems call; nothing is cached between calls.
     */
    private final String path;

    public FontFileSearcher(String path) {
        this.path = path;
    }

    @Override
    public final FontRecord[] getItems() {
        try {
            String[] Result = Directory.getFiles(path);

            // An empty directory yields an empty array, not null.
            if (Result.length < 1)
                return new FontRecord[0];

            int defaultFacet = 0;
            ObjectList list = new ObjectList(Result.length);

            for (int i = 0; i < Result.length; ++i) {
                String ext = StringFormatter.EMPTY;


                try {
                    // A name ending in a dot leaves ext empty. For "a.ttf", pos is 1 and the
                    // substring starts at 2 with length 5 - 1 - 1 = 3, giving "ttf".
                    int pos = StringFormatter.lastIndexOf(Result[i], '.');
                    {
                        if (pos < Result[i].length() - 1) {
                            ext = StringFormatter.substring(Result[i], pos + 1, Result[i].length() - pos - 1);
                        }
                    }
                    if (StringFormatter.compare(ext, FontExtensions.ttfExtension(), true) == 0 ||
                            StringFormatter.compare(ext, FontExtensions.otfExtension(), true) == 0) {
                        FileFontSource fontSource = new FileFontSource(Result[i]);
                        NameTableParser ttfReader = new NameTableParser();
                        FontRecord item = ttfReader.parse(fontSource);
                        // A null record from the parser is dropped.
                        if (item != null) {
                            list.add(item);
                        }
                    } else if (StringFormatter.compare(ext, FontExtensions.ttcExtension(), true) == 0) {
                        FontCollectionReader ttcReader = new FontCollectionReader(Result[i]);
                        FontRecord[] items = ttcReader.getItems();
                        for (FontRecord item : items)
                            list.add(item);
                    } else if (StringFormatter.compare(ext, FontFileExtensions.getPfaExtension(), true) == 0 || StringFormatter.compare(ext, FontFileExtensions.getPfbExtension(), true) == 0) {
                        FileFontSource fontSource = new FileFontSource(Result[i]);
                        Type1FontParser ttcReader = new Type1FontParser();
                        FontRecord item = ttcReader.parse(fontSource);
                        if (item != null) {
                            list.add(item);
                        }
                    }
                } catch (RuntimeException e) {
                    // Error mode 1 skips the failing file and keeps scanning; any other mode
                    // aborts the whole scan.
                    if (FontSettings.getInstance().getErrorMode() == 1)
                        continue;
                    throw e;
                }
            }
            return TypeHelper.cast(list.toArray(TypeHelper.typeOf(FontRecord.class)), FontRecord[].class);
        } catch (DrawingException e) {
            // A DrawingException passes through as it is, so it is not wrapped a second time by
            // the handler below.
            throw e;
        } catch (RuntimeException e) {
            throw new DrawingException("Unexpected font parsing exception", e);
        }
    }
}
