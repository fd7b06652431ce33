/*
 * Maps enum types to converters that turn names into integer values and back. parseEnum and
 * formatEnum look up the converter for the given class and delegate to its parseName or
 * formatName. The table is a shared static built on first use. It holds eight generic
 * EnumConverter entries and three dedicated converters. Any other type is rejected with an
 * exception.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.FontStyle;
import com.aspose.drawing.drawing2d.DashCap;
import com.aspose.drawing.drawing2d.DashStyle;
import com.aspose.drawing.drawing2d.FillMode;
import com.aspose.drawing.drawing2d.HatchStyle;
import com.aspose.drawing.drawing2d.LineCap;
import com.aspose.drawing.drawing2d.LineJoin;
import com.aspose.drawing.drawing2d.WrapMode;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.converters.AlignmentConverter;
import com.aspose.drawing.internal.converters.CapsConverter;
import com.aspose.drawing.internal.converters.EnumConverter;
import com.aspose.drawing.internal.converters.SlideActionConverter;
import com.aspose.drawing.internal.brushes2.Alignment;
import com.aspose.drawing.internal.brushes2.Capitalization;
import com.aspose.drawing.internal.pathmodel.SlideJump;
import com.aspose.drawing.internal.uri.StringFormatter;

public abstract class EnumHelper {
	/**
	 * Keys are enum classes and values are converter instances; the field stays null until the
	 * first lookup.
	 */
	private static Hashtable2 enumHelper;

	public static int parseEnum(Class enumType, String name) {
		return getHelper(enumType).parseName(name);
	}

	public static String formatEnum(Class enumType, int value) {
		return getHelper(enumType).formatName(value);
	}

	// Lazily builds the table of converters on first use.
	private static synchronized EnumHelper getHelper(Class type) {
		if (enumHelper == null) {
			enumHelper = new Hashtable2();
			enumHelper.addEntry(FontStyle.class, new EnumConverter(FontStyle.class));
			enumHelper.addEntry(FillMode.class, new EnumConverter(FillMode.class));
			enumHelper.addEntry(WrapMode.class, new EnumConverter(WrapMode.class));
			enumHelper.addEntry(DashCap.class, new EnumConverter(DashCap.class));
			enumHelper.addEntry(DashStyle.class, new EnumConverter(DashStyle.class));
			enumHelper.addEntry(LineCap.class, new EnumConverter(LineCap.class));
			enumHelper.addEntry(LineJoin.class, new EnumConverter(LineJoin.class));
			enumHelper.addEntry(HatchStyle.class, new EnumConverter(HatchStyle.class));
			// These three types use dedicated converters instead of the generic EnumConverter.
			enumHelper.addEntry(SlideJump.class, new SlideActionConverter());
			enumHelper.addEntry(Alignment.class, new AlignmentConverter());
			enumHelper.addEntry(Capitalization.class, new CapsConverter());
		}
		if (!enumHelper.containsKey(type)) {
			// An unregistered type fails here with ArgumentException naming the type, rather than
			// returning a default value.
			throw new ArgumentException(StringFormatter.format("Enum helper for type '{0}' is not found.", new Object[] {
					type }));
		}
		// The cast relies on every registered converter being an EnumHelper subclass.
		return (EnumHelper) enumHelper.getEntry(type);
	}

	protected abstract int parseName(String name);

	protected abstract String formatName(int value);

}
