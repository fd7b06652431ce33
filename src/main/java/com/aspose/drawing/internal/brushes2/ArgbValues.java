/*
 * Raw 0xAARRGGBB ints that ArgbColor wraps into its predefined ARGB_n constants. Mostly the index
 * is offset by one (ArgbColor.ARGB_n takes ARGB_(n+1) here), and a few entries are used out of
 * order. Every entry has alpha 0xff except ARGB_0 and ARGB_134. Some values repeat under different
 * indices, and ArgbColor.equals treats those as the same colour. The class only holds constants
 * and cannot be instantiated.
 */
package com.aspose.drawing.internal.brushes2;

public final class ArgbValues
{
	/**
	 * The only zero entry; ArgbColor.ARGB_141 wraps it, and getEmpty returns that instance.
	 * Changing this value would make getEmpty return a colour that isEmpty rejects, because
	 * isEmpty tests for 0 directly.
	 */
	public static final int ARGB_0 = 0x00000000 ;
	/**
	 * Used by ArgbColor.ARGB_0, not ARGB_1; each index here is one above the ArgbColor constant
	 * that uses it.
	 */
	public static final int ARGB_1 = 0xfff0f8ff ;
	public static final int ARGB_2 = 0xfffaebd7 ;
	/**
	 * Same int as ARGB_21, so ArgbColor.ARGB_2 and ArgbColor.ARGB_20 are equal by value and have
	 * the same hash code.
	 */
	public static final int ARGB_3 = 0xff00ffff ;
	public static final int ARGB_4 = 0xff7fffd4 ;
	public static final int ARGB_5 = 0xfff0ffff ;
	public static final int ARGB_6 = 0xfff5f5dc ;
	public static final int ARGB_7 = 0xffffe4c4 ;
	/**
	 * Opaque black; ArgbColor.ARGB_7 wraps it, and ArgbColor.DEFAULT_COLOR points at that
	 * constant.
	 */
	public static final int ARGB_8 = 0xff000000 ;
	public static final int ARGB_9 = 0xffffebcd ;
	public static final int ARGB_10 = 0xff0000ff ;
	public static final int ARGB_11 = 0xff8a2be2 ;
	public static final int ARGB_12 = 0xffa52a2a ;
	public static final int ARGB_13 = 0xffdeb887 ;
	public static final int ARGB_14 = 0xff5f9ea0 ;
	public static final int ARGB_15 = 0xff7fff00 ;
	public static final int ARGB_16 = 0xffd2691e ;
	public static final int ARGB_17 = 0xffff7f50 ;
	public static final int ARGB_18 = 0xff6495ed ;
	public static final int ARGB_19 = 0xfffff8dc ;
	public static final int ARGB_20 = 0xffdc143c ;
	public static final int ARGB_21 = 0xff00ffff ;
	public static final int ARGB_22 = 0xff00008b ;
	public static final int ARGB_23 = 0xff008b8b ;
	public static final int ARGB_24 = 0xffb8860b ;
	public static final int ARGB_25 = 0xffa9a9a9 ;
	public static final int ARGB_26 = 0xff006400 ;
	public static final int ARGB_27 = 0xffbdb76b ;
	public static final int ARGB_28 = 0xff8b008b ;
	public static final int ARGB_29 = 0xff556b2f ;
	public static final int ARGB_30 = 0xffff8c00 ;
	public static final int ARGB_31 = 0xff9932cc ;
	public static final int ARGB_32 = 0xff8b0000 ;
	public static final int ARGB_33 = 0xffe9967a ;
	public static final int ARGB_34 = 0xff8fbc8b ;
	public static final int ARGB_35 = 0xff483d8b ;
	public static final int ARGB_36 = 0xff2f4f4f ;
	public static final int ARGB_37 = 0xff00ced1 ;
	public static final int ARGB_38 = 0xff9400d3 ;
	public static final int ARGB_39 = 0xffff1493 ;
	public static final int ARGB_40 = 0xff00bfff ;
	public static final int ARGB_41 = 0xff696969 ;
	public static final int ARGB_42 = 0xff1e90ff ;
	public static final int ARGB_43 = 0xffb22222 ;
	public static final int ARGB_44 = 0xfffffaf0 ;
	public static final int ARGB_45 = 0xff228b22 ;
	/**
	 * Same int as ARGB_80, so ArgbColor.ARGB_45 and ArgbColor.ARGB_79 compare equal.
	 */
	public static final int ARGB_46 = 0xffff00ff ;
	public static final int ARGB_47 = 0xffdcdcdc ;
	public static final int ARGB_48 = 0xfff8f8ff ;
	public static final int ARGB_49 = 0xffffd700 ;
	/**
	 * Used by ArgbColor.ARGB_52 rather than ARGB_49, because ArgbColor takes entries 51 to 53
	 * first and then comes back to this one.
	 */
	public static final int ARGB_50 = 0xffdaa520 ;
	public static final int ARGB_51 = 0xff808080 ;
	public static final int ARGB_52 = 0xff008000 ;
	public static final int ARGB_53 = 0xffadff2f ;
	public static final int ARGB_54 = 0xfff0fff0 ;
	public static final int ARGB_55 = 0xffff69b4 ;
	public static final int ARGB_56 = 0xffcd5c5c ;
	public static final int ARGB_57 = 0xff4b0082 ;
	public static final int ARGB_58 = 0xfffffff0 ;
	public static final int ARGB_59 = 0xfff0e68c ;
	public static final int ARGB_60 = 0xffe6e6fa ;
	public static final int ARGB_61 = 0xfffff0f5 ;
	public static final int ARGB_62 = 0xff7cfc00 ;
	public static final int ARGB_63 = 0xfffffacd ;
	public static final int ARGB_64 = 0xffadd8e6 ;
	public static final int ARGB_65 = 0xfff08080 ;
	public static final int ARGB_66 = 0xffe0ffff ;
	public static final int ARGB_67 = 0xfffafad2 ;
	public static final int ARGB_68 = 0xffd3d3d3 ;
	public static final int ARGB_69 = 0xff90ee90 ;
	public static final int ARGB_70 = 0xffffb6c1 ;
	public static final int ARGB_71 = 0xffffa07a ;
	public static final int ARGB_72 = 0xff20b2aa ;
	public static final int ARGB_73 = 0xff87cefa ;
	public static final int ARGB_74 = 0xff778899 ;
	public static final int ARGB_75 = 0xffb0c4de ;
	public static final int ARGB_76 = 0xffffffe0 ;
	public static final int ARGB_77 = 0xff00ff00 ;
	public static final int ARGB_78 = 0xff32cd32 ;
	public static final int ARGB_79 = 0xfffaf0e6 ;
	public static final int ARGB_80 = 0xffff00ff ;
	public static final int ARGB_81 = 0xff800000 ;
	public static final int ARGB_82 = 0xff66cdaa ;
	public static final int ARGB_83 = 0xff0000cd ;
	public static final int ARGB_84 = 0xffba55d3 ;
	public static final int ARGB_85 = 0xff9370db ;
	public static final int ARGB_86 = 0xff3cb371 ;
	public static final int ARGB_87 = 0xff7b68ee ;
	public static final int ARGB_88 = 0xff00fa9a ;
	public static final int ARGB_89 = 0xff48d1cc ;
	public static final int ARGB_90 = 0xffc71585 ;
	public static final int ARGB_91 = 0xff191970 ;
	public static final int ARGB_92 = 0xfff5fffa ;
	public static final int ARGB_93 = 0xffffe4e1 ;
	public static final int ARGB_94 = 0xffffe4b5 ;
	public static final int ARGB_95 = 0xffffdead ;
	public static final int ARGB_96 = 0xff000080 ;
	public static final int ARGB_97 = 0xfffdf5e6 ;
	public static final int ARGB_98 = 0xff808000 ;
	public static final int ARGB_99 = 0xff6b8e23 ;
	public static final int ARGB_100 = 0xffffa500 ;
	public static final int ARGB_101 = 0xffff4500 ;
	public static final int ARGB_102 = 0xffda70d6 ;
	public static final int ARGB_103 = 0xffeee8aa ;
	public static final int ARGB_104 = 0xff98fb98 ;
	public static final int ARGB_105 = 0xffafeeee ;
	public static final int ARGB_106 = 0xffdb7093 ;
	public static final int ARGB_107 = 0xffffefd5 ;
	public static final int ARGB_108 = 0xffffdab9 ;
	public static final int ARGB_109 = 0xffcd853f ;
	public static final int ARGB_110 = 0xffffc0cb ;
	public static final int ARGB_111 = 0xffdda0dd ;
	public static final int ARGB_112 = 0xffb0e0e6 ;
	public static final int ARGB_113 = 0xff800080 ;
	/**
	 * Reading the hex left to right gives alpha, red, green and blue, so for ArgbColor.ARGB_113,
	 * which wraps this entry, getR returns 255 and getG and getB return 0.
	 */
	public static final int ARGB_114 = 0xffff0000 ;
	public static final int ARGB_115 = 0xffbc8f8f ;
	public static final int ARGB_116 = 0xff4169e1 ;
	public static final int ARGB_117 = 0xff8b4513 ;
	public static final int ARGB_118 = 0xfffa8072 ;
	public static final int ARGB_119 = 0xfff4a460 ;
	public static final int ARGB_120 = 0xff2e8b57 ;
	public static final int ARGB_121 = 0xfffff5ee ;
	public static final int ARGB_122 = 0xffa0522d ;
	public static final int ARGB_123 = 0xffc0c0c0 ;
	public static final int ARGB_124 = 0xff87ceeb ;
	public static final int ARGB_125 = 0xff6a5acd ;
	public static final int ARGB_126 = 0xff708090 ;
	public static final int ARGB_127 = 0xfffffafa ;
	public static final int ARGB_128 = 0xff00ff7f ;
	public static final int ARGB_129 = 0xff4682b4 ;
	public static final int ARGB_130 = 0xffd2b48c ;
	public static final int ARGB_131 = 0xff008080 ;
	public static final int ARGB_132 = 0xffd8bfd8 ;
	public static final int ARGB_133 = 0xffff6347 ;
	/**
	 * Alpha 0 with red, green and blue all 255: fully transparent yet non-zero, so
	 * ArgbColor.ARGB_140, which wraps it, is not empty. Entries 135 to 141 below are taken by
	 * ArgbColor.ARGB_133 to ARGB_139, ahead of this one.
	 */
	public static final int ARGB_134 = 0x00ffffff ;
	public static final int ARGB_135 = 0xff40e0d0 ;
	public static final int ARGB_136 = 0xffee82ee ;
	public static final int ARGB_137 = 0xfff5deb3 ;
	/**
	 * Opaque white; wrapped by ArgbColor.ARGB_136, which ArgbColor.PAINT_COLOR points at.
	 */
	public static final int ARGB_138 = 0xffffffff ;
	public static final int ARGB_139 = 0xfff5f5f5 ;
	public static final int ARGB_140 = 0xffffff00 ;
	public static final int ARGB_141 = 0xff9acd32 ;
	
	/**
	 * The private constructor keeps the class a pure holder of constants.
	 */
	private ArgbValues() {}
}
