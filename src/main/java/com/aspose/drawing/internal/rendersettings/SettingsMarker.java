/*
 * Declares a package-private interface with no members, so only types in this package can use it.
 */
package com.aspose.drawing.internal.rendersettings;

interface SettingsMarker {
}
