/*
 * Bit-flag enumeration of image operations, exposed as int constants and registered with the
 * shared Enum machinery so names can be found by value. Each constant other than UNDEFINED is a
 * distinct power of two, so several can be combined with bitwise OR; UNDEFINED is zero and sets no
 * bit.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
public final class ImageOperation extends Enum {
	public static final int UNDEFINED = 0;
	public static final int CONVERSION = 1;
	public static final int MERGE_IMAGE = 2;
	public static final int IMAGE_ALBUM = 4;
	public static final int RESIZE = 8;
	public static final int ROTATE_FLIP = 16;
	public static final int COMPRESS = 32;
	public static final int CROP = 64;
	public static final int DESKEW = 128;
	public static final int IMAGE_EFFECT = 256;
	public static final int ANIMATION = 512;

	static {
		// Registration runs when the class is first initialized; the names added below must stay
		// paired with the constant values above.
		Enum.register(new ImageOperationValues());
	}

	private ImageOperation() {
	}

	/**
	 * Declares each name with its numeric value, typed as Integer.
	 */
	private static final class ImageOperationValues extends Enum.FlaggedEnum {
		ImageOperationValues() {
			super(ImageOperation.class, Integer.class);
			addConstant("Undefined", 0L);
			addConstant("Conversion", 1L);
			addConstant("MergeImage", 2L);
			addConstant("ImageAlbum", 4L);
			addConstant("Resize", 8L);
			addConstant("RotateFlip", 16L);
			addConstant("Compress", 32L);
			addConstant("Crop", 64L);
			addConstant("Deskew", 128L);
			addConstant("ImageEffect", 256L);
			addConstant("Animation", 512L);
		}
	}
}
