/*
 * Builds one Region from the paths made by the inherited builder. When a StyledPath's visit ends,
 * its path is transformed by that style's matrix and merged into the region. A stack keeps the
 * outer path while a nested StyledPath is built, and the outer path is restored afterwards.
 */
package com.aspose.drawing.internal.metafile3;

import com.aspose.drawing.internal.pathmodel.StyledPath;

public class RegionBuilder extends GraphicsPathBuilder
{
	private final com.aspose.drawing.internal.collections.ArrayFactory<com.aspose.drawing.drawing2d.GraphicsPath> savedPaths = new com.aspose.drawing.internal.collections.ArrayFactory<com.aspose.drawing.drawing2d.GraphicsPath>();
	private com.aspose.drawing.Region region;

	public com.aspose.drawing.Region getRegion()
	{
		return region;
	}

	@Override
	public void visit(StyledPath f)
	{
		if (getPath() != null)
		{
			savedPaths.push(getPath());
		}
		super.visit(f);
	}

	@Override
	public void endVisit(StyledPath f)
	{
		com.aspose.drawing.drawing2d.GraphicsPath path = getPath();

		if (f.getMatrix() != null)
		{
			com.aspose.drawing.drawing2d.Matrix matrix = com.aspose.drawing.internal.util2.MatrixConverter.toMatrix(f.getMatrix());
			try
			{
				path.transform(matrix);
			}
			finally
			{
				matrix.dispose();
			}
		}

		// The first finished path always creates the region, even when it is empty. Later paths
		// whose bounds are empty are skipped.
		if (region == null)
		{
			region = new com.aspose.drawing.Region(path);
		}
		else if (!path.getBounds().isEmpty())
		{
			region.union(path);
		}

		if (savedPaths.size() != 0)
		{
			setPath(savedPaths.pop());
		}
	}
}
