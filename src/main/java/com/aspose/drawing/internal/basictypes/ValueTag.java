/*
 * Declares only an empty package-private interface with no members.
 */
package com.aspose.drawing.internal.basictypes;

interface ValueTag {}
