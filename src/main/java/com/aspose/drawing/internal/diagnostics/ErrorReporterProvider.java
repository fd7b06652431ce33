package com.aspose.drawing.internal.diagnostics;

/**
 * The provider for the error reporter.
 */
public interface ErrorReporterProvider
{
	/**
	 * Gets the reporter.
	 *
	 * @return The reporter.
	 */
	ErrorSink getReporter();
}
