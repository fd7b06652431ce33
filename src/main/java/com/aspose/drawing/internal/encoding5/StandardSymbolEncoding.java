/*
 * Fixed glyph encoding shared through a single eagerly created instance whose private constructor
 * registers all of its name-to-code pairs. The GlyphMapping methods delegate to the inherited
 * GlyphEncoding lookups, widening a char argument to int on the way in and narrowing a code back
 * to char on the way out. Unmapped inputs therefore get the base fallbacks: a single .notdef name,
 * or code 0 returned as the char '\0'.
 */
package com.aspose.drawing.internal.encoding5;

public class StandardSymbolEncoding extends GlyphEncoding implements GlyphMapping
{
	/**
	 * Created during class initialization, so the table is complete before getInstance can return
	 * it.
	 */
	private static final StandardSymbolEncoding INSTANCE = new StandardSymbolEncoding();

	/**
	 * Private, so outside code obtains the encoding through getInstance; each call below registers
	 * one name with one code.
	 */
	private StandardSymbolEncoding()
	{
		// There are two calls for space, so codes 32 and 160 both map back to space, and the
		// name-to-code entry is put again with just 160 on the second call.
		super.addMapping("space", 32);
		super.addMapping("space", 160);

		// Each call is an independent pair, so order matters only for a repeated name or code;
		// most codes here climb with the call order, but some, such as a4's 9742, fall outside the
		// surrounding run.
		super.addMapping("a1", 9985);
		super.addMapping("a2", 9986);
		super.addMapping("a202", 9987);
		super.addMapping("a3", 9988);
		super.addMapping("a4", 9742);
		super.addMapping("a5", 9990);
		super.addMapping("a119", 9991);
		super.addMapping("a118", 9992);
		super.addMapping("a117", 9993);
		super.addMapping("a11", 9755);
		super.addMapping("a12", 9758);
		super.addMapping("a13", 9996);
		super.addMapping("a14", 9997);
		super.addMapping("a15", 9998);
		super.addMapping("a16", 9999);
		super.addMapping("a105", 10000);
		super.addMapping("a17", 10001);
		super.addMapping("a18", 10002);
		super.addMapping("a19", 10003);
		super.addMapping("a20", 10004);
		super.addMapping("a21", 10005);
		super.addMapping("a22", 10006);
		super.addMapping("a23", 10007);
		super.addMapping("a24", 10008);
		super.addMapping("a25", 10009);
		super.addMapping("a26", 10010);
		super.addMapping("a27", 10011);
		super.addMapping("a28", 10012);
		super.addMapping("a6", 10013);
		super.addMapping("a7", 10014);
		super.addMapping("a8", 10015);
		super.addMapping("a9", 10016);
		super.addMapping("a10", 10017);
		super.addMapping("a29", 10018);
		super.addMapping("a30", 10019);
		super.addMapping("a31", 10020);
		super.addMapping("a32", 10021);
		super.addMapping("a33", 10022);
		super.addMapping("a34", 10023);
		super.addMapping("a35", 9733);
		super.addMapping("a36", 10025);
		super.addMapping("a37", 10026);
		super.addMapping("a38", 10027);
		super.addMapping("a39", 10028);
		super.addMapping("a40", 10029);
		super.addMapping("a41", 10030);
		super.addMapping("a42", 10031);
		super.addMapping("a43", 10032);
		super.addMapping("a44", 10033);
		super.addMapping("a45", 10034);
		super.addMapping("a46", 10035);
		super.addMapping("a47", 10036);
		super.addMapping("a48", 10037);
		super.addMapping("a49", 10038);
		super.addMapping("a50", 10039);
		super.addMapping("a51", 10040);
		super.addMapping("a52", 10041);
		super.addMapping("a53", 10042);
		super.addMapping("a54", 10043);
		super.addMapping("a55", 10044);
		super.addMapping("a56", 10045);
		super.addMapping("a57", 10046);
		super.addMapping("a58", 10047);
		super.addMapping("a59", 10048);
		super.addMapping("a60", 10049);
		super.addMapping("a61", 10050);
		super.addMapping("a62", 10051);
		super.addMapping("a63", 10052);
		super.addMapping("a64", 10053);
		super.addMapping("a65", 10054);
		super.addMapping("a66", 10055);
		super.addMapping("a67", 10056);
		super.addMapping("a68", 10057);
		super.addMapping("a69", 10058);
		super.addMapping("a70", 10059);
		super.addMapping("a71", 9679);
		super.addMapping("a72", 10061);
		super.addMapping("a73", 9632);
		super.addMapping("a74", 10063);
		super.addMapping("a203", 10064);
		super.addMapping("a75", 10065);
		super.addMapping("a204", 10066);
		super.addMapping("a76", 9650);
		super.addMapping("a77", 9660);
		super.addMapping("a78", 9670);
		super.addMapping("a79", 10070);
		super.addMapping("a81", 9687);
		super.addMapping("a82", 10072);
		super.addMapping("a83", 10073);
		super.addMapping("a84", 10074);
		super.addMapping("a97", 10075);
		super.addMapping("a98", 10076);
		super.addMapping("a99", 10077);
		super.addMapping("a100", 10078);
		// Names in this block are out of numeric order while codes 10088 to 10101 climb steadily;
		// the next block then registers the lower codes 10081 to 10087.
		super.addMapping("a89", 10088);
		super.addMapping("a90", 10089);
		super.addMapping("a93", 10090);
		super.addMapping("a94", 10091);
		super.addMapping("a91", 10092);
		super.addMapping("a92", 10093);
		super.addMapping("a205", 10094);
		super.addMapping("a85", 10095);
		super.addMapping("a206", 10096);
		super.addMapping("a86", 10097);
		super.addMapping("a87", 10098);
		super.addMapping("a88", 10099);
		super.addMapping("a95", 10100);
		super.addMapping("a96", 10101);
		super.addMapping("a101", 10081);
		super.addMapping("a102", 10082);
		super.addMapping("a103", 10083);
		super.addMapping("a104", 10084);
		super.addMapping("a106", 10085);
		super.addMapping("a107", 10086);
		super.addMapping("a108", 10087);
		super.addMapping("a112", 9827);
		super.addMapping("a111", 9830);
		super.addMapping("a110", 9829);
		super.addMapping("a109", 9824);
		// From here a120 to a160 fall into two consecutive blocks, 9312 to 9321 and then 10102 to
		// 10132, one code per name step.
		super.addMapping("a120", 9312);
		super.addMapping("a121", 9313);
		super.addMapping("a122", 9314);
		super.addMapping("a123", 9315);
		super.addMapping("a124", 9316);
		super.addMapping("a125", 9317);
		super.addMapping("a126", 9318);
		super.addMapping("a127", 9319);
		super.addMapping("a128", 9320);
		super.addMapping("a129", 9321);
		super.addMapping("a130", 10102);
		super.addMapping("a131", 10103);
		super.addMapping("a132", 10104);
		super.addMapping("a133", 10105);
		super.addMapping("a134", 10106);
		super.addMapping("a135", 10107);
		super.addMapping("a136", 10108);
		super.addMapping("a137", 10109);
		super.addMapping("a138", 10110);
		super.addMapping("a139", 10111);
		super.addMapping("a140", 10112);
		super.addMapping("a141", 10113);
		super.addMapping("a142", 10114);
		super.addMapping("a143", 10115);
		super.addMapping("a144", 10116);
		super.addMapping("a145", 10117);
		super.addMapping("a146", 10118);
		super.addMapping("a147", 10119);
		super.addMapping("a148", 10120);
		super.addMapping("a149", 10121);
		super.addMapping("a150", 10122);
		super.addMapping("a151", 10123);
		super.addMapping("a152", 10124);
		super.addMapping("a153", 10125);
		super.addMapping("a154", 10126);
		super.addMapping("a155", 10127);
		super.addMapping("a156", 10128);
		super.addMapping("a157", 10129);
		super.addMapping("a158", 10130);
		super.addMapping("a159", 10131);
		super.addMapping("a160", 10132);
		// a162 is not next here; it is registered further down with code 10147, between a173 and
		// a174.
		super.addMapping("a161", 8594);
		super.addMapping("a163", 8596);
		super.addMapping("a164", 8597);
		super.addMapping("a196", 10136);
		super.addMapping("a165", 10137);
		super.addMapping("a192", 10138);
		super.addMapping("a166", 10139);
		super.addMapping("a167", 10140);
		super.addMapping("a168", 10141);
		super.addMapping("a169", 10142);
		super.addMapping("a170", 10143);
		super.addMapping("a171", 10144);
		super.addMapping("a172", 10145);
		super.addMapping("a173", 10146);
		super.addMapping("a162", 10147);
		super.addMapping("a174", 10148);
		super.addMapping("a175", 10149);
		super.addMapping("a176", 10150);
		super.addMapping("a177", 10151);
		super.addMapping("a178", 10152);
		super.addMapping("a179", 10153);
		super.addMapping("a193", 10154);
		super.addMapping("a180", 10155);
		super.addMapping("a199", 10156);
		super.addMapping("a181", 10157);
		super.addMapping("a200", 10158);
		super.addMapping("a182", 10159);
		super.addMapping("a201", 10161);
		super.addMapping("a183", 10162);
		super.addMapping("a184", 10163);
		super.addMapping("a197", 10164);
		super.addMapping("a185", 10165);
		super.addMapping("a194", 10166);
		super.addMapping("a198", 10167);
		super.addMapping("a186", 10168);
		super.addMapping("a195", 10169);
		super.addMapping("a187", 10170);
		super.addMapping("a188", 10171);
		super.addMapping("a189", 10172);
		super.addMapping("a190", 10173);
		super.addMapping("a191", 10174);
	}

	/**
	 * Returns the same instance on every call, so callers share one table.
	 */
	public static StandardSymbolEncoding getInstance()
	{
		return StandardSymbolEncoding.INSTANCE;
	}

	/**
	 * The char widens to int for the base lookup; an unmapped char still counts 1 for the .notdef
	 * fallback, so the result is never 0.
	 */
	@Override
	public final int countNames(char ch)
	{
		return super.getNames(ch).length;
	}

	/**
	 * position must be below countNames(ch), otherwise the array index throws; nameAt(ch, 0) gives
	 * the same name as primaryName(ch).
	 */
	@Override
	public final String nameAt(char ch, int position)
	{
		return super.getNames(ch)[position];
	}

	/**
	 * For example, primaryName((char) 160) is space, and primaryName('A') is .notdef because code
	 * 65 is never registered.
	 */
	@Override
	public final String primaryName(char ch)
	{
		return super.getName(ch);
	}

	/**
	 * The int code is narrowed to char; no code in this table exceeds 10174, so nothing is lost,
	 * and an unknown name at position 0 yields '\0'.
	 */
	@Override
	public final char codeAt(String glyphName, int position)
	{
		return (char) super.getCodes(glyphName)[position];
	}

	/**
	 * An unknown name counts 1 for the NOTDEF_CODE fallback.
	 */
	@Override
	public final int countCodes(String glyphName)
	{
		return super.getCodes(glyphName).length;
	}

	/**
	 * primaryCode("a1") returns element 0 of a1's array, 9985, as a char; an unknown name gives
	 * '\0'.
	 */
	@Override
	public final char primaryCode(String glyphName)
	{
		return (char) super.getCode(glyphName);
	}
}
