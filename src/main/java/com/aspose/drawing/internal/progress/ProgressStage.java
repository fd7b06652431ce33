package com.aspose.drawing.internal.progress;

/**
 * Stages of image processing
 */
public enum ProgressStage
{
	/**
	 * Progress stage measured by relative numbers
	 */
	RelativeProgress,

	/**
	 * Change of stage
	 */
	StageChange,

	/**
	 * Initialization stage
	 */
	Initialization,

	/**
	 * Pre-processing stage
	 */
	PreProcessing,

	/**
	 * Processing stage
	 */
	Processing,

	/**
	 * Finalization stage
	 */
	Finalization
}
