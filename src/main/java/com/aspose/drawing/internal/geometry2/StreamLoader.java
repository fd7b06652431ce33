package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.system.io.Stream;

/**
 * The three load overloads differ only in which flags are given. store accepts a SharedStream, the
 * same type every load overload returns.
 */
public interface StreamLoader
{
	/**
	 * Loads a stream.
	 * @param input The stream to load.
	 * @param autoCloseInput Whether or not to automatically close the stream.
	 * @return A shared instance of the stream.
	 */
	SharedStream load(Stream input, boolean autoCloseInput);

	/**
	 * Loads a stream.
	 * @param input The stream to load.
	 * @param autoCloseInput Whether or not to automatically close the stream.
	 * @param isImmutable Whether or not the stream is immutable.
	 * @return An instance of the stream.
	 */
	SharedStream load(Stream input, boolean autoCloseInput, boolean isImmutable);

	/**
	 * Loads a stream.
	 * @param input The stream to load.
	 * @return A shared instance of the stream.
	 */
	SharedStream load(Stream input);

	/**
	 * Stores a shared stream.
	 * @param instance The shared stream.
	 */
	void store(SharedStream instance);
}
