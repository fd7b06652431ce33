/*
 * Extends the JPEG options with an array of component infos and an integer length, both plain
 * settable properties. Length starts at 0 from either constructor, and cloning goes through the
 * copy constructor.
 */
package com.aspose.drawing.internal.jpegoptions3;

import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.tiff6.JpegOptions;

public class TiffArrayOptions extends JpegOptions
{
    private ComponentInfo[] values;
    private int length;

    public TiffArrayOptions() {
        length = 0;
    }

    public TiffArrayOptions(JpegOptions options) {
        super(options);
        length = 0;
    }

	public ComponentInfo[] getValues()
	{
		return this.values;
	}

	public void setValues(ComponentInfo[] value)
	{
		this.values = value;
	}

	public int getLength()
	{
		return this.length;
	}

	public void setLength(int value)
	{
		this.length = value;
	}

	@Override
	protected Object cloneInternal()
	{
		return new TiffArrayOptions(this);
	}
}
