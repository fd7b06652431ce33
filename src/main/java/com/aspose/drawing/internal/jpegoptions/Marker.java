/*
 * Package-private interface with no members, visible only within jpegoptions.
 */
package com.aspose.drawing.internal.jpegoptions;

interface Marker {

}
