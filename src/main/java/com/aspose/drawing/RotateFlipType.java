package com.aspose.drawing;

/** <p>Specifies what rotation and reflection to apply to an image.</p> */
public final class RotateFlipType extends com.aspose.drawing.system.Enum 
{
	/** <p>Specifies no clockwise rotation and no reflection.</p> */
	public static final int RotateNoneFlipNone = 0;

	/** <p>Specifies a 90-degree clockwise rotation without reflection.</p> */
	public static final int Rotate90FlipNone = 1;

	/** <p>Specifies a 180-degree clockwise rotation without reflection.</p> */
	public static final int Rotate180FlipNone = 2;

	/** <p>Specifies a 270-degree clockwise rotation without reflection.</p> */
	public static final int Rotate270FlipNone = 3;

	/** <p>Specifies no clockwise rotation followed by a horizontal reflection.</p> */
	public static final int RotateNoneFlipX = 4;

	/** <p>Specifies a 90-degree clockwise rotation followed by a horizontal reflection.</p> */
	public static final int Rotate90FlipX = 5;

	/** <p>Specifies a 180-degree clockwise rotation followed by a horizontal reflection.</p> */
	public static final int Rotate180FlipX = 6;

	/** <p>Specifies a 270-degree clockwise rotation followed by a horizontal reflection.</p> */
	public static final int Rotate270FlipX = 7;

	/** <p>Specifies no clockwise rotation followed by a vertical reflection.</p> */
	public static final int RotateNoneFlipY = 6;

	/** <p>Specifies a 90-degree clockwise rotation followed by a vertical reflection.</p> */
	public static final int Rotate90FlipY = 7;

	/** <p>Specifies a 180-degree clockwise rotation followed by a vertical reflection.</p> */
	public static final int Rotate180FlipY = 4;

	/** <p>Specifies a 270-degree clockwise rotation followed by a vertical reflection.</p> */
	public static final int Rotate270FlipY = 5;

	/** <p>Specifies no clockwise rotation followed by a vertical and horizontal reflection.</p> */
	public static final int RotateNoneFlipXY = 2;

	/** <p>Specifies a 90-degree clockwise rotation followed by a vertical and horizontal reflection.</p> */
	public static final int Rotate90FlipXY = 3;

	/** <p>Specifies a 180-degree clockwise rotation followed by a vertical and horizontal reflection.</p> */
	public static final int Rotate180FlipXY = 0;

	/** <p>Specifies a 270-degree clockwise rotation followed by a vertical and horizontal reflection.</p> */
	public static final int Rotate270FlipXY = 1;

	/**
	 * Holds only constants and is never instantiated.
	 */
	private RotateFlipType(){
	}

	/**
	 * Sixteen names map to eight values, 0 to 7, because each pair of names describes the same
	 * transform. A vertical flip equals a 180-degree rotation followed by a horizontal flip, and
	 * flipping both ways equals a 180-degree rotation alone. The values here must match the fields
	 * above.
	 */
	private static final class ConstantRegistrar extends com.aspose.drawing.system.Enum.SimpleEnum 
	{
		ConstantRegistrar() 
		{
			super(com.aspose.drawing.RotateFlipType.class, Integer.class);
			addConstant("RotateNoneFlipNone", 0L);

			addConstant("Rotate90FlipNone", 1L);

			addConstant("Rotate180FlipNone", 2L);

			addConstant("Rotate270FlipNone", 3L);

			addConstant("RotateNoneFlipX", 4L);

			addConstant("Rotate90FlipX", 5L);

			addConstant("Rotate180FlipX", 6L);

			addConstant("Rotate270FlipX", 7L);

			// Same value 6 as Rotate180FlipX, by the identity above. Rotate180FlipY,
			// Rotate270FlipY and the FlipXY names repeat earlier values in the same way.
			addConstant("RotateNoneFlipY", 6L);

			addConstant("Rotate90FlipY", 7L);

			addConstant("Rotate180FlipY", 4L);

			addConstant("Rotate270FlipY", 5L);

			addConstant("RotateNoneFlipXY", 2L);

			addConstant("Rotate90FlipXY", 3L);

			addConstant("Rotate180FlipXY", 0L);

			addConstant("Rotate270FlipXY", 1L);

		}

	}
	/**
	 * Runs once when the class is initialized, so the names are registered whenever the constants
	 * class is first used.
	 */
	static
	{
		register(new com.aspose.drawing.RotateFlipType.ConstantRegistrar());
	}
}
