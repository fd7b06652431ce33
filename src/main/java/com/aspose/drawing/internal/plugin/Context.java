/*
 * Marker type for the objects that rules inspect; it declares no members.
 */
package com.aspose.drawing.internal.plugin;

public interface Context {
}
