/*
 * Colours and an optional BorderBuilder for a container's style; ShapeOutliner reads end as the
 * fill colour and edges as the border. Fields a constructor omits stay null.
 */
package com.aspose.drawing.internal.hv;

import com.aspose.drawing.internal.brushes2.ArgbColor;

public class StrokeInfo
{
	ArgbColor start;
	ArgbColor end;
	BorderBuilder edges;

	public StrokeInfo()
	{
	}

	public StrokeInfo(ArgbColor clrStart, ArgbColor clrEnd, BorderBuilder edges)
	{
		this.start = clrStart;
		this.end = clrEnd;
		this.edges = edges;
	}

	public StrokeInfo(ArgbColor clrStart, ArgbColor clrEnd)
	{
		this.start = clrStart;
		this.end = clrEnd;
	}

	public StrokeInfo(ArgbColor c)
	{
		this.start = c;
	}

	public ArgbColor getStart()
	{
		return start;
	}
}
