package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The default ICC profiles of the colour conversions: sRGB for RGB, and for CMYK the profile
 * file that the setting drawing.cmykProfile names (a system property holding a file path).
 */
public final class IccProfiles {

    private IccProfiles() {
    }

    public static Profile getRgbProfile() {
        return new Profile(ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData());
    }

    public static Profile getCmykProfile() {
        String path = System.getProperty("drawing.cmykProfile");
        if (path == null || path.isEmpty()) {
            throw new InvalidOperationException("No default CMYK profile: set drawing.cmykProfile to an ICC file.");
        }
        try {
            return new Profile(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)));
        } catch (java.io.IOException e) {
            throw new InvalidOperationException("Cannot read the CMYK profile " + path + ": " + e.getMessage());
        }
    }

    /**
     * The bytes of one profile.
     */
    public static final class Profile {

        private final byte[] data;

        Profile(byte[] data) {
            this.data = data;
        }

        public InputStream getStream() {
            return new ByteArrayInputStream(data);
        }

        public byte[] getData() {
            return data.clone();
        }

        /**
         * @return a new stream over the profile bytes
         */
        public com.aspose.drawing.system.io.Stream openStream() {
            return new com.aspose.drawing.system.io.MemoryStream(data.clone());
        }
    }
}
