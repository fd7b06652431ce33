/*
 * Converts between an in-memory bitmap (hi.t) and encoded raster images. Loading decodes a stream
 * into an ae, requires it to be an aU raster and optionally switches a TIFF or GIF to a requested
 * frame. It then derives the bit depth, palette, photometric value, tags and resolution and packs
 * them into an hg.c. Saving builds save settings from the options and any indexed palette and
 * points them at a path or stream. It then either appends pages to a multi-page TIFF or GIF held
 * by the options or encodes one image; both multi-page paths fall back to a single-image save on
 * RuntimeException. The abstract a(ae) hook is applied to the images these paths create or open
 * before they are written.
 */
package com.aspose.drawing.internal.db;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.uri.bD;
import com.aspose.drawing.internal.raster2.cB;
import com.aspose.drawing.internal.raster2.eb;
import com.aspose.drawing.internal.raster2.fv;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

public abstract class au implements com.aspose.drawing.internal.hg.k {
    /**
     * Opens an image from the destination stored in save settings: a path source (fc.a) is opened
     * by its b() value, and a stream source (fc.e) through its stream converted to an InputStream.
     * Any other source type yields null.
     */
    private static ae a(bl sourceBase) {
        if (com.aspose.drawing.internal.jt.d.b(sourceBase, com.aspose.drawing.internal.fc.a.class)) {
            com.aspose.drawing.internal.fc.a textSource = com.aspose.drawing.internal.jt.d.a(sourceBase, com.aspose.drawing.internal.fc.a.class);
            return ae.f(textSource.b());
        } else if (com.aspose.drawing.internal.jt.d.b(sourceBase, com.aspose.drawing.internal.fc.e.class)) {
            com.aspose.drawing.internal.fc.e streamSource = com.aspose.drawing.internal.jt.d.a(sourceBase, com.aspose.drawing.internal.fc.e.class);
            return ae.b(streamSource.b().toInputStream());
        }
        return null;
    }

    /**
     * Decides whether stored resolution is reported. The aP.k type needs both aB() and aD() on its
     * tag set, aE.e defers to o().o(), and ap.w needs p(), by() and bC() all non-null. Any other
     * image type counts as having resolution.
     */
    private static boolean a(aU image) {
        if (com.aspose.drawing.internal.jt.d.b(image, com.aspose.drawing.internal.aP.k.class)) {
            com.aspose.drawing.internal.aP.k tiffImage = (com.aspose.drawing.internal.aP.k) image;
            return tiffImage.p().n().aB() != null
                    && tiffImage.p().n().aD() != null;
        } else if (com.aspose.drawing.internal.jt.d.b(image, com.aspose.drawing.internal.aE.e.class)) {
            return ((com.aspose.drawing.internal.aE.e) image).o().o();
        } else if (com.aspose.drawing.internal.jt.d.b(image, com.aspose.drawing.internal.ap.w.class)) {
            com.aspose.drawing.internal.ap.w image2 = (com.aspose.drawing.internal.ap.w) image;
            return image2.p() != null && image2.p().by() != null && image2.p().bC() != null;
        }
        return true;
    }

    /**
     * Rounds an indexed bit depth up: 1 stays 1, and 2 through 8 all become 8, so a 4-bit image
     * reports 8. Any other value, including 0 or negatives, is returned unchanged.
     */
    private static int a(int value) {
        switch (value) {
            case 1:
                return 1;

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return 8;
        }
        return value;
    }

    /**
     * Only an indexed bitmap (cB) contributes a palette. Its g() color is passed as the
     * transparent color only when saveOptions.a() is 1; otherwise palette entries stay as stored.
     */
    private static as a(com.aspose.drawing.internal.hi.t imageData, com.aspose.drawing.internal.hg.f saveOptions) {
        eb palette = null;

        com.aspose.drawing.internal.hi.bh transparentColor = null;
        if (com.aspose.drawing.internal.jt.d.b(imageData, cB.class)) {
            cB indexedBitmap = (cB) imageData;
            palette = indexedBitmap.h();

            if (saveOptions.a() == 1) {
                transparentColor = indexedBitmap.g();
            }
        }
        return aD.a(saveOptions.a(), saveOptions.b(), saveOptions.d(), saveOptions.e(), saveOptions.f(), a(palette, transparentColor));
    }

    /**
     * Copies each entry's f() value into an int palette wrapped in j. With a transparent color,
     * every entry whose value is 0 takes that color's value, so {0, 0, x} becomes {t, t, x}.
     * Returns null when there is no buffer or no entry array.
     */
    private static L a(eb segmentBuffer, com.aspose.drawing.internal.hi.bh transparentColor) {
        if (segmentBuffer == null || segmentBuffer.a() == null) {
            return null;
        }
        int[] palette = new int[segmentBuffer.a().length];
        for (int i = 0; i < palette.length; i++) {
            palette[i] = segmentBuffer.a()[i].f();
            if (transparentColor != null && palette[i] == 0) {
                palette[i] = transparentColor.f();
            }
        }
        return new j(palette);
    }

    /**
     * Hook each subclass supplies; this class calls it on every image it creates or opens for
     * saving, before pixels are written or the image is saved.
     */
    public abstract void a(ae imageData);

    @Override
    public final com.aspose.drawing.internal.hg.c a(String path, final com.aspose.drawing.internal.hg.b loadOptions) {
        // The file stream is disposed in finally, whether loading succeeds or throws. The lazy
        // index getter reads from its own in-memory copy, so it keeps working after this disposal.
        FileStream fileStream = new FileStream(path, 3);
        try {
            return a(fileStream, loadOptions, false);
        } finally {
            if (fileStream != null)
                fileStream.dispose();
        }
    }

    @Override
    public final com.aspose.drawing.internal.hg.c a(InputStream stream, com.aspose.drawing.internal.hg.b loadOptions) {
        // Loads without pixel indices; the caller's stream is wrapped, not disposed.
        return a(Stream.fromJava(stream), loadOptions, false);
    }

    /**
     * With loadIndices false, the result carries a null index array plus a getter that re-decodes
     * a memory copy with loadIndices true and returns that result's f(). With loadIndices true, no
     * getter is created.
     */
    public final com.aspose.drawing.internal.hg.c a(Stream stream, final com.aspose.drawing.internal.hg.b loadOptions, boolean loadIndices) {
        com.aspose.drawing.internal.hg.c.a paletteGetter = null;
        if (!loadIndices) {
            // Rewinds so the copy starts at byte 0; the second rewind below is needed because
            // copying leaves the position at the end.
            stream.setPosition(0L);
            final MemoryStream memoryStream = com.aspose.drawing.internal.hi.t.a(stream);

            // Reloads the copied stream with pixel indices when they are first requested
            paletteGetter = new com.aspose.drawing.internal.hg.c.a() {
                @Override
                public int[] a() {
                    // Each call decodes the whole copy again; nothing is cached here.
                    return au.this.a(memoryStream, loadOptions, true).f();
                }
            };
        }
        stream.setPosition(0L);
        try {
            ae image = ae.i(stream);
            try {
                // A decoded image that is not an aU raster is rejected with ArgumentException; the
                // finally block below still disposes it.
                aU rasterImage = com.aspose.drawing.internal.jt.d.a(image, aU.class);
                if (rasterImage == null) {
                    throw new ArgumentException("The image is not in raster format.");
                }
                // When the options carry a frame index (a().b() true), a TIFF switches its active
                // frame only if the index lies in 0 to frames.length-1. For example, index 3 with
                // 2 frames is ignored and the default frame kept.
                if (loadOptions != null
                        && loadOptions.a().b()
                        && com.aspose.drawing.internal.jt.d.b(rasterImage, com.aspose.drawing.internal.aP.k.class)) {
                    com.aspose.drawing.internal.aP.k tiffImage = (com.aspose.drawing.internal.aP.k) rasterImage;
                    com.aspose.drawing.internal.aP.j[] frames = s.a(tiffImage.t());
                    if (frames != null && frames.length > (Integer) loadOptions.a().a() && (Integer) loadOptions.a().a() >= 0) {
                        tiffImage.a(frames[(Integer) loadOptions.a().a()]);
                    }
                }
                // Metadata entries are read here; a GIF background color may be appended to them
                // further down.
                com.aspose.drawing.internal.hg.h entries = s.a(image);

                int[] indexes = null;
                if (loadIndices) {
                    // Indices cover the whole image bounds from i_().
                    indexes = rasterImage.i(rasterImage.i_());
                }
                L palette = rasterImage.Z();

                new com.aspose.drawing.internal.ig.k();
                // For the ap.w type with e_() true and c().s() equal to 0, the palette becomes a
                // 256-entry ramp. Entry i has equal red, green and blue, so entry 128 is (128,
                // 128, 128).
                if (com.aspose.drawing.internal.jt.d.b(rasterImage, com.aspose.drawing.internal.ap.w.class)) {
                    com.aspose.drawing.internal.ap.w jpegImage = (com.aspose.drawing.internal.ap.w) rasterImage;
                    if (jpegImage.e_() && jpegImage.c().s() == 0) {
                        int[] colors = new int[256];
                        for (int i = 0; i < colors.length; i++) {
                            colors[i] = h.a(i, i, i).bY();
                        }
                        palette = new j(colors);
                    }
                }
                // A TIFF with no palette, aL() equal to 1 and ah() 0 or 1 gets a two-entry
                // palette. ah() 0 puts h.bI() first, and ah() 1 puts h.j() first. Only the ah() 1
                // order matches the check further down that lowers the depth to 1.
                if (com.aspose.drawing.internal.jt.d.b(rasterImage, com.aspose.drawing.internal.aP.k.class) && palette == null) {
                    com.aspose.drawing.internal.aP.k tiffImage = (com.aspose.drawing.internal.aP.k) rasterImage;
                    if (tiffImage.p() != null && tiffImage.p().n() != null) {
                        com.aspose.drawing.internal.dk.s tagSet = tiffImage.p().n();
                        if (tagSet.aL() == 1 && (tagSet.ah() == 0 || tagSet.ah() == 1)) {
                            int[] colors = new int[2];
                            if (tagSet.ah() == 0) {
                                colors[0] = h.bI().bY();
                                colors[1] = h.j().bY();
                            } else {
                                colors[0] = h.j().bY();
                                colors[1] = h.bI().bY();
                            }
                            palette = new j(colors);
                        }
                    }
                }
                // Only runs when indices were loaded, since indexes is null otherwise. Each index
                // equal to A().bY() is set to 0.
                if (loadIndices && com.aspose.drawing.internal.jt.d.b(rasterImage, com.aspose.drawing.internal.aE.e.class)) {
                    com.aspose.drawing.internal.aE.e pngImage = (com.aspose.drawing.internal.aE.e) rasterImage;
                    if (pngImage.z()) {
                        int transparentColor = pngImage.A().bY();
                        for (int i = 0; i < indexes.length; i++) {
                            if (indexes[i] == transparentColor) {
                                indexes[i] = 0;
                            }
                        }
                    }
                }
                // A b_() of 4 is taken as the Z.h type; the cast relies on that.
                if (rasterImage.b_() == 4L) {
                    com.aspose.drawing.internal.Z.h gifImage = (com.aspose.drawing.internal.Z.h) rasterImage;

                    h backgroundColor = null;
                    if (gifImage.z()) {
                        backgroundColor = gifImage.A();
                    }
                    // Frame selection for this type only acts on an index above 0. It collects the
                    // aa.c blocks and applies frames 1 through the index in order, so the last
                    // applied frame is the requested one.
                    if (loadOptions != null && loadOptions.a().b() && (Integer) loadOptions.a().a() > 0) {
                        List blocks = new List<>();
                        for (com.aspose.drawing.internal.Z.t block : gifImage.t()) {
                            if (block instanceof com.aspose.drawing.internal.aa.c) {
                                blocks.add(block);
                            }
                        }

                        // Needs more blocks than the index, e.g. index 2 requires at least 3
                        // frames; otherwise frame 0 stays.
                        if (blocks.size() > (Integer) loadOptions.a().a()) {
                            for (int i = 1; i <= (Integer) loadOptions.a().a(); i++) {
                                com.aspose.drawing.internal.aa.c frameBlock = (com.aspose.drawing.internal.aa.c) blocks.get(i);
                                gifImage.a(frameBlock);
                                if (loadIndices) {
                                    int[] newIndexes = gifImage.i(rasterImage.i_());
                                    // When the previous frame's y() is 0, zero indices in the new
                                    // frame inherit the running composite. For index 2, frame 1's
                                    // zeros are filled from frame 0, then frame 2's zeros from
                                    // that result. If the sizes differ, the new indices replace
                                    // the old ones outright.
                                    if (indexes.length == newIndexes.length) {
                                        if (((com.aspose.drawing.internal.aa.c) blocks.get(i - 1)).y() == 0) {
                                            for (int k = 0; k < newIndexes.length; k++) {
                                                if (newIndexes[k] == 0) {
                                                    newIndexes[k] = indexes[k];
                                                }
                                            }
                                        } else if (frameBlock.z()) {
                                            backgroundColor = frameBlock.A();
                                        }
                                    }
                                    indexes = newIndexes;
                                } else {
                                    // Without indices, only the background update runs: a frame
                                    // with z() sets the background when the previous frame's y()
                                    // is nonzero.
                                    if (((com.aspose.drawing.internal.aa.c) blocks.get(i - 1)).y() != 0 && frameBlock.z()) {
                                        backgroundColor = frameBlock.A();
                                    }
                                }
                            }
                        }
                    }

                    // The background is exposed as an hg.n.j entry holding its bY() value.
                    if (backgroundColor != null) {
                        entries.a().add(new com.aspose.drawing.internal.hg.g(com.aspose.drawing.internal.hg.n.j, Integer.valueOf(backgroundColor.bY())));
                    }

                    // The v() frame's palette wins; if it has none, the palette found so far is
                    // kept.
                    if (gifImage.v() != null) {
                        L framePalette = gifImage.v().Z();
                        if (framePalette == null) {
                            framePalette = (j) palette;
                        }
                        palette = framePalette;
                    }
                }
                // Defaults to 2; only the aBMP-type branch below changes it, to 1.
                int photoInterpretation = 2;
                eb colorPalette = null;

                int bitDepth = rasterImage.j();
                // An 8-bit raster whose b_() is 16 drops to depth 1 when its palette is exactly
                // {h.j(), h.bI()}. Otherwise it is raised to 32 when r_() holds.
                if (bitDepth == 8 && rasterImage.b_() == 16L) {
                    if (palette != null && palette.a() == 2 &&
                            palette.b(0) == h.j().bY() &&
                            palette.b(1) == h.bI().bY()) {
                        bitDepth = 1;
                    } else if (rasterImage.r_()) {
                        bitDepth = 32;
                    }
                }
                // A palette is exported only for depths of 8 or less, after rounding with a(int).
                if (palette != null && palette.a() > 0 && bitDepth <= 8) {
                    bitDepth = a(bitDepth);

                    int count = palette.a();
                    // Caps the palette at 2^bitDepth entries: depth 1 keeps 2 of a 256-entry
                    // palette, and depth 8 keeps up to 256.
                    int limit = com.aspose.drawing.internal.jt.d.e(bD.f(2.0, bitDepth));
                    if (count > limit) {
                        count = limit;
                    }
                    colorPalette = new eb();
                    colorPalette.a(new com.aspose.drawing.internal.hi.bh[count]);
                    for (int i = 0; i < count; i++) {
                        colorPalette.a()[i] = new com.aspose.drawing.internal.hi.bh();
                    }
                    // Entries were allocated in the loop above; each is now set from the palette's
                    // b(i) value through c().
                    for (int i = 0; i < count; i++) {
                        com.aspose.drawing.internal.hi.bh color32 = new com.aspose.drawing.internal.hi.bh();
                        color32.c(palette.b(i));
                        colorPalette.a()[i].a(color32);
                    }
                    // For this type, when frame v() has z() and its E().d() index falls inside the
                    // palette, that entry is replaced by a color of four zero bytes.
                    if (com.aspose.drawing.internal.jt.d.b(rasterImage, com.aspose.drawing.internal.Z.h.class)) {
                        com.aspose.drawing.internal.aa.c frame0 = ((com.aspose.drawing.internal.Z.h) rasterImage).v();
                        if (frame0.z() && frame0.E().d() < colorPalette.a().length) {
                            colorPalette.a()[frame0.E().d()] = new com.aspose.drawing.internal.hi.bh((byte) 0, (byte) 0, (byte) 0, (byte) 0);
                        }
                    }
                } else if (bitDepth != 24 && com.aspose.drawing.internal.jt.d.b(rasterImage, com.aspose.drawing.internal.s.m.class)) {
                    com.aspose.drawing.internal.s.m bmpImage = com.aspose.drawing.internal.jt.d.a(rasterImage, com.aspose.drawing.internal.s.m.class);
                    if (bmpImage.a().g() == 3L) {
                        boolean flag = false;
                        if (com.aspose.drawing.internal.jt.d.b(bmpImage.a(), com.aspose.drawing.internal.s.f.class)) {
                            flag = ((com.aspose.drawing.internal.s.f) bmpImage.a()).r() != 0;
                        }
                        if (!flag) {
                            photoInterpretation = 1;
                        }
                    }
                }
                // Tags are gathered from the decoded raster by aQ.a into this list.
                List tags = new List<>();
                aQ.a(rasterImage, tags);

                double horizontalResolution = rasterImage.k();
                double verticalResolution = rasterImage.l();
                // Resolution is reported as 0 by 0 when a(aU) rejects the image's resolution data.
                if (!a(rasterImage)) {
                    horizontalResolution = 0.0;
                    verticalResolution = 0.0;
                }
                return new com.aspose.drawing.internal.hg.c(indexes, paletteGetter, entries, tags, rasterImage.f(), rasterImage.g(), bitDepth, photoInterpretation, colorPalette, horizontalResolution, verticalResolution);
            } finally {
                image.dispose();
            }
        } catch (com.aspose.drawing.internal.o.g ex) {
            throw new ArgumentException(ex.getMessage());
        }
    }

    @Override
    public final void a(com.aspose.drawing.internal.hi.t imageData, String path, com.aspose.drawing.internal.hg.f saveOptions) {
        as saveInfo = a(imageData, saveOptions);
        // The save settings write to the given path; the flag passed here is false.
        saveInfo.a(new com.aspose.drawing.internal.fc.a(path, false));
        a(imageData, saveInfo, saveOptions);
    }

    @Override
    public final void a(com.aspose.drawing.internal.hi.t imageData, OutputStream stream, com.aspose.drawing.internal.hg.f saveOptions) {
        // Wraps the caller's stream; it is not disposed here.
        a(imageData, Stream.fromJava(stream), saveOptions);
    }

    @Override
    public final void a(com.aspose.drawing.internal.hi.t imageData, Stream stream, com.aspose.drawing.internal.hg.f saveOptions) {
        as saveInfo = a(imageData, saveOptions);
        saveInfo.a(new com.aspose.drawing.internal.fc.e(stream));
        a(imageData, saveInfo, saveOptions);
    }

    /**
     * The test below reduces to c() equal to 1 with the settings being either a TIFF tag set or
     * GIF caps; TIFF is checked first. Every other case is a single-image save.
     */
    private void a(com.aspose.drawing.internal.hi.t imageData, as saveInfo, com.aspose.drawing.internal.hg.f saveOptions) {
        com.aspose.drawing.internal.dk.e gifCaps = com.aspose.drawing.internal.jt.d.a(saveInfo, com.aspose.drawing.internal.dk.e.class);
        com.aspose.drawing.internal.dk.s tiffTagSet = com.aspose.drawing.internal.jt.d.a(saveInfo, com.aspose.drawing.internal.dk.s.class);

        if (saveOptions.c() == 1 && (saveOptions.c() != 1 || gifCaps != null || tiffTagSet != null)) {
            if (tiffTagSet != null) {
                a(imageData, tiffTagSet, saveOptions);
            } else if (gifCaps != null) {
                a(imageData, gifCaps, saveOptions);
            }
        } else {
            b(imageData, saveInfo, saveOptions);
        }
    }

    private void b(com.aspose.drawing.internal.hi.t imageData, as saveInfo, com.aspose.drawing.internal.hg.f saveOptions) {
        // With TIFF settings, aD.a(b()) true and g() false, the saved image is handed to
        // saveOptions.a() undisposed, so later calls can keep using it. Otherwise it is disposed
        // right after saving.
        if (com.aspose.drawing.internal.jt.d.b(saveInfo, com.aspose.drawing.internal.dk.s.class)
                && aD.a(saveOptions.b())
                && !saveOptions.g()) {
            // The image is handed to the options unsaved-to-disposal instead of being disposed here
            ae unsaved = a(imageData, saveInfo);
            a(unsaved);
            unsaved.S();
            saveOptions.a(unsaved);
        } else {
            ae image = a(imageData, saveInfo);
            try {
                a(image);
                image.S();
            } finally {
                if (image != null)
                    image.dispose();
            }
        }
    }

    /**
     * Appends the encoded frame's pages to the aP.k image taken from saveOptions.i(). When g() is
     * true, that image is saved, disposed and replaced by null in the options; otherwise it is
     * stored back for further appends.
     */
    private void a(com.aspose.drawing.internal.hi.t imageData, com.aspose.drawing.internal.dk.s tiffTagSet, com.aspose.drawing.internal.hg.f saveOptions) {
        try {
            com.aspose.drawing.internal.aP.k multiPage = com.aspose.drawing.internal.jt.d.a(saveOptions.i(), com.aspose.drawing.internal.aP.k.class);
            as saveInfo = tiffTagSet;
            MemoryStream frameStream = new MemoryStream();
            // saveInfo is the same object as tiffTagSet, so this redirection to the memory stream
            // stays on the tag set afterwards.
            saveInfo.a(new com.aspose.drawing.internal.fc.e(frameStream));

            com.aspose.drawing.internal.aP.k tempImage = (com.aspose.drawing.internal.aP.k) a(imageData, saveInfo);

            // When j() is 1, the temporary image is written to a second memory stream and
            // reopened, and its frames are taken from that reopened copy.
            if (tempImage.j() == 1) {
                MemoryStream pageCopyStream = new MemoryStream();
                tempImage.a(pageCopyStream.toOutputStream());
                tempImage.dispose();

                pageCopyStream.setPosition(0L);
                tempImage = com.aspose.drawing.internal.jt.d.a(ae.b(pageCopyStream.toInputStream()), com.aspose.drawing.internal.aP.k.class);
            }
            // Each frame is copied through aP.j.a before being appended, so disposing tempImage
            // does not affect the target.
            com.aspose.drawing.internal.aP.j[] frames = tempImage.t();
            for (com.aspose.drawing.internal.aP.j frame : frames) {
                multiPage.b(com.aspose.drawing.internal.aP.j.a(frame));
            }
            tempImage.dispose();
            if (saveOptions.g()) {
                multiPage.S();

                multiPage.dispose();
                multiPage = null;
            }
            saveOptions.a(multiPage);
        } catch (RuntimeException ex) {
            // Any RuntimeException, even after some pages were appended, falls back to a
            // single-image save with the tag set.
            b(imageData, tiffTagSet, saveOptions);
        }
    }

    /**
     * Opens the existing GIF named by gifSaveOptions.b() and encodes the new data with the p()
     * settings. It appends each raster sub-image as a new aa.c frame, normalises the block order,
     * applies metadata from the page list k() and saves. Both images are disposed in finally.
     */
    private void a(com.aspose.drawing.internal.hi.t imageData, com.aspose.drawing.internal.dk.e gifSaveOptions, com.aspose.drawing.internal.hg.f saveOptions) {
        List pages = saveOptions.k();
        try {
            com.aspose.drawing.internal.Z.h gifImage = com.aspose.drawing.internal.jt.d.a(a(gifSaveOptions.b()), com.aspose.drawing.internal.Z.h.class);
            as saveInfo = gifSaveOptions.p();
            a((ae) gifImage);
            try {
                ae frameImageBase = a(imageData, saveInfo);
                try {
                    a(frameImageBase);
                    for (ae tag : ((com.aspose.drawing.internal.Z.h) frameImageBase).r()) {
                        aU frame = com.aspose.drawing.internal.jt.d.a(tag, aU.class);
                        if (frame != null) {
                            a(tag);
                            gifImage.a((aU) new com.aspose.drawing.internal.aa.c(frame));
                        }
                    }

                    // headerFrame becomes true only when an aa.c block appears before any aa.d
                    // block.
                    boolean headerFrame = false;
                    for (com.aspose.drawing.internal.Z.t block : gifImage.t()) {
                        if (com.aspose.drawing.internal.jt.d.b(block, com.aspose.drawing.internal.aa.c.class)) {
                            headerFrame = true;
                            break;
                        } else if (com.aspose.drawing.internal.jt.d.b(block, com.aspose.drawing.internal.aa.d.class)) {
                            break;
                        }
                    }
                    if (headerFrame) {
                        List headerBlocks = new List<>(gifImage.t());
                        // Finds the last aa.a block. For [c, a, c, a], maxIndex is 3, and that
                        // block is removed and reinserted at 0, giving [a, c, a, c].
                        int maxIndex = 0;
                        for (int i = 0; i < headerBlocks.size(); i++) {
                            if (headerBlocks.get(i) instanceof com.aspose.drawing.internal.aa.a) {
                                maxIndex = i;
                            }
                        }
                        // Move the last matching block to the front
                        if (maxIndex > 0) {
                            gifImage.b((com.aspose.drawing.internal.Z.t) headerBlocks.get(maxIndex));
                            gifImage.a(0, (com.aspose.drawing.internal.Z.t) headerBlocks.get(maxIndex));
                            headerBlocks = new List<>(gifImage.t());
                        }
                        // Give every frame without a preceding control block one of its own
                        for (int i = 0; i < headerBlocks.size(); i++) {
                            // Walks back from each aa.c to the previous aa.c. If no aa.d lies
                            // between them, one is inserted at i. The frame then sits at i+1, so
                            // the next pass reaches it again, finds the new aa.d and inserts
                            // nothing more.
                            if (com.aspose.drawing.internal.jt.d.b(headerBlocks.get(i), com.aspose.drawing.internal.aa.c.class)) {
                                boolean isFirstFrame = false;
                                int k = i - 1;
                                while (k >= 0 && !com.aspose.drawing.internal.jt.d.b(headerBlocks.get(k), com.aspose.drawing.internal.aa.c.class)) {
                                    if (com.aspose.drawing.internal.jt.d.b(headerBlocks.get(k), com.aspose.drawing.internal.aa.d.class)) {
                                        isFirstFrame = true;
                                        break;
                                    }
                                    k--;
                                }
                                if (!isFirstFrame) {
                                    gifImage.a(i, new com.aspose.drawing.internal.aa.d());
                                    headerBlocks = new List<>(gifImage.t());
                                }
                            }
                        }
                    }
                    // Metadata comes from combining the bitmap's b() with the page list through
                    // aQ.a.
                    aQ.a(aQ.a(imageData.b(), pages), gifImage);

                    gifImage.S();
                } finally {
                    if (frameImageBase != null) {
                        frameImageBase.dispose();
                    }
                }
            } finally {
                if (gifImage != null) {
                    gifImage.dispose();
                }
            }
        } catch (RuntimeException ex) {
            // The GIF caps are reused as plain save settings for the single-image fallback.
            b(imageData, (as) gifSaveOptions, saveOptions);
        }
    }

    /**
     * Creates a d() by e() raster from the settings and applies the hook. It then copies the
     * bitmap's pixels in and attaches its metadata when b() is non-empty. The caller owns and must
     * dispose the result.
     */
    private ae a(com.aspose.drawing.internal.hi.t imageData, as saveInfo) {
        aU rasterImage = (aU) ae.a(saveInfo, imageData.d(), imageData.e());

        a((ae) rasterImage);
        // One int per pixel, so 640 by 480 gives 307200 entries; the product must fit in an int.
        int[] pixels = new int[imageData.d() * imageData.e()];
        imageData.a(pixels);
        // For an indexed bitmap saved with dk.c settings whose c() is non-null, every pixel equal
        // to 0 is replaced by the bitmap's g() color value.
        if (com.aspose.drawing.internal.jt.d.b(imageData, cB.class)) {
            if (com.aspose.drawing.internal.jt.d.b(saveInfo, com.aspose.drawing.internal.dk.c.class)) {
                com.aspose.drawing.internal.dk.c frameOptions = (com.aspose.drawing.internal.dk.c) saveInfo;
                cB indexedImageData = (cB) imageData;
                if (frameOptions.c() != null) {
                    for (int i = 0; i < pixels.length; i++) {
                        if (pixels[i] == 0) {
                            pixels[i] = indexedImageData.g().f();
                        }
                    }
                }
            }
        }
        fv.b(pixels, imageData.d(), imageData.e());

        // GIF-type settings (dk.e) set g(true) on the raster before its pixels are written.
        if (com.aspose.drawing.internal.jt.d.b(saveInfo, com.aspose.drawing.internal.dk.e.class)) {
            rasterImage.g(true);
        }

        // Pixels are written over the whole bounds i_() after fv.b has processed them in place.
        rasterImage.a(rasterImage.i_(), pixels);
        if (!imageData.b().isEmpty()) {
            aQ.a(imageData.b(), rasterImage);
        }
        return rasterImage;
    }
}
