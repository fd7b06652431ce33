package com.aspose.drawing.internal.pathresource;

/**
 * These are integer constants with registered names. The class is never instantiated, and the int
 * values are used directly.
 */
public final class ShapeOperation extends com.aspose.drawing.system.Enum
{
	/**
	 * Exclude the overlapping shape areas.
	 */
	public static final int EXCLUDE_OVERLAPPING_SHAPES = 0;
	/**
	 * Combine the overlapping shape areas.
	 */
	public static final int COMBINE_SHAPES = 1;
	/**
	 * Subtract the overlapping shape areas.
	 */
	public static final int SUBTRACT_FRONT_SHAPE = 2;
	/**
	 * Intersect the overlapping shape areas.
	 */
	public static final int INTERSECT_SHAPE_AREAS = 3;

	static
	{
		// Registration runs when the class loads, so the names are available once any constant is
		// referenced through this class.
		com.aspose.drawing.system.Enum.register(new ShapeOperationValues());
	}

	private ShapeOperation()
	{
	}
    private final static class ShapeOperationValues extends SimpleEnum
			{
				ShapeOperationValues()
				{
					super(ShapeOperation.class, Integer.class);
        // Each name is paired with one constant. When a value is added, both the field and its
        // addConstant line must be added.
        addConstant("ExcludeOverlappingShapes", EXCLUDE_OVERLAPPING_SHAPES);
        addConstant("CombineShapes", COMBINE_SHAPES);
        addConstant("SubtractFrontShape", SUBTRACT_FRONT_SHAPE);
        addConstant("IntersectShapeAreas", INTERSECT_SHAPE_AREAS);
    }
}
    }
