/*
 * Builds one static table that pairs inclusive integer ranges with small integer category values,
 * and answers single-point queries against it. The static initializer fills the table once, when
 * the class is first initialized, so any call to tryGetCategory sees the complete table. Nothing
 * in this class adds to or removes from the table afterwards. A query wraps the code point in a
 * one-point range, asks the sorted list for a matching entry, and copies the boxed value into the
 * caller's array only when one is found. Values that no entry covers, such as negatives, gaps in
 * the table or anything above 1114109, come back as not found.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.system.collections.Generic.SortedList;

/**
 * Maps code point ranges to category values.
 */
public final class UnicodeCategoryMap {
    
    /**
     * Ordered map from range keys to boxed category values, shared by all callers because it is
     * static. The final modifier only fixes the reference; the contents come from the addItem
     * calls in the static block below. A lookup finds an entry through the ordering that IntRange
     * gives as a key, since tryGetCategory searches with a one-point range rather than with a
     * plain start or end bound.
     */
    private static final SortedList<IntRange, Integer> rangeCategories = new SortedList<>();
    
    /**
     * Static initialization of the map.
     */
    static {
        // The table begins at 0, so a negative argument lies below the first entry and finds
        // nothing. 0 through 8 share value 14: a lookup of 5 gives 14, and the run holds 8 - 0 + 1
        // = 9 code points.
        rangeCategories.addItem(new IntRange(0, 8), Integer.valueOf(14));
        // From here down to 32 the entries follow one another with no gap. 9 gets 10, 10 gets 9,
        // 11 gets 10 again and 12 gets 11. A one-point entry like this has equal start and end,
        // the same shape as the key that tryGetCategory builds.
        rangeCategories.addItem(new IntRange(9, 9), Integer.valueOf(10));
        rangeCategories.addItem(new IntRange(10, 10), Integer.valueOf(9));
        rangeCategories.addItem(new IntRange(11, 11), Integer.valueOf(10));
        rangeCategories.addItem(new IntRange(12, 12), Integer.valueOf(11));

        // 13 repeats the value 9 already given to 10, so one value can belong to several separated
        // entries. Reading the table backwards, from a value to a single range, would therefore be
        // ambiguous.
        rangeCategories.addItem(new IntRange(13, 13), Integer.valueOf(9));
        // 14 through 27 return to value 14, the same value as 0 through 8, so a lookup of 20 gives
        // 14. The run holds 27 - 14 + 1 = 14 code points.
        rangeCategories.addItem(new IntRange(14, 27), Integer.valueOf(14));
        // 28, 29 and 30 take value 9, then 31 takes 10 and 32 takes 11. This repeats the order 9,
        // 10, 11 seen at 10, 11 and 12, but with a three-point first step instead of a one-point
        // one.
        rangeCategories.addItem(new IntRange(28, 30), Integer.valueOf(9));
        rangeCategories.addItem(new IntRange(31, 31), Integer.valueOf(10));
        rangeCategories.addItem(new IntRange(32, 32), Integer.valueOf(11));

        // From 33 the values move to the 2, 4, 5, 6 and 8 group. A lookup of 34 gives 2 and one of
        // 36 gives 6, because 35 through 37 form their own entry.
        rangeCategories.addItem(new IntRange(33, 34), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(35, 37), Integer.valueOf(6));
        // 38 through 42 return to value 2, so a lookup of 40 gives 2 even though 35 through 37,
        // between this entry and 33 to 34, give 6.
        rangeCategories.addItem(new IntRange(38, 42), Integer.valueOf(2));
        // 43 takes value 5, and 45 takes it again two entries later, with 44 between them set to
        // 8. Each of the three is a one-point entry, so a neighbour never inherits its value.
        rangeCategories.addItem(new IntRange(43, 43), Integer.valueOf(5));
        rangeCategories.addItem(new IntRange(44, 44), Integer.valueOf(8));

        rangeCategories.addItem(new IntRange(45, 45), Integer.valueOf(5));
        rangeCategories.addItem(new IntRange(46, 47), Integer.valueOf(8));
        // 48 through 57 are ten code points (57 - 48 + 1) that all give 4; a lookup of 50, for
        // example, returns 4. The entries on either side, 46 to 47 and 58, both give 8.
        rangeCategories.addItem(new IntRange(48, 57), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(58, 58), Integer.valueOf(8));
        // 59 through 64 give 2, which closes the block that runs without gaps from 0. 64 is the
        // last code point before the 26-point run that starts at 65.
        rangeCategories.addItem(new IntRange(59, 64), Integer.valueOf(2));

        // 65 through 90 give 1. The next two entries repeat the split, 91 to 96 giving 2 and 97 to
        // 122 giving 1, and both runs that give 1 hold 26 code points.
        rangeCategories.addItem(new IntRange(65, 90), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(91, 96), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(97, 122), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(123, 126), Integer.valueOf(2));
        // 127 through 132 and 134 through 159 give 14, with only 133 set to 9 between them. So 132
        // gives 14, 133 gives 9 and 134 gives 14 again.
        rangeCategories.addItem(new IntRange(127, 132), Integer.valueOf(14));

        rangeCategories.addItem(new IntRange(133, 133), Integer.valueOf(9));
        rangeCategories.addItem(new IntRange(134, 159), Integer.valueOf(14));
        // 160 gives 8 on its own, and the values that follow alternate among 1, 2, 4 and 6 in
        // short runs up to 191.
        rangeCategories.addItem(new IntRange(160, 160), Integer.valueOf(8));
        rangeCategories.addItem(new IntRange(161, 161), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(162, 165), Integer.valueOf(6));

        rangeCategories.addItem(new IntRange(166, 169), Integer.valueOf(2));
        // 170 is a one-point entry giving 1 between runs that give 2. A lookup of 169 gives 2, 170
        // gives 1 and 171 gives 2.
        rangeCategories.addItem(new IntRange(170, 170), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(171, 172), Integer.valueOf(2));
        // 173 gives 14, a one-point break between runs giving 2; 172 and 174 both give 2.
        rangeCategories.addItem(new IntRange(173, 173), Integer.valueOf(14));
        rangeCategories.addItem(new IntRange(174, 175), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(176, 177), Integer.valueOf(6));
        // 178 and 179 give 4, and 185 gives 4 again a few entries later, while 180 gives 2 and 181
        // gives 1. Small runs with mixed values are common in this stretch.
        rangeCategories.addItem(new IntRange(178, 179), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(180, 180), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(181, 181), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(182, 184), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(185, 185), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(186, 186), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(187, 191), Integer.valueOf(2));
        // Between 192 and 696 only 215 and 247 break the run of value 1. A lookup of 200, 230 or
        // 500 gives 1, while 215 and 247 give 2.
        rangeCategories.addItem(new IntRange(192, 214), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(215, 215), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(216, 246), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(247, 247), Integer.valueOf(2));
        // 248 through 696 all give 1, a run of 696 - 248 + 1 = 449 code points, the widest entry
        // up to this point.
        rangeCategories.addItem(new IntRange(248, 696), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(697, 698), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(699, 705), Integer.valueOf(1));

        // From 697 to 767 the values switch between 1 and 2 in short runs; for example 710 gives
        // 2, 720 gives 1 and 745 gives 2.
        rangeCategories.addItem(new IntRange(706, 719), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(720, 721), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(722, 735), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(736, 740), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(741, 749), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(750, 750), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(751, 767), Integer.valueOf(2));
        // 768 through 879 is the first entry that gives 13, and it spans 879 - 768 + 1 = 112 code
        // points.
        rangeCategories.addItem(new IntRange(768, 879), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(880, 883), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(884, 885), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(886, 887), Integer.valueOf(1));
        // No entry covers 888 or 889, which fall between 886 to 887 and 890 to 893. A lookup there
        // finds nothing and tryGetCategory returns false.
        rangeCategories.addItem(new IntRange(890, 893), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(894, 894), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(895, 895), Integer.valueOf(1));
        // The jump from 895 to 900 leaves 896 through 899 uncovered, so those four code points are
        // not found.
        rangeCategories.addItem(new IntRange(900, 901), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(902, 902), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(903, 903), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(904, 906), Integer.valueOf(1));
        // 907 lies between 904 to 906 and 908, and 909 lies between 908 and 910 to 929. Neither is
        // covered, so both lookups return false.
        rangeCategories.addItem(new IntRange(908, 908), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(910, 929), Integer.valueOf(1));

        // 930 is uncovered, between 929 and 931. 931 through 1013 give 1 over 83 code points, and
        // 1014 alone gives 2.
        rangeCategories.addItem(new IntRange(931, 1013), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(1014, 1014), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(1015, 1154), Integer.valueOf(1));
        // 1155 through 1161 give 13 inside a long stretch giving 1: 1154 gives 1, 1158 gives 13
        // and 1162 gives 1.
        rangeCategories.addItem(new IntRange(1155, 1161), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(1162, 1327), Integer.valueOf(1));

        // 1328 is uncovered, after 1162 to 1327 and before 1329. 1367 and 1368 are also uncovered,
        // between this entry and the next.
        rangeCategories.addItem(new IntRange(1329, 1366), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(1369, 1417), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(1418, 1418), Integer.valueOf(2));
        // 1419 and 1420 are uncovered, between 1418 and 1421 to 1422.
        rangeCategories.addItem(new IntRange(1421, 1422), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(1423, 1423), Integer.valueOf(6));

        // 1424 is uncovered after 1423. 1425 through 1469 give 13 over 45 code points.
        rangeCategories.addItem(new IntRange(1425, 1469), Integer.valueOf(13));
        // 1470 is the first entry giving 3. From here to 1479 the values alternate between 13 and
        // 3 in entries of one or two points: 1470 gives 3, 1471 gives 13, 1472 gives 3.
        rangeCategories.addItem(new IntRange(1470, 1470), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(1471, 1471), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(1472, 1472), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(1473, 1474), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(1475, 1475), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(1476, 1477), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(1478, 1478), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(1479, 1479), Integer.valueOf(13));
        // 1480 through 1487 are uncovered, eight code points after 1479. 1488 through 1514 give 3
        // over 27 code points.
        rangeCategories.addItem(new IntRange(1488, 1514), Integer.valueOf(3));

        // 1515 through 1518 are uncovered before this entry, and 1525 through 1535 are uncovered
        // after it, so a lookup of 1530 returns false.
        rangeCategories.addItem(new IntRange(1519, 1524), Integer.valueOf(3));
        // 1536 through 1541 are the first entry giving 7. 7 appears again below at 1632 to 1641,
        // 1643 to 1644 and 1757.
        rangeCategories.addItem(new IntRange(1536, 1541), Integer.valueOf(7));
        rangeCategories.addItem(new IntRange(1542, 1543), Integer.valueOf(2));
        // 1544 is the first entry giving 12. The stretch to 1775 mixes 12, 13, 7, 6, 2 and 8 in
        // short runs, so nearby code points can give quite different values.
        rangeCategories.addItem(new IntRange(1544, 1544), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(1545, 1546), Integer.valueOf(6));

        rangeCategories.addItem(new IntRange(1547, 1547), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(1548, 1548), Integer.valueOf(8));
        rangeCategories.addItem(new IntRange(1549, 1549), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(1550, 1551), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(1552, 1562), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(1563, 1564), Integer.valueOf(12));
        // 1565 is uncovered, between 1563 to 1564 and this entry. 1566 through 1610 give 12 over
        // 45 code points.
        rangeCategories.addItem(new IntRange(1566, 1610), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(1611, 1631), Integer.valueOf(13));
        // 1632 through 1641 give 7 over ten code points (1641 - 1632 + 1), the same width as 48 to
        // 57, which give 4.
        rangeCategories.addItem(new IntRange(1632, 1641), Integer.valueOf(7));
        rangeCategories.addItem(new IntRange(1642, 1642), Integer.valueOf(6));

        rangeCategories.addItem(new IntRange(1643, 1644), Integer.valueOf(7));
        rangeCategories.addItem(new IntRange(1645, 1647), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(1648, 1648), Integer.valueOf(13));
        // 1649 through 1749 give 12 over 101 code points; 1648 just above gives 13 and 1750 just
        // below starts a run giving 13.
        rangeCategories.addItem(new IntRange(1649, 1749), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(1750, 1756), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(1757, 1757), Integer.valueOf(7));
        rangeCategories.addItem(new IntRange(1758, 1758), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(1759, 1764), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(1765, 1766), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(1767, 1768), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(1769, 1769), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(1770, 1773), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(1774, 1775), Integer.valueOf(12));
        // 1776 through 1785 give 4 over ten code points, unlike 1632 to 1641, which give 7,
        // although both runs have the same width.
        rangeCategories.addItem(new IntRange(1776, 1785), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(1786, 1805), Integer.valueOf(12));

        // 1806 is uncovered, between 1786 to 1805 and this entry, so a lookup of 1806 returns
        // false.
        rangeCategories.addItem(new IntRange(1807, 1808), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(1809, 1809), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(1810, 1839), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(1840, 1866), Integer.valueOf(13));
        // 1867 and 1868 are uncovered after 1866. 1869 through 1957 give 12 over 89 code points.
        rangeCategories.addItem(new IntRange(1869, 1957), Integer.valueOf(12));

        rangeCategories.addItem(new IntRange(1958, 1968), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(1969, 1969), Integer.valueOf(12));
        // 1970 through 1983 are uncovered, 14 code points. 1984 through 2026 give 3 over 43 code
        // points.
        rangeCategories.addItem(new IntRange(1984, 2026), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(2027, 2035), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2036, 2037), Integer.valueOf(3));

        rangeCategories.addItem(new IntRange(2038, 2041), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(2042, 2042), Integer.valueOf(3));
        // 2043 and 2044 are uncovered, between 2042 and 2045.
        rangeCategories.addItem(new IntRange(2045, 2045), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2046, 2069), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(2070, 2073), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(2074, 2074), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(2075, 2083), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2084, 2084), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(2085, 2087), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2088, 2088), Integer.valueOf(3));

        rangeCategories.addItem(new IntRange(2089, 2093), Integer.valueOf(13));
        // 2094 and 2095 are uncovered before this entry, and 2111 is uncovered between it and 2112
        // to 2136.
        rangeCategories.addItem(new IntRange(2096, 2110), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(2112, 2136), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(2137, 2139), Integer.valueOf(13));
        // 2140 and 2141 are uncovered before this entry, and 2143 is uncovered after it.
        rangeCategories.addItem(new IntRange(2142, 2142), Integer.valueOf(3));

        rangeCategories.addItem(new IntRange(2144, 2154), Integer.valueOf(12));
        // 2155 through 2207 are uncovered, a gap of 2207 - 2155 + 1 = 53 code points between two
        // entries that both give 12.
        rangeCategories.addItem(new IntRange(2208, 2228), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(2230, 2247), Integer.valueOf(12));
        // 2229 is uncovered, and so are 2248 through 2258, eleven code points before this entry.
        rangeCategories.addItem(new IntRange(2259, 2273), Integer.valueOf(13));
        // 2274 gives 7 between runs giving 13: 2273 gives 13, 2274 gives 7, 2275 gives 13.
        rangeCategories.addItem(new IntRange(2274, 2274), Integer.valueOf(7));

        rangeCategories.addItem(new IntRange(2275, 2306), Integer.valueOf(13));
        // 2307 through 2361 give 1, and from here the values alternate between 1 and 13 in runs of
        // varying width, with gaps between some of them.
        rangeCategories.addItem(new IntRange(2307, 2361), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2362, 2362), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2363, 2363), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2364, 2364), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(2365, 2368), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2369, 2376), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2377, 2380), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2381, 2381), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2382, 2384), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2385, 2391), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2392, 2401), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2402, 2403), Integer.valueOf(13));
        // 2404 through 2432 give 1 over 29 code points, and 2433 just below gives 13.
        rangeCategories.addItem(new IntRange(2404, 2432), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2433, 2433), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(2434, 2435), Integer.valueOf(1));
        // 2436 is uncovered, between 2434 to 2435 and 2437 to 2444, so a lookup there returns
        // false.
        rangeCategories.addItem(new IntRange(2437, 2444), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2447, 2448), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2451, 2472), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2474, 2480), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2482, 2482), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2486, 2489), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2492, 2492), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2493, 2496), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2497, 2500), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(2503, 2504), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2507, 2508), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2509, 2509), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2510, 2510), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2519, 2519), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2524, 2525), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2527, 2529), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2530, 2531), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2534, 2545), Integer.valueOf(1));
        // 2546 and 2547 give 6, then 2548 through 2554 give 1, then 2555 gives 6 again. The value
        // 6 appears in separated spots within a range otherwise giving 1.
        rangeCategories.addItem(new IntRange(2546, 2547), Integer.valueOf(6));

        rangeCategories.addItem(new IntRange(2548, 2554), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2555, 2555), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(2556, 2557), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2558, 2558), Integer.valueOf(13));
        // 2559 and 2560 are uncovered, between 2558 and this entry.
        rangeCategories.addItem(new IntRange(2561, 2562), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(2563, 2563), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2565, 2570), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2575, 2576), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2579, 2600), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2602, 2608), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2610, 2611), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2613, 2614), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2616, 2617), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2620, 2620), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2622, 2624), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2625, 2626), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2631, 2632), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2635, 2637), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2641, 2641), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2649, 2652), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2654, 2654), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2662, 2671), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2672, 2673), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2674, 2676), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2677, 2677), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(2678, 2678), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2689, 2690), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2691, 2691), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2693, 2701), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2703, 2705), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2707, 2728), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2730, 2736), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2738, 2739), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2741, 2745), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2748, 2748), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(2749, 2752), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2753, 2757), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2759, 2760), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2761, 2761), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2763, 2764), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2765, 2765), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2768, 2768), Integer.valueOf(1));
        // 2769 through 2783 are uncovered, 15 code points between 2768 and 2784 to 2785.
        rangeCategories.addItem(new IntRange(2784, 2785), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2786, 2787), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2790, 2800), Integer.valueOf(1));

        // 2801 gives 6 on its own, and 2802 through 2808 are uncovered before 2809, so a lookup of
        // 2805 returns false.
        rangeCategories.addItem(new IntRange(2801, 2801), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(2809, 2809), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2810, 2815), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2817, 2817), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2818, 2819), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2821, 2828), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2831, 2832), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2835, 2856), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2858, 2864), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2866, 2867), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2869, 2873), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2876, 2876), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2877, 2878), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2879, 2879), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2880, 2880), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2881, 2884), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2887, 2888), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2891, 2892), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2893, 2893), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2901, 2902), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(2903, 2903), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2908, 2909), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2911, 2913), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2914, 2915), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2918, 2935), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2946, 2946), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(2947, 2947), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2949, 2954), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2958, 2960), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2962, 2965), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2969, 2970), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2972, 2972), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2974, 2975), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2979, 2980), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(2984, 2986), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(2990, 3001), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3006, 3007), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3008, 3008), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3009, 3010), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3014, 3016), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(3018, 3020), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3021, 3021), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3024, 3024), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3031, 3031), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3046, 3058), Integer.valueOf(1));

        // 3059 through 3064 give 2, 3065 gives 6 and 3066 gives 2. 3067 through 3071 are uncovered
        // before 3072.
        rangeCategories.addItem(new IntRange(3059, 3064), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(3065, 3065), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(3066, 3066), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(3072, 3072), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3073, 3075), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(3076, 3076), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3077, 3084), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3086, 3088), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3090, 3112), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3114, 3129), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(3133, 3133), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3134, 3136), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3137, 3140), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3142, 3144), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3146, 3149), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(3157, 3158), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3160, 3162), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3168, 3169), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3170, 3171), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3174, 3183), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(3191, 3191), Integer.valueOf(1));
        // 3192 through 3198 give 2 between entries giving 1, so 3191 gives 1, 3195 gives 2 and
        // 3199 gives 1.
        rangeCategories.addItem(new IntRange(3192, 3198), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(3199, 3200), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3201, 3201), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3202, 3212), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(3214, 3216), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3218, 3240), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3242, 3251), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3253, 3257), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3260, 3260), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(3261, 3268), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3270, 3272), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3274, 3275), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3276, 3277), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3285, 3286), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(3294, 3294), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3296, 3297), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3298, 3299), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3302, 3311), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3313, 3314), Integer.valueOf(1));

        // 3315 through 3327 are uncovered before this entry, which gives 13 for 3328 and 3329.
        rangeCategories.addItem(new IntRange(3328, 3329), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3330, 3340), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3342, 3344), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3346, 3386), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3387, 3388), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(3389, 3392), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3393, 3396), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3398, 3400), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3402, 3404), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3405, 3405), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(3406, 3407), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3412, 3425), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3426, 3427), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3430, 3455), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3457, 3457), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(3458, 3459), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3461, 3478), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3482, 3505), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3507, 3515), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3517, 3517), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(3520, 3526), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3530, 3530), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3535, 3537), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3538, 3540), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3542, 3542), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(3544, 3551), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3558, 3567), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3570, 3572), Integer.valueOf(1));
        // 3573 through 3584 are uncovered, twelve code points. 3585 through 3632 give 1 over 48
        // code points.
        rangeCategories.addItem(new IntRange(3585, 3632), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3633, 3633), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(3634, 3635), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3636, 3642), Integer.valueOf(13));
        // 3643 through 3646 are uncovered, and 3647 gives 6 on its own between runs giving 13 and
        // 1.
        rangeCategories.addItem(new IntRange(3647, 3647), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(3648, 3654), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3655, 3662), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(3663, 3675), Integer.valueOf(1));
        // 3676 through 3712 are uncovered, 37 code points, so a lookup of 3700 returns false.
        rangeCategories.addItem(new IntRange(3713, 3714), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3716, 3716), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3718, 3722), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3724, 3747), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(3749, 3749), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3751, 3760), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3761, 3761), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3762, 3763), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3764, 3772), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(3773, 3773), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3776, 3780), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3782, 3782), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3784, 3789), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3792, 3801), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(3804, 3807), Integer.valueOf(1));
        // 3808 through 3839 are uncovered, 32 code points. 3840 through 3863 give 1.
        rangeCategories.addItem(new IntRange(3840, 3863), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3864, 3865), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3866, 3892), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3893, 3893), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(3894, 3894), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3895, 3895), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3896, 3896), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3897, 3897), Integer.valueOf(13));
        // 3898 through 3901 give 2 in a stretch that otherwise alternates between 1 and 13.
        rangeCategories.addItem(new IntRange(3898, 3901), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(3902, 3911), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3913, 3948), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3953, 3966), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3967, 3967), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3968, 3972), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(3973, 3973), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3974, 3975), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(3976, 3980), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(3981, 3991), Integer.valueOf(13));
        // 3992 is uncovered, between 3981 to 3991 and this entry. Both neighbours give 13, but
        // 3992 itself returns false.
        rangeCategories.addItem(new IntRange(3993, 4028), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(4030, 4037), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4038, 4038), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(4039, 4044), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4046, 4058), Integer.valueOf(1));
        // 4059 through 4095 are uncovered, 37 code points. 4096 through 4140 give 1 over 45.
        rangeCategories.addItem(new IntRange(4096, 4140), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(4141, 4144), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(4145, 4145), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4146, 4151), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(4152, 4152), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4153, 4154), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(4155, 4156), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4157, 4158), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(4159, 4183), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4184, 4185), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(4186, 4189), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(4190, 4192), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(4193, 4208), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4209, 4212), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(4213, 4225), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4226, 4226), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(4227, 4228), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4229, 4230), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(4231, 4236), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4237, 4237), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(4238, 4252), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(4253, 4253), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(4254, 4293), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4295, 4295), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4301, 4301), Integer.valueOf(1));
        // 4304 through 4680 give 1 over 377 code points; 4681 is uncovered before the next entry.
        rangeCategories.addItem(new IntRange(4304, 4680), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(4682, 4685), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4688, 4694), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4696, 4696), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4698, 4701), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4704, 4744), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(4746, 4749), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4752, 4784), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4786, 4789), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4792, 4798), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4800, 4800), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(4802, 4805), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4808, 4822), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4824, 4880), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4882, 4885), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4888, 4954), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(4957, 4959), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(4960, 4988), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(4992, 5007), Integer.valueOf(1));
        // 5008 through 5017 give 2 between runs giving 1, and 5018 through 5023 are uncovered
        // before 5024.
        rangeCategories.addItem(new IntRange(5008, 5017), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(5024, 5109), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(5112, 5117), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(5120, 5120), Integer.valueOf(2));
        // 5121 through 5759 give 1 over 639 code points, and 5120 just above gives 2.
        rangeCategories.addItem(new IntRange(5121, 5759), Integer.valueOf(1));
        // 5760 gives 11, the value also given to 12 and 32, even though it sits between two runs
        // giving 1.
        rangeCategories.addItem(new IntRange(5760, 5760), Integer.valueOf(11));
        rangeCategories.addItem(new IntRange(5761, 5786), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(5787, 5788), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(5792, 5880), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(5888, 5900), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(5902, 5905), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(5906, 5908), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(5920, 5937), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(5938, 5940), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(5941, 5942), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(5952, 5969), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(5970, 5971), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(5984, 5996), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(5998, 6000), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6002, 6003), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6016, 6067), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6068, 6069), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(6070, 6070), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6071, 6077), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6078, 6085), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6086, 6086), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6087, 6088), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(6089, 6099), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6100, 6106), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6107, 6107), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(6108, 6108), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6109, 6109), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(6112, 6121), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6128, 6137), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(6144, 6154), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(6155, 6157), Integer.valueOf(13));
        // 6158 gives 14 on its own between 6155 to 6157, giving 13, and 6160, giving 1. 6159 is
        // uncovered.
        rangeCategories.addItem(new IntRange(6158, 6158), Integer.valueOf(14));

        rangeCategories.addItem(new IntRange(6160, 6169), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6176, 6264), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6272, 6276), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6277, 6278), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6279, 6312), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(6313, 6313), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6314, 6314), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6320, 6389), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6400, 6430), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6432, 6434), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(6435, 6438), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6439, 6440), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6441, 6443), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6448, 6449), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6450, 6450), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(6451, 6456), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6457, 6459), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6464, 6464), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(6468, 6469), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(6470, 6509), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(6512, 6516), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6528, 6571), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6576, 6601), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6608, 6618), Integer.valueOf(1));
        // 6622 through 6655 give 2 over 34 code points; 6619 through 6621 are uncovered before it.
        rangeCategories.addItem(new IntRange(6622, 6655), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(6656, 6678), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6679, 6680), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6681, 6682), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6683, 6683), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6686, 6741), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(6742, 6742), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6743, 6743), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6744, 6750), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6752, 6752), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6753, 6753), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(6754, 6754), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6755, 6756), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6757, 6764), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6765, 6770), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6771, 6780), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(6783, 6783), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6784, 6793), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6800, 6809), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6816, 6829), Integer.valueOf(1));
        // 6832 through 6848 give 13, and 6849 through 6911 are uncovered, 63 code points before
        // 6912.
        rangeCategories.addItem(new IntRange(6832, 6848), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(6912, 6915), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6916, 6963), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6964, 6964), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6965, 6965), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6966, 6970), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(6971, 6971), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6972, 6972), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6973, 6977), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(6978, 6978), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(6979, 6987), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(6992, 7018), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7019, 7027), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7028, 7036), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7040, 7041), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7042, 7073), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(7074, 7077), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7078, 7079), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7080, 7081), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7082, 7082), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7083, 7085), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(7086, 7141), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7142, 7142), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7143, 7143), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7144, 7145), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7146, 7148), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(7149, 7149), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7150, 7150), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7151, 7153), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7154, 7155), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7164, 7211), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(7212, 7219), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7220, 7221), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7222, 7223), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7227, 7241), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7245, 7304), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(7312, 7354), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7357, 7367), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7376, 7378), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7379, 7379), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7380, 7392), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(7393, 7393), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7394, 7400), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7401, 7404), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7405, 7405), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7406, 7411), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(7412, 7412), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7413, 7415), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7416, 7417), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7418, 7418), Integer.valueOf(1));
        // 7419 through 7423 are uncovered. 7424 through 7615 give 1 over 192 code points.
        rangeCategories.addItem(new IntRange(7424, 7615), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(7616, 7673), Integer.valueOf(13));
        // 7674 is uncovered between 7616 to 7673 and this entry; both neighbours give 13.
        rangeCategories.addItem(new IntRange(7675, 7679), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(7680, 7957), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7960, 7965), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(7968, 8005), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(8008, 8013), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8016, 8023), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8025, 8025), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8027, 8027), Integer.valueOf(1));
        // 8024, 8026, 8028 and 8030 are uncovered, while the odd points 8025, 8027 and 8029 are
        // one-point entries giving 1.
        rangeCategories.addItem(new IntRange(8029, 8029), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(8031, 8061), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8064, 8116), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8118, 8124), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8125, 8125), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8126, 8126), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(8127, 8129), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8130, 8132), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8134, 8140), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8141, 8143), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8144, 8147), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(8150, 8155), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8157, 8159), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8160, 8172), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8173, 8175), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8178, 8180), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(8182, 8188), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8189, 8190), Integer.valueOf(2));
        // 8191 is uncovered. 8192 through 8202 give 11 over eleven code points, and 8203 through
        // 8205 give 14.
        rangeCategories.addItem(new IntRange(8192, 8202), Integer.valueOf(11));
        rangeCategories.addItem(new IntRange(8203, 8205), Integer.valueOf(14));
        // 8206 gives 1 and 8207 gives 3, two adjacent one-point entries with different values.
        rangeCategories.addItem(new IntRange(8206, 8206), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(8207, 8207), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(8208, 8231), Integer.valueOf(2));
        // 8232 gives 11 and 8233 gives 9, right after 8208 through 8231, which give 2.
        rangeCategories.addItem(new IntRange(8232, 8232), Integer.valueOf(11));
        rangeCategories.addItem(new IntRange(8233, 8233), Integer.valueOf(9));
        // Values 16, 18, 15, 17 and 19 are given here to the five consecutive points 8234 through
        // 8238 in that order. So a value cannot be got from the code point by adding a fixed
        // offset; for 8236 the result is 15.
        rangeCategories.addItem(new IntRange(8234, 8234), Integer.valueOf(16));

        rangeCategories.addItem(new IntRange(8235, 8235), Integer.valueOf(18));
        rangeCategories.addItem(new IntRange(8236, 8236), Integer.valueOf(15));
        rangeCategories.addItem(new IntRange(8237, 8237), Integer.valueOf(17));
        rangeCategories.addItem(new IntRange(8238, 8238), Integer.valueOf(19));
        // 8239 gives 8, and 8240 through 8244 give 6 over five code points.
        rangeCategories.addItem(new IntRange(8239, 8239), Integer.valueOf(8));

        rangeCategories.addItem(new IntRange(8240, 8244), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(8245, 8259), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8260, 8260), Integer.valueOf(8));
        rangeCategories.addItem(new IntRange(8261, 8286), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8287, 8287), Integer.valueOf(11));

        // 8288 through 8292 give 14, 8293 is uncovered, and 8294 gives 20.
        rangeCategories.addItem(new IntRange(8288, 8292), Integer.valueOf(14));
        // 8294 through 8297 give 20, 21, 22 and 23, in step with the code point. Here the value is
        // the code point minus 8274: for 8296 that is 22.
        rangeCategories.addItem(new IntRange(8294, 8294), Integer.valueOf(20));
        rangeCategories.addItem(new IntRange(8295, 8295), Integer.valueOf(21));
        rangeCategories.addItem(new IntRange(8296, 8296), Integer.valueOf(22));
        rangeCategories.addItem(new IntRange(8297, 8297), Integer.valueOf(23));

        // 8298 through 8303 give 14, the same as 8288 to 8292 before the one-point entries.
        rangeCategories.addItem(new IntRange(8298, 8303), Integer.valueOf(14));
        rangeCategories.addItem(new IntRange(8304, 8304), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(8305, 8305), Integer.valueOf(1));
        // 8306 and 8307 are uncovered, between 8305 and 8308. 8308 through 8313 give 4.
        rangeCategories.addItem(new IntRange(8308, 8313), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(8314, 8315), Integer.valueOf(5));

        rangeCategories.addItem(new IntRange(8316, 8318), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8319, 8319), Integer.valueOf(1));
        // 8320 through 8329 give 4 over ten code points, followed by 8330 to 8331 giving 5.
        rangeCategories.addItem(new IntRange(8320, 8329), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(8330, 8331), Integer.valueOf(5));
        rangeCategories.addItem(new IntRange(8332, 8334), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(8336, 8348), Integer.valueOf(1));
        // 8335 and 8349 through 8351 are uncovered. 8352 through 8383 give 6 over 32 code points.
        rangeCategories.addItem(new IntRange(8352, 8383), Integer.valueOf(6));
        // 8384 through 8399 are uncovered. 8400 through 8432 give 13 over 33 code points, and 8433
        // through 8447 are uncovered after them.
        rangeCategories.addItem(new IntRange(8400, 8432), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(8448, 8449), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8450, 8450), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(8451, 8454), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8455, 8455), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8456, 8457), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8458, 8467), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8468, 8468), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(8469, 8469), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8470, 8472), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8473, 8477), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8478, 8483), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8484, 8484), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(8485, 8485), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8486, 8486), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8487, 8487), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8488, 8488), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8489, 8489), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(8490, 8493), Integer.valueOf(1));
        // 8494 gives 6 on its own, between 8490 to 8493 and 8495 to 8505, both giving 1.
        rangeCategories.addItem(new IntRange(8494, 8494), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(8495, 8505), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8506, 8507), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8508, 8511), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(8512, 8516), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8517, 8521), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8522, 8525), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(8526, 8527), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8528, 8543), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(8544, 8584), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(8585, 8587), Integer.valueOf(2));
        // 8588 through 8591 are uncovered. 8592 through 8721 give 2 over 130 code points.
        rangeCategories.addItem(new IntRange(8592, 8721), Integer.valueOf(2));
        // 8722 gives 5 and 8723 gives 6, two one-point entries that split runs giving 2.
        rangeCategories.addItem(new IntRange(8722, 8722), Integer.valueOf(5));
        rangeCategories.addItem(new IntRange(8723, 8723), Integer.valueOf(6));

        // 8724 through 9013 give 2 over 290 code points.
        rangeCategories.addItem(new IntRange(8724, 9013), Integer.valueOf(2));
        // 9014 through 9082 give 1 over 69 code points, between two runs giving 2.
        rangeCategories.addItem(new IntRange(9014, 9082), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(9083, 9108), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(9109, 9109), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(9110, 9254), Integer.valueOf(2));

        // 9255 through 9279 are uncovered, 25 code points. 9291 through 9311 are uncovered after
        // this entry.
        rangeCategories.addItem(new IntRange(9280, 9290), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(9312, 9351), Integer.valueOf(2));
        // 9352 through 9371 give 4 over 20 code points. 9372 through 9449 give 1 over 78.
        rangeCategories.addItem(new IntRange(9352, 9371), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(9372, 9449), Integer.valueOf(1));
        // 9450 through 9899 give 2 over 450 code points. 9900 alone gives 1, and 9901 through
        // 10239 give 2 over 339.
        rangeCategories.addItem(new IntRange(9450, 9899), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(9900, 9900), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(9901, 10239), Integer.valueOf(2));
        // 10240 through 10495 give 1 over 256 code points.
        rangeCategories.addItem(new IntRange(10240, 10495), Integer.valueOf(1));
        // 10496 through 11123 give 2 over 628 code points. 11124 and 11125 are uncovered before
        // 11126.
        rangeCategories.addItem(new IntRange(10496, 11123), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(11126, 11157), Integer.valueOf(2));

        // 11158 is uncovered. This entry gives 2 up to 11263, and 11264 starts a run giving 1.
        rangeCategories.addItem(new IntRange(11159, 11263), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(11264, 11310), Integer.valueOf(1));
        // 11311 is uncovered, between 11264 to 11310 and this entry, and so is 11359 after it.
        rangeCategories.addItem(new IntRange(11312, 11358), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11360, 11492), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11493, 11498), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(11499, 11502), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11503, 11505), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(11506, 11507), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11513, 11519), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(11520, 11557), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(11559, 11559), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11565, 11565), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11568, 11623), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11631, 11632), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11647, 11647), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(11648, 11670), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11680, 11686), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11688, 11694), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11696, 11702), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11704, 11710), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(11712, 11718), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11720, 11726), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11728, 11734), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(11736, 11742), Integer.valueOf(1));
        // 11744 through 11775 give 13 over 32 code points, and 11776 starts a run giving 2.
        rangeCategories.addItem(new IntRange(11744, 11775), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(11776, 11858), Integer.valueOf(2));
        // 11859 through 11903 are uncovered, 45 code points. 11930 is uncovered after this entry.
        rangeCategories.addItem(new IntRange(11904, 11929), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(11931, 12019), Integer.valueOf(2));
        // 12020 through 12031 are uncovered. 12032 through 12245 give 2 over 214 code points.
        // 12246 through 12271 are uncovered after this entry.
        rangeCategories.addItem(new IntRange(12032, 12245), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(12272, 12283), Integer.valueOf(2));

        // 12284 through 12287 are uncovered. 12288 gives 11, the value given to 12 and 32.
        rangeCategories.addItem(new IntRange(12288, 12288), Integer.valueOf(11));
        rangeCategories.addItem(new IntRange(12289, 12292), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(12293, 12295), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12296, 12320), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(12321, 12329), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(12330, 12333), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(12334, 12335), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12336, 12336), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(12337, 12341), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12342, 12343), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(12344, 12348), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12349, 12351), Integer.valueOf(2));
        // 12352 is uncovered. 12353 through 12438 give 1 over 86 code points. 12439 and 12440 are
        // uncovered after them.
        rangeCategories.addItem(new IntRange(12353, 12438), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12441, 12442), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(12443, 12444), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(12445, 12447), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12448, 12448), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(12449, 12538), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12539, 12539), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(12540, 12543), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(12549, 12591), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12593, 12686), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12688, 12735), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12736, 12771), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(12784, 12828), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(12829, 12830), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(12832, 12879), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12880, 12895), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(12896, 12923), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12924, 12926), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(12927, 12976), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(12977, 12991), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(12992, 13003), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(13004, 13007), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(13008, 13174), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(13175, 13178), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(13179, 13277), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(13278, 13279), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(13280, 13310), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(13311, 13311), Integer.valueOf(2));

        // 13312 through 19903 give 1 over 19903 - 13312 + 1 = 6592 code points.
        rangeCategories.addItem(new IntRange(13312, 19903), Integer.valueOf(1));
        // 19904 through 19967 give 2 over 64 code points.
        rangeCategories.addItem(new IntRange(19904, 19967), Integer.valueOf(2));
        // 19968 through 40956 give 1 over 40956 - 19968 + 1 = 20989 code points. 40957 through
        // 40959 are uncovered before 40960.
        rangeCategories.addItem(new IntRange(19968, 40956), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(40960, 42124), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(42128, 42182), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(42192, 42508), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(42509, 42511), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(42512, 42539), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(42560, 42606), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(42607, 42610), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(42611, 42611), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(42612, 42621), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(42622, 42623), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(42624, 42653), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(42654, 42655), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(42656, 42735), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(42736, 42737), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(42738, 42743), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(42752, 42785), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(42786, 42887), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(42888, 42888), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(42889, 42943), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(42946, 42954), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(42997, 43009), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43010, 43010), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(43011, 43013), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43014, 43014), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43015, 43018), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43019, 43019), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43020, 43044), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(43045, 43046), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43047, 43047), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43048, 43051), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(43052, 43052), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43056, 43063), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(43064, 43065), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(43072, 43123), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43124, 43127), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(43136, 43203), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43204, 43205), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(43214, 43225), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43232, 43249), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43250, 43262), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43263, 43263), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43264, 43301), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(43302, 43309), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43310, 43334), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43335, 43345), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43346, 43347), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43359, 43388), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(43392, 43394), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43395, 43442), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43443, 43443), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43444, 43445), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43446, 43449), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(43450, 43451), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43452, 43453), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43454, 43469), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43471, 43481), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43486, 43492), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(43493, 43493), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43494, 43518), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43520, 43560), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43561, 43566), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43567, 43568), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(43569, 43570), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43571, 43572), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43573, 43574), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43584, 43586), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43587, 43587), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(43588, 43595), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43596, 43596), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43597, 43597), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43600, 43609), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43612, 43643), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(43644, 43644), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43645, 43695), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43696, 43696), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43697, 43697), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43698, 43700), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(43701, 43702), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43703, 43704), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43705, 43709), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43710, 43711), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43712, 43712), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(43713, 43713), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43714, 43714), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43739, 43755), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43756, 43757), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43758, 43765), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(43766, 43766), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(43777, 43782), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43785, 43790), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43793, 43798), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43808, 43814), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(43816, 43822), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43824, 43881), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(43882, 43883), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(43888, 44004), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(44005, 44005), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(44006, 44007), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(44008, 44008), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(44009, 44012), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(44013, 44013), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(44016, 44025), Integer.valueOf(1));

        // 44032 through 55203 give 1 over 11172 code points. 55204 through 55215 are uncovered.
        rangeCategories.addItem(new IntRange(44032, 55203), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(55216, 55238), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(55243, 55291), Integer.valueOf(1));
        // The five entries from 55296 to 64109 follow one another without a gap and all give 1. A
        // lookup anywhere from 55296 to 64109, 8814 code points, gives 1, the same as one merged
        // entry would.
        rangeCategories.addItem(new IntRange(55296, 56191), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(56192, 56319), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(56320, 57343), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(57344, 63743), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(63744, 64109), Integer.valueOf(1));
        // 64110 and 64111 are uncovered. 64218 through 64255 are uncovered after this entry.
        rangeCategories.addItem(new IntRange(64112, 64217), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(64256, 64262), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(64275, 64279), Integer.valueOf(1));
        // 64285 gives 3, 64286 gives 13, 64287 through 64296 give 3 and 64297 gives 5.
        rangeCategories.addItem(new IntRange(64285, 64285), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(64286, 64286), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(64287, 64296), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(64297, 64297), Integer.valueOf(5));

        rangeCategories.addItem(new IntRange(64298, 64310), Integer.valueOf(3));
        // 64311, 64317, 64319, 64322 and 64325 are uncovered one-point gaps in a run giving 3.
        rangeCategories.addItem(new IntRange(64312, 64316), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(64318, 64318), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(64320, 64321), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(64323, 64324), Integer.valueOf(3));

        rangeCategories.addItem(new IntRange(64326, 64335), Integer.valueOf(3));
        // 64336 through 64449 give 12 over 114 code points. 64450 through 64466 are uncovered
        // before 64467.
        rangeCategories.addItem(new IntRange(64336, 64449), Integer.valueOf(12));
        // 64467 through 64829 give 12 over 363 code points. 64830 and 64831 then give 2.
        rangeCategories.addItem(new IntRange(64467, 64829), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(64830, 64831), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(64848, 64911), Integer.valueOf(12));

        rangeCategories.addItem(new IntRange(64914, 64967), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(65008, 65020), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(65021, 65021), Integer.valueOf(2));
        // 65024 through 65039 give 13 over 16 code points.
        rangeCategories.addItem(new IntRange(65024, 65039), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(65040, 65049), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(65056, 65071), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(65072, 65103), Integer.valueOf(2));
        // 65104 gives 8, 65105 gives 2, 65106 gives 8, 65107 is uncovered, 65108 gives 2 and 65109
        // gives 8: one-point entries alternating.
        rangeCategories.addItem(new IntRange(65104, 65104), Integer.valueOf(8));
        rangeCategories.addItem(new IntRange(65105, 65105), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(65106, 65106), Integer.valueOf(8));

        rangeCategories.addItem(new IntRange(65108, 65108), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(65109, 65109), Integer.valueOf(8));
        rangeCategories.addItem(new IntRange(65110, 65118), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(65119, 65119), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(65120, 65121), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(65122, 65123), Integer.valueOf(5));
        rangeCategories.addItem(new IntRange(65124, 65126), Integer.valueOf(2));
        // 65127 is uncovered between 65124 to 65126 and 65128.
        rangeCategories.addItem(new IntRange(65128, 65128), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(65129, 65130), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(65131, 65131), Integer.valueOf(2));

        // 65132 through 65135 are uncovered before this entry, and 65141 is uncovered after it.
        rangeCategories.addItem(new IntRange(65136, 65140), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(65142, 65276), Integer.valueOf(12));
        // 65277 and 65278 are uncovered, 65279 gives 14 and 65280 is uncovered.
        rangeCategories.addItem(new IntRange(65279, 65279), Integer.valueOf(14));
        // 65281 through 65370 repeat, entry for entry, the values of 33 through 122 at an offset
        // of 65248. For example 65296 through 65305 give 4 like 48 to 57, and 65291 gives 5 like
        // 43.
        rangeCategories.addItem(new IntRange(65281, 65282), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(65283, 65285), Integer.valueOf(6));

        rangeCategories.addItem(new IntRange(65286, 65290), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(65291, 65291), Integer.valueOf(5));
        rangeCategories.addItem(new IntRange(65292, 65292), Integer.valueOf(8));
        rangeCategories.addItem(new IntRange(65293, 65293), Integer.valueOf(5));
        rangeCategories.addItem(new IntRange(65294, 65295), Integer.valueOf(8));

        rangeCategories.addItem(new IntRange(65296, 65305), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(65306, 65306), Integer.valueOf(8));
        rangeCategories.addItem(new IntRange(65307, 65312), Integer.valueOf(2));
        // 65313 through 65338 give 1 over 26 code points. 65313 - 65248 = 65, so this matches 65
        // to 90.
        rangeCategories.addItem(new IntRange(65313, 65338), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65339, 65344), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(65345, 65370), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65371, 65381), Integer.valueOf(2));
        // 65382 through 65470 give 1 over 89 code points, then short runs giving 1 follow with
        // gaps of two to three points.
        rangeCategories.addItem(new IntRange(65382, 65470), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65474, 65479), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65482, 65487), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(65490, 65495), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65498, 65500), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65504, 65505), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(65506, 65508), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(65509, 65510), Integer.valueOf(6));

        rangeCategories.addItem(new IntRange(65512, 65518), Integer.valueOf(2));
        // 65519 through 65528 are uncovered. 65529 through 65533 give 2, and 65534 and 65535 are
        // uncovered.
        rangeCategories.addItem(new IntRange(65529, 65533), Integer.valueOf(2));
        // From here the keys exceed 65535, so they can only be looked up through the int
        // parameter, not with a single Java char value. 65548 is uncovered between this entry and
        // the next.
        rangeCategories.addItem(new IntRange(65536, 65547), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65549, 65574), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65576, 65594), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(65596, 65597), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65599, 65613), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65616, 65629), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65664, 65786), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65792, 65792), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(65793, 65793), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(65794, 65794), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65799, 65843), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65847, 65855), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65856, 65932), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(65933, 65934), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(65936, 65948), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(65952, 65952), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(66000, 66044), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66045, 66045), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(66176, 66204), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66208, 66256), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66272, 66272), Integer.valueOf(13));
        // 66273 through 66299 give 4 over 27 code points.
        rangeCategories.addItem(new IntRange(66273, 66299), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(66304, 66339), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(66349, 66378), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66384, 66421), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66422, 66426), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(66432, 66461), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66463, 66499), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(66504, 66517), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66560, 66717), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66720, 66729), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66736, 66771), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66776, 66811), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(66816, 66855), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66864, 66915), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(66927, 66927), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(67072, 67382), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(67392, 67413), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(67424, 67431), Integer.valueOf(1));
        // 67584 through 67589 give 3. This starts a stretch of mostly 3-valued entries up to
        // 68527, with 2 and 13 breaking it in a few places.
        rangeCategories.addItem(new IntRange(67584, 67589), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(67592, 67592), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(67594, 67637), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(67639, 67640), Integer.valueOf(3));

        rangeCategories.addItem(new IntRange(67644, 67644), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(67647, 67669), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(67671, 67742), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(67751, 67759), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(67808, 67826), Integer.valueOf(3));

        rangeCategories.addItem(new IntRange(67828, 67829), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(67835, 67867), Integer.valueOf(3));
        // 67871 gives 2 between runs giving 3.
        rangeCategories.addItem(new IntRange(67871, 67871), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(67872, 67897), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(67903, 67903), Integer.valueOf(3));

        rangeCategories.addItem(new IntRange(67968, 68023), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68028, 68047), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68050, 68096), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68097, 68099), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(68101, 68102), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(68108, 68111), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(68112, 68115), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68117, 68119), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68121, 68149), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68152, 68154), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(68159, 68159), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(68160, 68168), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68176, 68184), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68192, 68255), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68288, 68324), Integer.valueOf(3));

        rangeCategories.addItem(new IntRange(68325, 68326), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(68331, 68342), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68352, 68405), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68409, 68415), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(68416, 68437), Integer.valueOf(3));

        rangeCategories.addItem(new IntRange(68440, 68466), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68472, 68497), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68505, 68508), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68521, 68527), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68608, 68680), Integer.valueOf(3));

        rangeCategories.addItem(new IntRange(68736, 68786), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68800, 68850), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68858, 68863), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(68864, 68899), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(68900, 68903), Integer.valueOf(13));

        // 68912 through 68921 give 7 over ten code points. 68922 through 69215 are uncovered, 294
        // code points.
        rangeCategories.addItem(new IntRange(68912, 68921), Integer.valueOf(7));
        // 69216 through 69246 give 7 over 31 code points. 69247 is uncovered.
        rangeCategories.addItem(new IntRange(69216, 69246), Integer.valueOf(7));
        rangeCategories.addItem(new IntRange(69248, 69289), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(69291, 69292), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(69293, 69293), Integer.valueOf(3));

        rangeCategories.addItem(new IntRange(69296, 69297), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(69376, 69415), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(69424, 69445), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(69446, 69456), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(69457, 69465), Integer.valueOf(12));

        rangeCategories.addItem(new IntRange(69552, 69579), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(69600, 69622), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(69632, 69632), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(69633, 69633), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(69634, 69687), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(69688, 69702), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(69703, 69709), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(69714, 69733), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(69734, 69743), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(69759, 69761), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(69762, 69810), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(69811, 69814), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(69815, 69816), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(69817, 69818), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(69819, 69825), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(69837, 69837), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(69840, 69864), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(69872, 69881), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(69888, 69890), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(69891, 69926), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(69927, 69931), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(69932, 69932), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(69933, 69940), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(69942, 69959), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(69968, 70002), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(70003, 70003), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70004, 70006), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70016, 70017), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70018, 70069), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70070, 70078), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(70079, 70088), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70089, 70092), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70093, 70094), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70095, 70095), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70096, 70111), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(70113, 70132), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70144, 70161), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70163, 70190), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70191, 70193), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70194, 70195), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(70196, 70196), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70197, 70197), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70198, 70199), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70200, 70205), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70206, 70206), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(70272, 70278), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70280, 70280), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70282, 70285), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70287, 70301), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70303, 70313), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(70320, 70366), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70367, 70367), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70368, 70370), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70371, 70378), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70384, 70393), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(70400, 70401), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70402, 70403), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70405, 70412), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70415, 70416), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70419, 70440), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(70442, 70448), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70450, 70451), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70453, 70457), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70459, 70460), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70461, 70463), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(70464, 70464), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70465, 70468), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70471, 70472), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70475, 70477), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70480, 70480), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(70487, 70487), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70493, 70499), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70502, 70508), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70512, 70516), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70656, 70711), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(70712, 70719), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70720, 70721), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70722, 70724), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70725, 70725), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70726, 70726), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(70727, 70747), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70749, 70749), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70750, 70750), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70751, 70753), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70784, 70834), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(70835, 70840), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70841, 70841), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70842, 70842), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70843, 70846), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70847, 70848), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(70849, 70849), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70850, 70851), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(70852, 70855), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(70864, 70873), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71040, 71089), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(71090, 71093), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71096, 71099), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71100, 71101), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71102, 71102), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71103, 71104), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(71105, 71131), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71132, 71133), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71168, 71218), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71219, 71226), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71227, 71228), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(71229, 71229), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71230, 71230), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71231, 71232), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71233, 71236), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71248, 71257), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(71264, 71276), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(71296, 71338), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71339, 71339), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71340, 71340), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71341, 71341), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(71342, 71343), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71344, 71349), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71350, 71350), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71351, 71351), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71352, 71352), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(71360, 71369), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71424, 71450), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71453, 71455), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71456, 71457), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71458, 71461), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(71462, 71462), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71463, 71467), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71472, 71487), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71680, 71726), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71727, 71735), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(71736, 71736), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71737, 71738), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71739, 71739), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71840, 71922), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71935, 71942), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(71945, 71945), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71948, 71955), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71957, 71958), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71960, 71989), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71991, 71992), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(71995, 71996), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71997, 71997), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(71998, 71998), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(71999, 72002), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72003, 72003), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(72004, 72006), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72016, 72025), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72096, 72103), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72106, 72147), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72148, 72151), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(72154, 72155), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72156, 72159), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72160, 72160), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72161, 72164), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72192, 72192), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(72193, 72198), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72199, 72200), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72201, 72202), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72203, 72242), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72243, 72248), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(72249, 72250), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72251, 72254), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72255, 72262), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72263, 72263), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72272, 72272), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(72273, 72278), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72279, 72280), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72281, 72283), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72284, 72329), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72330, 72342), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(72343, 72343), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72344, 72345), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72346, 72354), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72384, 72440), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72704, 72712), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(72714, 72751), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72752, 72758), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72760, 72765), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72766, 72773), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72784, 72812), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(72816, 72847), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72850, 72871), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72873, 72873), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72874, 72880), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72881, 72881), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(72882, 72883), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72884, 72884), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72885, 72886), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(72960, 72966), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(72968, 72969), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(72971, 73008), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(73009, 73014), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(73018, 73018), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(73020, 73021), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(73023, 73029), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(73030, 73030), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(73031, 73031), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(73040, 73049), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(73056, 73061), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(73063, 73064), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(73066, 73102), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(73104, 73105), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(73107, 73108), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(73109, 73109), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(73110, 73110), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(73111, 73111), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(73112, 73112), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(73120, 73129), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(73440, 73458), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(73459, 73460), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(73461, 73464), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(73648, 73648), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(73664, 73684), Integer.valueOf(1));
        // 73685 through 73692 give 2, 73693 through 73696 give 6 and 73697 through 73713 give 2.
        rangeCategories.addItem(new IntRange(73685, 73692), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(73693, 73696), Integer.valueOf(6));

        rangeCategories.addItem(new IntRange(73697, 73713), Integer.valueOf(2));
        // 73714 through 73726 are uncovered. 73727 through 74649 give 1 over 923 code points.
        rangeCategories.addItem(new IntRange(73727, 74649), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(74752, 74862), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(74864, 74868), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(74880, 75075), Integer.valueOf(1));

        // 75076 through 77823 are uncovered, 2748 code points. 77824 through 78894 give 1.
        rangeCategories.addItem(new IntRange(77824, 78894), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(78896, 78904), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(82944, 83526), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(92160, 92728), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(92736, 92766), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(92768, 92777), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(92782, 92783), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(92880, 92909), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(92912, 92916), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(92917, 92917), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(92928, 92975), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(92976, 92982), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(92983, 92997), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(93008, 93017), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(93019, 93025), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(93027, 93047), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(93053, 93071), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(93760, 93850), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(93952, 94026), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(94031, 94031), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(94032, 94087), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(94095, 94098), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(94099, 94111), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(94176, 94177), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(94178, 94178), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(94179, 94179), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(94180, 94180), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(94192, 94193), Integer.valueOf(1));
        // 94208 through 100343 give 1 over 6136 code points.
        rangeCategories.addItem(new IntRange(94208, 100343), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(100352, 101589), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(101632, 101640), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(110592, 110878), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(110928, 110930), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(110948, 110951), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(110960, 111355), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(113664, 113770), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(113776, 113788), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(113792, 113800), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(113808, 113817), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(113820, 113820), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(113821, 113822), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(113823, 113823), Integer.valueOf(1));
        // 113824 through 113827 give 14, following 113823, which gives 1.
        rangeCategories.addItem(new IntRange(113824, 113827), Integer.valueOf(14));
        rangeCategories.addItem(new IntRange(118784, 119029), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119040, 119078), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(119081, 119142), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119143, 119145), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(119146, 119154), Integer.valueOf(1));
        // 119155 through 119162 give 14 between runs giving 1 and 13.
        rangeCategories.addItem(new IntRange(119155, 119162), Integer.valueOf(14));
        rangeCategories.addItem(new IntRange(119163, 119170), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(119171, 119172), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119173, 119179), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(119180, 119209), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119210, 119213), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(119214, 119272), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(119296, 119361), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(119362, 119364), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(119365, 119365), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(119520, 119539), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119552, 119638), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(119648, 119672), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119808, 119892), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119894, 119964), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119966, 119967), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119970, 119970), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(119973, 119974), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119977, 119980), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119982, 119993), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119995, 119995), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(119997, 120003), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(120005, 120069), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(120071, 120074), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(120077, 120084), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(120086, 120092), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(120094, 120121), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(120123, 120126), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(120128, 120132), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(120134, 120134), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(120138, 120144), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(120146, 120485), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(120488, 120538), Integer.valueOf(1));
        // 120539, 120597, 120655, 120713 and 120771 each give 2 as one-point entries, 58 apart,
        // between runs giving 1.
        rangeCategories.addItem(new IntRange(120539, 120539), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(120540, 120596), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(120597, 120597), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(120598, 120654), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(120655, 120655), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(120656, 120712), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(120713, 120713), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(120714, 120770), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(120771, 120771), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(120772, 120779), Integer.valueOf(1));
        // 120780 and 120781 are uncovered. 120782 through 120831 give 4 over 50 code points.
        rangeCategories.addItem(new IntRange(120782, 120831), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(120832, 121343), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(121344, 121398), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(121399, 121402), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(121403, 121452), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(121453, 121460), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(121461, 121461), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(121462, 121475), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(121476, 121476), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(121477, 121483), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(121499, 121503), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(121505, 121519), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(122880, 122886), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(122888, 122904), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(122907, 122913), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(122915, 122916), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(122918, 122922), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(123136, 123180), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(123184, 123190), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(123191, 123197), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(123200, 123209), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(123214, 123215), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(123584, 123627), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(123628, 123631), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(123632, 123641), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(123647, 123647), Integer.valueOf(6));
        rangeCategories.addItem(new IntRange(124928, 125124), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(125127, 125135), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(125136, 125142), Integer.valueOf(13));

        rangeCategories.addItem(new IntRange(125184, 125251), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(125252, 125258), Integer.valueOf(13));
        rangeCategories.addItem(new IntRange(125259, 125259), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(125264, 125273), Integer.valueOf(3));
        rangeCategories.addItem(new IntRange(125278, 125279), Integer.valueOf(3));

        // 126065 through 126132 give 12 over 68 code points.
        rangeCategories.addItem(new IntRange(126065, 126132), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126209, 126269), Integer.valueOf(12));
        // Many short or one-point entries giving 12 follow here, with one- or two-point gaps:
        // 126468 is uncovered, 126469 through 126495 give 12.
        rangeCategories.addItem(new IntRange(126464, 126467), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126469, 126495), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126497, 126498), Integer.valueOf(12));

        rangeCategories.addItem(new IntRange(126500, 126500), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126503, 126503), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126505, 126514), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126516, 126519), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126521, 126521), Integer.valueOf(12));

        rangeCategories.addItem(new IntRange(126523, 126523), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126530, 126530), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126535, 126535), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126537, 126537), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126539, 126539), Integer.valueOf(12));

        rangeCategories.addItem(new IntRange(126541, 126543), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126545, 126546), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126548, 126548), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126551, 126551), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126553, 126553), Integer.valueOf(12));

        rangeCategories.addItem(new IntRange(126555, 126555), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126557, 126557), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126559, 126559), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126561, 126562), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126564, 126564), Integer.valueOf(12));

        rangeCategories.addItem(new IntRange(126567, 126570), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126572, 126578), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126580, 126583), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126585, 126588), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126590, 126590), Integer.valueOf(12));

        rangeCategories.addItem(new IntRange(126592, 126601), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126603, 126619), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126625, 126627), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126629, 126633), Integer.valueOf(12));
        rangeCategories.addItem(new IntRange(126635, 126651), Integer.valueOf(12));

        rangeCategories.addItem(new IntRange(126704, 126705), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(126976, 127019), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(127024, 127123), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(127136, 127150), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(127153, 127167), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(127169, 127183), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(127185, 127221), Integer.valueOf(2));
        // 127232 through 127242 give 4 over eleven code points.
        rangeCategories.addItem(new IntRange(127232, 127242), Integer.valueOf(4));
        rangeCategories.addItem(new IntRange(127243, 127247), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(127248, 127278), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(127279, 127279), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(127280, 127337), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(127338, 127343), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(127344, 127404), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(127405, 127405), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(127462, 127490), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(127504, 127547), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(127552, 127560), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(127568, 127569), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(127584, 127589), Integer.valueOf(2));

        // 127744 through 128727 give 2 over 984 code points.
        rangeCategories.addItem(new IntRange(127744, 128727), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(128736, 128748), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(128752, 128764), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(128768, 128883), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(128896, 128984), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(128992, 129003), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129024, 129035), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129040, 129095), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129104, 129113), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129120, 129159), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(129168, 129197), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129200, 129201), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129280, 129400), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129402, 129483), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129485, 129619), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(129632, 129645), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129648, 129652), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129656, 129658), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129664, 129670), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129680, 129704), Integer.valueOf(2));

        rangeCategories.addItem(new IntRange(129712, 129718), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129728, 129730), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129744, 129750), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129792, 129938), Integer.valueOf(2));
        rangeCategories.addItem(new IntRange(129940, 129994), Integer.valueOf(2));

        // 130032 through 130041 give 4 over ten code points. 130042 through 131071 are uncovered.
        rangeCategories.addItem(new IntRange(130032, 130041), Integer.valueOf(4));
        // 131072 through 173789 give 1 over 42718 code points.
        rangeCategories.addItem(new IntRange(131072, 173789), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(173824, 177972), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(177984, 178205), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(178208, 183969), Integer.valueOf(1));

        rangeCategories.addItem(new IntRange(183984, 191456), Integer.valueOf(1));
        rangeCategories.addItem(new IntRange(194560, 195101), Integer.valueOf(1));
        // 196608 through 201546 give 1 over 4939 code points. 201547 through 917504 are uncovered,
        // a gap of 715958 code points.
        rangeCategories.addItem(new IntRange(196608, 201546), Integer.valueOf(1));
        // 917505 gives 14 on its own. 917506 through 917535 are uncovered, 30 code points.
        rangeCategories.addItem(new IntRange(917505, 917505), Integer.valueOf(14));
        // 917536 through 917631 give 14 over 96 code points.
        rangeCategories.addItem(new IntRange(917536, 917631), Integer.valueOf(14));

        // 917760 through 917999 give 13 over 240 code points.
        rangeCategories.addItem(new IntRange(917760, 917999), Integer.valueOf(13));
        // 983040 through 1048573 give 1 over 65534 code points. 1048574 and 1048575 are uncovered.
        rangeCategories.addItem(new IntRange(983040, 1048573), Integer.valueOf(1));
        // The last entry, 1048576 through 1114109, gives 1 over 65534 code points. A lookup of
        // 1114110 or above finds nothing.
        rangeCategories.addItem(new IntRange(1048576, 1114109), Integer.valueOf(1));
    }
    
    /**
     * Tries to get the category of given codepoint.
     *
     * @param codePoint The codepoint.
     * @param categories The array that receives the category in its first element.
     * @return Returns the value indicating whether the category was found or not.
     */
    public static boolean tryGetCategory(int codePoint, int[] categories) {
        // A one-element Integer array acts as the out parameter of tryGetValue. Its first element
        // is read back only after a successful lookup. A new array per call means concurrent
        // callers never share it.
        Integer[] out = new Integer[1];
        // The key is a range whose start and end are both codePoint, so for 40 it is 40 to 40.
        // Finding the entry 38 to 42 for it relies on how IntRange keys are ordered and matched in
        // the list.
        boolean state = rangeCategories.tryGetValue(new IntRange(codePoint, codePoint), out);
        // On a miss nothing is written, so categories[0] keeps whatever the caller put there.
        // Callers that need a default must set it first or check the return value. For 888, which
        // no entry covers, state is false and the array is untouched.
        if (state) {
            // Auto-unboxing turns the Integer into an int. The array must have at least one
            // element, or this store throws ArrayIndexOutOfBoundsException. A null array throws
            // NullPointerException, but only on a hit, because a miss never reaches this line.
            categories[0] = out[0];
        }
        // True exactly when the value was copied: for 65 the result is true with categories[0] set
        // to 1, and for 889 it is false.
        return state;
    }
}
