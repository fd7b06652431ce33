/*
 * Plays the EMF+ records embedded in a metafile comment. Each record goes to a handler built by
 * the pipeline's delegate and is drawn through the context's drawing renderer. While the records
 * play, the context's isRecording flag is cleared. Certain record types or a failure end the pass
 * early, and some of those exits set the flag again. Records that pass every check also trigger
 * the base comment hook.
 */
package com.aspose.drawing.internal.emfrecords;

import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.EmfPlusRecordsComment;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.gdiplus.EmfPlusRecordType;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.EnumExtensions;

public abstract class RecordStreamHandler extends com.aspose.drawing.internal.operators2.PipelineRenderer
{
    protected RecordStreamHandler(RecordHandler processor)
    {
        super(processor);
    }

    @Override
    public void onEvent(EmfComment r, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        // Comments are ignored entirely in a plain EMF metafile (type 3).
        if (r.getContext().getRecordCount() != 3)
        {
            EmfPlusRecordsComment c = TypeHelper.as(r, EmfPlusRecordsComment.class);
            
            // A comment that is not an EMF+ comment, or whose record array is null or empty, is
            // skipped, and isRecording is left untouched.
            if (c != null && c.getRecords() != null && c.getRecords().length > 0)
            {
                // The flag stays false if the loop finishes, or if it ends on type 16386. Only the
                // failure path and type 16388 set it back to true.
                context.isRecording = false;

                for (EmfPlusRecord record : c.getRecords())
                {
                    // The renderer is marked dirty before each record is handled, even one that
                    // then throws.
                    context.getDrawingRenderer().dirty = true;

                    // A new handler is created for every embedded record, keyed by that record's
                    // type.
                    com.aspose.drawing.internal.emf3.RecordHandler handler = 
                        getPipeline().getDelegate().createHandler(record.getType());

                    try
                    {
                        handler.handle(record, context.getDrawingRenderer());
                    }
                    catch (RuntimeException exc)
                    {
                        // A failure is logged and ends the whole comment only when getRecordCount
                        // returns 5. Otherwise the exception is swallowed and the record still
                        // goes through the type checks below.
                        if (r.getContext().getRecordCount() == 5)
                        {
                            Debug.writeLine(
                                    StringFormatter.plus(new String[]{
                                            "EmfPlusException (",
                                            EnumExtensions.toString(EmfPlusRecordType.class, record.getType()),
                                            "): ",
                                            exc.getMessage()}));

                            context.isRecording = true;

                            return;
                        }
                    }

                    // Type 16388 ends processing of this comment and sets recording back on. The
                    // remaining embedded records are not played.
                    if (record.getType() == 16388)
                    {
                        context.isRecording = true;

                        return;
                    }
                    else if (record.getType() == 16386)
                    {
                        return;
                    }

                    // The base comment hook receives the whole comment once for each embedded record
                    // that gets this far.
                    super.onEvent(r, context);
                }
            }
        }
    }
}
