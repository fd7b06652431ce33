/*
 * Builds a version-information resource and serializes it as nested length-prefixed blocks of
 * Unicode text and 32-bit fields. The constructor seeds a string table, the setters fill it and
 * pack dotted version text into 64-bit values, and write() emits a fixed header, a translation
 * block and one block per table entry. Each block starts with a zero length word that is
 * back-patched once its end is known, so the output stream must be seekable and the resource must
 * begin at position 0.
 */
package com.aspose.drawing.internal.icon2;

import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes a VS_VERSION_INFO resource block.
 */
class VersionInfoWriter extends ResourceBlock {

    /**
     * Keys the constructor seeds into the string table; write() emits whatever the table holds,
     * which also includes LegalCopyright and FileDescription.
     */
    public String[] infoKeys = {"Comments", "CompanyName", "FileVersion", "InternalName", "LegalTrademarks", "OriginalFilename", "ProductName", "ProductVersion"};

    private final long signature = 4277077181L;
    private final int structVersion = 0x10000;
    private long fileVersionBits;
    private long productVersionBits;
    private final int fileFlagsMask = 0x3f;
    private final int fileFlags = 0;
    private final int fileOs = 0x00000004;
    private final int fileType = 2;
    private final int fileSubtype = 0;
    private final long fileDate = 0;
    /**
     * Written into the translation entry and used to build the hex key of the string table block.
     */
    private int language;
    private final int codePage = 1200;
    private final Hashtable2 strings;

    public VersionInfoWriter(int id, int language, boolean isDotNet) {
        super(16, id, language);
        // The field comes from isDotNet alone, 0 when true and 0x007f otherwise; the language
        // argument reaches only the base block.
        this.language = isDotNet ? 0 : 0x007f;
        strings = new Hashtable2();
        // With isDotNet the keys start empty, otherwise as one space; the named setters instead
        // store an empty value as a single space.
        String fillWith = isDotNet ? StringFormatter.EMPTY : " ";
        for (String name : infoKeys) {
            strings.set(name, fillWith);
        }
        setLegalCopyright(isDotNet ? " " : " ");
        setFileDescription(isDotNet ? " " : " ");
    }

    public String getFileVersionText() {
        return StringFormatter.concat(new Object[]{"", fileVersionBits >> 48, ".", fileVersionBits >> 32 & 0xffffL, ".",
                fileVersionBits >> 16 & 0xffffL, ".", fileVersionBits & 0xffffL});
    }

    public void setFileVersionText(String value) {
        long[] parts = {0, 0, 0, 0};
        if (value != null) {
            String values[] = StringFormatter.split(value, '.');
            try {
                for (int ii = 0; ii < values.length; ii++) {
                    if (ii < parts.length)
                        parts[ii] = NumberFormatter.parse(values[ii]);
                }
            } catch (FormatException ignored) {
            }
        }
        fileVersionBits = (parts[0] << 48) | ((parts[1] << 32)) | ((parts[2] << 16) + (parts[3]));
        strings.set("FileVersion", getFileVersionText());
    }

    public void setInfoString(String name, String value) {
        strings.set(name, value);
    }

    public String getComments() {
        return (String) strings.get("Comments");
    }

    public void setComments(String value) {
        strings.set("Comments", StringFormatter.equals(value, StringFormatter.EMPTY) ? " " : value);
    }

    public String getCompanyName() {
        return (String) strings.get("CompanyName");
    }

    public void setCompanyName(String value) {
        strings.set("CompanyName", StringFormatter.equals(value, StringFormatter.EMPTY) ? " " : value);
    }

    public String getLegalCopyright() {
        return (String) strings.get("LegalCopyright");
    }

    public void setLegalCopyright(String value) {
        strings.set("LegalCopyright", StringFormatter.equals(value, StringFormatter.EMPTY) ? " " : value);
    }

    public String getLegalTrademarks() {
        return (String) strings.get("LegalTrademarks");
    }

    public void setLegalTrademarks(String value) {
        strings.set("LegalTrademarks", StringFormatter.equals(value, StringFormatter.EMPTY) ? " " : value);
    }

    public String getOriginalFilename() {
        return (String) strings.get("OriginalFilename");
    }

    public void setOriginalFilename(String value) {
        strings.set("OriginalFilename", StringFormatter.equals(value, StringFormatter.EMPTY) ? " " : value);
    }

    public String getProductName() {
        return (String) strings.get("ProductName");
    }

    public void setProductName(String value) {
        strings.set("ProductName", StringFormatter.equals(value, StringFormatter.EMPTY) ? " " : value);
    }

    public String getProductVersion() {
        return (String) strings.get("ProductVersion");
    }

    public void setProductVersion(String value) {
        if ((value == null) || (value.length() == 0)) value = " ";
        long[] parts = {0, 0, 0, 0};
        String values[] = StringFormatter.split(value, '.');
        try {
            for (int ii = 0; ii < values.length; ii++) {
                if (ii < parts.length)
                    parts[ii] = NumberFormatter.parse(values[ii]);
            }

        } catch (FormatException ignored) {
        }
        // Unlike setFileVersionText, the caller's text is stored as given, and only the parsed
        // parts reach the packed bits.
        strings.set("ProductVersion", value);
        productVersionBits = (parts[0] << 48) | ((parts[1] << 32)) | ((parts[2] << 16) + (parts[3]));
    }

    public String getInternalName() {
        return (String) strings.get("InternalName");
    }

    public void setInternalName(String value) {
        strings.set("InternalName", StringFormatter.equals(value, StringFormatter.EMPTY) ? " " : value);
    }

    public String getFileDescription() {
        return (String) strings.get("FileDescription");
    }

    public void setFileDescription(String value) {
        strings.set("FileDescription", StringFormatter.equals(value, StringFormatter.EMPTY) ? " " : value);
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int value) {
        language = value;
    }

    public String getFileVersion() {
        return (String) strings.get("FileVersion");
    }

    public void setFileVersion(String value) {
        if ((value == null) || (value.length() == 0)) value = " ";
        long[] parts = {0, 0, 0, 0};
        String values[] = StringFormatter.split(value, '.');
        try {
            for (int ii = 0; ii < values.length; ii++) {
                if (ii < parts.length)
                    parts[ii] = NumberFormatter.parse(values[ii]);
            }

        } catch (FormatException ignored) {
        }

        strings.set("FileVersion", value);
        fileVersionBits = (parts[0] << 48) | ((parts[1] << 32)) | ((parts[2] << 16) + (parts[3]));
    }

    // Pads the stream to a 4-byte boundary.
    private void alignToWord(BinaryWriter input) {
        // Every write here is a whole number of 2-byte units, so an unaligned offset is 2 mod 4
        // and one zero short restores alignment.
        if (input.getBaseStream().getPosition() % 4 != 0) {
            input.write((short) 0);
        }
    }

    // Writes the length of the block starting at blockStart into its first word.
    private void patchBlockLength(BinaryWriter input, long blockStart) {
        Stream writer = input.getBaseStream();
        long endPos = writer.getPosition();
        writer.setPosition(blockStart);
        // Stores the byte count from blockStart to the current end in the block's first word, then
        // returns to the end; a block from 40 to 96 gets 56.
        input.write((short) (endPos - blockStart));
        writer.setPosition(endPos);
    }

    @Override
    public void write(Stream output) {
        BinaryWriter writer = new BinaryWriter(output, ByteEncoder.getUnicode());
        try {
            // Root header: a length placeholder patched last, the value length 0x34, which is 52
            // bytes for the 13 ints below, then type 0 for binary data.
            writer.write((short) (0));
            writer.write((short) (0x34));
            writer.write((short) (0));
            writer.write(StringFormatter.toCharArray("VS_VERSION_INFO"));
            writer.write((short) (0));
            alignToWord(writer);

            writer.writeInt((int) signature);
            writer.writeInt(structVersion);
            writer.writeInt((int) (fileVersionBits >> 32));
            writer.writeInt((int) fileVersionBits);
            writer.writeInt((int) (productVersionBits >> 32));
            writer.writeInt((int) productVersionBits);
            writer.writeInt(fileFlagsMask);
            writer.writeInt(fileFlags);
            writer.writeInt(fileOs);
            writer.writeInt(fileType);
            writer.writeInt(fileSubtype);
            writer.writeInt((int) (fileDate >> 32));
            writer.writeInt((int) fileDate);
            alignToWord(writer);

            // VarFileInfo header with type 1; its length is patched once its single child, the
            // translation entry, is complete.
            long outerBlock = output.getPosition();
            writer.write((short) 0);
            writer.write((short) (0));
            writer.write((short) (1));
            writer.write(StringFormatter.toCharArray("VarFileInfo"));
            writer.write((short) 0);
            if (output.getPosition() % 4 != 0) {
                writer.write((short) 0);
            }

            // Value length 4 covers the two shorts, language then code page, written after the
            // key.
            long translationBlock = output.getPosition();
            writer.write((short) 0);
            writer.write((short) (4));
            writer.write((short) (0));
            writer.write(StringFormatter.toCharArray("Translation"));
            writer.write((short) (0));
            if (output.getPosition() % 4 != 0) {
                writer.write((short) 0);
            }
            writer.write((short) language);
            writer.write((short) codePage);

            // Inner block first, then the outer, both ending at the same position because the
            // translation entry closes VarFileInfo.
            patchBlockLength(writer, translationBlock);
            patchBlockLength(writer, outerBlock);

            long outerStringsBlock = output.getPosition();
            writer.write((short) (0));
            writer.write((short) (0));
            writer.write((short) (1));
            writer.write(StringFormatter.toCharArray("StringFileInfo"));
            alignToWord(writer);

            long innerStringsBlock = output.getPosition();
            writer.write((short) (0));
            writer.write((short) (0));
            writer.write((short) (1));
            // Language and code page as eight hex digits, e.g. language 0 with code page 1200
            // gives "000004b0".
            writer.write(StringFormatter.toCharArray(StringFormatter.format("{0:x4}{1:x4}", new Object[]{language, codePage})));
            alignToWord(writer);

            ICollectionView keys = strings.getKeys();
            // Entries follow the table's key order; each holds a length placeholder, the value
            // length, type 1, the terminated key, padding, the terminated value and padding.
            for (String key : (ICollectionView<String>) keys) {
                String value = (String) strings.get(key);
                long blockStart = output.getPosition();
                writer.write((short) (0));
                // Counted in characters plus one for the terminating zero, so "1.2" gives 4.
                writer.write((short) (StringFormatter.toCharArray(value).length + 1));
                writer.write((short) (1));
                writer.write(StringFormatter.toCharArray(key));
                writer.write((short) (0));
                alignToWord(writer);
                writer.write(StringFormatter.toCharArray(value));
                writer.write((short) (0));
                alignToWord(writer);
                // Patched before the next entry starts, since patchBlockLength takes the current
                // position as the block end.
                patchBlockLength(writer, blockStart);
            }

            // Patches run innermost first; the root length goes to absolute offset 0, matching the
            // root header only when the resource began there.
            patchBlockLength(writer, innerStringsBlock);
            patchBlockLength(writer, outerStringsBlock);
            patchBlockLength(writer, 0);
        } finally {
            if (writer != null) {
                writer.dispose();
            }
        }
    }
}
