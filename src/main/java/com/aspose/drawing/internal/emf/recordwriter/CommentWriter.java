package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emfrecords.EmfRecord;
import com.aspose.drawing.internal.emfrecords.UnicodeCommentRecord;
import com.aspose.drawing.internal.emfrecords.EmfSpoolCommentRecord;
import com.aspose.drawing.internal.metafile.PublicCommentRecord;
import com.aspose.drawing.internal.emfrecords.CommentRecord;
import com.aspose.drawing.internal.writerbase.AbstractRecordWriter;
import com.aspose.drawing.internal.filesystem.BinaryStreamWriter;

public class CommentWriter extends AbstractRecordWriter {
    @Override
    public boolean write(EmfRecord record, BinaryStreamWriter writer) {
        writeHeader(record, writer);
        CommentRecord commentRecord = (CommentRecord) record;

        // dataSize is written before dispatch and is not computed from what the chosen writer
        // emits.
        writer.writeUInt32(commentRecord.getDataSize() & 0xffffffffL);

        boolean result;
        // The kind value only selects a writer; it is never written to the stream.
        switch ((int) recordKind(commentRecord)) {
            case 1128875079: // public comment ("GDIC")
            {
                result = new CommentRecordDispatcher().writeRecord(commentRecord, writer);
                return result;
            }
            case 726027589: // EMF+ comment ("EMF+")
            {
                result = new UnicodeCommentWriter().writeRecord(commentRecord, writer);
                return result;
            }
            case 0: // EMF spool comment
            {
                result = new EmfCommentWriter().writeRecord(commentRecord, writer);
                return result;
            }
            default: {
                result = new DefaultCommentWriter().writeRecord(commentRecord, writer);
                return result;
            }
        }
    }

    /**
     * Checks run spool, Unicode, public in that order, so a class matching more than one takes the
     * first branch; anything else returns 1 and needs a FreeformCommentRecord.
     */
    private long recordKind(CommentRecord record) {
        if (TypeHelper.isInstance(record, EmfSpoolCommentRecord.class)) return 0;
        else if (TypeHelper.isInstance(record, UnicodeCommentRecord.class))
            return 726027589;
        else
            return TypeHelper.isInstance(record, PublicCommentRecord.class) ? 1128875079L : 1L;
    }
}
