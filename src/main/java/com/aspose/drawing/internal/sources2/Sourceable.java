/*
 * Package-private marker interface with no members.
 */
package com.aspose.drawing.internal.sources2;

interface Sourceable
{
}
