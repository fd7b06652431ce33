/*
 * Declares no fields or methods, so instances carry only their type.
 */
package com.aspose.drawing.internal.psrender;

public class PathOptions {

}
