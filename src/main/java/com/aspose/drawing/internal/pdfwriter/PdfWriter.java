/*
 * Serializes PDF syntax to a Stream, writing raw text one byte per char. Helpers built on write
 * produce dictionary entries, arrays, rectangles, matrices, dates, and escaped or UTF-16 strings.
 * Entry helpers write the name and value without a trailing separator, leaving spacing between
 * entries to the caller. Once setEncryptor installs an EncryptionContext, text and Unicode strings
 * are encrypted and written as hex strings instead of literal strings.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.conversion.NumericConverter;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.util2.NumberFormatter;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;

public class PdfWriter
{

	/**
	 * (2 << 14) - 1 is 32767, the bound that computeLevel divides offsets by.
	 */
	static final float MAX_SHORT_VALUE = (float) (2 << 14) - 1;

	private final com.aspose.drawing.system.io.Stream stream;
	private EncryptionContext encryptor;

	/**
	 * Rejects a null stream; the encryptor starts unset, so strings are written unencrypted.
	 */
	public PdfWriter(com.aspose.drawing.system.io.Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		this.stream = stream;
		this.encryptor = null;
	}

	private static String boolToText(boolean value)
	{
		return value ? "true" : "false";
	}

	/**
	 * Scales each 0 to 255 channel into 0 to 1 and drops alpha; e.g. (255, 128, 0) gives 1, about
	 * 0.502 and 0, as formatted by NumberFormatter.
	 */
	static String colorToText(ArgbColor color)
	{
		return StringFormatter.format("{0} {1} {2}", new Object[] {floatToText((float) color.getR() / (float) 255.0), floatToText((float) color.getG() / (float) 255.0), floatToText((float) color.getB() / (float) 255.0)});
	}

	static String floatToText(float value)
	{
		return NumberFormatter.formatFloat(value);
	}

	/**
	 * Returns toInt of max(|i|, |j|) / 32767, plus 1. For example, (70000, -5) gives toInt(2.14) +
	 * 1 = 3, and (100, 0) gives toInt of about 0.003, plus 1, which is 1.
	 */
	static int computeLevel(float i, float j)
	{
		return NumericConverter.toInt(MathUtil.max(MathUtil.abs(i), MathUtil.abs(j)) / MAX_SHORT_VALUE) + 1;
	}

	public com.aspose.drawing.system.io.Stream getStream()
	{
		return stream;
	}

	public void close()
	{
		stream.close();
	}

	public void writeByte(byte b)
	{
		stream.writeByte(b);
	}

	/**
	 * The cast to byte keeps only the low 8 bits of each char, so chars above 255 lose their high
	 * bits.
	 */
	public void write(String value)
	{
		for (int i = 0; i < value.length(); i += 1)
		{
			char val = value.charAt(i);
			stream.writeByte((byte)val);
		}
	}

	public void writeFormatted(String format, String value)
	{
		write(StringFormatter.format(format, new Object[] {value}));
	}

	public void writeFormatted(String format, String value1, String value2)
	{
		write(StringFormatter.format(format, new Object[] {value1, value2}));
	}

	public void writeFormatted(String format, String value1, String value2, String value3)
	{
		write(StringFormatter.format(format, new Object[] {value1, value2, value3}));
	}

	public void writeBytes(byte[] buffer, int offset, int length)
	{
		stream.write(buffer, offset, length);
	}

	public void writeWithSpace(String value)
	{
		write(value);
		writeSpace();
	}

	public void writeSpace()
	{
		write(" ");
	}

	public void writeFloat(float value)
	{
		write(floatToText(value));
	}

	public void writeNewline()
	{
		write("\r\n");
	}

	public void writeLine(String value)
	{
		write(value);
		writeNewline();
	}

	public void writeLineFormatted(String format, String value)
	{
		writeLine(StringFormatter.format(format, new Object[] {value}));
	}

	public void writeLineFormatted(String format, String value1, String value2)
	{
		writeLine(StringFormatter.format(format, new Object[] {value1, value2}));
	}

	public void beginDictionary()
	{
		write("<<");
	}

	public void endDictionary()
	{
		write(">>");
	}

	/**
	 * Writes nothing, not even the name, when ByteWriter.isNotEmpty rejects the value; the int,
	 * float and bool entry helpers all go through here.
	 */
	public void writeNameEntry(String name, String value)
	{
		if (!ByteWriter.isNotEmpty(value))
		{
			return;
		}
		write(name);
		writeSpace();
		write(value);
	}

	public void writeBoolEntry(String name, boolean value)
	{
		writeNameEntry(name, boolToText(value));
	}

	public void writeBoolArrayEntry(String name, boolean[] values)
	{
		write(name);
		writeSpace();
		writeBoolArray(values);
	}

	public void writeFloatArrayEntry(String name, float[] values)
	{
		write(name);
		writeSpace();
		writeFloatArray(values);
	}

	public void writeIntArrayEntry(String name, int[] values)
	{
		write(name);
		writeSpace();
		writeIntArray(values);
	}

	/**
	 * No space is written between the name and the string, because the string's own delimiter
	 * separates them.
	 */
	public void writeStringEntry(String name, String value)
	{
		if (!ByteWriter.isNotEmpty(value))
		{
			return;
		}
		write(name);
		writeUnicodeString(value);
	}

	/**
	 * With an encryptor, the value is encoded one byte per char, encrypted, and written as a hex
	 * string in angle brackets, and doEscape is not consulted. Otherwise the value is written in
	 * parentheses and escaped only when doEscape is set.
	 */
	public void writeTextEntry(String name, String value, boolean doEscape)
	{
		if (!ByteWriter.isNotEmpty(value))
		{
			return;
		}
		write(name);
		if (encryptor != null)
		{
			byte[] bytes = new byte[value.length()];

			ByteEncoder.getSingleByteEncoding().getBytes(value, 0, value.length(), bytes, 0);

			byte[] encoded = encryptor.encrypt(bytes);
			write("<");
			write(ByteWriter.toHexString(encoded));
			write(">");
		}
		else
		{
			write("(");
			if (doEscape)
			{
				writeEscapedString(value);
			}
			else
			{
				write(value);
			}
			write(")");
		}
	}

	/**
	 * Both branches write a FE FF byte order mark, then each char as big-endian UTF-16; e.g. "Ab"
	 * becomes FE FF 00 41 00 62. The encrypted branch encrypts those length * 2 + 2 bytes and
	 * writes them as hex. The plain branch escapes each byte of the chars inside parentheses, but
	 * not the mark.
	 */
	public void writeUnicodeString(String value)
	{
		if (encryptor != null)
		{
			// big-endian UTF-16 with a byte order mark
			byte[] bytes = new byte[(value.length() * 2 + 2)];
			bytes[0] = (byte) 0xFE;
			bytes[1] = (byte) 0xFF;

			ByteEncoder.getBigEndianUnicode().getBytes(value, 0, value.length(), bytes, 2);

			byte[] encoded = encryptor.encrypt(bytes);
			write("<");
			write(ByteWriter.toHexString(encoded));
			write(">");
		}
		else
		{
			write("(");
			writeByte((byte) 0xFE);
			writeByte((byte) 0xFF);
			for (int i = 0; i < value.length(); i += 1)
			{
				writeShort(value.charAt(i));
			}
			write(")");
		}
	}

	/**
	 * Writes [left top right bottom] with single spaces between the values.
	 */
	public void writeRectEntry(String name, RectangleF rect)
	{
		write(name);
		writeSpace();
		write("[");
		writeFloat(rect.getLeft());
		writeSpace();
		writeFloat(rect.getTop());
		writeSpace();
		writeFloat(rect.getRight());
		writeSpace();
		writeFloat(rect.getBottom());
		write("]");
	}

	/**
	 * DateTimeValue.MIN_VALUE means no date and writes nothing; any other date goes out as an
	 * escaped text entry prefixed with D:.
	 */
	public void writeDateEntry(String name, DateTimeValue value)
	{
		if (DateTimeValue.areEqual(value, DateTimeValue.MIN_VALUE))
		{
			return;
		}
		writeTextEntry(name, StringFormatter.format("D:{0}", new Object[] {NumberFormatter.formatDate(value)}), true);
	}

	public void writeIntEntry(String name, int value)
	{
		writeNameEntry(name, NumberFormatter.formatInt(value));
	}

	public void writeFloatEntry(String name, float value)
	{
		writeNameEntry(name, floatToText(value));
	}

	public void writeMatrixEntry(String name, Matrix2 m)
	{
		write(name);
		writeSpace();
		write("[");
		writeMatrix(m);
		write("]");
	}

	/** Writes the value as it is, as write(String) does. */
	public void writeRaw(String value)
	{
		write(value);
	}

	/** Writes the value followed by a line break, so the next token is separated from it. */
	public void writeToken(String value)
	{
		writeLine(value);
	}

	/** Writes "name value" with the value as it is, as writeNameEntry does. */
	public void writeEntry(String name, String value)
	{
		writeNameEntry(name, value);
	}

	/** Writes "name value" with the value as it is, as writeNameEntry does. */
	public void writePair(String name, String value)
	{
		writeNameEntry(name, value);
	}

	/** Writes "name value" with the value as it is, as writeNameEntry does. */
	public void writeRawEntry(String name, String value)
	{
		writeNameEntry(name, value);
	}

	/** Writes an integer entry, as writeIntEntry does. */
	public void writeEntry(String name, int value)
	{
		writeIntEntry(name, value);
	}

	/** Writes an integer entry, as writeIntEntry does. */
	public void writeInteger(String name, int value)
	{
		writeIntEntry(name, value);
	}

	/** Writes a float entry, as writeFloatEntry does. */
	public void writeEntry(String name, float value)
	{
		writeFloatEntry(name, value);
	}

	/** Writes a boolean entry, as writeBoolEntry does. */
	public void writeBoolean(String name, boolean value)
	{
		writeBoolEntry(name, value);
	}

	/** Writes a rectangle entry, as writeRectEntry does. */
	public void writeEntry(String name, RectangleF rect)
	{
		writeRectEntry(name, rect);
	}

	/** Writes a rectangle entry, as writeRectEntry does. */
	public void writeRectangle(String name, RectangleF rect)
	{
		writeRectEntry(name, rect);
	}

	/** Writes a matrix entry, as writeMatrixEntry does. */
	public void writeEntry(String name, Matrix2 m)
	{
		writeMatrixEntry(name, m);
	}

	/** Writes a line break, as writeNewline does. */
	public void writeNewLine()
	{
		writeNewline();
	}

	/**
	 * Writes the low byte of each char, escaped as writeEscapedByte does.
	 */
	public void writeEscapedString(String value)
	{
		for (int i = 0; i < value.length(); i += 1)
		{
			char ch = value.charAt(i);

			byte val = (byte)ch;
			writeEscapedByte(val);
		}
	}

	/**
	 * Writes the high byte and then the low byte of a 16-bit value, each escaped, so a byte equal
	 * to a parenthesis or backslash cannot end or break the literal string.
	 */
	public void writeShort(int b)
	{
		writeEscapedByte((byte)(b >> 8));
		writeEscapedByte((byte)b);
	}

	/**
	 * Parentheses (40 and 41) and backslash (92) get a backslash prefix, and carriage return (13)
	 * is written as the octal escape \015; all other bytes pass through unchanged.
	 */
	public void writeEscapedByte(byte b)
	{
		switch (b)
		{
			case 40:
			case 41:
			case 92:
			writeByte((byte)92);
			writeByte(b);
			break;
			case 13:
			write("\\015");
			break;
			default:
			writeByte(b);
			break;
		}
	}

	/**
	 * Values are separated by single spaces with no trailing space, and an empty array writes [];
	 * writeFloatArray and writeIntArray use the same layout.
	 */
	public void writeBoolArray(boolean[] values)
	{
		write("[");
		for (int i = 0; i < values.length; i += 1)
		{
			write(boolToText(values[i]));
			if (i < values.length - 1)
			{
				writeSpace();
			}
		}
		write("]");
	}

	public void writeFloatArray(float[] values)
	{
		write("[");
		for (int i = 0; i < values.length; i += 1)
		{
			writeFloat(values[i]);
			if (i < values.length - 1)
			{
				writeSpace();
			}
		}
		write("]");
	}

	public void writeIntArray(int[] values)
	{
		write("[");
		for (int i = 0; i < values.length; i += 1)
		{
			write(NumberFormatter.formatInt(values[i]));
			if (i < values.length - 1)
			{
				writeSpace();
			}
		}
		write("]");
	}

	/**
	 * Writes the six values m11 m12 m21 m22 offsetX offsetY, separated by spaces and without
	 * brackets; writeMatrixEntry adds the brackets.
	 */
	public void writeMatrix(Matrix2 m)
	{
		writeFloat(m.getM11());
		writeSpace();
		writeFloat(m.getM12());
		writeSpace();
		writeFloat(m.getM21());
		writeSpace();
		writeFloat(m.getM22());
		writeSpace();
		writeFloat(m.getOffsetX());
		writeSpace();
		writeFloat(m.getOffsetY());
	}

	/**
	 * Affects only later writeTextEntry and writeUnicodeString calls; passing null returns them to
	 * plain literal strings.
	 */
	void setEncryptor(EncryptionContext encryptor)
	{
		this.encryptor = encryptor;
	}


}
