/*
 * Marker type whose single instance can only be reached through the INSTANCE constant.
 */
package com.aspose.drawing.internal.io;

public final class Unset {

	public final static Unset INSTANCE = new Unset();

	private Unset() {

	}
}
