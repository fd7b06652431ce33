/*
 * Package-private interface with an empty body, so it declares no members.
 */
package com.aspose.drawing.internal.async;

interface Sentinel {
}
