package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.PaddingRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class ScaleWindowExtWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		PaddingRecord scale = (PaddingRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		// The order runs y denominator, y numerator, x denominator, x numerator; values are
		// unmasked, so a negative value is not wrapped.
		writer.write(scale.getYDenominator());
		writer.write(scale.getYNumerator());
		writer.write(scale.getXDenominator());
		writer.write(scale.getXNumerator());
		return true;
	}
}
