package com.aspose.drawing.internal.emf;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.LongSize;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.HeaderRecord;
import com.aspose.drawing.internal.emf2.ReservedShortRecord;
import com.aspose.drawing.internal.emfplus.GraphicsVersion;
import com.aspose.drawing.internal.graphics.GraphicsWrapper;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.idmap.MetafileGraphics;
import com.aspose.drawing.internal.metafile.EmfHeaderRecord;
import com.aspose.drawing.internal.metafile.EmfPlusRecordsComment;
import com.aspose.drawing.internal.metafile.ExtendedHeaderRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.OffsetPairRecord;
import com.aspose.drawing.internal.metafile.PaletteRecord;
import com.aspose.drawing.internal.metafile.write.EmfMetafileWriter;
import com.aspose.drawing.internal.metafile2.MetafileRecordCache;
import com.aspose.drawing.system.io.Stream;

/**
 * An EMF metafile held in memory: the header record and every record after it, in file order.
 * A metafile made for a given size starts as the header, the EMF+ header comment, the EMF+ end
 * comment and the end-of-file record; drawing records go in before the last two.
 */
public class Context extends Metafile2
{
    /** The EMF record type of the header. */
    private static final int HEADER_TYPE = 1;

    /** The EMF record type of the end-of-file record. */
    private static final int EOF_TYPE = 14;

    /** The size of a header with the pixel format and micrometer fields. */
    private static final int HEADER_SIZE = 108;

    /** The size of an end-of-file record without palette. */
    private static final int EOF_SIZE = 20;

    /** The signature " EMF" read as a little-endian integer. */
    private static final int SIGNATURE = 0x464D4520;

    /** The identifier of a comment that carries EMF+ records. */
    private static final long EMF_PLUS_COMMENT = 0x2B464D45L;

    /** The resolution of a metafile made for a given size. */
    private static final int DPI = 96;

    /** The reference device of a metafile made for a given size: 1920 x 1440 pixels, 508 x 381 mm, 96 dpi. */
    private static final LongSize DEVICE = new LongSize(1920, 1440);
    private static final LongSize DEVICE_MILLIMETERS = new LongSize(508, 381);

    private EmfHeaderRecord header;

    private MetafileRecordCache recordCache;

    /**
     * Creates an empty metafile; a reader adds the header and the records.
     */
    public Context()
    {
    }

    /**
     * Creates a dual EMF+ metafile of the given size in pixels at 96 dpi, holding only the header,
     * the EMF+ header and end comments and the end-of-file record.
     */
    public Context(int width, int height)
    {
        this(width, height, 5);
    }

    /**
     * As above, of the given metafile type: 4 (EMF+ only) clears the dual flag of the EMF+ header;
     * any other type gives a dual metafile, since what is drawn is recorded as EMF+ records.
     */
    public Context(int width, int height, int type)
    {
        super(width, height);
        this.recordCache = new MetafileRecordCache();

        EmfHeaderRecord headerRecord = new OffsetPairRecord(new ExtendedHeaderRecord(new EmfHeaderRecord(new MetaRecord(this))));
        headerRecord.setType(HEADER_TYPE);
        headerRecord.setSize(HEADER_SIZE);
        EmfHeader emfHeader = headerRecord.getHeader();
        emfHeader.setBounds(new IntRectangle(0, 0, width - 1, height - 1));
        // The frame is inclusive and in hundredths of a millimeter: 100 pixels at 96 dpi span 2646.
        emfHeader.setFrame(new IntRectangle(0, 0, toHundredthsOfMillimeter(width) - 1, toHundredthsOfMillimeter(height) - 1));
        emfHeader.setSignature(SIGNATURE);
        emfHeader.setHandles(1);
        // Whole millimeters of the image itself would give a rounded resolution (96 pixels over
        // 25 mm is 97.5 dpi), so the header describes a 96 dpi reference device instead.
        emfHeader.setDevice(new LongSize(DEVICE.getWidth(), DEVICE.getHeight()));
        emfHeader.setMillimeters(new LongSize(DEVICE_MILLIMETERS.getWidth(), DEVICE_MILLIMETERS.getHeight()));
        ((OffsetPairRecord) headerRecord).getOffsetPair().setOrigin(DEVICE_MILLIMETERS.getWidth() * 1000L);
        ((OffsetPairRecord) headerRecord).getOffsetPair().setAdvance(DEVICE_MILLIMETERS.getHeight() * 1000L);
        this.header = headerRecord;

        HeaderRecord plusHeader = new HeaderRecord();
        plusHeader.setDualMode(type != 4);
        plusHeader.setVersion(new GraphicsVersion());
        plusHeader.setLogicalDpiX(DPI);
        plusHeader.setLogicalDpiY(DPI);
        plusHeader.updateSize();

        ReservedShortRecord plusEnd = new ReservedShortRecord();
        plusEnd.updateSize();

        PaletteRecord end = new PaletteRecord(new MetaRecord(this));
        end.setType(EOF_TYPE);
        end.setSize(EOF_SIZE);
        // The last field of the record repeats the record size.
        end.setOffPalEntries(16);
        end.setSizeLast(EOF_SIZE);

        getRecords().add(headerRecord);
        getRecords().add(toComment(plusHeader));
        getRecords().add(toComment(plusEnd));
        getRecords().add(end);
        refresh();
    }

    private static int toHundredthsOfMillimeter(int pixels)
    {
        return (int) Math.round(pixels * 2540.0 / DPI);
    }

    private static EmfPlusRecordsComment toComment(EmfPlusRecord record)
    {
        EmfPlusRecordsComment comment = new EmfPlusRecordsComment();
        comment.setCommentIdentifier(EMF_PLUS_COMMENT);
        comment.setRecords(new EmfPlusRecord[] { record });
        comment.updateSize();
        return comment;
    }

    public final EmfHeaderRecord getHeader()
    {
        return header;
    }

    public final void setHeader(EmfHeaderRecord value)
    {
        header = value;
    }

    public final MetafileRecordCache getRecordCache()
    {
        return recordCache;
    }

    public final void setRecordCache(MetafileRecordCache value)
    {
        recordCache = value;
    }

    /**
     * Lays the records out again after a change: each record's offset becomes the sum of the sizes
     * before it, and the header's byte and record counts follow the list.
     */
    public final void refresh()
    {
        long offset = 0;
        for (int i = 0; i < getRecords().size(); i++)
        {
            MetaRecord record = (MetaRecord) getRecords().getAt(i);
            record.setOffset(offset);
            offset += record.getSize() & 0xFFFFFFFFL;
        }

        if (header != null)
        {
            header.getHeader().setBytes(offset);
            header.getHeader().setRecords(getRecords().size());
        }
    }

    /**
     * Brings the stored layout up to date after records were added or resized.
     */
    public final void updateStream()
    {
        refresh();
    }

    /**
     * Returns the metafile type: 3 for EMF, 4 for EMF+ only and 5 for dual EMF+, as told by the
     * EMF+ header. That header is the first record of the comment that follows the EMF header.
     */
    @Override
    public int getRecordCount()
    {
        HeaderRecord plusHeader = getEmfPlusHeader();
        if (plusHeader != null)
        {
            return plusHeader.isDualMode() ? 5 : 4;
        }

        return 3;
    }

    /**
     * The EMF+ header: the first record of the comment that follows the EMF header, or null when
     * the metafile holds no EMF+ records.
     */
    public final HeaderRecord getEmfPlusHeader()
    {
        if (getRecords().size() > 1 && getRecords().getAt(1) instanceof EmfPlusRecordsComment)
        {
            EmfPlusRecord[] records = ((EmfPlusRecordsComment) getRecords().getAt(1)).getRecords();
            if (records != null && records.length > 0 && records[0] instanceof HeaderRecord)
            {
                return (HeaderRecord) records[0];
            }
        }

        return null;
    }

    /**
     * The bounds of the header, in device units, with the right and bottom edges included.
     */
    @Override
    public Rectangle getBounds()
    {
        IntRectangle bounds = header.getHeader().getBounds();
        return new Rectangle(bounds.getLeft(), bounds.getTop(), getWidth(), getHeight());
    }

    /**
     * As for the other metafile images, this is the left coordinate of the bounds.
     */
    @Override
    public int getFrameCount()
    {
        return header.getHeader().getBounds().getLeft();
    }

    /**
     * As for the other metafile images, this is the top coordinate of the bounds.
     */
    @Override
    public int getPageCount()
    {
        return header.getHeader().getBounds().getTop();
    }

    @Override
    public int getWidth()
    {
        IntRectangle bounds = header.getHeader().getBounds();
        return bounds.getRight() - bounds.getLeft() + 1;
    }

    @Override
    public int getHeight()
    {
        IntRectangle bounds = header.getHeader().getBounds();
        return bounds.getBottom() - bounds.getTop() + 1;
    }

    /**
     * Device pixels per inch, from the reference device size in pixels and millimeters; 96 when
     * the header gives no millimeters.
     */
    @Override
    public float getHorizontalResolution()
    {
        EmfHeader emfHeader = header.getHeader();
        if (emfHeader.getMillimeters().getWidth() == 0)
        {
            return DPI;
        }

        return emfHeader.getDevice().getWidth() * 25.4f / emfHeader.getMillimeters().getWidth();
    }

    @Override
    public float getVerticalResolution()
    {
        EmfHeader emfHeader = header.getHeader();
        if (emfHeader.getMillimeters().getHeight() == 0)
        {
            return DPI;
        }

        return emfHeader.getDevice().getHeight() * 25.4f / emfHeader.getMillimeters().getHeight();
    }

    @Override
    public GraphicsWrapper getGraphics()
    {
        return new MetafileGraphics(this);
    }

    @Override
    public void saveToStream(Stream stream)
    {
        refresh();
        new EmfMetafileWriter(stream).save(this);
    }
}
