/*
 * Parses a brush block: a version, a brush type, then type-specific data chosen by a switch over
 * the type. Each branch delegates to its own reader and casts the result to the matching BrushData
 * subtype, which is then attached through setData. Only the texture branch uses the record size.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.BrushData;
import com.aspose.drawing.internal.emfplus.EmfPlusBrushData;
import com.aspose.drawing.internal.emfplus.HatchBrushData;
import com.aspose.drawing.internal.emfplus.GradientBrushData;
import com.aspose.drawing.internal.emfplus.PathGradientBrushData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.SolidBrushData;
import com.aspose.drawing.internal.emfplus.TextureBrushData;
import com.aspose.drawing.internal.gdiplus.BrushType;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.system.StringExtensions;
import com.aspose.drawing.system.EnumExtensions;

public class BrushReader extends AbstractReader
{
    public BrushReader(int recordSize)
    {
        this.recordSize = recordSize;
    }

    private final int recordSize;

    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusBrushData record = new EmfPlusBrushData();

        record.setVersion(RecordArrayReader.readIntPayload(reader));
        record.setBrushType(reader.readUInt32() & 0xFFFFFFFFL);

        // Takes 8 off the record size before passing it on. A record size of 100 hands 92 to
        // PatternBrushReader, which subtracts a further 8 for its own fields.
        final int s = recordSize - 8;
        BrushData source;
        // Types 0 to 4 map to solid, hatch, texture, path-gradient and gradient data, as the casts
        // show. Any other value throws WmfDataException, with the type name formatted through
        // BrushType.
        switch ((int)record.getBrushType())
        {
            case 0:
                source = (SolidBrushData) new WrapperReader().parse(reader);
                break;
            case 1:
                source = (HatchBrushData) new PairRecordReader().parse(reader);
                break;
            case 2:
                source = (TextureBrushData) new PatternBrushReader(s).parse(reader);
                break;
            case 3:
                source = (PathGradientBrushData) new ImageMetaReader().parse(reader);
                break;
            case 4:
                source = (GradientBrushData) new SectionReader().parse(reader);
                break;
            default:
                throw new WmfDataException(StringExtensions.concat(new String[]{"Unknown brush type: ", EnumExtensions.toString(BrushType.class, record.getBrushType())}));
        }

        record.setData(source);

        return record;
    }
}
