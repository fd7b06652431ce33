package com.aspose.drawing.internal.storage;

/**
 * Where data is kept: in a file stream or in a flat array.
 */
public enum StorageKind
{
	/**
	 * The file stream.
	 */
	FileStream,
	/**
	 * The flat array.
	 */
	FlatArray
}
