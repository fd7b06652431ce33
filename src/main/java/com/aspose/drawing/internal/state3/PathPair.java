package com.aspose.drawing.internal.state3;

import com.aspose.drawing.internal.outlines.OutlinePath;

public class PathPair {
	private final OutlinePath pathCopy;
	private final OutlinePath path;

	/**
	 * Create a new instance of the PathPair class.
	 *
	 * @param path The path.
	 */
	public PathPair(OutlinePath path) {
		// The given path is kept by reference, and only the copy is deep-cloned.
		this.path = path;
		this.pathCopy = (OutlinePath) this.path.deepClone();
	}

	public PathPair(PathPair source) {
		this.path = (OutlinePath) source.path.deepClone();
		this.pathCopy = (OutlinePath) source.pathCopy.deepClone();
	}

	/**
	 * Get the path copy.
	 *
	 * @return Get path copy.
	 */
	public final OutlinePath getPathCopy() {
		return this.pathCopy;
	}

	/**
	 * Get the path.
	 *
	 * @return Get original path.
	 */
	public final OutlinePath getPath() {
		return this.path;
	}

	/**
	 * Both paths are deep-cloned, so the result shares no outline with this pair.
	 */
	public final Object duplicate() {
		return new PathPair(this);
	}
}
