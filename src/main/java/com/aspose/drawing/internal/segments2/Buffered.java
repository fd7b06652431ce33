/*
 * Package-private marker interface that declares no members.
 */
package com.aspose.drawing.internal.segments2;

interface Buffered
{
}
