package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.icon.Record;

/**
 * Base class for metafile object structures.
 */
public abstract class StyleBase extends Record {
}
