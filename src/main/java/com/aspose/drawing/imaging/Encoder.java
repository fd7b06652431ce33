package com.aspose.drawing.imaging;

import com.aspose.drawing.internal.uri.GuidFormatter;

import java.util.UUID;

/**
 * Encapsulates a globally unique identifier that points to an encoder parameter category.
 */
public final class Encoder {
    /**
     * The GUID that points to a compression encoder parameter.
     */
    public static final Encoder COMPRESSION = new Encoder(new GuidFormatter(-526552163, (short) -13100, (short) 17646, new byte[] {(byte) 142, (byte) 186, (byte) 63, (byte) 191, (byte) 139, (byte) 228, (byte) 252, (byte) 88}));

    /**
     * The GUID that points to a color depth parameter.
     */
    public static final Encoder COLOR_DEPTH = new Encoder(new GuidFormatter(1711829077, (short) -21146, (short) 19580, new byte[] {(byte) 154, (byte) 24, (byte) 56, (byte) 162, (byte) 49, (byte) 11, (byte) 131, (byte) 55}));

    /**
     * The GUID that points to a scan method parameter.
     */
    public static final Encoder SCAN_METHOD = new Encoder(new GuidFormatter(978200161, (short) 12553, (short) 20054, new byte[] {(byte) 133, (byte) 54, (byte) 66, (byte) 193, (byte) 86, (byte) 231, (byte) 220, (byte) 250}));

    /**
     * The GUID that points to a version parameter.
     */
    public static final Encoder VERSION = new Encoder(new GuidFormatter(617712758, (short) -32438, (short) 16804, new byte[] {(byte) 191, (byte) 83, (byte) 28, (byte) 33, (byte) 156, (byte) 204, (byte) 247, (byte) 151}));

    /**
     * The GUID that points to a render method parameter.
     */
    public static final Encoder RENDER_METHOD = new Encoder(new GuidFormatter(1833092410, (short) 8858, (short) 18469, new byte[] {(byte) 139, (byte) 183, (byte) 92, (byte) 153, (byte) 226, (byte) 185, (byte) 168, (byte) 184}));

    /**
     * The GUID that points to a quality parameter for the JPEG image format.
     */
    public static final Encoder QUALITY = new Encoder(new GuidFormatter(492561589, (short) -1462, (short) 17709, new byte[] {(byte) 156, (byte) 221, (byte) 93, (byte) 179, (byte) 81, (byte) 5, (byte) 231, (byte) 235}));

    /**
     * The GUID that points to a transformation encoder parameter.
     */
    public static final Encoder TRANSFORMATION = new Encoder(new GuidFormatter(-1928416559, (short) -23154, (short) 20136, new byte[] {(byte) 170, (byte) 20, (byte) 16, (byte) 128, (byte) 116, (byte) 183, (byte) 182, (byte) 249}));

    /**
     * The GUID that points to a luminance table parameter.
     */
    public static final Encoder LUMINANCE_TABLE = new Encoder(new GuidFormatter(-307020850, (short) 614, (short) 19063, new byte[] {(byte) 185, (byte) 4, (byte) 39, (byte) 33, (byte) 96, (byte) 153, (byte) 231, (byte) 23}));

    /**
     * The GUID that points to a chrominance table parameter.
     */
    public static final Encoder CHROMINANCE_TABLE = new Encoder(new GuidFormatter(-219916836, (short) 2483, (short) 17174, new byte[] {(byte) 130, (byte) 96, (byte) 103, (byte) 106, (byte) 218, (byte) 50, (byte) 72, (byte) 28}));

    /**
     * The GUID that points to a save flag parameter. Used to differentiate between a first frame, an intermediate frame, and the last frame of a multiple-frame GIF file.
     */
    public static final Encoder SAVE_FLAG = new Encoder(new GuidFormatter(690120444, (short) -21440, (short) 18367, new byte[] {(byte) 140, (byte) 252, (byte) 168, (byte) 91, (byte) 137, (byte) 166, (byte) 85, (byte) 222}));

    /**
     * The GUID of this encoder's parameter category.
     */
    private final GuidFormatter guid = new GuidFormatter();

    /**
     * Initializes a new instance of the Encoder class using the specified GUID.
     */
    public Encoder(UUID guid) {
        // The UUID is converted to the internal GUID form before being stored.
        this(GuidFormatter.fromUuid(guid));
    }

    Encoder(GuidFormatter guidFormatter) {
        // The guid field is final and created for each instance, so the value is taken over with
        // copyTo rather than by assigning the field.
        guidFormatter.copyTo(this.guid);
    }
    /**
     * Gets the GUID of the category of this Encoder object.
     */
    public UUID getGuid() {
        // Converts on every call, so each call returns a UUID built from the stored GUID.
        return GuidFormatter.toUuid(getGuidStruct());
    }

    public GuidFormatter getGuidStruct() {
        // Returns the stored field itself, not a copy; writing into it changes this Encoder,
        // including the shared static ones such as QUALITY.
        return guid;
    }
}
