package com.aspose.drawing.internal.pdf.appearance;

/**
 * The print entries of a PrintSettings: one instance per settings, edited in place. No entry is
 * read or written yet.
 */
public class PrintEntries
{
}
