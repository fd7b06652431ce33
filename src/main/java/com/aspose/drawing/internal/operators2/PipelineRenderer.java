package com.aspose.drawing.internal.operators2;

/**
 * Operator that hands records to a record handler pipeline.
 * 
 */
public class PipelineRenderer extends com.aspose.drawing.internal.graphicsstate.AbstractOperator
{
	/**
	 * Set once in the constructor and never replaced.
	 */
	protected final com.aspose.drawing.internal.emfrecords.RecordHandler pipeline;

	/**
	 * Initializes a new instance of the PipelineRenderer class and registers it with the pipeline.
	 * 
	 * @param pipeline The renderer pipeline.
	 */
	public PipelineRenderer(com.aspose.drawing.internal.emfrecords.RecordHandler pipeline)
	{
		this.pipeline = pipeline;
		// The pipeline is told about this renderer before any record is played, and a null
		// pipeline throws here.
		this.pipeline.setContext(this);
	}

	/**
	 * Gets the renderer pipeline.
	 */
	public final com.aspose.drawing.internal.emfrecords.RecordHandler getPipeline()
	{
		return this.pipeline;
	}

	@Override
	protected final void doExecute(com.aspose.drawing.internal.metafile.MetaRecord record, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		// Every record is handed to the pipeline unchanged.
		this.pipeline.play(record, context);
	}

	/**
	 * Called for a comment record; does nothing by default.
	 * 
	 * @param record The metafile record.
	 * @param context An object that contains state information for this draw operation.
	 */
	public void onEvent(com.aspose.drawing.internal.metafile.EmfComment record, final com.aspose.drawing.internal.graphicsstate.MetafileContext context)
	{
		
	}
}
