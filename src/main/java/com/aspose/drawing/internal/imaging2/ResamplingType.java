package com.aspose.drawing.internal.imaging2;

/**
 * The resize types that resample.Resampler.create and cubicfilter.CubicFilter.create dispatch on.
 */
public final class ResamplingType extends com.aspose.drawing.system.Enum
{
	/**
	 * Size is kept; no pixels are moved.
	 */
	public static final int None = 0;

	/**
	 * Copies without scaling, anchored at the top left corner.
	 */
	public static final int LeftTopToLeftTop = 1;

	/**
	 * Copies without scaling, anchored at the top right corner.
	 */
	public static final int RightTopToRightTop = 2;

	/**
	 * Copies without scaling, anchored at the bottom right corner.
	 */
	public static final int RightBottomToRightBottom = 3;

	/**
	 * Copies without scaling, anchored at the bottom left corner.
	 */
	public static final int LeftBottomToLeftBottom = 4;

	/**
	 * Copies without scaling, anchored at the centre.
	 */
	public static final int CenterToCenter = 5;

	/**
	 * Lanczos (sinc) resampling.
	 */
	public static final int LanczosResample = 6;

	/**
	 * Nearest neighbour resampling.
	 */
	public static final int NearestNeighbourResample = 7;

	/**
	 * Area averaging resampling.
	 */
	public static final int AdaptiveResample = 8;

	/**
	 * Bilinear resampling.
	 */
	public static final int BilinearResample = 9;

	/**
	 * Kernel resampling of higher quality.
	 */
	public static final int HighQualityResample = 10;

	/**
	 * Catmull-Rom cubic filter.
	 */
	public static final int CatmullRom = 11;

	/**
	 * Cubic convolution filter.
	 */
	public static final int CubicConvolution = 12;

	/**
	 * Cubic B-spline filter.
	 */
	public static final int CubicBSpline = 13;

	/**
	 * Mitchell cubic filter.
	 */
	public static final int Mitchell = 14;

	/**
	 * Windowed sinc filter of radius 3.
	 */
	public static final int SincFilter = 15;

	/**
	 * Bell filter.
	 */
	public static final int Bell = 16;

	static
	{
		com.aspose.drawing.system.Enum.register(new ResamplingTypeConstants());
	}

	private ResamplingType()
	{
	}

	private static final class ResamplingTypeConstants
			extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		ResamplingTypeConstants()
		{
			super(ResamplingType.class, Integer.class);
			addConstant("None", 0L);
			addConstant("LeftTopToLeftTop", 1L);
			addConstant("RightTopToRightTop", 2L);
			addConstant("RightBottomToRightBottom", 3L);
			addConstant("LeftBottomToLeftBottom", 4L);
			addConstant("CenterToCenter", 5L);
			addConstant("LanczosResample", 6L);
			addConstant("NearestNeighbourResample", 7L);
			addConstant("AdaptiveResample", 8L);
			addConstant("BilinearResample", 9L);
			addConstant("HighQualityResample", 10L);
			addConstant("CatmullRom", 11L);
			addConstant("CubicConvolution", 12L);
			addConstant("CubicBSpline", 13L);
			addConstant("Mitchell", 14L);
			addConstant("SincFilter", 15L);
			addConstant("Bell", 16L);
		}
	}
}
