package com.aspose.drawing.internal.bitmapcodec;

/**
 * This class Stores three short values.
 */
class ShortTriple
{
	/** The second. */
	short second;

	/** The first. */
	short first;

	/** The third. */
	short third;

	/**
	 * Initializes a new instance of the {@link ShortTriple} class.
	 *
	 * @param a The first.
	 * @param b The second.
	 * @param c The third.
	 */
	public ShortTriple(short a, short b, short c)
	{
		this.first = a;
		this.second = b;
		this.third = c;
	}

	/**
	 * Initializes a new instance of the {@link ShortTriple} class.
	 *
	 * @param a The first.
	 * @param b The second.
	 * @param c The third.
	 */
	public ShortTriple(int a, int b, int c)
	{
		this((short) a, (short) b, (short) c);
	}

	/**
	 * Read new instance from array.
	 *
	 * @param data The data.
	 * @param index The index. index not in storage unit.
	 * @return The {@link ShortTriple}.
	 */
	public static ShortTriple fromArray(short[] data, int index)
	{
		// index counts triples, not shorts. For example, triple 2 starts at element 6.
		index *= 3;
		return new ShortTriple(data[index], data[index + 1], data[index + 2]);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		if (!(obj instanceof ShortTriple))
		{
			return false;
		}

		ShortTriple other = (ShortTriple) obj;

		return other.second == second && other.first == first && other.third == third;
	}

	@Override public int hashCode()
	{
		// first and second are ORed together, so swapping them gives the same hash. A negative
		// third is sign-extended into the upper bits. Equal triples always hash equally.
		return (second | first) << 16 | third;
	}
}
