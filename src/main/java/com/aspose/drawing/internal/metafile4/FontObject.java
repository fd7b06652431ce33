/*
 * Describes a logical font read from a WMF or EMF font record and turns it into font metrics. Both
 * readers fill the height, escapement, weight, style flags, charset and face name, then strip a
 * leading '@' while shrinking the height. createFont derives a size and a style mask from those
 * fields and asks the system font service for metrics, naming the default face as a fallback.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.internal.font3.SystemFontPaths;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.helpers.CharsetConverter;
import com.aspose.drawing.internal.encoding2.SymbolFontHelper;
import com.aspose.drawing.internal.math.MathUtils;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;

class FontObject implements IndexCounter {
    private int handle;
    private int height = 0;
    private int escapement = 0;
    private int weight = 0;
    private int styleBits = 0;
    private boolean italic = false;
    private boolean underline = false;
    private boolean strikeOut = false;
    private int charset;
    private String faceName;

    static final String DEFAULT_FACE_NAME = "Microsoft Sans Serif";
    static final float DEFAULT_SIZE = 12f;

    FontObject() {
        this.styleBits = 0;
        this.italic = false;
        this.underline = false;
        this.strikeOut = false;
        this.faceName = DEFAULT_FACE_NAME;
    }

    void readWmf(WmfRecordReader emfReader) {
        this.height = emfReader.readInt16();
        // The discarded 16-bit values sit between height and escapement, and between escapement
        // and weight.
        emfReader.readInt16();
        this.escapement = emfReader.readInt16();
        emfReader.readInt16();
        this.weight = emfReader.readInt16();
        this.italic = emfReader.readBoolean();
        this.underline = emfReader.readBoolean();
        this.strikeOut = emfReader.readBoolean();
        this.charset = emfReader.readByte() & 0xff;

        // Four bytes after the charset are read and ignored, which brings the reader to the
        // 32-byte face name.
        emfReader.readByte();
        emfReader.readByte();
        emfReader.readByte();
        emfReader.readByte();
        // The WMF face name is decoded with the encoding chosen from the charset just read, so
        // charset must be set before this line.
        this.faceName = SymbolFontHelper.mapFontName(emfReader.readString(32, getEncoding()));
        applyVerticalFlag();
    }

    void readEmf(WmfStreamReader reader) {
        this.handle = reader.readInt32();

        this.height = reader.readInt32();
        reader.readInt32();
        this.escapement = reader.readInt32();
        reader.readInt32();
        this.weight = reader.readInt32();
        this.italic = reader.readBoolean();
        this.underline = reader.readBoolean();
        this.strikeOut = reader.readBoolean();
        this.charset = reader.readByte() & 0xff;
        reader.readByte();
        reader.readByte();
        reader.readByte();
        reader.readByte();
        this.faceName = SymbolFontHelper.mapFontName(reader.readString(32));

        applyVerticalFlag();
    }

    FontMetrics createFont() {
        return SystemFontPaths.getInstance().createMetrics(faceName, getSize(), computeStyleBits(), DEFAULT_FACE_NAME);
    }

    /**
     * Computes the style mask once and caches it in styleBits. A weight of 700 or more adds 1,
     * italic adds 2, underline 4 and strike-out 8, so a weight-700 italic font gives 3. A non-zero
     * cached mask is returned unchanged, so later field changes are not reflected; a mask of 0 is
     * recomputed on every call.
     */
    private int computeStyleBits() {
        if (this.styleBits != 0) {
            return this.styleBits;
        }
        if (this.weight >= 700) {
            this.styleBits |= 1;
        }
        if (this.italic) {
            this.styleBits |= 2;
        }
        if (this.underline) {
            this.styleBits |= 4;
        }
        if (this.strikeOut) {
            this.styleBits |= 8;
        }
        return this.styleBits;
    }

    private float getSize() {
        // A height of zero falls back to 12; any other value, negative included, is passed on as
        // is.
        if (this.height != 0) {
            return MathUtil.toFloat(this.height);
        }
        return DEFAULT_SIZE;
    }

    @Override
    public int getIndex() {
        return 6;
    }

    @Override
    public int getCount() {
        return handle;
    }

    @Override
    public void setIndex(int index) {
        this.handle = index;
    }

    ByteEncoder getEncoding() {
        return ByteEncoder.getEncoding(CharsetConverter.toCodePage(this.charset, 1252));
    }

    float getEscapementDegrees() {
        // Divides by ten, so 900 gives 90.
        return (float) this.escapement / 10.0f;
    }

    String getFaceName() {
        return this.faceName;
    }

    void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    int getCharset() {
        return this.charset;
    }

    // A leading '@' marks a vertical font: strip it and shrink the height
    private void applyVerticalFlag() {
        if (StringFormatter.startsWith(this.faceName, "@")) {
            // A height of 20 becomes 16.
            this.height = MathUtils.roundToInt((double) this.height * 0.8);
            this.faceName = StringFormatter.substring(this.faceName, 1, this.faceName.length() - 1);
        }
    }
}
