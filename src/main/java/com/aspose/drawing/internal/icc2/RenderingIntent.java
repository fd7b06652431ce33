/*
 * Names the rendering-intent codes stored in ProfileHeader.renderingIntent; IccProfile.readHeader
 * accepts only 0 to 3, so undefined never passes header validation. The static initializer
 * registers all five names through a SimpleEnum table.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.system.Enum;

public final class RenderingIntent extends Enum {
	public static final int perceptual = 0;
	public static final int relativeColorimetric = 1;
	public static final int saturation = 2;
	public static final int absoluteColorimetric = 3;
	public static final int undefined = 0x3f3f3f3f;

	private RenderingIntent() {
	}

	static {
		register(new Values());
	}

	private static final class Values extends Enum.SimpleEnum {
		Values() {
			super(RenderingIntent.class, Integer.class);
			addConstant("Perceptual", perceptual);
			addConstant("RelativeColorimetric", relativeColorimetric);
			addConstant("Saturation", saturation);
			addConstant("AbsoluteColorimetric", absoluteColorimetric);
			addConstant("Undefined", undefined);
		}
	}
}
