/*
 * Base type for block readers: each subclass reads its fields from the shared stream in order and
 * returns them as one record.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public abstract class AbstractReader
{

	public abstract SizedRecord parse(BinaryStreamReader reader);

}
