/*
 * Adds no behaviour of its own and only passes the record handler to the pipeline renderer base.
 */
package com.aspose.drawing.internal.emfrecords;

public abstract class ContainerRecordHandler extends com.aspose.drawing.internal.operators2.PipelineRenderer
{
    protected ContainerRecordHandler(RecordHandler h)
    {
        super(h);
    }
}
