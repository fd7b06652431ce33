/*
 * Collects one font's table entries; the reader adds only the name entry.
 */
package com.aspose.drawing.internal.fontfiles;

import com.aspose.drawing.system.collections.Generic.List;

public class TableDirectory {

    public final List<TableEntry> entries = new List<TableEntry>();
}
