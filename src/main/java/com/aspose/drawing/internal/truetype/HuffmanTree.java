/*
 * Keeps an adaptive Huffman tree in a flat array of 2 × alphabetSize nodes laid out like a heap.
 * Node i has children 2i and 2i+1 and parent i/2, the root is at index 1, index 0 is outside the
 * tree, and symbol s starts at node alphabetSize + s. The leaves array maps each symbol to its
 * current node, and swapNodes keeps it current. Encoder and decoder each build an identical tree
 * and call update after every symbol.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;

public class HuffmanTree
{
	public static final int ROOT_INDEX = 1;

	private final int size;

	public HuffmanNode[] nodes;
	public short[] leaves;

	public HuffmanTree(int alphabetSize)
	{
		this.size = alphabetSize;
		int bits = 0;

		// For alphabetSize 300, highestBit(43) = 6. highestBit never returns less than 1, so every
		// size in this range takes the special priming branch below.
		if (alphabetSize > 256 && alphabetSize < 512)
			bits = highestBit(alphabetSize - 257);

		this.leaves = new short[alphabetSize];
		int n = 2 * alphabetSize;

		nodes = (HuffmanNode[])SystemArray.unwrap(SystemArray.createInstance(TypeHelper.typeOf(HuffmanNode.class), n));
		for (int i = 0; i < n; i++)
		{
			nodes[i] = new HuffmanNode();
		}

		for (int i = 2; i < n; i++)
		{
			this.nodes[i].parent = (short)(i / 2);
			this.nodes[i].weight = 1;
		}

		// For alphabetSize 3, node 1 has children 2 and 3, node 2 has children 4 and 5, and the
		// leaves are nodes 3, 4 and 5. After computeWeight the weights are 3, 2, 1, 1, 1.
		for (int i = 1; i < alphabetSize; i++)
		{
			this.nodes[i].left = (short)(2 * i);
			this.nodes[i].right = (short)(2 * i + 1);
		}

		for (int i = 0; i < alphabetSize; i++)
		{
			this.nodes[i].leaf = -1;

			this.nodes[alphabetSize + i].leaf = (short)i;
			this.nodes[alphabetSize + i].left = -1;
			this.nodes[alphabetSize + i].right = -1;

			this.leaves[i] = (short)(alphabetSize + i);
		}

		computeWeight(HuffmanTree.ROOT_INDEX);

		if (bits != 0)
		{
			update(leaves[256]);
			update(leaves[257]);

			for (int i = 0; i < 12; i++)
			{
				update(leaves[alphabetSize - 3]);
			}

			for (int i = 0; i < 6; i++)
			{
				update(leaves[alphabetSize - 2]);
			}
		}
		else
		{
			for (int rep = 0; rep < 2; rep++)
			{
				for (int i = 0; i < alphabetSize; i++)
				{
					update(leaves[i]);
				}
			}
		}
	}

	public static int highestBit(int value)
	{
		// Returns the 1-based position of the highest set bit, never less than 1. For example 5
		// gives 3, and both 0 and 1 give 1.
		int bits = 32;

		while (bits > 1 && (value & (1 << (bits - 1))) == 0)
			bits--;

		return bits;
	}

	/**
	 * Walks from node up to the root. Before each increment, the node is swapped with the
	 * lowest-index node in the unbroken run of equal weights just below it, so the incremented
	 * node sits ahead of the nodes it now outweighs. Node 0 keeps weight 0, which ends that scan,
	 * and the root is never a swap target.
	 */
	public final void update(int node)
	{
		while (node != ROOT_INDEX)
		{
			int weight = nodes[node].weight;
			int n = node - 1;

			if (nodes[n].weight == weight)
			{
				do
					n--;
				while (nodes[n].weight == weight);

				n++;

				if (n > ROOT_INDEX)
				{
					swapNodes(node, n);
					node = n;
				}
			}

			weight++;
			nodes[node].weight = weight;

			node = nodes[node].parent;
		}

		nodes[node].weight++;
	}

	private int computeWeight(int node)
	{
		if (nodes[node].leaf < 0)
		{
			nodes[node].weight = computeWeight(nodes[node].left) + computeWeight(nodes[node].right);
		}

		return nodes[node].weight;
	}

	private void swapNodes(int n1, int n2)
	{
		// The two slots trade contents but keep their own parent links, because each parent's left
		// or right still points at the slot. Afterwards the moved node's children, or the leaves
		// map entry, are pointed at its new slot.
		short p1 = nodes[n1].parent;
		short p2 = nodes[n2].parent;

		HuffmanNode tmp = nodes[n1].copy();
		nodes[n2].copyTo(nodes[n1]);
		tmp.copyTo(nodes[n2]);

		nodes[n1].parent = p1;
		nodes[n2].parent = p2;

		short leaf;
		leaf = nodes[n1].leaf;

		if (leaf < 0)
		{
			nodes[nodes[n1].left].parent = (short)n1;
			nodes[nodes[n1].right].parent = (short)n1;
		}
		else
		{
			leaves[leaf] = (short)n1;
		}

		leaf = nodes[n2].leaf;

		if (leaf < 0)
		{
			nodes[nodes[n2].left].parent = (short)n2;
			nodes[nodes[n2].right].parent = (short)n2;
		}
		else
		{
			leaves[leaf] = (short)n2;
		}
	}

	public static class HuffmanNode extends SerializableBase implements Cloneable
	{
		public short parent;
		public short left;
		public short right;
		/**
		 * Holds -1 for an internal node. Otherwise it holds the symbol, and left and right are -1.
		 */
		public short leaf;
		public int weight;

		public static boolean areEqual(HuffmanNode value1, HuffmanNode value2)
		{
			return value1.equals(value2);
		}

		public void copyTo(HuffmanNode dest)
		{
			dest.parent = parent;
			dest.left = left;
			dest.right = right;
			dest.leaf = leaf;
			dest.weight = weight;
		}

		public HuffmanNode copy()
		{
			HuffmanNode value = new HuffmanNode();
			copyTo(value);
			return value;
		}

		public Object clone()
		{
			return this.copy();
		}

		private boolean matches(HuffmanNode other)
		{
			return other.parent == parent && other.left == left && other.right == right && other.leaf == leaf && other.weight == weight;
		}

		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;

			if (!(obj instanceof HuffmanNode))
				return false;

			return matches((HuffmanNode)obj);
		}

		public int hashCode()
		{
			return super.hashCode();
		}

		@Override
		public Object Clone()
		{
			return this.copy();
		}

		@Override
		public void CloneTo(Object obj)
		{
			copyTo((HuffmanNode)obj);
		}
	}
}
