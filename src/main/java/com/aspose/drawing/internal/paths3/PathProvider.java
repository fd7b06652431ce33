/*
 * Package-private marker interface that declares no members.
 */
package com.aspose.drawing.internal.paths3;

interface PathProvider
{
}
