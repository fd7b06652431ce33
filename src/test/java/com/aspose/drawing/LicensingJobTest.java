/*
 * Checks process-wide licensing and feature switches. A licence loaded from a file and from a
 * stream still leaves saved images watermarked. A metered key refused by a local billing server
 * leaves the library in evaluation with zero consumption. Strict mode turns an inset pen and a
 * window handle into NotImplementedException, and raster regions answer hit tests. Strict mode,
 * the vector-region flag and the billing URL system property are global, so each test restores
 * them in a finally block.
 */
package com.aspose.drawing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.drawing2d.PenAlignment;
import com.aspose.drawing.dynabic.metered.Metered;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.geometry2.LicenseProvider;
import com.aspose.drawing.internal.licensing.LicenseType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import standin.billing.BillingServiceStandIn;

/** A made-up licence or metered key leaves evaluation mode, which marks saved images. */
class LicensingJobTest {

    /**
     * Licence XML fed to both setLicense overloads; the first test expects saved images to stay
     * watermarked after loading it.
     */
    private static final byte[] MADE_UP_LICENSE = ("<License><Data><Products><Product>00000000-0000</Product>"
            + "</Products><EditionType>Professional</EditionType></Data><Signature>AAAA</Signature></License>")
            .getBytes(StandardCharsets.UTF_8);

    @Test
    void aMadeUpLicenseLeavesTheWatermarkOnSavedImages() throws Exception {
        Path file = Files.createTempFile("made-up", ".lic");
        try {
            Files.write(file, MADE_UP_LICENSE);
            // Loaded once by path and once from a stream, so both overloads run. The file is
            // deleted in finally before any assertion.
            new License().setLicense(file.toString());
            new License().setLicense(new ByteArrayInputStream(MADE_UP_LICENSE));
        } finally {
            Files.delete(file);
        }
        // A 300 x 300 white image must gain non-white pixels after a PNG round trip, while a 16 x
        // 16 one must stay all white, so the mark depends on image size.
        assertTrue(nonWhiteAfterSave(300) > 0, "a 300 x 300 image carries the watermark");
        assertEquals(0, nonWhiteAfterSave(16), "a 16 x 16 image carries none");
        assertThrows(TiffReadException.class, () -> new License().setLicense(file.toString()));
    }

    @Test
    void theBillingServiceRefusesEveryMeteredKey() throws Exception {
        try (BillingServiceStandIn billing = new BillingServiceStandIn()) {
            // Points metered requests at the local server's URL through this system property, only
            // for the duration of the try block.
            System.setProperty("drawing.billing.url", billing.getUrl());
            try {
                // Handlers on the shared image-initialized event before the MeteredExt exists;
                // dispose must bring the count back to this number.
                int handlers = Bitmap.onImageInitialized.invocationList.size();
                MeteredExt metered = new MeteredExt();
                assertThrows(InvalidOperationException.class, () -> metered.setMeteredKey("public", "private"));
                // Exactly one request reached the server for the refused key.
                assertEquals(1, billing.getRequestCount());
                metered.dispose();
                assertEquals(handlers, Bitmap.onImageInitialized.invocationList.size(), "dispose unregisters");
                // This key pair fails with ArgumentNullException before any request is sent, since
                // the count stays at 1.
                assertThrows(ArgumentNullException.class, () -> new Metered().setMeteredKey("public", ""));
                assertEquals(1, billing.getRequestCount());
            } finally {
                System.clearProperty("drawing.billing.url");
            }
        }
        // After the refusals the licence type is still Evaluation and both consumption totals
        // equal zero. compareTo is used because it ignores BigDecimal scale, where equals would
        // not.
        assertEquals(LicenseType.Evaluation, LicenseProvider.getCurrentLicense());
        assertEquals(0, BigDecimal.ZERO.compareTo(MeteredExt.getConsumptionQuantity()));
        assertEquals(0, BigDecimal.ZERO.compareTo(MeteredExt.getConsumptionCredit()));
    }

    @Test
    void strictModeTurnsUnsupportedCallsIntoErrors() {
        Pen inset = new Pen(Color.getRed(), 3);
        inset.setAlignment(PenAlignment.Inset);
        Graphics graphics = Graphics.fromImage(new Bitmap(8, 8));
        // Outside strict mode the inset pen draws without error; the same call throws once strict
        // mode is on.
        graphics.drawLine(inset, 0, 0, 7, 7);
        DrawingSettings.setStrictMode(true);
        try {
            assertThrows(NotImplementedException.class, () -> Graphics.fromHwnd(new byte[0]));
            assertThrows(NotImplementedException.class, () -> graphics.drawLine(inset, 0, 0, 7, 7));
        } finally {
            DrawingSettings.setStrictMode(false);
        }
    }

    @Test
    void rasterRegionsAnswerAsVectorRegionsDo() {
        // With vector regions off, excluding (2, 2, 3, 3) leaves a hole over pixels 2 to 4, so (1,
        // 1) is inside and (3, 3) is not.
        Features.setVectorRegions(false);
        try {
            Region region = new Region(new Rectangle(0, 0, 10, 10));
            region.exclude(new Rectangle(2, 2, 3, 3));
            assertTrue(region.isVisible(1, 1));
            assertTrue(!region.isVisible(3, 3));
        } finally {
            Features.setVectorRegions(true);
        }
    }

    /**
     * Clears a square bitmap to white, saves it as PNG into memory, loads it back and counts
     * pixels that are not opaque white. Any mark added while saving shows up as a count above
     * zero.
     */
    private static int nonWhiteAfterSave(int size) {
        Bitmap bitmap = new Bitmap(size, size);
        Graphics graphics = Graphics.fromImage(bitmap);
        graphics.clear(Color.getWhite());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.save(out, ImageFormat.getPng().getTypeCode());
        Bitmap back = (Bitmap) Image.fromStream(new ByteArrayInputStream(out.toByteArray()));
        int count = 0;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                count += back.getPixel(x, y).toArgb() != 0xFFFFFFFF ? 1 : 0;
            }
        }
        return count;
    }
}
