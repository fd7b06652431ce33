package com.aspose.drawing.internal.diagnostics;

/**
 * The error reporter holder.
 */
public class ErrorReporterHolder
	implements ErrorReporterProvider
{
	/**
	 * The error reporter.
	 */
	private final ErrorReporter reporter;
	
	/**
	 * Initializes a new instance of the class.
	 */
	public ErrorReporterHolder()
	{
		// One reporter per holder; getReporter returns this same instance on every call.
		reporter = new ErrorReporter();
	}
	
	/**
	 * Gets the reporter.
	 *
	 * @return The reporter.
	 */
	@Override
	public final ErrorSink getReporter()
	{
		return reporter;
	}
}
