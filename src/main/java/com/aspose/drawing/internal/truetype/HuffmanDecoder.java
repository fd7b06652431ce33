/*
 * Decodes one symbol per call by walking the adaptive Huffman tree from the root until it reaches
 * a leaf, where a set bit picks the right child, then updates the tree from that leaf.
 */
package com.aspose.drawing.internal.truetype;

public class HuffmanDecoder
{
	private final BitReader bits;
	private final HuffmanTree tree;

	public HuffmanDecoder(BitReader bits, int alphabetSize)
	{
		this.bits = bits;
		this.tree = new HuffmanTree(alphabetSize);
	}

	public final short decodeSymbol()
	{
		short leaf, n;
		n = HuffmanTree.ROOT_INDEX;

		do
		{
			n = (this.bits.readBit() == true) ? this.tree.nodes[n].right : this.tree.nodes[n].left;
			leaf = this.tree.nodes[n].leaf;
		}
		while (leaf < 0);

		this.tree.update(n);

		return leaf;
	}
}
