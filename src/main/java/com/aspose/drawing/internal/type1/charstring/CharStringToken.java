package com.aspose.drawing.internal.type1.charstring;

import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.postscript.errors.PostScriptException;
import com.aspose.drawing.internal.postscript2.TokenCursor;

/** 
 <summary>
 Charstring language token.
 </summary>
*/
public class CharStringToken extends TokenCursor
{
	/** 
	 <summary>
	 Initializes a new instance of the <see cref="CharStringToken"/> class.
	 </summary>
	 <param name="source">Source buffer.</param>
	*/
	public CharStringToken(TokenSource source)
		{ super(source); }

	/** 
	 Specifies the token type: 0 for a command, 1 for a number.
	*/
	public final int getKind()
	{
		// Charstring spec says that range 0 - 31 should be treated as a command.
		if ((source.byteAt(position) & 0xFF)<=31)
			return 0;

		// Only 0 or 1 is returned here.
		return 1; // Charstring numbers are reported as integers
	}

	/** 
	 <summary>
	 Reads integer number. 
	 </summary>
	 <returns>Integer number.</returns>
	*/
	public final int readNumber()
	{
		byte b = source.byteAt(position);

		// Charstring spec says that range 0 - 31 should be treated as a command.
		if ((b & 0xFF) <= 31)
			throw new PostScriptException("Unexpected PS object type in PS program.");

		// Bytes 32–246 encode -107..107 in one byte: 139 is 0 and 32 is -107.
		if ((b & 0xFF) <= 246)
		{
		    return (b & 0xFF) - 139;
		}
		else
		{
			if ((b & 0xFF) <= 250)
			{
			    // Bytes 247–250 plus the next byte w give 108..1131. For example, 247,0 gives 108
			    // and 250,255 gives 1131.
			    if (position + 1 < source.length())
			    {
			        return ((b & 0xFF) - 247) * 256 + (source.byteAt(++position) & 0xFF) + 108;
			    }
			}
			else
			{
				if ((b & 0xFF) <= 254)
				{
				    if (position + 1 < source.length())
				    {
				        // Bytes 251–254 mirror this for -108..-1131.
				        return -((b & 0xFF) - 251) * 256 - ((source.byteAt(++position) & 0xFF)) - 108;
				    }
				}
				else
				{
				    // Byte 255 is followed by a four-byte big-endian two's-complement integer.
				    if (position + 4 < source.length())
				    {
				        return ((source.byteAt(++position) & 0xFF) << 24) |
				               ((source.byteAt(++position) & 0xFF) << 16) |
				               ((source.byteAt(++position) & 0xFF) << 8) |
				                (source.byteAt(++position) & 0xFF);
				    }
				}
			}
		}

		// A truncated multi-byte number gives 0 without moving past the lead byte.
		return 0;
	}

	/** 
	 <summary>
	 Reads real number. 
	 </summary>
	 <returns>Real number.</returns>
	*/
	public final double readReal()
	{
		return 0;
	}

	/** 
	 <summary>
	 Reads operator. 
	 </summary>
	 <returns>Operator.</returns>
	*/
	public final String readCommand()
	{
		final byte b = source.byteAt(position);

		// Charstring spec says that range 0 - 31 should be treated as a command.
		if ((b & 0xFF) > 31)
			throw new PostScriptException("Unexpected PS object type in PS program.");
		
		// b is already known to be 0–31, so its signed value equals the unsigned one.
		switch (b)
		{
			case 0x01:
				return "hstem";
			case 0x03:
				return "vstem";
			case 0x04:
				return "vmoveto";
			case 0x05:
				return "rlineto";
			case 0x06:
				return "hlineto";
			case 0x07:
				return "vlineto";
			case 0x08:
				return "rrcurveto";
			case 0x09:
				return "closepath";
			case 0x0A:
				return "callsubr";
			case 0x0B:
				return "return";
			case 0x0D:
				return "hsbw";
			case 0x0E:
				return "endchar";
			case 0x15:
				return "rmoveto";
			case 0x16:
				return "hmoveto";
			case 0x1E:
				return "vhcurveto";
			case 0x1F:
				return "hvcurveto";
			// 12 is an escape. The operator is named by the following byte, which is consumed.
			case 0x0C:
			{
				if (position + 1 < source.length()) 
				{
					switch (source.byteAt(++position) & 0xFF)
					{
						case 0x00:
							return "dotsection";
						case 0x01:
							return "vstem3";
						case 0x02:
							return "hstem3";
						case 0x06:
							return "seac";
						case 0x07:
							return "sbw";
						case 0x0C:
							return "div";
						case 0x10:
							return "callothersubr";
						case 0x11:
							return "pop";
						case 0x21:
							return "setcurrentpoint";
						default:
							return "N/A";
					}
				}
				// An escape at the end of the data falls through to "N/A" without advancing.
				break;
			}
		}
		// Unlisted codes give "N/A", never null.
		return "N/A";
	}
}
