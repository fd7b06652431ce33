package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;

/**
 * Scanline coverage stored as runs. At a run's first index, runLengths holds its length and
 * coverages its value; indexes inside a run are unused. A zero length marks the end, hence the
 * extra slot.
 */
public class RunLengthBuffer
{
	private final short[] runLengths; // Number of pixels covered by each run
	private final byte[] coverages;          // Coverage value of each run

	public RunLengthBuffer(int size)
	{
		runLengths = new short[size + 1];
		coverages = new byte[size + 1];
	}

	/**
	 * Makes runs begin at start and at start+length relative to runsOffset, copying the coverage
	 * to each new run head so values do not change. Example: one run of 10, start 3, length 2
	 * gives runs 3, 2, 5. The runs must extend past start+length.
	 */
	public static void splitRun(short[] runs, int runsOffset, byte[] coverages, int coverageOffset, int start, int
			length)
	{
		int runStartOffset = runsOffset;
		int coverageStartOffset = coverageOffset;
		int startva = start;
		while (start > 0)
		{
			short runLength = runs[runsOffset];
			Debug.assertTrue(runLength > 0, "Invalid run value.");
			if (start < runLength)
			{
				coverages[coverageOffset + start] = coverages[coverageOffset];
				runs[runsOffset] = (short) start;
				runs[runsOffset + start] = (short) (runLength - start);
				break;
			}

			start -= runLength;
			runsOffset += runLength;
			coverageOffset += runLength;
		}

		runsOffset = runStartOffset + startva;
		coverageOffset = coverageStartOffset + startva;
		for (; ; )
		{
			short runLength = runs[runsOffset];
			Debug.assertTrue(runLength > 0, "Invalid run value.");
			if (length < runLength)
			{
				coverages[coverageOffset + length] = coverages[coverageOffset];
				runs[runsOffset] = (short) length;
				runs[runsOffset + length] = (short) (runLength - length);
				break;
			}

			length -= runLength;
			if (length <= 0)
			{
				break;
			}

			runsOffset += runLength;
			coverageOffset += runLength;
		}
	}

	public final short[] getRunLengths()
	{
		return runLengths;
	}

	public final byte[] getCoverages()
	{
		return coverages;
	}

	public final void writeRun(int runOffset, int runsOfset, int runCountA, int runCountB)
	{
		splitRun(runLengths, runOffset, coverages, runsOfset, runCountA, runCountB);
	}

	/**
	 * True only in the state initialize leaves: a single zero-coverage run reaching the
	 * terminator.
	 */
	public final boolean isConsistent()
	{
		Debug.assertTrue(runLengths[0] > 0, "Broken data.");

		return (coverages[0] & 0xff) == 0
		       && runLengths[runLengths[0]] == 0;
	}

	/**
	 * Initiate with all spans set to same color (0 coverage).
	 *
	 * @param width The width at the scanline
	 */
	public final void initialize(int width)
	{
		// width must not exceed the constructor size, because runLengths[width] is written as the
		// terminator.
		Debug.assertTrue(width > 0, "Invalid width.");

		// Initiate the runlengths.
		runLengths[0] = (short) width;
		runLengths[width] = 0;
		coverages[0] = 0;
	}

	/**
	 * Adds coverage values to the run-length coded buffer.
	 *
	 * @param sourceX           Source X coordinate.
	 * @param leftCoverage      Left coverage value.
	 * @param middleCoverageLen Middle span length.
	 * @param rightCoverage     Right coverage value.
	 * @param coverage          Coverage added over the middle span.
	 * @param runOffset         Start offset in the buffer.
	 */
	public final int fillSpan(int sourceX, long leftCoverage, int middleCoverageLen, long rightCoverage, long
			coverage, int runOffset)
	{
		// Positions are relative to runOffset. Returns the right pixel's index if rightCoverage is
		// nonzero, else the end of the middle span if one was written, else runOffset.
		Debug.assertTrue(middleCoverageLen >= 0, "Invalid middleCount.");

		int curRunPos = runOffset;
		int curCoveragePos = runOffset;
		int retCoveragePos = curCoveragePos;
		int offset = sourceX - runOffset;

		// set left coverage
		if ((leftCoverage & 0xffffffffL) != 0L)
		{
			writeRun(curRunPos, curCoveragePos, offset, 1);
			long tmpCoverage = ((coverages[curCoveragePos + offset] & 0xff) + (leftCoverage & 0xffffffffL)) &
			                   0xffffffffL;

			Debug.assertTrue((tmpCoverage & 0xffffffffL) <= 256, "tmp overflow.");

			// Subtracting value >> 8 clamps a 256 sum to 255: 256 - 1 = 255. Sums up to 255 are
			// unchanged.
			coverages[curCoveragePos + offset] =
					(byte) ((tmpCoverage & 0xffffffffL) - ((tmpCoverage & 0xffffffffL) >> 8 & 0xffffffffL) &
					        0xffffffffL);
			curRunPos += offset + 0x01;
			curCoveragePos += offset + 0x01;
			offset = 0;
			retCoveragePos += offset;
		}

		// set middle coverage
		if (middleCoverageLen != 0)
		{
			// After the split, runs start exactly at both ends of the middle span, so every run
			// inside gets coverage added once.
			writeRun(curRunPos, curCoveragePos, offset, middleCoverageLen);
			curCoveragePos += offset;
			retCoveragePos = curCoveragePos;
			curRunPos += offset; // Подвиньтесь к интересному нам диапазону.
			offset = 0;
			do
			{
				coverages[curCoveragePos] = (byte) ((coverages[curCoveragePos] & 0xff) + (coverage & 0xffffffffL) &
				                                    0xffffffffL);
				short runs = runLengths[curRunPos];
				Debug.assertTrue(runs <= middleCoverageLen, "Invalid run value.");
				curCoveragePos += runs; // Переместить в следующую покрытую позицию.
				retCoveragePos = curCoveragePos; // Переместить в следующую покрытую позицию.
				curRunPos += runs; // Переместить указатели на рун.
				middleCoverageLen -= runs; // Уменьшить оставшуюся длину.
			} while (middleCoverageLen > 0);
		}

		// set right coverage
		if ((rightCoverage & 0xffffffffL) != 0L)
		{
			writeRun(curRunPos, curCoveragePos, offset, 1);
			retCoveragePos = curCoveragePos + offset;
			coverages[retCoveragePos] = (byte) ((coverages[retCoveragePos] & 0xff) + (rightCoverage &
			                                                                           0xffffffffL) & 0xffffffffL);
		}

		return retCoveragePos;
	}
}
