package com.aspose.drawing.internal.psstack;

import com.aspose.drawing.internal.postscript2.ExecutionState;

/**
 * Context wrapper for PostScript execution state.
 * Encapsulates the state of a running PostScript program.
 */
public class PsExecutionContext {

	/**
	 * Set once in the constructor and never replaced, so getContext always returns this same state
	 * object.
	 */
	private final ExecutionState context;

	/**
	 * Constructs a new execution context with a fresh execution state.
	 */
	public PsExecutionContext() {
		// Each context gets its own new execution state rather than sharing one.
		this.context = new ExecutionState();
	}

	/**
	 * Gets the execution state.
	 *
	 * @return The execution state
	 */
	public final ExecutionState getContext() {
		return this.context;
	}
}
