package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.Region;
import com.aspose.drawing.internal.gdiplus.RegionNodeDataType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * An EMF+ region object: the version, the number of child nodes and the node tree, whose first
 * node is the root. A node is a rectangle, a path, the empty or the infinite region, or a
 * combination of two nodes.
 */
public class RegionData extends VersionedRecord
{
	private long nodeCount;

	private RegionNode[] nodes;

	/**
	 * The number of child nodes below the root.
	 */
	public final long getNodeCount()
	{
		return nodeCount;
	}

	public final void setNodeCount(long value)
	{
		nodeCount = value;
	}

	/**
	 * The nodes; the first one is the root of the tree.
	 */
	public final RegionNode[] getNodes()
	{
		return nodes;
	}

	public final void setNodes(RegionNode[] value)
	{
		nodes = value;
	}

	/**
	 * Builds the region that the root node describes. Without nodes the region is infinite.
	 */
	public final Region toRegion()
	{
		if (nodes == null || nodes.length == 0)
		{
			return new Region();
		}

		return toRegion(nodes[0]);
	}

	private static Region toRegion(RegionNode node)
	{
		long type = node.getFlags();
		if (type == RegionNodeDataType.rect)
		{
			return new Region(((BoundsData) node.getChild()).getBounds());
		}
		if (type == RegionNodeDataType.path)
		{
			return new Region(((RegionNodePath) node.getChild()).getPath().toGraphicsPath());
		}
		Region region = new Region();
		if (type == RegionNodeDataType.empty)
		{
			region.makeEmpty();
			return region;
		}
		if (type == RegionNodeDataType.infinite)
		{
			return region;
		}

		// A combination: the left node combined with the right one.
		RegionCombination combination = (RegionCombination) node.getChild();
		region = toRegion(combination.getLeft());
		Region right = toRegion(combination.getRight());
		if (type == RegionNodeDataType.and)
		{
			region.intersect(right);
		}
		else if (type == RegionNodeDataType.or)
		{
			region.union(right);
		}
		else if (type == RegionNodeDataType.xor)
		{
			region.xor(right);
		}
		else if (type == RegionNodeDataType.exclude)
		{
			region.exclude(right);
		}
		else if (type == RegionNodeDataType.complement)
		{
			region.complement(right);
		}
		return region;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("{0}, NodeCount: {1}, Root: {2}",
				new Object[]{super.toString(), nodeCount, nodes != null && nodes.length > 0 ? nodes[0] : null});
	}

	@Override
	public boolean equals(Object other)
	{
		if (ObjectUtils.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, other))
		{
			return true;
		}
		if (ObjectUtils.getType(other) != ObjectUtils.getType(this))
		{
			return false;
		}
		RegionData data = (RegionData) other;
		return matches(data) && nodeCount == data.nodeCount && java.util.Arrays.equals(nodes, data.nodes);
	}

	@Override
	public int hashCode()
	{
		return (super.hashCode() * 397 ^ (int) nodeCount) * 397 ^ java.util.Arrays.hashCode(nodes);
	}

	/**
	 * 4 bytes for the version, 4 for the node count, then the nodes.
	 */
	@Override
	public int byteSize()
	{
		int size = 8;
		if (nodes != null)
		{
			for (RegionNode node : nodes)
			{
				size += node.byteSize();
			}
		}
		return size;
	}
}
