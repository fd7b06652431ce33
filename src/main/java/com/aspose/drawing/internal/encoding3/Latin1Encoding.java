/*
 * Encodes chars into single bytes and decodes bytes back. Chars below 0x100 are written as their
 * own value, and a fixed table folds many other chars to an ASCII look-alike. Everything else
 * becomes '?'. Decoding turns each byte into the char with the same unsigned value, and code page
 * 28591 is passed to SingleByteEncoding.
 */
package com.aspose.drawing.internal.encoding3;

public class Latin1Encoding extends com.aspose.drawing.internal.encoding4.SingleByteEncoding
{
	/**
	 * The code page number given to the base constructor.
	 */
	static final int codePage = 28591;

	public Latin1Encoding()
	{
		super(codePage);
	}

	@Override
	protected byte encodeChar(char c)
	{
		// Every case rewrites c to an ASCII char and breaks to the cast at the end; only the
		// default returns directly.
		switch (c)
		{
			// Pairs from 0x0100 to 0x0137 put the capital on the even code and the small letter on
			// the odd code, for example A at 0x0100 and a at 0x0101.
			case (char)0x0100:
				c = 'A';
				break;
			case (char)0x0101:
				c = 'a';
				break;
			case (char)0x0102:
				c = 'A';
				break;
			case (char)0x0103:
				c = 'a';
				break;
			case (char)0x0104:
				c = 'A';
				break;
			case (char)0x0105:
				c = 'a';
				break;
			case (char)0x0106:
				c = 'C';
				break;
			case (char)0x0107:
				c = 'c';
				break;
			case (char)0x0108:
				c = 'C';
				break;
			case (char)0x0109:
				c = 'c';
				break;
			case (char)0x010a:
				c = 'C';
				break;
			case (char)0x010b:
				c = 'c';
				break;
			case (char)0x010c:
				c = 'C';
				break;
			case (char)0x010d:
				c = 'c';
				break;
			case (char)0x010e:
				c = 'D';
				break;
			case (char)0x010f:
				c = 'd';
				break;
			case (char)0x0110:
				c = 'D';
				break;
			case (char)0x0111:
				c = 'd';
				break;
			case (char)0x0112:
				c = 'E';
				break;
			case (char)0x0113:
				c = 'e';
				break;
			case (char)0x0114:
				c = 'E';
				break;
			case (char)0x0115:
				c = 'e';
				break;
			case (char)0x0116:
				c = 'E';
				break;
			case (char)0x0117:
				c = 'e';
				break;
			case (char)0x0118:
				c = 'E';
				break;
			case (char)0x0119:
				c = 'e';
				break;
			case (char)0x011a:
				c = 'E';
				break;
			case (char)0x011b:
				c = 'e';
				break;
			case (char)0x011c:
				c = 'G';
				break;
			case (char)0x011d:
				c = 'g';
				break;
			case (char)0x011e:
				c = 'G';
				break;
			case (char)0x011f:
				c = 'g';
				break;
			case (char)0x0120:
				c = 'G';
				break;
			case (char)0x0121:
				c = 'g';
				break;
			case (char)0x0122:
				c = 'G';
				break;
			case (char)0x0123:
				c = 'g';
				break;
			case (char)0x0124:
				c = 'H';
				break;
			case (char)0x0125:
				c = 'h';
				break;
			case (char)0x0126:
				c = 'H';
				break;
			case (char)0x0127:
				c = 'h';
				break;
			case (char)0x0128:
				c = 'I';
				break;
			case (char)0x0129:
				c = 'i';
				break;
			case (char)0x012a:
				c = 'I';
				break;
			case (char)0x012b:
				c = 'i';
				break;
			case (char)0x012c:
				c = 'I';
				break;
			case (char)0x012d:
				c = 'i';
				break;
			case (char)0x012e:
				c = 'I';
				break;
			case (char)0x012f:
				c = 'i';
				break;
			case (char)0x0130:
				c = 'I';
				break;
			case (char)0x0131:
				c = 'i';
				break;
			// 0x0132, 0x0133 and 0x0138 have no case, so they reach the default and encode as '?'.
			case (char)0x0134:
				c = 'J';
				break;
			case (char)0x0135:
				c = 'j';
				break;
			case (char)0x0136:
				c = 'K';
				break;
			case (char)0x0137:
				c = 'k';
				break;
			// From 0x0139 to 0x0148 the pairing flips: odd codes hold capitals and even codes hold
			// small letters, as with L at 0x0139 and l at 0x013a.
			case (char)0x0139:
				c = 'L';
				break;
			case (char)0x013a:
				c = 'l';
				break;
			case (char)0x013b:
				c = 'L';
				break;
			case (char)0x013c:
				c = 'l';
				break;
			case (char)0x013d:
				c = 'L';
				break;
			case (char)0x013e:
				c = 'l';
				break;
			// 0x013f and 0x0140 are not listed and fall through to '?'.
			case (char)0x0141:
				c = 'L';
				break;
			case (char)0x0142:
				c = 'l';
				break;
			case (char)0x0143:
				c = 'N';
				break;
			case (char)0x0144:
				c = 'n';
				break;
			case (char)0x0145:
				c = 'N';
				break;
			case (char)0x0146:
				c = 'n';
				break;
			case (char)0x0147:
				c = 'N';
				break;
			case (char)0x0148:
				c = 'n';
				break;
			// After 0x0149 to 0x014b, which go to '?', the even-capital and odd-small pattern
			// returns and runs from 0x014c to 0x0177.
			case (char)0x014c:
				c = 'O';
				break;
			case (char)0x014d:
				c = 'o';
				break;
			case (char)0x014e:
				c = 'O';
				break;
			case (char)0x014f:
				c = 'o';
				break;
			case (char)0x0150:
				c = 'O';
				break;
			case (char)0x0151:
				c = 'o';
				break;
			// Only the first letter of the pair is kept, so one char still yields exactly one
			// byte.
			case (char)0x0152: // OE
				c = 'O';
				break;
			case (char)0x0153: // oe
				c = 'o';
				break;
			case (char)0x0154:
				c = 'R';
				break;
			case (char)0x0155:
				c = 'r';
				break;
			case (char)0x0156:
				c = 'R';
				break;
			case (char)0x0157:
				c = 'r';
				break;
			case (char)0x0158:
				c = 'R';
				break;
			case (char)0x0159:
				c = 'r';
				break;
			case (char)0x015a:
				c = 'S';
				break;
			case (char)0x015b:
				c = 's';
				break;
			case (char)0x015c:
				c = 'S';
				break;
			case (char)0x015d:
				c = 's';
				break;
			case (char)0x015e:
				c = 'S';
				break;
			case (char)0x015f:
				c = 's';
				break;
			// Example: 0x0161 sets c to 's', and the cast after the switch returns byte 0x73.
			case (char)0x0160:
				c = 'S';
				break;
			case (char)0x0161:
				c = 's';
				break;
			case (char)0x0162:
				c = 'T';
				break;
			case (char)0x0163:
				c = 't';
				break;
			case (char)0x0164:
				c = 'T';
				break;
			case (char)0x0165:
				c = 't';
				break;
			case (char)0x0166:
				c = 'T';
				break;
			case (char)0x0167:
				c = 't';
				break;
			case (char)0x0168:
				c = 'U';
				break;
			case (char)0x0169:
				c = 'u';
				break;
			case (char)0x016a:
				c = 'U';
				break;
			case (char)0x016b:
				c = 'u';
				break;
			case (char)0x016c:
				c = 'U';
				break;
			case (char)0x016d:
				c = 'u';
				break;
			case (char)0x016e:
				c = 'U';
				break;
			case (char)0x016f:
				c = 'u';
				break;
			case (char)0x0170:
				c = 'U';
				break;
			case (char)0x0171:
				c = 'u';
				break;
			case (char)0x0172:
				c = 'U';
				break;
			case (char)0x0173:
				c = 'u';
				break;
			case (char)0x0174:
				c = 'W';
				break;
			case (char)0x0175:
				c = 'w';
				break;
			case (char)0x0176:
				c = 'Y';
				break;
			case (char)0x0177:
				c = 'y';
				break;
			// 0x0178 is a lone capital Y; 0x0179 to 0x017e switch back to odd-capital pairs for Z
			// and z.
			case (char)0x0178:
				c = 'Y';
				break;
			case (char)0x0179:
				c = 'Z';
				break;
			case (char)0x017a:
				c = 'z';
				break;
			case (char)0x017b:
				c = 'Z';
				break;
			case (char)0x017c:
				c = 'z';
				break;
			case (char)0x017d:
				c = 'Z';
				break;
			case (char)0x017e:
				c = 'z';
				break;
			// Beyond 0x017e only scattered codes are listed, each folded to one ASCII letter; the
			// codes between them encode as '?'.
			case (char)0x0180:
				c = 'b';
				break;
			case (char)0x0189:
				c = 'D';
				break;
			case (char)0x0191:
				c = 'F';
				break;
			case (char)0x0192: // f
				c = 'f';
				break;
			case (char)0x0197:
				c = 'I';
				break;
			case (char)0x019a:
				c = 'l';
				break;
			case (char)0x019f:
				c = 'O';
				break;
			case (char)0x01a0:
				c = 'O';
				break;
			case (char)0x01a1:
				c = 'o';
				break;
			case (char)0x01ab:
				c = 't';
				break;
			case (char)0x01ae:
				c = 'T';
				break;
			case (char)0x01af:
				c = 'U';
				break;
			case (char)0x01b0:
				c = 'u';
				break;
			case (char)0x01b6:
				c = 'z';
				break;
			// 0x01cd to 0x01dc use odd-capital, even-small pairs: A, I, O, and then four U pairs.
			case (char)0x01cd:
				c = 'A';
				break;
			case (char)0x01ce:
				c = 'a';
				break;
			case (char)0x01cf:
				c = 'I';
				break;
			case (char)0x01d0:
				c = 'i';
				break;
			case (char)0x01d1:
				c = 'O';
				break;
			case (char)0x01d2:
				c = 'o';
				break;
			case (char)0x01d3:
				c = 'U';
				break;
			case (char)0x01d4:
				c = 'u';
				break;
			case (char)0x01d5:
				c = 'U';
				break;
			case (char)0x01d6:
				c = 'u';
				break;
			case (char)0x01d7:
				c = 'U';
				break;
			case (char)0x01d8:
				c = 'u';
				break;
			case (char)0x01d9:
				c = 'U';
				break;
			case (char)0x01da:
				c = 'u';
				break;
			case (char)0x01db:
				c = 'U';
				break;
			case (char)0x01dc:
				c = 'u';
				break;
			// From 0x01de to 0x01ed capitals are on even codes again; 0x01e0 to 0x01e3 are skipped
			// and give '?'.
			case (char)0x01de:
				c = 'A';
				break;
			case (char)0x01df:
				c = 'a';
				break;
			case (char)0x01e4:
				c = 'G';
				break;
			case (char)0x01e5:
				c = 'g';
				break;
			case (char)0x01e6:
				c = 'G';
				break;
			case (char)0x01e7:
				c = 'g';
				break;
			case (char)0x01e8:
				c = 'K';
				break;
			case (char)0x01e9:
				c = 'k';
				break;
			case (char)0x01ea:
				c = 'O';
				break;
			case (char)0x01eb:
				c = 'o';
				break;
			case (char)0x01ec:
				c = 'O';
				break;
			case (char)0x01ed:
				c = 'o';
				break;
			case (char)0x01f0:
				c = 'j';
				break;
			case (char)0x0261:
				c = 'g';
				break;
			// Codes 0x02b9 to 0x02dc fold to ASCII punctuation, namely apostrophe, double quote,
			// caret, backquote, underscore or tilde, as each case sets.
			case (char)0x02b9:
				c = '\'';
				break;
			case (char)0x02ba:
				c = '"';
				break;
			case (char)0x02bc:
				c = '\'';
				break;
			case (char)0x02c4:
				c = '^';
				break;
			case (char)0x02c6: // circumflex
				c = '^';
				break;
			case (char)0x02c8:
				c = '\'';
				break;
			case (char)0x02cb: // grave
				c = '`';
				break;
			case (char)0x02cd:
				c = '_';
				break;
			case (char)0x02dc: // tilde
				c = '~';
				break;
			// 0x0300 to 0x0332 reuse the same punctuation targets as the 0x02xx cases above.
			case (char)0x0300:
				c = '`';
				break;
			case (char)0x0302:
				c = '^';
				break;
			case (char)0x0303:
				c = '~';
				break;
			case (char)0x030e:
				c = '"';
				break;
			case (char)0x0331:
				c = '_';
				break;
			case (char)0x0332:
				c = '_';
				break;
			// 0x2000 to 0x2006 all become the ASCII space 0x20; the other codes up to 0x200f are
			// not listed and give '?'.
			case (char)0x2000:
				c = ' ';
				break;
			case (char)0x2001:
				c = ' ';
				break;
			case (char)0x2002: // en space
				c = ' ';
				break;
			case (char)0x2003: // em space
				c = ' ';
				break;
			case (char)0x2004:
				c = ' ';
				break;
			case (char)0x2005:
				c = ' ';
				break;
			case (char)0x2006:
				c = ' ';
				break;
			// 0x2010, 0x2011, 0x2013 and 0x2014 fold to '-', and 0x2012 reaches the default.
			case (char)0x2010:
				c = '-';
				break;
			case (char)0x2011:
				c = '-';
				break;
			case (char)0x2013: // en dash
				c = '-';
				break;
			case (char)0x2014: // em dash
				c = '-';
				break;
			// Single quote forms become an apostrophe and 0x201a becomes a comma; 0x201c, 0x201d
			// and 0x201e become '"'.
			case (char)0x2018: // left single quote
				c = '\'';
				break;
			case (char)0x2019: // right single quote
				c = '\'';
				break;
			case (char)0x201a:
				c = ',';
				break;
			case (char)0x201c: // left double quote
				c = '"';
				break;
			case (char)0x201d: // right double quote
				c = '"';
				break;
			case (char)0x201e:
				c = '"';
				break;
			// Both collapse to a single '.', because each char must produce exactly one byte.
			case (char)0x2022: // bullet
				c = '.';
				break;
			case (char)0x2026: // ellipsis
				c = '.';
				break;
			// 0x2032 and 0x2035 fold to apostrophe and backquote, and 0x2039 and 0x203a fold to
			// '<' and '>'.
			case (char)0x2032:
				c = '\'';
				break;
			case (char)0x2035:
				c = '`';
				break;
			case (char)0x2039:
				c = '<';
				break;
			case (char)0x203a:
				c = '>';
				break;
			// Only the first letter survives, again one byte per char.
			case (char)0x2122: // TM
				c = 'T';
				break;
			// 0xff01 to 0xff5e land on ASCII at code minus 0xfee0, for example 0xff01 - 0xfee0 =
			// 0x21 '!'; each case spells the result out instead of computing it.
			case (char)0xff01:
				c = '!';
				break;
			case (char)0xff02: // fullwidth quotation mark
				c = '"';
				break;
			case (char)0xff03:
				c = '#';
				break;
			case (char)0xff04:
				c = '$';
				break;
			case (char)0xff05:
				c = '%';
				break;
			case (char)0xff06:
				c = '&';
				break;
			case (char)0xff07:
				c = '\'';
				break;
			case (char)0xff08 /* fullwidth left parenthesis */:
				c = '(';
				break;
			case (char)0xff09 /* fullwidth right parenthesis */:
				c = ')';
				break;
			case (char)0xff0a:
				c = '*';
				break;
			case (char)0xff0b:
				c = '+';
				break;
			case (char)0xff0c:
				c = ',';
				break;
			case (char)0xff0d:
				c = '-';
				break;
			case (char)0xff0e:
				c = '.';
				break;
			case (char)0xff0f:
				c = '/';
				break;
			// Example: 0xff15 sets c to '5', and the final cast returns 0x35.
			case (char)0xff10:
				c = '0';
				break;
			case (char)0xff11:
				c = '1';
				break;
			case (char)0xff12:
				c = '2';
				break;
			case (char)0xff13:
				c = '3';
				break;
			case (char)0xff14:
				c = '4';
				break;
			case (char)0xff15:
				c = '5';
				break;
			case (char)0xff16:
				c = '6';
				break;
			case (char)0xff17:
				c = '7';
				break;
			case (char)0xff18:
				c = '8';
				break;
			case (char)0xff19:
				c = '9';
				break;
			case (char)0xff1a:
				c = ':';
				break;
			case (char)0xff1b:
				c = ';';
				break;
			case (char)0xff1c:
				c = '<';
				break;
			case (char)0xff1d:
				c = '=';
				break;
			case (char)0xff1e:
				c = '>';
				break;
			// 0xff1f has no case, but the default's '?' (0x3f) is exactly 0xff1f - 0xfee0, so it
			// still matches the offset rule.
			case (char)0xff20:
				c = '@';
				break;
			// Capitals 0xff21 to 0xff3a and small letters 0xff41 to 0xff5a keep their case, 26
			// cases each.
			case (char)0xff21:
				c = 'A';
				break;
			case (char)0xff22:
				c = 'B';
				break;
			case (char)0xff23:
				c = 'C';
				break;
			case (char)0xff24:
				c = 'D';
				break;
			case (char)0xff25:
				c = 'E';
				break;
			case (char)0xff26:
				c = 'F';
				break;
			case (char)0xff27:
				c = 'G';
				break;
			case (char)0xff28:
				c = 'H';
				break;
			case (char)0xff29:
				c = 'I';
				break;
			case (char)0xff2a:
				c = 'J';
				break;
			case (char)0xff2b:
				c = 'K';
				break;
			case (char)0xff2c:
				c = 'L';
				break;
			case (char)0xff2d:
				c = 'M';
				break;
			case (char)0xff2e:
				c = 'N';
				break;
			case (char)0xff2f:
				c = 'O';
				break;
			case (char)0xff30:
				c = 'P';
				break;
			case (char)0xff31:
				c = 'Q';
				break;
			case (char)0xff32:
				c = 'R';
				break;
			case (char)0xff33:
				c = 'S';
				break;
			case (char)0xff34:
				c = 'T';
				break;
			case (char)0xff35:
				c = 'U';
				break;
			case (char)0xff36:
				c = 'V';
				break;
			case (char)0xff37:
				c = 'W';
				break;
			case (char)0xff38:
				c = 'X';
				break;
			case (char)0xff39:
				c = 'Y';
				break;
			case (char)0xff3a:
				c = 'Z';
				break;
			case (char)0xff3b:
				c = '[';
				break;
			case (char)0xff3c:
				c = '\\';
				break;
			case (char)0xff3d:
				c = ']';
				break;
			case (char)0xff3e:
				c = '^';
				break;
			case (char)0xff3f: // fullwidth low line
				c = '_';
				break;
			case (char)0xff40:
				c = '`';
				break;
			case (char)0xff41:
				c = 'a';
				break;
			case (char)0xff42:
				c = 'b';
				break;
			case (char)0xff43:
				c = 'c';
				break;
			case (char)0xff44:
				c = 'd';
				break;
			case (char)0xff45:
				c = 'e';
				break;
			case (char)0xff46:
				c = 'f';
				break;
			case (char)0xff47:
				c = 'g';
				break;
			case (char)0xff48:
				c = 'h';
				break;
			case (char)0xff49:
				c = 'i';
				break;
			case (char)0xff4a:
				c = 'j';
				break;
			case (char)0xff4b:
				c = 'k';
				break;
			case (char)0xff4c:
				c = 'l';
				break;
			case (char)0xff4d:
				c = 'm';
				break;
			case (char)0xff4e:
				c = 'n';
				break;
			case (char)0xff4f:
				c = 'o';
				break;
			case (char)0xff50:
				c = 'p';
				break;
			case (char)0xff51:
				c = 'q';
				break;
			case (char)0xff52:
				c = 'r';
				break;
			case (char)0xff53:
				c = 's';
				break;
			case (char)0xff54:
				c = 't';
				break;
			case (char)0xff55:
				c = 'u';
				break;
			case (char)0xff56:
				c = 'v';
				break;
			case (char)0xff57:
				c = 'w';
				break;
			case (char)0xff58:
				c = 'x';
				break;
			case (char)0xff59:
				c = 'y';
				break;
			case (char)0xff5a:
				c = 'z';
				break;
			// 0xff5b to 0xff5e are the last listed codes; anything higher goes to the default.
			case (char)0xff5b:
				c = '{';
				break;
			case (char)0xff5c:
				c = '|';
				break;
			case (char)0xff5d:
				c = '}';
				break;
			case (char)0xff5e:
				c = '~';
				break;
			// Chars below 0x100 are emitted as their low byte; every other unlisted char,
			// surrogate halves included, becomes '?'.
			default:
				// The cast keeps the low 8 bits, so char 0xe9 becomes the signed byte -23, which
				// decodeByte maps back to 0xe9.
				return (byte)(c < 0x100 ? c : '?');
		}
		// Reached only from a matched case, where c already holds an ASCII char below 0x80, so the
		// byte is never negative.
		return (byte)c;
	}

	@Override
	protected char decodeByte(byte b)
	{
		// Masking undoes sign extension: byte -23 widens to int -23, and & 0xff gives 233 (0xe9),
		// so bytes map onto chars 0x00 to 0xff.
		return (char)(b & 0xff);
	}
}
