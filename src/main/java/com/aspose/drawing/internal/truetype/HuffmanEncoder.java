/*
 * Writes each symbol's current adaptive Huffman code and then updates the tree, which keeps it in
 * step with a decoder that updates after each decode.
 */
package com.aspose.drawing.internal.truetype;

public class HuffmanEncoder
{
	private final BitWriter bits;
	private final HuffmanTree tree;

	public HuffmanEncoder(BitWriter bits, int alphabetSize)
	{
		this.bits = bits;
		this.tree = new HuffmanTree(alphabetSize);
	}

	public final int pathLength(int value)
	{
		short n = this.tree.leaves[value];
		int bitCount = 0;

		do
		{
			bitCount++;
			n = this.tree.nodes[n].parent;
		}
		while (n != HuffmanTree.ROOT_INDEX);

		// Depth is shifted into the upper 16 bits, so a leaf three edges below the root gives 3 <<
		// 16 = 196608.
		return (bitCount << 16);
	}

	public final void writeSymbol(int value)
	{
		short n = this.tree.leaves[value];
		short start = n;

		// Bits are gathered from leaf to root and then written in reverse, so the root's branch
		// goes out first.
		boolean[] stack = new boolean[50];
		int sp = 0;

		do
		{
			short parent = this.tree.nodes[n].parent;
			stack[sp++] = (this.tree.nodes[parent].right == n);
			n = parent;
		}
		while (n != HuffmanTree.ROOT_INDEX);

		do
		{
			sp--;
			this.bits.writeBit(stack[sp]);
		}
		while (sp > 0);

		this.tree.update(start);
	}
}
