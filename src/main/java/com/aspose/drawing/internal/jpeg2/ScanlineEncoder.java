package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Encodes the samples of a JPEG-LS scan into a {@link BitWriter}: Golomb-coded prediction errors
 * in regular mode, and runs of the left sample, ended by a coded interruption sample, in run
 * mode. Each method stores or returns the reconstructed samples, which equal the source samples
 * when NEAR is 0, so that the next rows are predicted as the decoder will predict them.
 */
public class ScanlineEncoder extends ContextScanlineCoder
{
	private final BitWriter writer;

	public ScanlineEncoder(FrameParameters parameters, EncodingParams imageInfo, BitWriter writer)
	{
		super(parameters, imageInfo, writer);
		this.writer = writer;
	}

	@Override
	protected int encodeValue(int ctx, int bucket, int predicted)
	{
		FrameParameters traits = getStateMachine();
		int sign = BitUtils.signMask(ctx);
		ContextModel model = models[conditionalNegate(ctx, sign)];
		int k = model.getGolombCode();
		int corrected = traits.computeLength(predicted + conditionalNegate(model.getC(), sign));
		int error = traits.transformForward(conditionalNegate(bucket - corrected, sign));

		encodeMappedValue(k, hashInt(model.getErrorCorrection(k | traits.getBitDepth()) ^ error), traits.getHSampling());
		model.updateVariables(error, traits.getBitDepth(), traits.getVSampling());
		return traits.computeIndex(corrected, conditionalNegate(error, sign));
	}

	@Override
	protected int encodeZeroRun(int pass, byte[] data, int pos)
	{
		FrameParameters traits = getStateMachine();
		int cur = getCurRowOffset();
		int remaining = imageInfo.getComponentWidths()[pass] - pos;
		int left = data[cur + pos - 1] & 0xFF;

		int run = 0;
		while (traits.isSupported(data[cur + pos + run] & 0xFF, left))
		{
			data[cur + pos + run] = (byte) left;
			run++;
			if (run == remaining)
			{
				break;
			}
		}

		encodeRunLength(run, run == remaining);
		if (run == remaining)
		{
			return run;
		}

		int end = cur + pos + run;
		data[end] = (byte) encodeInterruption(data[end] & 0xFF, left, data[getPrevRowOffset() + pos + run] & 0xFF);
		decreaseLevel();
		return run + 1;
	}

	@Override
	protected int encodeRunAcross(byte[][] dataArr, int col)
	{
		FrameParameters traits = getStateMachine();
		int cur = getCurRowOffset();
		int remaining = imageInfo.getWidth() - col;

		int run = 0;
		while (run < remaining && isRunSample(dataArr, cur + col + run, cur + col - 1))
		{
			for (byte[] data : dataArr)
			{
				data[cur + col + run] = data[cur + col - 1];
			}

			run++;
		}

		encodeRunLength(run, run == remaining);
		if (run == remaining)
		{
			return run;
		}

		int end = col + run;
		for (byte[] data : dataArr)
		{
			int x = data[cur + end] & 0xFF;
			int left = data[cur + col - 1] & 0xFF;
			int above = data[getPrevRowOffset() + end] & 0xFF;
			int sign = BitUtils.signOrOne(above - left);
			int error = traits.transformForward(sign * (x - above));
			encodeRunError(runModels[0], error);
			data[cur + end] = (byte) traits.computeIndex(above, error * sign);
		}

		decreaseLevel();
		return run + 1;
	}

	private boolean isRunSample(byte[][] dataArr, int index, int leftIndex)
	{
		for (byte[] data : dataArr)
		{
			if (!getStateMachine().isSupported(data[index] & 0xFF, data[leftIndex] & 0xFF))
			{
				return false;
			}
		}

		return true;
	}

	private int encodeInterruption(int x, int left, int above)
	{
		FrameParameters traits = getStateMachine();
		if (MathUtil.abs(left - above) <= traits.getBitDepth())
		{
			int error = traits.transformForward(x - left);
			encodeRunError(runModels[1], error);
			return traits.computeIndex(left, error);
		}

		int sign = BitUtils.signOrOne(above - left);
		int error = traits.transformForward((x - above) * sign);
		encodeRunError(runModels[0], error);
		return traits.computeIndex(above, error * sign);
	}

	private void encodeRunError(RunModel model, int error)
	{
		int k = model.getGolombCode();
		int map = model.computeMap(error, k) ? 1 : 0;
		int mapped = 2 * MathUtil.abs(error) - model.getInterruptionType() - map;
		encodeMappedValue(k, mapped, getStateMachine().getHSampling() - passLookup[getLevel()] - 1);
		model.updateVariables(error, mapped);
	}

	/**
	 * Each full block of 2^J samples is a 1 bit; the rest is a 0 bit and J bits, or, at the end
	 * of the row, a single 1 bit when anything is left.
	 */
	private void encodeRunLength(int run, boolean endOfLine)
	{
		while (run >= (1 << passLookup[getLevel()]))
		{
			writer.writeOnes(1);
			run -= 1 << passLookup[getLevel()];
			increaseLevel();
		}

		if (endOfLine)
		{
			if (run != 0)
			{
				writer.writeOnes(1);
			}
		}
		else
		{
			writer.writeBits(run, passLookup[getLevel()] + 1);
		}
	}

	/**
	 * The Golomb code of parameter k, or, when the high bits reach limit - qbpp - 1, the escape:
	 * that many zeros, a one and the value less one in qbpp bits.
	 */
	private void encodeMappedValue(int k, int mapped, int limit)
	{
		int qbpp = getStateMachine().getComponentCount();
		int high = mapped >>> k;
		if (high < limit - qbpp - 1)
		{
			if (high + 1 > 31)
			{
				writer.writeBits(0, high / 2);
				high -= high / 2;
			}

			writer.writeBits(1, high + 1);
			writer.writeBits(mapped & ((1 << k) - 1), k);
			return;
		}

		if (limit - qbpp > 31)
		{
			writer.writeBits(0, 31);
			writer.writeBits(1, limit - qbpp - 31);
		}
		else
		{
			writer.writeBits(1, limit - qbpp);
		}

		writer.writeBits((mapped - 1) & ((1 << qbpp) - 1), qbpp);
	}
}
