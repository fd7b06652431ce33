/*
 * Bit flags that choose which parts of a numeric string a parser may accept, plus named
 * combinations of them. Single flags are powers of two from 1 to 512, so they combine with bitwise
 * OR and are tested with AND. The static block registers each name with the same value for the
 * flagged-enum support of the base Enum class.
 */
package com.aspose.drawing.internal.globalization;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.SerializableAttribute;

@FlagsAttribute
@SerializableAttribute
public final class NumberStyles extends com.aspose.drawing.system.Enum
{
	public static final int None = 0;
	public static final int AllowLeadingWhite = 1;
	public static final int AllowTrailingWhite = 2;
	public static final int AllowLeadingSign = 4;
	public static final int AllowTrailingSign = 8;
	public static final int AllowParentheses = 16;
	public static final int AllowDecimalPoint = 32;
	public static final int AllowThousands = 64;
	public static final int AllowExponent = 128;
	public static final int AllowCurrencySymbol = 256;
	public static final int AllowHexSpecifier = 512;
	/**
	 * Integer 7 is leading white 1 + trailing white 2 + leading sign 4. HexNumber 515 is 1 + 2 +
	 * hex 512. Number 111 adds trailing sign 8, decimal point 32 and thousands 64 to Integer.
	 */
	public static final int Integer = 7;
	public static final int HexNumber = 515;
	public static final int Number = 111;
	/**
	 * Float 167 is Integer 7 + decimal point 32 + exponent 128. Currency 383 is every flag from 1
	 * to 256 except exponent 128. Any 511 is every flag below hex 512.
	 */
	public static final int Float = 167;
	public static final int Currency = 383;
	public static final int Any = 511;
	
	static
    {
        // Each hex value equals the matching int constant above, for example 0x6F is 111 and 0x17F
        // is 383, so both lists must change together.
        register(new com.aspose.drawing.system.Enum.FlaggedEnum(NumberStyles.class, Integer.class)
        {
            {
                addConstant("None", 0x0);
                addConstant("AllowLeadingWhite", 0x1);
                addConstant("AllowTrailingWhite", 0x2);
                addConstant("AllowLeadingSign", 0x4);
                addConstant("AllowTrailingSign", 0x8);
                addConstant("AllowParentheses", 0x10);
                addConstant("AllowDecimalPoint", 0x20);
                addConstant("AllowThousands", 0x40);
                addConstant("AllowExponent", 0x80);
                addConstant("AllowCurrencySymbol", 0x100);
                addConstant("AllowHexSpecifier", 0x200);
                addConstant("Integer", 0x7);
                addConstant("HexNumber", 0x203);
                addConstant("Number", 0x6F);
                addConstant("Float", 0xA7);
                addConstant("Currency", 0x17F);
                addConstant("Any", 0x1FF);
            }
        });
    }
}
