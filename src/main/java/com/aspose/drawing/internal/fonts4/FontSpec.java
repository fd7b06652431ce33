/*
 * Holds the size, italic flag, flags and size matrix of a font instance, all fixed at
 * construction; when no matrix is given, the constructor derives one from the size.
 */
package com.aspose.drawing.internal.fonts4;

/// <summary>
/// Спецификация экземпляра шрифта
/// </summary>
public class FontSpec
{
	private float size;

	/// <summary>
	/// Размер шрифта
	/// </summary>
	public final float getSize()
	{
		return size;
	}

	private boolean italic;

	/// <summary>
	/// Курсив
	/// </summary>
	public final boolean isItalic()
	{
		return italic;
	}

	private AffineMatrix matrix;

	/// <summary>
	/// Матрица размера
	/// </summary>
	public final AffineMatrix getMatrix()
	{
		return matrix;
	}

	private int flags;

	/// <summary>
	/// Флаги шрифта
	/// </summary>
	public final int getFlags()
	{
		return flags;
	}

	public FontSpec()
	{
		// The default instance has size 0, no italic, flags 0 and a matrix of six zeros.
		matrix = new AffineMatrix(new double[] { 0, 0, 0, 0, 0, 0 });
	}

	public FontSpec(float size, boolean italic, int flags)
	{
		this(size, italic, flags, null);
	}

	public FontSpec(float size, boolean italic, int flags, AffineMatrix matrix)
	{
		this.size = size;
		this.italic = italic;
		this.flags = flags;
		this.matrix = matrix;
		// A null matrix is replaced by one with the size in its first and fourth entries, e.g.
		// size 12 gives {12, 0, 0, 12, 0, 0}.
		if (getMatrix() == null)
			this.matrix = new AffineMatrix(new double[] { size, 0, 0, size, 0, 0 });
	}
}
