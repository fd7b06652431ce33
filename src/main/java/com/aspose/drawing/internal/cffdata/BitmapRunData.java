/*
 * Holds pixel data either as one byte per pixel (mode 0) or as run-length coded runs (mode 3), and
 * answers single-pixel lookups through pixelAt. The public runStart, runLength and runValue fields
 * cache the last run found, so repeated lookups inside one run skip the scan.
 */
package com.aspose.drawing.internal.cffdata;

public class BitmapRunData
{
    private byte[] runData;

    private byte mode;

    public long runStart;
    public long runLength;
    public byte runValue;

    public final byte[] getRunData()
    {
        return this.runData;
    }

    public final void setRunData(byte[] value)
    {
        this.runData = value;
    }

    public final byte getMode()
    {
        return this.mode;
    }

    public final void setMode(byte value)
    {
        this.mode = value;
    }

    public final byte pixelAt(int index)
    {
        byte value = 0;

        int i = 0;

        // Any mode other than 0 or 3 yields 0 for every index.
        switch (this.mode)
        {
            case 0:

                // one value per index
                value = this.runData[i + index];
                break;

            case 3:
                // Check if the index is inside previous run
                if ((index - (runStart & 0xffffffffL) & 0xffffffffL) < (runLength & 0xffffffffL))
                {
                    value = this.runValue;
                    break;
                }

                int dataLength = this.runData.length;
                long current = 0L;

                // Calculate current pixel value
                int k = i + 2;
                do
                {
                    if (index < (current & 0xffffffffL))
                    {
                        break;
                    }

                    // Read run value
                    byte runValue = this.runData[k];
                    k++;

                    // Read run end
                    long end = ((this.runData[k] & 0xff) << 8 & 0xffff | this.runData[k + 1] & 0xff) & 0xffffffffL;
                    k += 2;

                    // check if current pixel belongs to current run
                    if (index < (end & 0xffffffffL))
                    {
                        value = runValue;

                        // Remember run parameters to reuse them for the next request
                        runStart = current;
                        runLength = (end & 0xffffffffL) - (current & 0xffffffffL) & 0xffffffffL;
                        this.runValue = runValue;
                        break;
                    }

                    current = end;
                }
                while (k < dataLength);

                break;
            default:
                break;
        }

        return value;
    }
}
