/*
 * Cuts a component rectangle into horizontal bands of 8*blockHeight rows, clipping the first and
 * last bands to the rectangle.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.imaging2.RectangleInt;

public final class RestartSplitter
{
	private RestartSplitter()
	{
	}
	
	public static  RectangleInt splitRegion(int index, int last, int blockHeight, RectangleInt component){
		int blockSize = 8 * blockHeight;
		// With blockHeight 2 the bands are 16 rows. For top 20, bottom 50 and last 3, index 1
		// covers rows 20 to 32, index 2 rows 32 to 48 and index 3 rows 48 to 50.
		int firstBlock = (component.getTop() / blockSize);
		int firstRow = ((index == firstBlock) ? component.getTop()
				                             : (index * 8 * blockHeight));
        int h;
		if (index == last)
		{
			h = 
				((index == firstBlock) ? (component.getBottom() - component.getTop())
					                   : (component.getBottom() - (index * 8 * blockHeight)));
		}
		else if (index == firstBlock)
		{
			h = ((index + 1) * blockSize - component.getTop());
        }
		else
		{
			h = blockSize;
		}

		return new RectangleInt(component.getLeft(), firstRow,
			component.getWidth(), h);
	}
}
