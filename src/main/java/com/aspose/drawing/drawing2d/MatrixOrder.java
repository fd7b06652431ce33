package com.aspose.drawing.drawing2d;

/// <summary>
/// Specifies the order for matrix transform operations.
/// </summary>
public final class MatrixOrder extends com.aspose.drawing.system.Enum
{

	/// <summary>
	/// The new operation is applied before the old operation.
	/// </summary>
	public static final int Prepend = 0;

	/// <summary>
	/// The new operation is applied after the old operation.
	/// </summary>
	public static final int Append = 1;

	/**
	 * Registration runs on class load. The values given to addConstant must match Prepend and
	 * Append above, which Matrix switches on.
	 */
	static
	{
		com.aspose.drawing.system.Enum.register(new MatrixOrderConstants());
	}

	private MatrixOrder()
	{
	}

	private static final class MatrixOrderConstants
			extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		MatrixOrderConstants()
		{
			super(MatrixOrder.class, Integer.class);
			addConstant("Prepend", 0L);
			addConstant("Append", 1L);
		}
	}

}
