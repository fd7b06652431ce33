package com.aspose.drawing.internal.pdfwriter;

/// <summary>
/// Defines the filter type used for text compression.
/// </summary>
public final class CompressionFilter extends com.aspose.drawing.system.Enum {
	/// <summary>
	/// Specifies no filter.
	/// </summary>
	public static final int None = 0;

	/// <summary>
	/// Specifies run length encoding.
	/// </summary>
	public static final int Rle = 1;

	/// <summary>
	/// Specifies LZW compression.
	/// </summary>
	public static final int Lzw = 2;

	/// <summary>
	/// Specifies Flate compression.
	/// </summary>
	public static final int Flate = 3;

	/**
	 * Never instantiated. Only the int constants are used.
	 */
	private CompressionFilter() {
	}

	static {
		register(new CompressionFilterRegistration());
	}

	private final static class CompressionFilterRegistration extends SimpleEnum {
		CompressionFilterRegistration() {
			super(CompressionFilter.class, Integer.class);
			
			// These registered values must match the int constants above and the cases in
			// ContentStream.createCompressionFilter.
			addConstant("None", 0L);
			addConstant("Rle", 1L);
			addConstant("Lzw", 2L);
			addConstant("Flate", 3L);
		}
	}
}
