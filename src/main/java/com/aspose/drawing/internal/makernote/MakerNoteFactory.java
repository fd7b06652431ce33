/*
 * Chooses a maker-note decoder for a set of TIFF tag entries from a signature string and returns
 * the decoded name-value pairs. Only one decoder is wired in: when the signature matches CANON the
 * entries go to CanonCameraSettings; otherwise decodeMakerNote returns null rather than an empty
 * array.
 */
package com.aspose.drawing.internal.makernote;

import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.exif.NameValuePair;
import com.aspose.drawing.internal.makernote.decoding.CanonCameraSettings;
import com.aspose.drawing.internal.makernote.decoding.MakerNoteDecoder;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class MakerNoteFactory {
    public static final StringIndexMap CANON_SIGNATURE = new StringIndexMap("CANON");

    private MakerNoteFactory() {
    }

    public static NameValuePair[] decodeMakerNote(TiffTagEntry[] tagEntries, String str) {
        MakerNoteDecoder decoder = selectDecoder(tagEntries, str);
        if (decoder != null) {
            return decoder.getTags();
        }
        return null;
    }

    private static MakerNoteDecoder selectDecoder(TiffTagEntry[] tagEntries, String str) {
        // The string is upper-cased before the lookup, so "Canon" and "CANON" give the same
        // result; the lookup counts as a match only when indexOf returns 0.
        if (CANON_SIGNATURE.indexOf(StringFormatter.toUpper(str)) == 0) {
            return new CanonCameraSettings(tagEntries);
        }
        return null;
    }
}
