/*
 * Receives top dictionary operator names and turns each one into metrics fields, popping its
 * operands from the shared stack in reverse order of pushing. The GlyphMetrics object is filled in
 * place, so the caller reads results from the instance it passed in. With rewriteOffsets on, the
 * six offset handlers append a re-encoded operand and operator to the stream and set cached. That
 * flag tells DictionaryInterpreter, when this object is its font program, not to copy the raw
 * bytes of that operator token.
 */
package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.AffineMatrix;
import com.aspose.drawing.internal.matrix.Matrix2x2;
import com.aspose.drawing.internal.cffdata.GlyphMetrics;
import com.aspose.drawing.internal.encoding.CompressionSettings;
import com.aspose.drawing.internal.enums2.GlyphList;
import com.aspose.drawing.internal.postscript.context.ForwardingContext;
import com.aspose.drawing.internal.postscript.context.InterpreterContext;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.system.io.MemoryStream;

/**
 * Takes top dictionary operators by name and pops their operands into GlyphMetrics fields. When
 * rewriteOffsets is set, offset-bearing entries are rewritten into the stream.
 */
public class FontDictionaryContext extends ForwardingContext implements FontDataSource
{
	/**
	 * Each name's position is its case number in reportOperator, so inserting or reordering a name
	 * shifts every handler after it. The names must match those DictOperandReader.operatorName
	 * produces.
	 */
	private final static StringIndexMap operatorIndex = new StringIndexMap("version",
																		   "Notice",
																		   "FullName",
																		   "FamilyName",
																		   "Weight",
																		   "FontBBox",
																		   "UniqueID",
																		   "XUID",
																		   "charset",
																		   "Encoding",
																		   "CharStrings",
																		   "Private",
																		   "Copyright",
																		   "isFixedPitch",
																		   "ItalicAngle",
																		   "UnderlinePosition",
																		   "UnderlineThickness",
																		   "PaintType",
																		   "CharstringType",
																		   "FontMatrix",
																		   "StrokeWidth",
																		   "SyntheticBase",
																		   "PostScript",
																		   "BaseFontName",
																		   "BaseFontBlend",
																		   "ROS",
																		   "CIDFontVersion",
																		   "CIDFontRevision",
																		   "CIDFontType",
																		   "CIDCount",
																		   "UIDBase",
																		   "FDArray",
																		   "FDSelect",
																		   "FontName");

	/**
	 * Created empty here. It is written both by the rewriting handlers and, through getStream, by
	 * DictionaryInterpreter's raw copy.
	 */
	private final MemoryStream stream;

	/**
	 * Created empty and only handed out by getGlyphList; nothing in this class adds to it.
	 */
	private final GlyphList glyphList;

	/**
	 * Fixed at construction. When false, no handler writes to the stream or reads the compression
	 * settings.
	 */
	private final boolean rewriteOffsets;

	/**
	 * Caller-owned target for every parsed value. Handlers overwrite its fields, so a repeated
	 * operator leaves the last value.
	 */
	private final GlyphMetrics metrics;

	/**
	 * Per-token flag: DictionaryInterpreter clears it before each token, and a rewriting handler
	 * sets it after writing its replacement.
	 */
	private boolean cached;

	/**
	 * This stays null until setCompressionSettings is called, and every handler that re-emits a
	 * value reads it when rewriteOffsets is true.
	 */
	private CompressionSettings compressionSettings;

	public FontDictionaryContext(InterpreterContext context, GlyphMetrics metrics, boolean rewriteOffsets)
	{
		super(context);

		this.metrics = metrics;
		this.stream = new MemoryStream();
		this.glyphList = new GlyphList();
		this.rewriteOffsets = rewriteOffsets;

		initialize();
	}

	private void initialize()
    {

    }

	/**
	 * Names that indexOf does not map to 0-33 reach the default case, which pops nothing, so their
	 * operands stay on the stack for the next operator.
	 */
	@Override
	public void reportOperator(String operatorName)
	{
		switch (operatorIndex.indexOf(operatorName))
		{
            case 0: // version
				version();
				break;
            case 1: // Notice
                notice();
                break;
            case 2: // FullName
                fullName();
                break;
            case 3: // FamilyName
                familyName();
                break;
            case 4: // Weight
                weight();
                break;
			case 5: // FontBBox
				fontBBox();
				break;
            case 6: // UniqueID
                uniqueId();
                break;
            case 7: // XUID
                xuid();
                break;
            case 8: // charset
                charset();
                break;
			case 9: // Encoding
				encoding();
				break;
			case 10: // CharStrings
				charStrings();
				break;
			case 11: // Private
				privateDict();
				break;
            case 12: // Copyright
                copyright();
                break;
            case 13: // isFixedPitch
                isFixedPitch();
                break;
            case 14: // ItalicAngle
                italicAngle();
                break;
            case 15: // UnderlinePosition
                underlinePosition();
                break;
            case 16: // UnderlineThickness
                underlineThickness();
                break;
            case 17: // PaintType
                paintType();
                break;
            case 18: // CharstringType
                charstringType();
                break;
			case 19: // FontMatrix
				fontMatrix();
				break;
            case 20: // StrokeWidth
                strokeWidth();
                break;
            case 21: // SyntheticBase
                syntheticBase();
                break;
			case 22: // PostScript
				postScript();
				break;
            case 23: // BaseFontName
                baseFontName();
                break;
            case 24: // BaseFontBlend
                baseFontBlend();
                break;
			case 25: // ROS
				ros();
				break;
            case 26: // CIDFontVersion
                cidFontVersion();
                break;
            case 27: // CIDFontRevision
                cidFontRevision();
                break;
            case 28: // CIDFontType
                cidFontType();
                break;
            case 29: // CIDCount
                cidCount();
                break;
            case 30: // UIDBase
                uidBase();
                break;
			case 31: // FDArray
				fdArray();
				break;
			case 32: // FDSelect
				fdSelect();
				break;
            case 33: // FontName
                fontName();
                break;
            default:
                break;
		}
	}

	/**
	 * Expects at least one operand; it takes the one pushed last and converts it with
	 * TypeHelper.toUInt32. The other single-value handlers follow the same pattern with their own
	 * conversion.
	 */
	public final void version()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.version = TypeHelper.toUInt32(offset);
	}

	public final void notice()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.notice = TypeHelper.toUInt32(offset);
	}

	public final void fullName()
	{
		double length = this.getOperandStack().popNumber();

		this.metrics.fullName = TypeHelper.toUInt32(length);
	}

	public final void familyName()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.familyName = TypeHelper.toUInt32(offset);
	}

	public final void weight()
	{
		double length = this.getOperandStack().popNumber();

		this.metrics.weight = TypeHelper.toUInt32(length);
	}

	/**
	 * Operands are pushed left, bottom, right, top, so they come off in reverse. Example: "0 -200
	 * 1000 900 FontBBox" gives left 0, bottom -200, right 1000, top 900.
	 */
	public final void fontBBox()
	{
		double top = this.getOperandStack().popNumber();

		double right = this.getOperandStack().popNumber();

		double bottom = this.getOperandStack().popNumber();

		double left = this.getOperandStack().popNumber();

		Matrix2x2 coords = new Matrix2x2(left, bottom, right, top);

		this.metrics.boundingBox = coords;
	}

	public final void uniqueId()
	{
		double id = this.getOperandStack().popNumber();

		this.metrics.uniqueId = TypeHelper.toInt64(id);
	}

	/**
	 * Takes every operand on the stack, not a fixed count. The array is filled from its end, so
	 * element 0 is the first value pushed: pushes 1 2 3 give {1, 2, 3}. Values left on the stack
	 * by an earlier operator that popped nothing are included.
	 */
	public final void xuid()
	{
		this.metrics.xuid = new double[this.getOperandStack().count()];

		for (int i = this.metrics.xuid.length - 1; i >= 0; i--)
		{
			this.metrics.xuid[i] = this.getOperandStack().popNumber();
		}
	}

	/**
	 * The original offset goes into metrics. On rewrite, offset plus
	 * compressionSettings.charsetOffset is written in the five-byte form, followed by operator
	 * byte 0x0F, operand before operator. Example: offset 100 with charsetOffset 20 writes 1D 00
	 * 00 00 78 0F.
	 */
	public final void charset()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.charsetOffset = TypeHelper.toInt64(offset);

        if (this.rewriteOffsets)
        {
            byte[] buffer = DictOperandReader.encodeInt(TypeHelper.toInt32(offset) + this.getCompressionSettings().charsetOffset);

            this.getStream().write(buffer, 0, buffer.length);
            this.getStream().writeByte((byte)0x0F); // charset operator

            // Set after writing, so DictionaryInterpreter skips its raw copy of this operator's
            // bytes.
            this.setCached(true);
        }
    }

	/**
	 * Same pattern as charset, adding encodingOffset and ending with operator byte 0x10.
	 */
	public final void encoding()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.encodingOffset = TypeHelper.toInt64(offset);

        if (this.rewriteOffsets)
        {
            byte[] buffer = DictOperandReader.encodeInt(TypeHelper.toInt32(offset) + this.getCompressionSettings().encodingOffset);

            this.getStream().write(buffer, 0, buffer.length);
            this.getStream().writeByte((byte)0x10); // encoding operator

            this.setCached(true);
        }
    }

	/**
	 * Same pattern as charset, adding charStringsOffset and ending with operator byte 0x11.
	 */
	public final void charStrings()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.charStringsOffset = TypeHelper.toInt64(offset);

        if (this.rewriteOffsets)
        {
            byte[] buffer = DictOperandReader.encodeInt(TypeHelper.toInt32(offset) + this.getCompressionSettings().charStringsOffset);

            this.getStream().write(buffer, 0, buffer.length);
            this.getStream().writeByte((byte)0x11); // CharStrings operator

            this.setCached(true);
        }
    }

	/**
	 * Takes two operands. The first popped (pushed last) goes to lastTop and gets privateOffset
	 * added on rewrite. The second popped goes to lastRight and is written unchanged and first, so
	 * the pair keeps its original order. Example: operands 50 200 with privateOffset 10 write
	 * encodeInt(50), then encodeInt(210), then 0x12.
	 */
	public final void privateDict()
	{
		double length = this.getOperandStack().popNumber();

		double offset = this.getOperandStack().popNumber();

        this.metrics.lastRight = TypeHelper.toInt64(offset);
        // The mask keeps only the low 32 bits, read as unsigned, in the long field.
        this.metrics.lastTop = TypeHelper.toUInt32(length) & 0xFFFFFFFFL;

        if (this.rewriteOffsets)
        {
            byte[] lowerBuffer = DictOperandReader.encodeInt(TypeHelper.toInt32(offset));

            this.getStream().write(lowerBuffer, 0, lowerBuffer.length);

            byte[] buffer = DictOperandReader.encodeInt(TypeHelper.toInt32(length) + this.getCompressionSettings().privateOffset);

            this.getStream().write(buffer, 0, buffer.length);
            this.getStream().writeByte((byte)0x12); // Private operator

            this.setCached(true);
        }
    }

	public final void copyright()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.dataOffset = TypeHelper.toUInt32(offset);
	}

	public final void isFixedPitch()
	{
		double value = this.getOperandStack().popNumber();

		this.metrics.isFixedPitch = Base64Encoder.toBoolean(Double.valueOf(value));
	}

	public final void italicAngle()
	{
		double angle = this.getOperandStack().popNumber();

		this.metrics.italicAngle = TypeHelper.toInt64(angle);
	}

	public final void underlinePosition()
	{
		double position = this.getOperandStack().popNumber();

		this.metrics.underlinePosition = TypeHelper.toInt64(position);
	}

	public final void underlineThickness()
	{
		double thickness = this.getOperandStack().popNumber();

		this.metrics.underlineThickness = TypeHelper.toInt64(thickness);
	}

	public final void paintType()
	{
		double paintType = this.getOperandStack().popNumber();

		this.metrics.paintType = TypeHelper.toInt32(paintType);
	}

	public final void charstringType()
	{
		double charstringType = this.getOperandStack().popNumber();

		this.metrics.charstringType = TypeHelper.toInt32(charstringType);
	}

	/**
	 * Six operands come off last first and are put back in push order, so "a b c d e f FontMatrix"
	 * yields the array {a, b, c, d, e, f}.
	 */
	public final void fontMatrix()
	{
		double ix6 = this.getOperandStack().popNumber();

		double ix5 = this.getOperandStack().popNumber();

		double ix4 = this.getOperandStack().popNumber();

		double ix3 = this.getOperandStack().popNumber();

		double ix2 = this.getOperandStack().popNumber();

		double ix1 = this.getOperandStack().popNumber();

		AffineMatrix matrix = new AffineMatrix(new double[] { ix1, ix2, ix3, ix4, ix5, ix6 });

		this.metrics.matrix = matrix;
	}

	public final void strokeWidth()
	{
		double strokeWidth = this.getOperandStack().popNumber();

		this.metrics.strokeWidth = TypeHelper.toInt64(strokeWidth);
	}

	public final void syntheticBase()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.dataOffset = TypeHelper.toUInt32(offset);
	}

	public final void postScript()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.postScript = TypeHelper.toUInt32(offset);
	}

	public final void baseFontName()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.baseFontName = TypeHelper.toUInt32(offset);
	}

	public final void baseFontBlend()
	{
	}

	/**
	 * Operands are pushed registry, ordering, supplement and popped in reverse. The mere presence
	 * of this operator marks the font as CID-keyed.
	 */
	public final void ros()
	{
		double supplement = this.getOperandStack().popNumber();

		double order = this.getOperandStack().popNumber();

		double registry = this.getOperandStack().popNumber();

		this.metrics.registry = TypeHelper.toUInt32(registry);

		this.metrics.ordering = TypeHelper.toUInt32(order);

		// Masked to the unsigned 32-bit range, as lastTop is.
		this.metrics.supplement = TypeHelper.toUInt32(supplement) & 0xFFFFFFFFL;

		this.metrics.isCidFont = true;
	}

	public final void cidFontVersion()
	{
		double version = this.getOperandStack().popNumber();

		this.metrics.cidFontVersion = TypeHelper.toInt64(version);
	}

	public final void cidFontRevision()
	{
		double revision = this.getOperandStack().popNumber();

		this.metrics.cidFontRevision = TypeHelper.toInt64(revision);
	}

	public final void cidFontType()
	{
		double type = this.getOperandStack().popNumber();

		this.metrics.cidFontType = TypeHelper.toInt64(type);
	}

	public final void cidCount()
	{
		double count = this.getOperandStack().popNumber();

		this.metrics.cidCount = TypeHelper.toInt64(count);
	}

	public final void uidBase()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.uidBase = TypeHelper.toInt64(offset);
	}

	/**
	 * Same rewrite pattern with fdArrayOffset, but the operator is two bytes, 12 then 36, the
	 * escape pair DictOperandReader names FDArray.
	 */
	public final void fdArray()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.fdArrayOffset = TypeHelper.toInt64(offset);

        if (this.rewriteOffsets)
        {
            byte[] buffer = DictOperandReader.encodeInt(TypeHelper.toInt32(offset) + this.getCompressionSettings().fdArrayOffset);

            this.getStream().write(buffer, 0, buffer.length);
            this.getStream().writeByte((byte)0x0C); // escape byte
            this.getStream().writeByte((byte)0x24); // fdarray operator

            this.setCached(true);
        }
    }

	/**
	 * As fdArray, with fdSelectOffset and the escape pair 12, 37.
	 */
	public final void fdSelect()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.fdSelectOffset = TypeHelper.toInt64(offset);

        if (this.rewriteOffsets)
        {
            byte[] buffer = DictOperandReader.encodeInt(TypeHelper.toInt32(offset) + this.getCompressionSettings().fdSelectOffset);

            this.getStream().write(buffer, 0, buffer.length);
            this.getStream().writeByte((byte)0x0C); // escape byte
            this.getStream().writeByte((byte)0x25); // fdselect operator

            this.setCached(true);
        }
    }

	public final void fontName()
	{
		double offset = this.getOperandStack().popNumber();

		this.metrics.fontName = TypeHelper.toUInt32(offset);
	}

	@Override
	public final MemoryStream getStream()
	{
		return stream;
	}

	@Override
	public final GlyphList getGlyphList()
	{
		return glyphList;
	}

	@Override
	public final boolean isCached()
	{
		return cached;
	}

	@Override
	public final void setCached(boolean cached)
	{
		this.cached = cached;
	}

	public final CompressionSettings getCompressionSettings()
	{
		return compressionSettings;
	}

	public final void setCompressionSettings(CompressionSettings compressionSettings)
	{
		this.compressionSettings = compressionSettings;
	}
}
