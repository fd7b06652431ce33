package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.errors.JpegDataException;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Decodes the samples of a JPEG-LS scan: Golomb-coded prediction errors in regular mode, and
 * runs of the left sample, ended by a coded interruption sample, in run mode. Each method
 * returns or stores the reconstructed samples in place of the row's old content.
 */
public class ScanDecoder extends ContextScanlineCoder
{
	private final BitCounter bits;

	public ScanDecoder(FrameParameters parameters, EncodingParams imageInfo, BitCounter reader)
	{
		super(parameters, imageInfo, reader);
		this.bits = reader;
	}

	/**
	 * Decodes the sample of a non-flat context; the sample passed in is not used.
	 */
	@Override
	protected int encodeValue(int ctx, int bucket, int predicted)
	{
		FrameParameters traits = getStateMachine();
		int sign = BitUtils.signMask(ctx);
		ContextModel model = models[conditionalNegate(ctx, sign)];
		int k = model.getGolombCode();
		int corrected = traits.computeLength(predicted + conditionalNegate(model.getC(), sign));

		int mapped = decodeValue(k, traits.getHSampling(), traits.getComponentCount());
		// Even values are the non-negative errors, odd ones the negative errors.
		int error = ((mapped << 31) >> 31) ^ (mapped >> 1);
		if (MathUtil.abs(error) > 65535)
		{
			throw new JpegDataException("Invalid JPEG-LS compressed data.");
		}

		if (k == 0)
		{
			error ^= model.getErrorCorrection(traits.getBitDepth());
		}

		model.updateVariables(error, traits.getBitDepth(), traits.getVSampling());
		return traits.computeIndex(corrected, conditionalNegate(error, sign));
	}

	@Override
	protected int encodeZeroRun(int pass, byte[] data, int pos)
	{
		int width = imageInfo.getComponentWidths()[pass];
		int cur = getCurRowOffset();
		int left = data[cur + pos - 1] & 0xFF;

		int run = decodeRunLength(width - pos);
		for (int i = 0; i < run; i++)
		{
			data[cur + pos + i] = (byte) left;
		}

		int end = pos + run;
		if (end == width)
		{
			return run;
		}

		int above = data[getPrevRowOffset() + end] & 0xFF;
		data[cur + end] = (byte) decodeInterruption(left, above);
		decreaseLevel();
		return run + 1;
	}

	@Override
	protected int encodeRunAcross(byte[][] dataArr, int col)
	{
		FrameParameters traits = getStateMachine();
		int width = imageInfo.getWidth();
		int cur = getCurRowOffset();

		int run = decodeRunLength(width - col);
		for (byte[] data : dataArr)
		{
			byte left = data[cur + col - 1];
			for (int i = 0; i < run; i++)
			{
				data[cur + col + i] = left;
			}
		}

		int end = col + run;
		if (end == width)
		{
			return run;
		}

		for (byte[] data : dataArr)
		{
			int left = data[cur + col - 1] & 0xFF;
			int above = data[getPrevRowOffset() + end] & 0xFF;
			int error = decodeRunError(runModels[0]);
			data[cur + end] = (byte) traits.computeIndex(above, error * BitUtils.signOrOne(above - left));
		}

		decreaseLevel();
		return run + 1;
	}

	/**
	 * A run is sent as 1 bits, each standing for 2^J samples, and, unless it reaches the end of
	 * the row, a 0 bit followed by the J-bit rest.
	 */
	private int decodeRunLength(int maxLength)
	{
		int index = 0;
		while (bits.readBit() == 1)
		{
			int step = 1 << passLookup[getLevel()];
			int count = MathUtil.min(step, maxLength - index);
			index += count;
			if (count == step)
			{
				increaseLevel();
			}

			if (index == maxLength)
			{
				break;
			}
		}

		if (index != maxLength)
		{
			int j = passLookup[getLevel()];
			index += j > 0 ? bits.readValue(j) : 0;
		}

		if (index > maxLength)
		{
			throw new JpegDataException("Invalid JPEG-LS compressed data.");
		}

		return index;
	}

	private int decodeInterruption(int left, int above)
	{
		FrameParameters traits = getStateMachine();
		if (MathUtil.abs(left - above) <= traits.getBitDepth())
		{
			return traits.computeIndex(left, decodeRunError(runModels[1]));
		}

		return traits.computeIndex(above, decodeRunError(runModels[0]) * BitUtils.signOrOne(above - left));
	}

	private int decodeRunError(RunModel model)
	{
		FrameParameters traits = getStateMachine();
		int k = model.getGolombCode();
		int limit = traits.getHSampling() - passLookup[getLevel()] - 1;
		int mapped = decodeValue(k, limit, traits.getComponentCount());
		int error = model.computeErrorValue(mapped + model.getInterruptionType(), k);
		model.updateVariables(error, mapped);
		return error;
	}

	/**
	 * A Golomb code of parameter k: the high bits in unary (zeros ended by a one), then k low
	 * bits. limit - qbpp - 1 zeros announce an escape: the value less one in qbpp bits.
	 */
	private int decodeValue(int k, int limit, int qbpp)
	{
		int escape = limit - (qbpp + 1);
		int high = 0;
		while (bits.readBit() == 0)
		{
			high++;
			if (high > escape)
			{
				throw new JpegDataException("Invalid JPEG-LS compressed data.");
			}
		}

		if (high >= escape)
		{
			return bits.readValue(qbpp) + 1;
		}

		if (k == 0)
		{
			return high;
		}

		return (high << k) + bits.readValue(k);
	}
}
