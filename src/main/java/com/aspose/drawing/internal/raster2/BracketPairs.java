/*
 * Builds one static table of bracket code points at class load. Each key maps to an entry holding
 * the key itself, the code point it pairs with, and a 0 or 1 marker. Because both members of every
 * pair are stored, a lookup from either side finds its partner.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.collections.Generic.Dictionary;

// Bracket pairs keyed by code point.
public final class BracketPairs {
	/**
	 * The dictionary is filled only by the static block below, before any other code can read it.
	 * Every key appears once, and the first argument of each entry always equals its key. For each
	 * entry, looking up its partner returns an entry whose partner is the original key: 40 gives
	 * 41, and 41 gives 40 again. All keys lie between 40 and 65379, below 65536, so each one fits
	 * in a single Java char.
	 */
	public static final Dictionary<Integer, BracketPairEntry> pairs = new Dictionary<Integer, BracketPairEntry>();

	static {
        // Entries are added in ascending key order, two per pair. The third argument alternates 0,
        // 1 down the whole list, so the first line of each pair gets 0 and the second gets 1. A
        // partner is not always the next code point: here 91 pairs with 93 and 123 with 125, so
        // the table must be read, not computed by adding one.
        pairs.addItem(40, new BracketPairEntry(40, 41, 0));
        pairs.addItem(41, new BracketPairEntry(41, 40, 1));
        pairs.addItem(91, new BracketPairEntry(91, 93, 0));
        pairs.addItem(93, new BracketPairEntry(93, 91, 1));
        pairs.addItem(123, new BracketPairEntry(123, 125, 0));
        pairs.addItem(125, new BracketPairEntry(125, 123, 1));
        // From here on the keys are well outside the one-byte range, so callers cannot assume an
        // ASCII character when looking up a partner.
        pairs.addItem(3898, new BracketPairEntry(3898, 3899, 0));
        pairs.addItem(3899, new BracketPairEntry(3899, 3898, 1));
        pairs.addItem(3900, new BracketPairEntry(3900, 3901, 0));
        pairs.addItem(3901, new BracketPairEntry(3901, 3900, 1));
        pairs.addItem(5787, new BracketPairEntry(5787, 5788, 0));
        pairs.addItem(5788, new BracketPairEntry(5788, 5787, 1));
        pairs.addItem(8261, new BracketPairEntry(8261, 8262, 0));
        pairs.addItem(8262, new BracketPairEntry(8262, 8261, 1));
        pairs.addItem(8317, new BracketPairEntry(8317, 8318, 0));
        pairs.addItem(8318, new BracketPairEntry(8318, 8317, 1));
        pairs.addItem(8333, new BracketPairEntry(8333, 8334, 0));
        pairs.addItem(8334, new BracketPairEntry(8334, 8333, 1));
        // Partners in these groups are adjacent, with the lower, even key given 0. 8968 maps to
        // 8969, for example.
        pairs.addItem(8968, new BracketPairEntry(8968, 8969, 0));
        pairs.addItem(8969, new BracketPairEntry(8969, 8968, 1));
        pairs.addItem(8970, new BracketPairEntry(8970, 8971, 0));
        pairs.addItem(8971, new BracketPairEntry(8971, 8970, 1));
        pairs.addItem(9001, new BracketPairEntry(9001, 9002, 0));
        pairs.addItem(9002, new BracketPairEntry(9002, 9001, 1));
        // A run of consecutive pairs: each even key from 10088 to 10100 pairs with the odd key
        // just above it.
        pairs.addItem(10088, new BracketPairEntry(10088, 10089, 0));
        pairs.addItem(10089, new BracketPairEntry(10089, 10088, 1));
        pairs.addItem(10090, new BracketPairEntry(10090, 10091, 0));
        pairs.addItem(10091, new BracketPairEntry(10091, 10090, 1));
        pairs.addItem(10092, new BracketPairEntry(10092, 10093, 0));
        pairs.addItem(10093, new BracketPairEntry(10093, 10092, 1));
        pairs.addItem(10094, new BracketPairEntry(10094, 10095, 0));
        pairs.addItem(10095, new BracketPairEntry(10095, 10094, 1));
        pairs.addItem(10096, new BracketPairEntry(10096, 10097, 0));
        pairs.addItem(10097, new BracketPairEntry(10097, 10096, 1));
        pairs.addItem(10098, new BracketPairEntry(10098, 10099, 0));
        pairs.addItem(10099, new BracketPairEntry(10099, 10098, 1));
        pairs.addItem(10100, new BracketPairEntry(10100, 10101, 0));
        pairs.addItem(10101, new BracketPairEntry(10101, 10100, 1));
        // A single pair sits apart from its neighbours. The keys skip from 10101 to 10181, so code
        // points in between get no entry.
        pairs.addItem(10181, new BracketPairEntry(10181, 10182, 0));
        pairs.addItem(10182, new BracketPairEntry(10182, 10181, 1));
        pairs.addItem(10214, new BracketPairEntry(10214, 10215, 0));
        pairs.addItem(10215, new BracketPairEntry(10215, 10214, 1));
        pairs.addItem(10216, new BracketPairEntry(10216, 10217, 0));
        pairs.addItem(10217, new BracketPairEntry(10217, 10216, 1));
        pairs.addItem(10218, new BracketPairEntry(10218, 10219, 0));
        pairs.addItem(10219, new BracketPairEntry(10219, 10218, 1));
        pairs.addItem(10220, new BracketPairEntry(10220, 10221, 0));
        pairs.addItem(10221, new BracketPairEntry(10221, 10220, 1));
        pairs.addItem(10222, new BracketPairEntry(10222, 10223, 0));
        pairs.addItem(10223, new BracketPairEntry(10223, 10222, 1));
        // Consecutive pairs again, each odd key from 10627 to 10647 with the even key after it.
        // The 10637 to 10640 lines below are the exception.
        pairs.addItem(10627, new BracketPairEntry(10627, 10628, 0));
        pairs.addItem(10628, new BracketPairEntry(10628, 10627, 1));
        pairs.addItem(10629, new BracketPairEntry(10629, 10630, 0));
        pairs.addItem(10630, new BracketPairEntry(10630, 10629, 1));
        pairs.addItem(10631, new BracketPairEntry(10631, 10632, 0));
        pairs.addItem(10632, new BracketPairEntry(10632, 10631, 1));
        pairs.addItem(10633, new BracketPairEntry(10633, 10634, 0));
        pairs.addItem(10634, new BracketPairEntry(10634, 10633, 1));
        pairs.addItem(10635, new BracketPairEntry(10635, 10636, 0));
        pairs.addItem(10636, new BracketPairEntry(10636, 10635, 1));
        // Here the partners nest instead of being adjacent: 10637 pairs with 10640, and 10638 with
        // 10639. Looking up 10640 returns 10637, not 10639.
        pairs.addItem(10637, new BracketPairEntry(10637, 10640, 0));
        pairs.addItem(10638, new BracketPairEntry(10638, 10639, 1));
        pairs.addItem(10639, new BracketPairEntry(10639, 10638, 0));
        pairs.addItem(10640, new BracketPairEntry(10640, 10637, 1));
        pairs.addItem(10641, new BracketPairEntry(10641, 10642, 0));
        pairs.addItem(10642, new BracketPairEntry(10642, 10641, 1));
        pairs.addItem(10643, new BracketPairEntry(10643, 10644, 0));
        pairs.addItem(10644, new BracketPairEntry(10644, 10643, 1));
        pairs.addItem(10645, new BracketPairEntry(10645, 10646, 0));
        pairs.addItem(10646, new BracketPairEntry(10646, 10645, 1));
        pairs.addItem(10647, new BracketPairEntry(10647, 10648, 0));
        pairs.addItem(10648, new BracketPairEntry(10648, 10647, 1));
        // Keys jump from 10648 to 10712 and then to 10748, each block holding whole pairs only.
        pairs.addItem(10712, new BracketPairEntry(10712, 10713, 0));
        pairs.addItem(10713, new BracketPairEntry(10713, 10712, 1));
        pairs.addItem(10714, new BracketPairEntry(10714, 10715, 0));
        pairs.addItem(10715, new BracketPairEntry(10715, 10714, 1));
        pairs.addItem(10748, new BracketPairEntry(10748, 10749, 0));
        pairs.addItem(10749, new BracketPairEntry(10749, 10748, 1));
        pairs.addItem(11810, new BracketPairEntry(11810, 11811, 0));
        pairs.addItem(11811, new BracketPairEntry(11811, 11810, 1));
        pairs.addItem(11812, new BracketPairEntry(11812, 11813, 0));
        pairs.addItem(11813, new BracketPairEntry(11813, 11812, 1));
        pairs.addItem(11814, new BracketPairEntry(11814, 11815, 0));
        pairs.addItem(11815, new BracketPairEntry(11815, 11814, 1));
        pairs.addItem(11816, new BracketPairEntry(11816, 11817, 0));
        pairs.addItem(11817, new BracketPairEntry(11817, 11816, 1));
        // Pairs run from 12296 to 12315. 12306 and 12307 are not keys, so looking them up finds
        // nothing in this table.
        pairs.addItem(12296, new BracketPairEntry(12296, 12297, 0));
        pairs.addItem(12297, new BracketPairEntry(12297, 12296, 1));
        pairs.addItem(12298, new BracketPairEntry(12298, 12299, 0));
        pairs.addItem(12299, new BracketPairEntry(12299, 12298, 1));
        pairs.addItem(12300, new BracketPairEntry(12300, 12301, 0));
        pairs.addItem(12301, new BracketPairEntry(12301, 12300, 1));
        pairs.addItem(12302, new BracketPairEntry(12302, 12303, 0));
        pairs.addItem(12303, new BracketPairEntry(12303, 12302, 1));
        pairs.addItem(12304, new BracketPairEntry(12304, 12305, 0));
        pairs.addItem(12305, new BracketPairEntry(12305, 12304, 1));
        pairs.addItem(12308, new BracketPairEntry(12308, 12309, 0));
        pairs.addItem(12309, new BracketPairEntry(12309, 12308, 1));
        pairs.addItem(12310, new BracketPairEntry(12310, 12311, 0));
        pairs.addItem(12311, new BracketPairEntry(12311, 12310, 1));
        pairs.addItem(12312, new BracketPairEntry(12312, 12313, 0));
        pairs.addItem(12313, new BracketPairEntry(12313, 12312, 1));
        pairs.addItem(12314, new BracketPairEntry(12314, 12315, 0));
        pairs.addItem(12315, new BracketPairEntry(12315, 12314, 1));
        // The last block lies near the top of the 16-bit range. Some partners are two apart, such
        // as 65339 with 65341 and 65371 with 65373.
        pairs.addItem(65113, new BracketPairEntry(65113, 65114, 0));
        pairs.addItem(65114, new BracketPairEntry(65114, 65113, 1));
        pairs.addItem(65115, new BracketPairEntry(65115, 65116, 0));
        pairs.addItem(65116, new BracketPairEntry(65116, 65115, 1));
        pairs.addItem(65117, new BracketPairEntry(65117, 65118, 0));
        pairs.addItem(65118, new BracketPairEntry(65118, 65117, 1));
        pairs.addItem(65288, new BracketPairEntry(65288, 65289, 0));
        pairs.addItem(65289, new BracketPairEntry(65289, 65288, 1));
        pairs.addItem(65339, new BracketPairEntry(65339, 65341, 0));
        pairs.addItem(65341, new BracketPairEntry(65341, 65339, 1));
        pairs.addItem(65371, new BracketPairEntry(65371, 65373, 0));
        pairs.addItem(65373, new BracketPairEntry(65373, 65371, 1));
        pairs.addItem(65375, new BracketPairEntry(65375, 65376, 0));
        pairs.addItem(65376, new BracketPairEntry(65376, 65375, 1));
        pairs.addItem(65378, new BracketPairEntry(65378, 65379, 0));
        pairs.addItem(65379, new BracketPairEntry(65379, 65378, 1));
	}
}
