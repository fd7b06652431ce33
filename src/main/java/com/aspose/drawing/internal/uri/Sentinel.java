/*
 * Single shared marker object; the private constructor keeps other classes from creating more.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class Sentinel
{
	public static final Sentinel INSTANCE = new Sentinel();

	private Sentinel() { }
}
