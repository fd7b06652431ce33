package com.aspose.drawing.internal.dct;

import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.DecodingContext;
import com.aspose.drawing.internal.jpeg2.QuantizationTable;

/**
 * Turns one block of quantized DCT coefficients (natural order) into 8 x 8 samples of a component
 * plane (ITU T.81, A.3.3): dequantization, the inverse DCT, the level shift and clamping to the
 * sample range. The samples pass through the caller's scratch block and are then stored in the
 * plane: one byte a sample for 8-bit frames, two bytes (little-endian) for a 12-bit frame of one
 * component, and the high 8 bits for a 12-bit frame of several components.
 */
public class BlockWriter
{
	private static final double[][] COSINES = createCosines();

	private final DecodingContext context;

	/**
	 * Initializes a new instance of the {@link BlockWriter} class.
	 *
	 * @param context The decoding context, whose frame and quantization tables are used.
	 */
	public BlockWriter(DecodingContext context)
	{
		this.context = context;
	}

	private static double[][] createCosines()
	{
		// COSINES[x][u] = C(u) / 2 * cos((2x + 1) u pi / 16)
		double[][] c = new double[8][8];
		for (int x = 0; x < 8; x++)
		{
			for (int u = 0; u < 8; u++)
			{
				double cu = u == 0 ? Math.sqrt(0.5) : 1.0;
				c[x][u] = cu / 2.0 * Math.cos((2 * x + 1) * u * Math.PI / 16.0);
			}
		}

		return c;
	}

	/**
	 * Decodes a block of an 8-bit frame.
	 *
	 * @param block The 64 quantized coefficients in natural order.
	 * @param componentId The id of the block's component.
	 * @param data The component plane.
	 * @param row The plane row of the block's first line.
	 * @param column The plane column of the block's first sample.
	 * @param stride The bytes of one plane row.
	 * @param target The 8 x 8 scratch samples.
	 * @param width The row width of the scratch samples.
	 * @param buffer The 64 integers of scratch for the dequantized coefficients.
	 */
	public void write(short[] block, int componentId, byte[] data, int row, int column, int stride, byte[] target, int width, int[] buffer)
	{
		int[] samples = transform(block, componentId, buffer, 8);
		for (int y = 0; y < 8; y++)
		{
			for (int x = 0; x < 8; x++)
			{
				target[y * width + x] = (byte)samples[y * 8 + x];
			}
		}

		for (int y = 0; y < 8; y++)
		{
			int offset = (row + y) * stride + column;
			if (offset < 0 || offset >= data.length)
			{
				break;
			}

			System.arraycopy(target, y * width, data, offset, Math.min(8, data.length - offset));
		}
	}

	/**
	 * Decodes a block of a 12-bit frame.
	 *
	 * @param block The 64 quantized coefficients in natural order.
	 * @param componentId The id of the block's component.
	 * @param data The component plane.
	 * @param row The plane row of the block's first line.
	 * @param column The column of the block's first sample.
	 * @param stride The bytes of one plane row.
	 * @param target The 8 x 8 scratch samples.
	 * @param width The row width of the scratch samples.
	 * @param buffer The 64 integers of scratch for the dequantized coefficients.
	 */
	public void write(short[] block, int componentId, byte[] data, int row, int column, int stride, short[] target, int width, int[] buffer)
	{
		int[] samples = transform(block, componentId, buffer, 12);
		boolean narrow = context.getFrame().getComponents().length != 1;
		for (int y = 0; y < 8; y++)
		{
			for (int x = 0; x < 8; x++)
			{
				target[y * width + x] = (short)samples[y * 8 + x];
			}
		}

		for (int y = 0; y < 8; y++)
		{
			for (int x = 0; x < 8; x++)
			{
				int sample = target[y * width + x];
				if (narrow)
				{
					int offset = (row + y) * stride + column + x;
					if (offset >= 0 && offset < data.length)
					{
						data[offset] = (byte)(sample >> 4);
					}
				}
				else
				{
					int offset = (row + y) * stride + (column + x) * 2;
					if (offset >= 0 && offset + 1 < data.length)
					{
						data[offset] = (byte)sample;
						data[offset + 1] = (byte)(sample >> 8);
					}
				}
			}
		}
	}

	private int[] transform(short[] block, int componentId, int[] buffer, int precision)
	{
		int[] q = findTable(componentId);
		for (int i = 0; i < 64; i++)
		{
			buffer[i] = block[i] * (q != null ? q[i] : 1);
		}

		// Separable inverse DCT: columns (over v), then rows (over u).
		double[] temp = new double[64];
		for (int u = 0; u < 8; u++)
		{
			for (int y = 0; y < 8; y++)
			{
				double sum = 0;
				for (int v = 0; v < 8; v++)
				{
					sum += COSINES[y][v] * buffer[v * 8 + u];
				}

				temp[y * 8 + u] = sum;
			}
		}

		int shift = 1 << (precision - 1);
		int max = (1 << precision) - 1;
		for (int y = 0; y < 8; y++)
		{
			for (int x = 0; x < 8; x++)
			{
				double sum = 0;
				for (int u = 0; u < 8; u++)
				{
					sum += COSINES[x][u] * temp[y * 8 + u];
				}

				int value = (int)Math.round(sum) + shift;
				buffer[y * 8 + x] = value < 0 ? 0 : value > max ? max : value;
			}
		}

		return buffer;
	}

	private int[] findTable(int componentId)
	{
		for (ComponentInfo component : context.getFrame().getComponents())
		{
			if ((component.getComponentId() & 0xFF) == componentId)
			{
				// The third byte of a frame component is its quantization table selector.
				int id = component.getPredictor() & 0x0F;
				for (int key : new int[] { id, id | 0x10 })
				{
					QuantizationTable table = context.getScans().get(key);
					if (table != null)
					{
						return table.getValues();
					}
				}
			}
		}

		return null;
	}
}
