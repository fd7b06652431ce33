/*
 * Subclass of SerializerBase that adds no members of its own.
 */
package com.aspose.drawing.internal.serialization4;

public class CustomSerializer extends SerializerBase {
}
