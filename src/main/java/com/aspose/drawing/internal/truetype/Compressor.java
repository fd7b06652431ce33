/*
 * Compresses bytes into a bit stream of Huffman-coded symbols: plain bytes, three short-repeat
 * symbols, and back-references into the input or into a 7168-byte preset dictionary placed before
 * it. writeCommands walks the input once and asks findMatch for a back-reference at each position.
 * findLongestMatch draws its candidates from hash chains keyed on byte pairs and scores each one
 * as its literal cost minus distanceCost and valueCost. Every compress call rebuilds the encoders,
 * the layout, the buffer and the chains. The stream layout must mirror what Decompressor reads.
 */
package com.aspose.drawing.internal.truetype;

public class Compressor
{
	private static final int UNLIMITED_DISTANCE = Integer.MAX_VALUE;

	private final int maxDistance;

	private HuffmanEncoder literalEncoder;

	private HuffmanEncoder commandEncoder;

	private HuffmanEncoder distanceEncoder;

	private BlockLayout params;

	private ChainNode[] hashHeads;

	private byte[] buffer;

	private int inputLength;

	public Compressor(int maxDistance)
	{
		this.maxDistance = maxDistance;
	}

	public Compressor()
	{
		this(UNLIMITED_DISTANCE);
	}

	/**
	 * Gives the count of 3-bit groups that writeValue and valueCost use for n, since values are
	 * stored minus one.
	 */
	private static int bitLength(int n)
	{
		return (HuffmanTree.highestBit(n - 1) + 3 - 1) / 3;
	}

	public final byte[] compress(byte[] input)
	{
		BitWriter output = new BitWriter();
		try
		{
			// Decompressor reads this bit as the flag for its escape-sequence output; false makes
			// it copy bytes straight out.
			output.writeBit(false);
			this.inputLength = input.length;
			this.params = new BlockLayout(this.inputLength);
			this.literalEncoder = new HuffmanEncoder(output, 8);
			this.commandEncoder = new HuffmanEncoder(output, 8);
			this.distanceEncoder = new HuffmanEncoder(output, this.params.headerFourth);
			// The first 7168 bytes hold the preset dictionary, so early input can match into it.
			this.buffer = new byte[7168 + this.inputLength];
			System.arraycopy(input, 0, this.buffer, 7168, this.inputLength);
			this.writeCommands(output);
			output.flush();
			return output.toByteArray();
		}
		finally
		{
			if (output != null)
			{
				output.dispose();
			}
		}
	}

	private void writeCommands(BitWriter output)
	{
		int position, literal;
		int completeLength = this.inputLength + 7168;
		this.initDictionary();
		// A 24-bit length header, from which Decompressor sizes its output and its BlockLayout.
		output.writeBits(this.inputLength, 24);
		int end = this.inputLength + 7168;
		int[] distance = new int[1];
		position = 7168;
		while (position < end)
		{
			// findMatch chains pos itself; the loop below chains the rest of a match so later
			// searches can see those bytes.
			int pos = position++;
			int length = this.findMatch(pos, distance);
			if (length > 0)
			{
				int extraLength = bitLength(distance[0]);
				this.writeDistance(length, distance[0], extraLength);
				this.writeValue(distance[0], extraLength);
				for (int i = 1; i < length; i++)
				{
					this.addToHashChain(position++);
				}
			}
			else
			{
				literal = this.buffer[pos];
				// A byte equal to the one 2, 4 or 6 back costs a single repeat symbol; pos is at
				// least 7168, so the bounds tests always pass.
				if ((pos >= 2) && (literal == this.buffer[pos - 2]))
				{
					this.distanceEncoder.writeSymbol(this.params.headerStart);
				}
				else if ((pos >= 4) && (literal == this.buffer[pos - 4]))
				{
					this.distanceEncoder.writeSymbol(this.params.headerNext);
				}
				else if ((pos >= 6) && (literal == this.buffer[pos - 6]))
				{
					this.distanceEncoder.writeSymbol(this.params.headerThird);
				}
				else
				{
					this.distanceEncoder.writeSymbol(this.buffer[pos] & 255 & 65535);
				}
			}
		}
	}

	/**
	 * Must produce exactly the bytes of Decompressor.createDictionary, or references into the
	 * dictionary decode wrongly: 32 x 96 pairs (6144 bytes), then 256 runs of four (1024 bytes).
	 */
	private void initDictionary()
	{
		this.hashHeads = new ChainNode[65536];
		int position = 0;
		for (int i = 0; i < 32; i++)
		{
			for (int j = 0; j < 96; j++)
			{
				this.buffer[position] = (byte)i;
				this.addToHashChain(position++);

				this.buffer[position] = (byte)j;
				this.addToHashChain(position++);
			}
		}

		for (int i = 0; position < 7168 && i < 256; i++)
		{

			this.buffer[position] = (byte)i;
			this.addToHashChain(position++);

			this.buffer[position] = (byte)i;
			this.addToHashChain(position++);

			this.buffer[position] = (byte)i;
			this.addToHashChain(position++);

			this.buffer[position] = (byte)i;
			this.addToHashChain(position++);
		}
	}

	/**
	 * Links the pair that starts at position - 1 into the chain for its 16-bit key, newest first;
	 * position 0 has no preceding byte and is skipped.
	 */
	private void addToHashChain(int position)
	{
		if (position <= 0)
		{
			return;
		}

		byte first = this.buffer[position];
		byte second = this.buffer[position - 1];
		ChainNode node = new ChainNode();
		int hash = ((second & 255 & 65535) << 8) | (first & 255 & 65535);
		node.position = position - 1;
		node.next = this.hashHeads[hash];
		this.hashHeads[hash] = node;
	}

	/**
	 * Returns 0 to emit a literal instead. It defers when the match at pos + 1 scores at least as
	 * well and, with this byte taken as a literal, costs less per byte.
	 */
	private int findMatch(int pos, int[] distance)
	{
		int[] matchDistance = new int[1];
		int[] score = new int[1];
		int[] avgCost = new int[1];
		int start = pos;

		int matchLength = this.findLongestMatch(pos, matchDistance, score, avgCost);

		// Chained between the two searches so that the pair ending at pos is visible to the pos +
		// 1 search.
		this.addToHashChain(pos);
		pos++;

		if (score[0] > 0)
		{
			int[] futureDistance = new int[1];
			int[] futureScore = new int[1];
			int[] futureAvgCost = new int[1];
			int futureLength = this.findLongestMatch(pos, futureDistance, futureScore, futureAvgCost);
			int literalCost = this.distanceEncoder.pathLength(this.buffer[start] & 255 & 65535);
			if (futureScore[0] >= score[0] && avgCost[0] > (futureAvgCost[0] * futureLength + literalCost) / (futureLength + 1))
			{
				// a literal followed by the next match is cheaper
				matchLength = 0;
			}
			else if (matchLength > 3)
			{
				int laterLength = this.findLongestMatch(start + matchLength, futureDistance, futureScore, futureAvgCost);
				if (laterLength >= 2)
				{
					int[] shorterDistance = new int[1];
					int[] shorterScore = new int[1];
					int[] shorterAvgCost = new int[1];
					int shorterLength = this.findLongestMatch(start + matchLength - 1, shorterDistance, shorterScore, shorterAvgCost);
					if (shorterLength > laterLength && shorterAvgCost[0] < futureAvgCost[0])
					{
						// Dropping a byte adds one to the stored distance but keeps the same
						// source: length 6 at distance 7 becomes length 5 at distance 8.
						int nbits = bitLength(matchDistance[0] + 1);
						int cost = this.distanceCost(matchLength - 1, matchDistance[0] + 1, nbits) + this.valueCost(matchDistance[0] + 1, nbits) + shorterAvgCost[0] * shorterLength;
						if ((avgCost[0] * matchLength + futureAvgCost[0] * laterLength) / (matchLength + laterLength) > cost / (matchLength - 1 + shorterLength))
						{
							// shorten this match by one byte so that the following match gets longer
							matchLength--;
							matchDistance[0]++;
						}
					}
				}
			}

			// A two-byte match loses to a repeat symbol plus a literal when either of its bytes
			// equals the byte 2 back and that pair costs less.
			if (matchLength == 2)
			{
				if (start >= 2 && this.buffer[start] == this.buffer[start - 2])
				{
					int repeatCost = this.distanceEncoder.pathLength(this.params.headerStart);
					if (avgCost[0] * 2 > repeatCost + this.distanceEncoder.pathLength(this.buffer[start + 1] & 255 & 65535))
					{
						matchLength = 0;
					}
				}
				else if (start >= 1 && start + 1 < this.buffer.length && this.buffer[start + 1] == this.buffer[start - 1])
				{
					int repeatCost = this.distanceEncoder.pathLength(this.params.headerStart);
					if (avgCost[0] * 2 > literalCost + repeatCost)
					{
						matchLength = 0;
					}
				}
			}
		}

		distance[0] = matchDistance[0];
		return matchLength;
	}

	private int findLongestMatch(int pos, int[] distance, int[] score, int[] avgCost)
	{
		final int MAX_COSTS = 32;
		final int MAX_OFFSET = 33;
		int[] costs = new int[MAX_OFFSET];

		int maxLength = this.buffer.length - pos;
		int bestScore = 0;
		int bestLength = 0;
		int bestDistance = 0;
		int bestLengthCost = 0;
		// number of leading literal costs already accumulated in costs
		int computedCosts = 0;
		int i = 0, j = 0;
		int foundDistance = 0, foundNumber = 0;
		if (maxLength <= 1)
		{
			score[0] = 0;
			avgCost[0] = 0;
			distance[0] = 0;
			return 0;
		}

		int hash = ((this.buffer[pos] & 255 & 65535) << 8) | (this.buffer[pos + 1] & 255 & 65535);
		ChainNode prev = null, node = this.hashHeads[hash];
		while (node != null)
		{
			int instancePosition = node.position;
			foundDistance = pos - instancePosition;
			foundNumber++;
			// Past 256 nodes or past maxDistance the chain is cut off for good, so later searches
			// stop sooner; for them those nodes would lie even further back.
			if (foundNumber > 256 || foundDistance > this.maxDistance)
			{
				if (this.hashHeads[hash] == node)
				{
					this.hashHeads[hash] = null;
					break;
				}

				prev.next = null;
				break;
			}

			prev = node;
			node = node.next;
			// The length is capped by the offset so the source never overlaps the current
			// position.
			int minLength = (foundDistance < maxLength) ? foundDistance : maxLength;
			if (minLength < 2)
			{
				continue;
			}

			instancePosition += 2;
			j = 2;
			while (j < minLength && this.buffer[instancePosition] == this.buffer[pos + j])
			{
				instancePosition++;
				j++;
			}

			if (j < 2)
			{
				continue;
			}

			// The stored distance is the offset minus the length plus one: a 4-byte match 10 back
			// stores 7, and Decompressor finds the source at position - 7 - 4 + 1.
			int save = foundDistance - j + 1;
			if (save > this.params.capacity)
			{
				continue;
			}

			// At distance 512 or more writeDistance subtracts 3, which a two-byte length cannot
			// absorb.
			if (j == 2 && save >= 512)
			{
				continue;
			}

			// A candidate that is no longer than the best and further away is scored only if it is
			// one byte shorter and within 8 times the best distance, or equally long and within 16
			// times.
			if (j <= bestLength && save > bestDistance &&
					(j <= bestLength - 2 || save > bestDistance << 3 &&
					(j < bestLength || save > bestDistance << 4)))
			{
				continue;
			}

			int endOffset = j;
			int cost;
			// Literal costs of the first 32 bytes are summed once into costs[]; longer matches
			// extrapolate the average, e.g. 40 bytes cost costs[32] + 8 * (costs[32] / 32).
			if (endOffset > computedCosts)
			{
				int k = endOffset;
				if (k > MAX_COSTS)
				{
					k = MAX_COSTS;
				}

				for (i = computedCosts; i < k; i++)
				{
					byte literal = this.buffer[pos + i];
					costs[i + 1] = costs[i] + this.distanceEncoder.pathLength(literal & 255 & 65535);
				}

				computedCosts = k;
				if (endOffset > MAX_COSTS)
				{
					cost = costs[MAX_COSTS];
					cost += (cost / MAX_COSTS) * (endOffset - MAX_COSTS);
				}
				else
				{
					cost = costs[endOffset];
				}
			}
			else
			{
				cost = costs[endOffset];
			}

			if (cost <= bestScore)
			{
				continue;
			}

			int nbits = bitLength(save);

			int distCost = this.distanceCost(j, save, nbits);
			// nbits << 16 stands in for valueCost here, so the real value cost is computed only
			// for candidates that can still win.
			if (cost - distCost - (nbits << 16) <= bestScore)
			{
				continue;
			}

			int encodeCost = distCost + this.valueCost(save, nbits);
			int gain = cost - encodeCost;
			if (gain > bestScore)
			{
				bestScore = gain;
				bestLength = j;
				bestDistance = save;
				bestLengthCost = encodeCost;
			}
		}

		avgCost[0] = (bestLength > 0) ? (bestLengthCost / bestLength) : 0;
		distance[0] = bestDistance;
		score[0] = bestScore;
		return bestLength;
	}

	/**
	 * Writes length minus 2 (minus 3 at distance 512 or more) as 2-bit groups, high group first,
	 * with bit 4 set while more groups follow. The first group rides in the distance symbol 256 +
	 * cmd + (nbits - 1) * 8, and the rest go through commandEncoder.
	 */
	private void writeDistance(int length, int distance, int nbits)
	{
		if (distance >= 512)
		{
			length -= 3;
		}
		else
		{
			length -= 2;
		}

		int nbength = HuffmanTree.highestBit(length);
		int offset = 2;
		while (offset < nbength)
		{
			offset += 2;
		}

		int distExtra = (1 << (offset - 1));
		int startFlag = (nbength > 2) ? 2 : 0;
		if ((length & distExtra) != 0)
		{
			startFlag |= 1;
		}

		distExtra >>= 1;

		int cmd = (startFlag << 1);
		if ((length & distExtra) != 0)
		{
			cmd |= 1;
		}
		distExtra >>= 1;

		this.distanceEncoder.writeSymbol(256 + cmd + ((nbits - 1) * 8));

		for (int i = nbength - 2; i >= 1; i -= 2)
		{
			startFlag = (i > 2) ? 2 : 0;
			if ((length & distExtra) != 0)
			{
				startFlag |= 1;
			}

			distExtra >>= 1;

			cmd = (startFlag << 1);
			if ((length & distExtra) != 0)
			{
				cmd |= 1;
			}

			distExtra >>= 1;

			this.commandEncoder.writeSymbol(cmd);
		}
	}

	/**
	 * Mirrors writeDistance step for step but sums path lengths instead of writing, so the two
	 * must change together.
	 */
	private int distanceCost(int length, int distance, int nbits)
	{
		if (distance >= 512)
		{
			length -= 3;
		}
		else
		{
			length -= 2;
		}

		int nbength = HuffmanTree.highestBit(length);
		int offset = 2;
		while (offset < nbength)
		{
			offset += 2;
		}

		int distExtra = (1 << (offset - 1));
		int startFlag = (nbength > 2) ? 2 : 0;
		if ((length & distExtra) != 0)
		{
			startFlag |= 1;
		}

		distExtra >>= 1;

		int cmd = (startFlag << 1);
		if ((length & distExtra) != 0)
		{
			cmd |= 1;
		}

		distExtra >>= 1;

		int cost = this.distanceEncoder.pathLength(256 + cmd + ((nbits - 1) * 8));

		for (int i = nbength - 2; i >= 1; i -= 2)
		{
			startFlag = (i > 2) ? 2 : 0;
			if ((length & distExtra) != 0)
			{
				startFlag |= 1;
			}

			distExtra >>= 1;

			cmd = (startFlag << 1);
			if ((length & distExtra) != 0)
			{
				cmd |= 1;
			}

			distExtra >>= 1;

			cost += this.commandEncoder.pathLength(cmd);
		}

		return cost;
	}

	/**
	 * Writes value - 1 as nbits 3-bit groups, most significant first; readBits adds the one back.
	 */
	private void writeValue(int value, int nbits)
	{
		value--;

		for (int i = (nbits - 1) * 3, mask = (1 << 3) - 1; i >= 0; i -= 3)
		{
			this.literalEncoder.writeSymbol((value >> i) & mask);
		}
	}

	private int valueCost(int value, int nbits)
	{
		int cost = 0;
		value--;
		for (int i = (nbits - 1) * 3, mask = (1 << 3) - 1; i >= 0; i -= 3)
		{
			cost += this.literalEncoder.pathLength((value >> i) & mask);
		}

		return cost;
	}

	private static class ChainNode
	{
		public int position;

		public ChainNode next;
	}
}
