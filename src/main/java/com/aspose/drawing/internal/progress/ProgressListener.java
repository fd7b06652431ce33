/*
 * Declares a package-private interface with no members, so implementing it adds no methods.
 */
package com.aspose.drawing.internal.progress;

interface ProgressListener
{
}
