package com.aspose.drawing.internal.geometry2;

/**
 * Single no-argument action with no result.
 */
public interface Completable
{
	/**
	 * Executes the task.
	 */
	void execute();
}
