package com.aspose.drawing.internal.tiff2;

import com.aspose.drawing.internal.geometry2.ColorUtils;

/**
 * Alternates between two phases, each with a color value and a maximum; the constructor flag
 * decides whether white or black comes first. advance moves to the other phase and counts the step
 * in total. reset only returns to phase 0 and leaves total unchanged.
 */
public class PhaseCounter
{
    protected final int[] values;
    private final int[] maxima;
    protected int[] buffer;
    protected int total;
    protected int index;

    public PhaseCounter(int length, boolean flag)
    {
        if (flag)
        {
            this.values = new int[] {
                ColorUtils.white(),
                ColorUtils.black()
            };

            this.maxima = new int[] { 25500, 0 };
        }
        else
        {
            this.values = new int[] {
                ColorUtils.black(),
                ColorUtils.white()
            };

            this.maxima = new int[] { 0, 25500 };
        }

        // Sized one past the requested length.
        this.buffer = new int[length + 1];
    }

    public int getMaximum()
    {
        return maxima[index];
    }

    public int peekNext()
    {
        return nextPhase(index);
    }

    public int getIndex()
    {
        return index;
    }

    public int[] getBuffer()
    {
        return buffer;
    }

    public void reset()
    {
        index = 0;
    }

    public void advance()
    {
        total++;
        index = nextPhase(index);
    }

    protected final int nextPhase(int i)
    {
        // Cycles 0, 1, 0, so index stays within the two-entry arrays.
        i = i + 1;
        return i == 2 ? 0 : i;
    }
}
