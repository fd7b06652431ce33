/*
 * Orders format flags by a fixed rank: the static table gives 32 flags the ranks 0 to 31, and
 * lower ranks sort first. Unranked flags get Integer.MAX_VALUE and sort after all ranked ones;
 * 0x00000040000000, which ExtensionMap lists, is one of them.
 */
package com.aspose.drawing.internal.fileformats;

import com.aspose.drawing.internal.collections.RankMap;
import com.aspose.drawing.internal.uri.NumberFormatter;

import java.util.Comparator;

/**
 * Provides rank of file formats by sorting.
 */
public class FlagComparator implements Comparator
{
	private static final RankMap rankByFlag = new RankMap();
	/**
	 * Reused as the out-parameter of every rank lookup, so all calls on one instance share this
	 * slot.
	 */
	private final int[] rankHolder = {0};

	static
	{
		rankByFlag.put(0x00000000000100L, 0);
		rankByFlag.put(0x00000000000008L, 1);
		rankByFlag.put(0x00000000000200L, 2);
		rankByFlag.put(0x000000000002L, 3);
		rankByFlag.put(0x000000000004L, 4);
		rankByFlag.put(0x00000000000800L, 5);
		rankByFlag.put(0x00000000000400L, 6);
		rankByFlag.put(0x00000000800000L, 7);
		rankByFlag.put(0x000000000010L, 8);
		rankByFlag.put(0x00000000010000L, 9);
		rankByFlag.put(0x000000000020L, 10);
		rankByFlag.put(0x00000080000000L, 11);
		rankByFlag.put(0x00000000040000L, 12);
		rankByFlag.put(0x00000000008000L, 13);
		rankByFlag.put(0x00000008000000L, 14);
		rankByFlag.put(0x00000000001000L, 15);
		rankByFlag.put(0x00000004000000L, 16);
		rankByFlag.put(0x00000000004000L, 17);
		rankByFlag.put(0x00000010000000L, 18);
		rankByFlag.put(0x00000001000000L, 19);
		rankByFlag.put(0x00000000100000L, 20);
		rankByFlag.put(0x00000000080000L, 21);
		rankByFlag.put(0x00000000002000L, 22);
		rankByFlag.put(0x00000020000000L, 23);
		rankByFlag.put(0x00000000020000L, 24);
		rankByFlag.put(0x00000000200000L, 25);
		rankByFlag.put(0x00000000000080L, 26);
		rankByFlag.put(0x00000000000040L, 27);
		rankByFlag.put(0x00000002000000L, 28);
		rankByFlag.put(0x00000000400000L, 29);
		rankByFlag.put(0x000000000000L, 30);
		rankByFlag.put(0x000000000001L, 31);
	}

	public final int compareFlags(Long x, Long y)
	{
		int rankX = rankOf(x.longValue());
		int rankY = rankOf(y.longValue());

		return NumberFormatter.compare(rankX, rankY);
	}

	private int rankOf(long flag)
	{
		// Example: 0x8 has rank 1 and 0x100 has rank 0, so 0x100 sorts first; two unranked flags
		// compare equal.
		return rankByFlag.tryGetValue(flag, rankHolder) ? rankHolder[0] :Integer.MAX_VALUE;
	}

	@Override
	public int compare(Object x, Object y)
	{
		// Arguments must be Long: other types raise ClassCastException, and null fails when it is
		// unboxed in compareFlags.
		return compareFlags((Long)x, (Long)y);
	}
}
