/*
 * Wraps a metafile image loaded from a file or stream, or made from a handle, as an Image, and
 * answers size, format and header queries from the parsed record data in imageData. createGraphics
 * swaps imageData for a fresh Context and sets graphicsCreated. On dispose, flushChanges grows the
 * size to cover the drawn EMF+ records through updateBounds, then writes the records back through
 * saveInternal to the file or stream kept in dataSource. enumerateRecords serializes each record
 * with a writer from a registry and passes the bytes to a callback, stopping when it returns
 * false. Many Image operations are unsupported and throw.
 */
package com.aspose.drawing.imaging;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.DrawingSettings;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.Point;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.OutOfMemoryException;
import com.aspose.drawing.internal.Exceptions.Runtime.InteropServices.ExternalException;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.emfwriters.EmfWriterRegistry;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.geometry2.MetaHeaderInfo;
import com.aspose.drawing.internal.geometry2.MetafileGraphics;
import com.aspose.drawing.internal.geometry2.MetafileInfo;
import com.aspose.drawing.internal.geometry2.SaveState;
import com.aspose.drawing.internal.geometry2.PathBounds;
import com.aspose.drawing.internal.geometry2.StreamSource2;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.emf2.ArcRecord;
import com.aspose.drawing.internal.emf2.ArcRecord2;
import com.aspose.drawing.internal.emf2.CurvePointsRecord;
import com.aspose.drawing.internal.emf2.DrawImagePointsRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.ObjectRecord;
import com.aspose.drawing.internal.emf2.PathDataRecord;
import com.aspose.drawing.internal.emf2.PenRecord;
import com.aspose.drawing.internal.emf2.PointArrayRecord;
import com.aspose.drawing.internal.emf2.PointsRecord;
import com.aspose.drawing.internal.emf2.RectArrayRecord;
import com.aspose.drawing.internal.emf2.RectRecord;
import com.aspose.drawing.internal.emfplus.PathData;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.metafile.EmfPlusRecordsComment;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.cache2.CacheKey;
import com.aspose.drawing.internal.raster2.Raster;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.internal.serialization5.WriterRegistry;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SizeList;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.wmf3.MetafileImage;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.util.Iterator;
import java.util.UUID;

public final class Metafile extends Image {
    /**
     * Where the data came from, a file name or a stream, tagged with the EMF format code;
     * flushChanges writes back here. It stays null for the handle constructors and the private
     * constructor, and then nothing is written back.
     */
    private SaveState dataSource;
    /**
     * Wrapped reference handle; createGraphics throws OutOfMemoryException when this reports
     * empty.
     */
    private ByteBuffer2 referenceDc;
    /**
     * Parsed records; createGraphics replaces it with a new Context, and updateBounds may replace
     * it with a resized copy.
     */
    private Metafile2 imageData;
    /**
     * Set once createGraphics hands out a Graphics, which blocks a second call and makes
     * flushChanges write back; flushChanges clears it.
     */
    private boolean graphicsCreated;
    /**
     * Makes disposeResources run its work at most once.
     */
    private boolean disposed;
    /**
     * Frame sizes returned by initLibrary; getWidth and getHeight prefer the size from get()
     * whenever the list has a value and that size is nonzero.
     */
    private SizeList<Size> frameSizes;

    /**
     * Reports through UsageLogger (notImplemented in strict mode, otherwise warn) and keeps only
     * the wrapped handle; no metafile data is loaded, so getMetafileHeader and createGraphics
     * throw ArgumentException.
     */
    public Metafile(byte[] henhmetafile, boolean deleteEmf) {
        frameSizes = new SizeList<>();
        if (DrawingSettings.getStrictMode()) {
            UsageLogger.notImplemented("Metafile(IntPtr henhmetafile, bool deleteEmf)");
        } else {
            UsageLogger.warn("Metafile(IntPtr henhmetafile, bool deleteEmf)");
        }

        this.referenceDc = CacheKey.forObject(henhmetafile).toWrapper();
    }

    /**
     * Like the handle constructor above: it logs, keeps only the wrapped handle and loads no
     * records.
     */
    public Metafile(byte[] referenceHdc, int emfType) {
        frameSizes = new SizeList<>();
        if (DrawingSettings.getStrictMode()) {
            UsageLogger.notImplemented("Metafile(IntPtr referenceHdc, EmfType emfType)");
        } else {
            UsageLogger.warn("Metafile(IntPtr referenceHdc, EmfType emfType)");
        }

        this.referenceDc = CacheKey.forObject(referenceHdc).toWrapper();
    }

    public Metafile(String filename) {
        this(filename, null);
    }

    /**
     * Parses the file into imageData and copies its resolution onto this image; the file name
     * becomes the write-back target for flushChanges.
     */
    public Metafile(String filename, byte[] referenceHdc) {
        frameSizes = new SizeList<>();
        this.imageData = Metafile2.fromFile(filename);
        this.referenceDc = CacheKey.forObject(referenceHdc).toWrapper();
        // Without a name no write-back target is kept, so later drawing is never saved back.
        if (filename != null) {
            this.dataSource = new SaveState(new StreamSource2(filename), ImageFormat.getEmf().getTypeCode());
        }

        this.setResolution2(this.imageData.getHorizontalResolution(), this.imageData.getVerticalResolution());
    }

    public Metafile(InputStream stream) {
        this(Stream.fromJava(stream));
    }

    /**
     * Uses an empty handle and type 3, which is MetafileType.Emf; with the empty handle, input
     * that cannot be parsed rethrows rather than falling back.
     */
    Metafile(Stream stream) {
        this(stream, ByteBuffer2.EMPTY, 3);
    }

    public Metafile(InputStream stream, byte[] referenceHdc) {
        this(Stream.fromJava(stream), CacheKey.forObject(referenceHdc).toWrapper());
    }

    /**
     * Defaults to an empty frame, frame unit 2 (MetafileFrameUnit.Pixel) and type 5
     * (MetafileType.EmfPlusDual).
     */
    Metafile(Stream stream, ByteBuffer2 referenceHdc) {
        this(stream, referenceHdc, RectangleF.getEmpty(), 2, 5);
    }

    /**
     * The int is wrapped by new ByteBuffer2(type) and passed as the reference handle, so the
     * metafile type used is the default 5 from the two-argument constructor.
     */
    public Metafile(Stream stream, int type) {
        this(stream, new ByteBuffer2(type));
    }

    public Metafile(InputStream stream, byte[] referenceHdc, int type) {
        this(Stream.fromJava(stream), CacheKey.forObject(referenceHdc).toWrapper(), type);
    }

    Metafile(Stream stream, ByteBuffer2 referenceHdc, int type) {
        this(stream, referenceHdc, RectangleF.getEmpty(), 2, type);
    }

    public Metafile(InputStream stream, byte[] referenceHdc, RectangleF frameRect, int frameUnit, int type) {
        this(Stream.fromJava(stream), CacheKey.forObject(referenceHdc).toWrapper(), frameRect, frameUnit, type);
    }

    /**
     * Parses the stream; if that fails and a non-empty handle was given, it starts an empty
     * Context sized to the rounded frame instead, e.g. a 100.6 by 50.4 frame gives 101 by 50. The
     * stream, or its in-memory copy, becomes the write-back target.
     */
    Metafile(Stream stream, ByteBuffer2 referenceHdc, RectangleF frameRect, int frameUnit, int type) {
        frameSizes = new SizeList<>();
        // A stream that cannot seek is copied into memory first; from then on the copy is both
        // parsed and used as the write-back target, so later changes reach the copy and not the
        // caller's stream.
        if (!stream.canSeek()) {
            stream = Raster.copyToMemoryStream(stream);
        }
        try {
            imageData = Metafile2.fromStream(stream);
        } catch (Exception ex) {
            // With no reference handle, the parse error reaches the caller unchanged.
            if (ByteBuffer2.isSame(referenceHdc, ByteBuffer2.EMPTY)) {
                throw  ex;
            }
            // Unreadable input with a reference DC: start an empty metafile of the frame size and type
            imageData = new Context(TypeHelper.toInt(MathUtil.round((double)frameRect.getWidth())), TypeHelper.toInt(MathUtil.round((double)frameRect.getHeight())), type);
        }
        referenceDc = referenceHdc;
        if (stream != null)
            dataSource = new SaveState(new StreamSource2(stream), ImageFormat.getEmf().getTypeCode());
        setResolution2(imageData.getHorizontalResolution(), imageData.getVerticalResolution());
    }

    private Metafile() {
        frameSizes = new SizeList<>();
        referenceDc = null;
    }

    @Override
    public int getWidth() {
        // A nonzero frame width overrides the metafile's own, e.g. a frame of 0 by 300 over a 640
        // by 480 metafile gives width 640 and height 300.
        int width = initLibrary().hasValue() ? initLibrary().get().getWidth() : 0;
        if (width == 0) {
            width = imageData.getWidth();
        }

        return width;
    }

    @Override
    public int getHeight() {
        int height = initLibrary().hasValue() ? initLibrary().get().getHeight() : 0;
        if (height == 0) {
            height = imageData.getHeight();
        }

        return height;
    }

    @Override
    public ImageFormat getRawFormat() {
        // The value from getRecordCount is treated as a type code: 3, 4 and 5, the EMF variants in
        // MetafileType, give EMF, and every other value gives WMF.
        switch (imageData.getRecordCount()) {
            case 3:
            case 4:
            case 5:
                return ImageFormat.getEmf();

            default:
                return ImageFormat.getWmf();
        }
    }

    @Override
    public int getPixelFormat() {
        // Always 32bpp RGB, whatever the records contain.
        return PixelFormat.Format32bppRgb;
    }

    @Override
    public ColorPalette getPalette() {
        throw new ExternalException();
    }

    @Override
    public void setPalette(ColorPalette value) {
        throw new NotImplementedException();
    }

    @Override
    public UUID[] getFrameDimensionsList() {
        // Converts each raw dimension GUID to a java.util.UUID in the same order.
        return toUuids(getFrameDimensionsRaw());
    }

    private UUID[] toUuids(GuidFormatter[] dimensions) {
        final UUID[] list = new UUID[dimensions.length];
        for (int i = 0; i < dimensions.length; i++) {
            list[i] = GuidFormatter.toUuid(dimensions[i]);
        }

        return list;
    }


    @Override
    public GuidFormatter[] getFrameDimensionsRaw() {
        // A metafile reports a single page dimension.
        return new GuidFormatter[]{FrameDimension.getPage().getGuidData()};
    }

    @Override
    public int[] getPropertyIdList() {
        // No property ids, while getPropertyItem and getPropertyItems throw.
        return new int[0];
    }

    @Override
    public PropertyItem[] getPropertyItems() {
        throw new NotImplementedException();
    }

    public static MetafileHeader getMetafileHeader(InputStream stream) {
        return getMetafileHeaderFromStream(Stream.fromJava(stream));
    }

    /**
     * Parses through the main stream constructor with an empty handle, so unreadable data throws
     * here. The temporary metafile is disposed in every case, and since no Graphics was made,
     * disposing writes nothing back.
     */
    public static MetafileHeader getMetafileHeaderFromStream(final Stream stream) {
        final Metafile metafile = new Metafile(stream);
        try {
            return metafile.getMetafileHeader();
        } finally {
            if (metafile != null) {
                metafile.dispose();
            }
        }
    }

    public static MetafileHeader getMetafileHeader(String fileName) {
        final Metafile metafile = new Metafile(fileName);
        try {
            return metafile.getMetafileHeader();
        } finally {
            if (metafile != null) {
                metafile.dispose();
            }
        }
    }


    @Override
    public void rotateFlip(int rotateFlipType) {
        throw new NotImplementedException();
    }

    /**
     * Strict mode throws; otherwise it logs a warning and returns the empty buffer.
     */
    public ByteBuffer2 getHenhmetafile() {
        if (DrawingSettings.getStrictMode()) {
            throw new NotImplementedException(UsageLogger.format("Metafile.GetHenhmetafile"));
        } else {
            UsageLogger.warn("Metafile.GetHenhmetafile");
            return ByteBuffer2.EMPTY;
        }
    }

    public void playRecord(int recordType, int flags, int dataSize, byte[] dataArray) {
        throw new NotImplementedException(UsageLogger.format("Metafile.PlayRecord(EmfPlusRecordType recordType, int flags, int dataSize, byte[] dataArray)"));
    }

    public MetafileHeader getMetafileHeader() {
        // The header adapter depends on the concrete class of imageData: Context and MetafileImage
        // each get their own info type, and any other class, or no data, throws ArgumentException.
        if (imageData != null) {
            if (TypeHelper.isInstance(imageData, Context.class))
                return new MetafileHeader(new MetafileInfo((Context) imageData));
            if (TypeHelper.isInstance(imageData, MetafileImage.class))
                return new MetafileHeader(new MetaHeaderInfo((MetafileImage) imageData));
        }
        throw new ArgumentException();
    }


    @Override
    public PropertyItem getPropertyItem(int propid) {
        throw new NotImplementedException();
    }

    @Override
    public void removePropertyItem(int propid) {
        throw new NotImplementedException();
    }

    @Override
    public void setPropertyItem(PropertyItem propitem) {
        throw new NotImplementedException();
    }

    /**
     * Returns the live frame-size list, not a copy; changes to it change getWidth and getHeight.
     */
    public SizeList<Size> initLibrary() {
        return frameSizes;
    }

    public void setFrameSizes(SizeList<Size> frameSizes) {
        this.frameSizes = frameSizes;
    }

    @Override
    public void saveInternal(StreamSource2 source, int format, EncoderParameters parameters) {
        if (source.getName() != null) {
            if (format != ImageFormat.getWmf().getTypeCode()) {
                this.toBitmap().save(source.getName(), ImageFormat.getPng().getTypeCode());
                return;
            } else {
                this.imageData.saveToFile(source.getName());
            }
        }

        if (source.getStream() != null) {
            if (format != ImageFormat.getWmf().getTypeCode() && format != ImageFormat.getEmf().getTypeCode()) {
                this.toBitmap().saveToStream(source.getStream(), ImageFormat.getPng().getTypeCode());
            } else {
                this.imageData.saveToStream(source.getStream());
            }
        }
    }

    public Bitmap toBitmap() {
        // Renders at the current size, including any frame-size override.
        return imageData.renderBitmap(getWidth(), getHeight());
    }

    /**
     * Each metafile hands out one Graphics until disposal clears the flag. It needs loaded data, a
     * non-empty handle and an EMF type code (3 to 5); any other case throws.
     */
    public Graphics createGraphics() {
        if (imageData == null) {
            throw new ArgumentException();
        }
        if (referenceDc.isEmpty()) {
            throw new OutOfMemoryException();
        }
        if (graphicsCreated) {
            throw new OutOfMemoryException();
        }
        switch (imageData.getRecordCount()) {
            case 3:
            case 4:
            case 5:
                // The new Context is built from only the width, height and type, and drawing
                // through the returned Graphics is recorded into it.
                imageData = new Context(imageData.getWidth(), imageData.getHeight(), imageData.getRecordCount());
                graphicsCreated = true;
                return Graphics.fromNative(new MetafileGraphics(imageData));
            default:
                throw new OutOfMemoryException();
        }
    }

    public void enumerateRecords(RectangleF rect, RectangleF frameRect, int frameUnit, Graphics.EnumerateMetafileProcByte proc, ByteBuffer2 hdc, ImageAttributes attributes) {
        // Nothing is played when either rectangle is empty; otherwise only proc takes part in the
        // playback.
        if (rect.isEmpty() || frameRect.isEmpty()) {
            return;
        }
        // getRawFormat only returns WMF or EMF, so one of the two players is chosen.
        if (getRawFormat() == ImageFormat.getWmf()) {
            this.playWmfRecords(proc);
        } else if (getRawFormat() == ImageFormat.getEmf()) {
            this.playEmfRecords(proc);
        }
    }

    @Override
    public void disposeResources(boolean disposing) {
        // Flushing runs before imageData is disposed, so pending drawing is saved while its
        // records still exist.
        if (disposing && !disposed) {
            disposed = true;
            if (imageData != null) {
                this.flushChanges();
                imageData.dispose();
            }
            super.disposeResources(disposing);
        }
    }

    private static boolean invokeRecordProc(Graphics.EnumerateMetafileProcByte proc, int recordType, byte[] data) {
        // Flags are always 0 and the data size is the array length; the callback's return value
        // decides whether playback goes on.
        return proc.invoke(recordType, 0, data.length, data, null);
    }

    private void flushChanges() {
        // Writes back only when a Graphics was made and a source is known. Bounds are updated
        // first so the saved size covers what was drawn. The WMF code routes saveInternal to its
        // raw-record branch instead of PNG.
        if (this.graphicsCreated && this.dataSource != null) {
            updateBounds();
            if (dataSource.getSource().getStream() != null) {
                // The stream is rewound so the records are written from its start.
                dataSource.getSource().getStream().seek(0L, 0);
                this.saveInternal(dataSource.getSource(), ImageFormat.getWmf().getTypeCode(), null);
            } else if (dataSource.getSource().getName() != null) {
                this.saveInternal(dataSource.getSource(), ImageFormat.getWmf().getTypeCode(), null);
            }
        }

        // Cleared even when nothing was written, so a later createGraphics is allowed again.
        this.graphicsCreated = false;
    }

    /**
     * Walks every EMF+ comment record and asks PathBounds for the bounds of each drawing record of
     * a known type; records of other types leave clientRect empty and change nothing.
     */
    private void updateBounds() {
        // Only Context data is resized. The size starts at the metafile's own and only grows, from
        // right and bottom edges, so content at negative coordinates does not move it.
        if (imageData != null && TypeHelper.isInstance(imageData, Context.class)) {
            Point max = new Point(imageData.getWidth(), imageData.getHeight());
            if (imageData.getRecords() != null) {
                final Iterator iterator = imageData.getRecords().iterator();
                try {
                    while (iterator.hasNext()) {
                        Record r = (Record) iterator.next();
                        if (TypeHelper.isInstance(r, EmfPlusRecordsComment.class)) {
                            final EmfPlusRecordsComment comment = (EmfPlusRecordsComment) r;
                            if (comment.getRecords() != null) {
                                for (int i = 0; i < comment.getRecords().length; i++) {
                                    EmfPlusRecord c = comment.getRecords()[i];
                                    RectangleF clientRect = RectangleF.getEmpty();
                                    boolean padded = true;
                                    switch (c.getType()) {
                                        case 16395:
                                            PathBounds.boundsOfPrimitive((RectArrayRecord) c).CloneTo(clientRect);
                                            break;
                                        case 16397:
                                            PathBounds.boundsOfRegion((PointArrayRecord) c).CloneTo(clientRect);
                                            break;
                                        case 16399:
                                            PathBounds.boundsOfStyled((RectRecord) c).CloneTo(clientRect);
                                            break;
                                        case 16402:
                                            PathBounds.boundsOfShape((ArcRecord) c).CloneTo(clientRect);
                                            break;
                                        case 16401:
                                            PathBounds.boundsOfFigure((ArcRecord2) c).CloneTo(clientRect);
                                            break;
                                        case 16405:
                                            // Find the earlier object record (type 3) with this id and use its points
                                            int key = ((PenRecord) c).getFlags6() & 255;
                                            // Searches backwards from the record just before this
                                            // one, so the nearest matching object wins; if none
                                            // matches, clientRect stays empty. The break below
                                            // ends only this backward search.
                                            for (int k = i - 1; k >= 0; k--) {
                                                EmfPlusRecord cc;
                                                if ((cc = comment.getRecords()[k]).getType() == 16392) {
                                                    ObjectRecord oc = TypeHelper.cast(cc, ObjectRecord.class);
                                                    // Ids are compared on their low 8 bits, the same
                                                    // mask applied to the flags.
                                                    if (oc != null && oc.getObjectType() == 3 && (oc.getObjectId() & 255) == key) {
                                                        PathData path = TypeHelper.cast(oc.getObjectData(), PathData.class);
                                                        if (path != null) {
                                                            PathBounds.boundsOfPoints(path.getPathPoints()).CloneTo(clientRect);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                        case 16407:
                                            PathBounds.boundsOfGroup((CurvePointsRecord) c).CloneTo(clientRect);
                                            break;
                                        case 16408:
                                            PathBounds.boundsOfNode((PathDataRecord) c).CloneTo(clientRect);
                                            break;
                                        case 16409:
                                            PathBounds.boundsOfBezier((PointsRecord) c).CloneTo(clientRect);
                                            break;
                                        case 16411:
                                            PathBounds.boundsOfTriangle((DrawImagePointsRecord) c).CloneTo(clientRect);
                                            padded = false;
                                            break;
                                        default:
                                            break;
                                    }

                                    if (!clientRect.isEmpty()) {
                                        // Every handled type except 16411 gets 16 extra units of
                                        // width and height, e.g. x 10 and width 240 give a right
                                        // edge of 266 instead of 250.
                                        if (padded) {
                                            clientRect.setWidth(clientRect.getWidth() + 16);
                                            clientRect.setHeight(clientRect.getHeight() + 16);
                                        }

                                        // The edge is rounded and cast to int, and max only ever
                                        // grows, e.g. with max 200 and a right edge of 266, X
                                        // becomes 266.
                                        max.setX(MathUtil.max(max.getX(), TypeHelper.toInt(MathUtil.round((double) clientRect.getRight(), (short) 1))));
                                        max.setY(MathUtil.max(max.getY(), TypeHelper.toInt(MathUtil.round((double) clientRect.getBottom(), (short) 1))));
                                    }
                                }
                            }
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) ((Disposable) iterator).dispose();
                }


                // Rebuild the metafile with the new size, copying the records between header and trailer
                if (max.getX() != imageData.getWidth() || max.getY() != imageData.getHeight()) {
                    // Same type code as before, new size.
                    Context c = new Context(max.getX(), max.getY(), imageData.getRecordCount());
                    // The first two and last two old records are skipped, e.g. 7 records copy
                    // indices 2, 3 and 4. Each is inserted two slots before the end of the new
                    // list, and the Context is refreshed after every insert.
                    for (int i = 2; i < imageData.getRecords().size() - 2; i++) {
                        c.getRecords().insert(c.getRecords().size() - 2, imageData.getRecords().getElement(i));
                        c.refresh();
                    }

                    imageData = c;
                }
            }
        }
    }

    /**
     * Plays every record that casts to the records3 Record type and has a positive length, using
     * the writer chosen by that length. Records with no writer, or whose writeBody returns false,
     * are skipped; a false return from proc stops all playback. The whole written body is passed,
     * with no header stripped.
     */
    private void playWmfRecords(Graphics.EnumerateMetafileProcByte proc) {
        final Iterator iter = imageData.getRecords().iterator();
        try {
            while (iter.hasNext()) {
                com.aspose.drawing.internal.records3.Record record = TypeHelper.cast((Record) iter.next(), com.aspose.drawing.internal.records3.Record.class);

                if (record != null && record.getLength() > 0) {
                    HeaderWriter w = WriterRegistry.getWriter(record.getLength());
                    if (w != null) {
                        MemoryStream outStream = new MemoryStream();
                        try {
                            if (!w.writeBody(record, outStream)) {
                                continue;
                            }
                            // The record type passed is the low 16 bits of the length with 0x10000
                            // set, e.g. length 0x0213 gives 0x10213.
                            if (!invokeRecordProc(proc, (record.getLength() & 0xFFFF) | 0x10000, outStream.toArray())) {
                                break;
                            }
                        } finally {
                            // Runs on continue and break too, so each buffer is released.
                            if (outStream != null) outStream.dispose();
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstance(iter, Disposable.class)) ((Disposable) iter).dispose();
        }
    }

    /**
     * Plays every MetaRecord that has a writer for its type, serializing it through a BinaryWriter
     * into memory and passing the bytes with the record's own type; a false return from proc stops
     * playback.
     */
    private void playEmfRecords(Graphics.EnumerateMetafileProcByte proc) {
        final Iterator iterator = imageData.getRecords().iterator();
        try {

            while (iterator.hasNext()) {
                MetaRecord r = TypeHelper.cast((Record) iterator.next(), MetaRecord.class);
                if (r != null) {
                    // Records whose writer returns false are skipped without calling proc.
                    EmfRecordWriter e = EmfWriterRegistry.getWriter(r.getType());
                    if (e != null) {
                        MemoryStream outStream = new MemoryStream();
                        try {
                            BinaryWriter w = new BinaryWriter(outStream);
                            try {
                                if (!e.write(r, w)) {
                                    continue;
                                }
                                int recordType = (int) r.getType();
                                // Skip the 8-byte record header (type and size)
                                byte[] record;
                                // E.g. 20 bytes written give a 12-byte payload copied from offset
                                // 8; 8 bytes or fewer give an empty array.
                                if (outStream.getLength() > 8) {
                                    record = new byte[(int) (outStream.getLength() - 8)];
                                    SystemArray.copyArray(outStream.toArray(), 8, record, 0, record.length);
                                } else {
                                    record = new byte[0];
                                }

                                if (!invokeRecordProc(proc, recordType, record)) {
                                    break;
                                }
                            } finally {
                                if (w != null) w.dispose();
                            }
                        } finally {
                            if (outStream != null) outStream.dispose();
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
    }
}
