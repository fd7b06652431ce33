/*
 * Wraps another BitmapRenderer and trims every drawing call to a clip rectangle before passing
 * what is left on. setTarget must be called first, because every fill and blend call uses target
 * without a null check. Horizontal spans are clamped in x once their row is inside the clip,
 * column spans are clamped in y once their column is inside, and rectangles are intersected.
 * Scanlines are run-length arrays in which lengths[i] is the run that starts at pixel i, with a 0
 * length ending the list.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.uri.SystemArray;

public class ClipSink extends BitmapRenderer
{
	private BitmapRenderer target;
	private final IntRect clipRect = new IntRect();
	private final byte[] tempRunsAlphas = new byte[2];
	private final short[] tempRunsLengths = new short[3];

	/**
	 * With no target set the sink reports itself visible, and setVisible is then ignored.
	 */
	@Override
	public boolean isVisible()
	{
		if (target != null)
			return target.isVisible();

		return true;
	}

	@Override
	public void setVisible(boolean value)
	{
		if (target != null)
			target.setVisible(value);
	}

	/**
	 * Walks the run list until numRunsToSkip pixels are covered; if that point falls inside a run,
	 * the run is split there. Example: one run of 5 at index 0, skip 3, gives runs[0]=3 and
	 * runs[3]=2, with alphas[3] copied from alphas[0].
	 */
	private static void shiftRuns(short[] runs, byte[] alphas, int numRunsToSkip)
	{
		int dest = 0;
		int src = 0;

		for (int len = numRunsToSkip; len > 0;)
		{
			short runLenght = runs[src];

			if (len < runLenght)
			{
				alphas[src + len] = alphas[src];
				runs[dest] = (short)len;
				runs[dest + len] = (short)(runLenght - len);
				break;
			}

			dest += runLenght;
			src += runLenght;
			len -= runLenght;
		}
	}

	private static boolean isInClipX(int y, IntRect clipRect)
	{
		// The unsigned compare also rejects y above the top edge,
		// where the signed difference would be negative and pass the check.

		return Integer.toUnsignedLong(y - clipRect.top) < Integer.toUnsignedLong(clipRect.height());
	}

	/**
	 * Checks that x lies in [left, right), using the same unsigned trick, e.g. left=4, width=3:
	 * x=3 maps to a huge value and fails, and x=6 passes.
	 */
	private static boolean isInClipY(int x, IntRect clipRect)
	{
		return Integer.toUnsignedLong(x - clipRect.left) < Integer.toUnsignedLong(clipRect.width());
	}

	/**
	 * The clip bounds are written into this sink's own final IntRect, which the fill and blend
	 * methods read.
	 */
	public final void setTarget(BitmapRenderer target, IntRect clipRect)
	{
		Debug.assertTrue (!clipRect.isEmpty() ,"clipRect is empty.");

		this.target = target;
		clipRect.copyTo(this.clipRect);
	}

	@Override
	public void fillSpan(int x, int y, int len)
	{
		Debug.assertTrue (len > 0 ,"Width must be positive.");

		// Whole rows outside the clip are dropped before any clamping.
		if (!isInClipX(y, clipRect))
			return;

		int end = x + len;

		if (x < clipRect.left)
			x = clipRect.left;

		if (end > clipRect.right)
			end = clipRect.right;

		len = end - x;
		if (len > 0)
			target.fillSpan(x, y, len);
	}

	@Override
	public void fillVerticalSpan(int x, int y, int w, int h)
	{
		IntRect rc = new IntRect();
		rc.setBounds(x, y, x + w, y + h);

		if (rc.intersectWith(clipRect))
		{
			int width = rc.width();
			int height = rc.height();
			target.fillVerticalSpan(rc.left, rc.top, width, height);
		}
	}

	@Override
	public void fillSpanCoverage(int x, int y, int h, byte coverage)
	{
		Debug.assertTrue (h > 0 ,"Height must be positive.");

		if (!isInClipY(x, clipRect))
			return;

		int end = y + h;

		if (y < clipRect.top)
			y = clipRect.top;

		if (end > clipRect.bottom)
			end = clipRect.bottom;

		h = end - y;
		if (h > 0)
			target.fillSpanCoverage(x, y, h, coverage);
	}

	@Override
	public void blendScanline(int x, int y, byte[] alphas, short[] lengths)
	{
		// Scanlines on rows outside the clip, or starting at or past the right edge, are dropped.
		if (!isInClipX(y, clipRect) || x >= clipRect.right)
			return;

		if (target.isVisible())
		{
			int start = x;
			int end = x + sumRunLengths(lengths);
			
			if (end <= clipRect.left)
				return;

            // Splits the runs at the left edge so a run boundary falls exactly on it, then copies
            // both arrays from that offset, so index 0 lines up with clipRect.left.
            if (start < clipRect.left)
            {
                int divideIndex = clipRect.left - start;
		    
                shiftRuns(lengths, alphas, divideIndex);
                short[] trimmedLengths = new short[lengths.length - divideIndex];
                SystemArray.copy(lengths, divideIndex, trimmedLengths, 0, lengths.length - divideIndex);
                lengths = trimmedLengths;

                byte[] trimmedAlphas = new byte[alphas.length - divideIndex];
                SystemArray.copy(alphas, divideIndex, trimmedAlphas, 0, alphas.length - divideIndex);
                alphas = trimmedAlphas;

                start = clipRect.left;
            }

			// Splits at the right edge and writes a 0 length there, which ends the run list at the
			// clip boundary.
			if (end > clipRect.right)
			{
				int index = clipRect.right;
			    
                shiftRuns(lengths, alphas, index - start);
                lengths[index - start] = 0;
			}

			target.blendScanline(start, y, alphas, lengths);
		}
		else if (lengths[0] > 1)
		{
			// On an invisible target only a single run is handled; it is clamped to the clip and
			// sent through the reusable tempRunsLengths buffer with its own terminator.
			if ((int)lengths[1] != 0)
				throw new NotImplementedException();

			int start = x;
			int end = x + lengths[0];

            if (start < clipRect.left)
	        {
		    start = clipRect.left;
	        }
	        
            if (end > clipRect.right)
	        {
		    end = clipRect.right;
	        }
	        
            if (start < end)
	        {
		    tempRunsLengths[0] = (short)(end - start);
		    tempRunsLengths[1] = (short)0;
            target.blendScanline(start, y, alphas, tempRunsLengths);
	        }

		}
		else
		{
			// This path expects every run to be one pixel long, so run k is pixel x + k.
			boolean allInvisible = true;

			// Clear alphas outside the clip and check whether any pixel stays visible
			for (int k = 0, x2 = x; lengths[k] != 0; k++, x2++)
			{
				if ((int)lengths[k] != 1)
					throw new NotImplementedException();

				if (x2 < clipRect.left || x2 >= clipRect.right)
					alphas[k] = 0;
				else
					allInvisible = false;
			}

			if (!allInvisible)
			{
                // Per-pixel runs are copied from the first pixel inside the clip into new arrays
                // and then terminated, so the forwarded scanline starts at clipRect.left.
                if (x < clipRect.left)
		        {
			    // copy the runs starting at the left clip edge into the temporary buffers
			    int runIndex = clipRect.left - x;
			    byte[] runsAlphas = new byte[lengths.length - runIndex];
			    short[] runsLengths = new short[lengths.length - runIndex];
		        for (; lengths[runIndex] != 0; runIndex++)
		        {
		            runsAlphas[runIndex - clipRect.left + x] = alphas[runIndex];
		            runsLengths[runIndex - clipRect.left + x] = lengths[runIndex];
		        }

		        runsLengths[runIndex - clipRect.left + x] = 0;
                target.blendScanline(clipRect.left, y, runsAlphas, runsLengths);
		        }
		        else
                    target.blendScanline(x, y, alphas, lengths);
			}
		}
	}
}
