/*
 * Provides static helpers for ICC color conversion: range checks and clamping of float channel
 * values, comparison and channel counts of color space signatures, in-place inversion of a flat
 * 3x3 float matrix, inversion and multiplication of the 3x3 block held in 4x4 arrays indexed from
 * 1, and lookups that turn tag type and profile class signatures into names. The methods share no
 * state; the only shared value is EPSILON, which CurveTag also uses. An unknown signature makes
 * channelCount, tagTypeName or profileClassName throw NotSupportedException. A singular block
 * makes invert4x4 throw ProfileWriteException, while invert3x3 reports a singular matrix by
 * returning false.
 */
package com.aspose.drawing.internal.color;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

// Shared math and signature helpers for ICC color conversion.
public final class ColorMath
{
	/**
	 * Tolerance for the near-one test here, and for comparing curve entries against an identity
	 * ramp in CurveTag.
	 */
	public static final float EPSILON = 1e-7f;

	private ColorMath()
	{
	}

	public static boolean isNearOne(float value)
	{
		// Both bounds are exclusive, so only values strictly within EPSILON of 1 count; 1.0f
		// itself passes.
		return value > 1.0f - EPSILON && value < 1.0f + EPSILON;
	}

	public static float clampNonNegative(float value)
	{
		return value < 0.0f ? 0.0f : value;
	}

	public static float clamp01(float value)
	{
		// Any negative value, including negative infinity, maps to 0.
		if (value < 0.0f || Single.isNegativeInfinity(value))
			return 0.0f;
		// Values above 1, positive infinity and NaN all map to 1; NaN reaches this test because it
		// fails the comparison above.
		if (value > 1.0f || Single.isInfinity(value) || Single.isPositiveInfinity(value) || Single.isNaN(value))
			return 1.0f;
		return value;
	}

	public static void clamp01All(float[] buffer)
	{
		// Only the first three entries are clamped, so the buffer needs at least three elements
		// and a fourth channel, as for CMYK, is left as it is.
		for (int i = 0; i < 3; i++)
			buffer[i] = clamp01(buffer[i]);
	}

	public static boolean isSameColorSpace(long sourceSpace, long targetSpace)
	{
		// Spaces match when they are equal, when both are XYZ or Lab, or when both are CMYK-like;
		// for example 'XYZ ' against 'Lab ' gives true.
		return sourceSpace == targetSpace
				|| (isXyzOrLab(sourceSpace) && isXyzOrLab(targetSpace))
				|| (isCmykLike(sourceSpace) && isCmykLike(targetSpace));
	}

	// 'XYZ ' or 'Lab '
	public static boolean isXyzOrLab(long space)
	{
		return space == 1482250784L || space == 1281450528L;
	}

	// 'CMYK' or '4CLR'
	public static boolean isCmykLike(long space)
	{
		return space == 1129142603L || space == 876825682L;
	}

	public static byte channelCount(long space)
	{
		// The cast to int keeps the full value for these signatures because each fits in 31 bits;
		// any other space throws, including '4CLR', which isCmykLike accepts.
		switch ((int)space)
		{
			case 1482250784: // 'XYZ '
			case 1281450528: // 'Lab '
			case 1380401696: // 'RGB '
				return 3;
			case 1196573017: // 'GRAY'
				return 1;
			case 1129142603: // 'CMYK'
				return 4;
			default:
				throw new NotSupportedException(StringFormatter.format("Not supported ColorSpace: {0}", new Object[]{space}));
		}

	}

	// Overwrites a 3x3 row-major matrix with its inverse.
	// Returns false when the matrix is singular, leaving the buffer untouched.
	public static boolean invert3x3(float[] matrix)
	{
		// The first-row cofactors come first so the determinant can be tested before anything is
		// allocated or written; for diag(2,4,8), cofactor00 is 4*8 = 32 and the determinant is
		// 2*32 = 64.
		float cofactor00 = matrix[4] * matrix[8] - matrix[7] * matrix[5];
		float cofactor01 = -(matrix[3] * matrix[8] - matrix[6] * matrix[5]);
		float cofactor02 = matrix[3] * matrix[7] - matrix[6] * matrix[4];
		float determinant = matrix[0] * cofactor00 + matrix[1] * cofactor01 + matrix[2] * cofactor02;

		// Only an exact zero is rejected; a nearly singular matrix still inverts, possibly to very
		// large values.
		if (determinant == 0.0f)
			return false;

		// All nine cofactors are taken from the original values before any element is overwritten,
		// because later cofactors read entries that the in-place writes would change.
		float[] cofactors = new float[9];
		cofactors[0] = cofactor00;
		cofactors[1] = cofactor01;
		cofactors[2] = cofactor02;
		cofactors[3] = -(matrix[1] * matrix[8] - matrix[7] * matrix[2]);
		cofactors[4] = matrix[0] * matrix[8] - matrix[6] * matrix[2];
		cofactors[5] = -(matrix[0] * matrix[7] - matrix[6] * matrix[1]);
		cofactors[6] = matrix[1] * matrix[5] - matrix[4] * matrix[2];
		cofactors[7] = -(matrix[0] * matrix[5] - matrix[3] * matrix[2]);
		cofactors[8] = matrix[0] * matrix[4] - matrix[3] * matrix[1];

		// The inverse is the transposed cofactor matrix divided by the determinant, hence the
		// crossed indices; continuing diag(2,4,8), matrix[0] becomes 32/64 = 0.5.
		matrix[0] = cofactors[0] / determinant;
		matrix[1] = cofactors[3] / determinant;
		matrix[2] = cofactors[6] / determinant;
		matrix[3] = cofactors[1] / determinant;
		matrix[4] = cofactors[4] / determinant;
		matrix[5] = cofactors[7] / determinant;
		matrix[6] = cofactors[2] / determinant;
		matrix[7] = cofactors[5] / determinant;
		matrix[8] = cofactors[8] / determinant;
		return true;
	}

	// Inverts the 3x3 block stored at indices 1..3.
	public static double[][] invert4x4(double[][] matrix)
	{
		// The result has the input's shape, and row 0 and column 0 are never written, so they stay
		// 0; the input needs at least four rows of at least four entries.
		double[][] result = new double[matrix.length][matrix[0].length];

		// Determinant of the block of rows and columns 1..3, found by cofactor expansion along its
		// first row.
		double determinant =
				+ matrix[1][1] * matrix[2][2] * matrix[3][3]
				- matrix[1][1] * matrix[2][3] * matrix[3][2]
				- matrix[1][2] * matrix[2][1] * matrix[3][3]
				+ matrix[1][2] * matrix[2][3] * matrix[3][1]
				+ matrix[1][3] * matrix[2][1] * matrix[3][2]
				- matrix[1][3] * matrix[2][2] * matrix[3][1];

		// Written as two comparisons so that a NaN determinant, which fails both, reaches the
		// exception just as zero does.
		if (determinant > 0.0 || determinant < 0.0)
		{
			double cofactor11 = matrix[2][2] * matrix[3][3] - matrix[2][3] * matrix[3][2];
			double cofactor21 = -1.0 * (matrix[2][1] * matrix[3][3] - matrix[2][3] * matrix[3][1]);
			double cofactor31 = matrix[2][1] * matrix[3][2] - matrix[2][2] * matrix[3][1];
			double cofactor12 = -1.0 * (matrix[1][2] * matrix[3][3] - matrix[1][3] * matrix[3][2]);
			double cofactor22 = matrix[1][1] * matrix[3][3] - matrix[1][3] * matrix[3][1];
			double cofactor32 = -1.0 * (matrix[1][1] * matrix[3][2] - matrix[1][2] * matrix[3][1]);
			double cofactor13 = matrix[1][2] * matrix[2][3] - matrix[1][3] * matrix[2][2];
			double cofactor23 = -1.0 * (matrix[1][1] * matrix[2][3] - matrix[1][3] * matrix[2][1]);
			double cofactor33 = matrix[1][1] * matrix[2][2] - matrix[1][2] * matrix[2][1];

			// Each entry is the cofactor at the transposed position divided by the determinant;
			// for the block diag(2,4,8) this gives 0.5, 0.25 and 0.125 on the diagonal.
			result[1][1] = cofactor11 / determinant;
			result[1][2] = cofactor12 / determinant;
			result[1][3] = cofactor13 / determinant;

			result[2][1] = cofactor21 / determinant;
			result[2][2] = cofactor22 / determinant;
			result[2][3] = cofactor23 / determinant;

			result[3][1] = cofactor31 / determinant;
			result[3][2] = cofactor32 / determinant;
			result[3][3] = cofactor33 / determinant;
		}
		else
			throw new ProfileWriteException("Determinant of source matrix is 0.0");

		return result;
	}

	// Inverts the 3x3 block stored at indices 1..3.
	public static float[][] invert4x4(float[][] matrix)
	{
		// Same steps as the double overload, carried out in float.
		float[][] result = new float[matrix.length][matrix[0].length];

		float determinant =
				+ matrix[1][1] * matrix[2][2] * matrix[3][3]
				- matrix[1][1] * matrix[2][3] * matrix[3][2]
				- matrix[1][2] * matrix[2][1] * matrix[3][3]
				+ matrix[1][2] * matrix[2][3] * matrix[3][1]
				+ matrix[1][3] * matrix[2][1] * matrix[3][2]
				- matrix[1][3] * matrix[2][2] * matrix[3][1];

		if (determinant > 0.0 || determinant < 0.0)
		{
			float cofactor11 = matrix[2][2] * matrix[3][3] - matrix[2][3] * matrix[3][2];
			float cofactor21 = -1.0f * (matrix[2][1] * matrix[3][3] - matrix[2][3] * matrix[3][1]);
			float cofactor31 = matrix[2][1] * matrix[3][2] - matrix[2][2] * matrix[3][1];
			float cofactor12 = -1.0f * (matrix[1][2] * matrix[3][3] - matrix[1][3] * matrix[3][2]);
			float cofactor22 = matrix[1][1] * matrix[3][3] - matrix[1][3] * matrix[3][1];
			float cofactor32 = -1.0f * (matrix[1][1] * matrix[3][2] - matrix[1][2] * matrix[3][1]);
			float cofactor13 = matrix[1][2] * matrix[2][3] - matrix[1][3] * matrix[2][2];
			float cofactor23 = -1.0f * (matrix[1][1] * matrix[2][3] - matrix[1][3] * matrix[2][1]);
			float cofactor33 = matrix[1][1] * matrix[2][2] - matrix[1][2] * matrix[2][1];

			result[1][1] = cofactor11 / determinant;
			result[1][2] = cofactor12 / determinant;
			result[1][3] = cofactor13 / determinant;

			result[2][1] = cofactor21 / determinant;
			result[2][2] = cofactor22 / determinant;
			result[2][3] = cofactor23 / determinant;

			result[3][1] = cofactor31 / determinant;
			result[3][2] = cofactor32 / determinant;
			result[3][3] = cofactor33 / determinant;
		}
		else
			throw new ProfileWriteException("Determinant of source matrix is 0.0");

		return result;
	}

	public static float[][] multiply4x4(float[][] left, float[][] right)
	{
		// Multiplies only the 1..3 blocks, each row of left against each column of right; index 0
		// is never read from either input and stays 0 in the result.
		float[][] result = new float[left.length][left[0].length];

		result[1][1] = left[1][1] * right[1][1] + left[1][2] * right[2][1] + left[1][3] * right[3][1];
		result[1][2] = left[1][1] * right[1][2] + left[1][2] * right[2][2] + left[1][3] * right[3][2];
		result[1][3] = left[1][1] * right[1][3] + left[1][2] * right[2][3] + left[1][3] * right[3][3];
		result[2][1] = left[2][1] * right[1][1] + left[2][2] * right[2][1] + left[2][3] * right[3][1];
		result[2][2] = left[2][1] * right[1][2] + left[2][2] * right[2][2] + left[2][3] * right[3][2];
		result[2][3] = left[2][1] * right[1][3] + left[2][2] * right[2][3] + left[2][3] * right[3][3];
		result[3][1] = left[3][1] * right[1][1] + left[3][2] * right[2][1] + left[3][3] * right[3][1];
		result[3][2] = left[3][1] * right[1][2] + left[3][2] * right[2][2] + left[3][3] * right[3][2];
		result[3][3] = left[3][1] * right[1][3] + left[3][2] * right[2][3] + left[3][3] * right[3][3];

		return result;
	}

    // Looks up ICC tag type names by signature.
    public static String tagTypeName(int type) {
        // An unknown value throws here. TagFactory calls this while building its own error
        // message, so for such a signature this exception reaches the caller instead of the
        // factory's.
        switch (type) {
            case 1667789421:
                return "ChromaticityType";
            case 1668051567:
                return "ColorantOrderType";
            case 1668051572:
                return "ColorantTableType";
            case 1668441193:
                return "CrdInfoType";
            case 1668641398:
                return "CurveType";
            case 1684108385:
                return "DataType";
            case 1685350765:
                return "DateTimeType";
            case 1684371059:
                return "DeviceSettingsType";
            case 1684628340:
                return "DictType";
            case 1650877472:
                return "UcrBgType";
            case 1835430962:
                return "Lut16Type";
            case 1835430961:
                return "Lut8Type";
            case 1832993312:
                return "LutAtoBType";
            case 1833058592:
                return "LutBtoAType";
            case 1835360627:
                return "MeasurementType";
            case 1835824483:
                return "MultiLocalizedUnicodeType";
            case 1836082548:
                return "MultiProcessElementType";
            case 1852009522:
                return "NamedColor2Type";
            case 1885434465:
                return "ParametricCurveType";
            case 1886610801:
                return "ProfileSequenceDescType";
            case 1886611812:
                return "ProfileSequceIdType";
            case 1919120178:
                return "ResponseCurveSet16Type";
            case 1936077618:
                return "S15Fixed16ArrayType";
            case 1935897198:
                return "ScreeningType";
            case 1936287520:
                return "SignatureType";
            case 1684370275:
                return "TextDescriptionType";
            case 1952807028:
                return "TextType";
            case 1969632050:
                return "U16Fixed16ArrayType";
            case 1969828150:
                return "UInt16ArrayType";
            case 1969828658:
                return "UInt32ArrayType";
            case 1969829428:
                return "UInt64ArrayType";
            case 1969827896:
                return "UInt8ArrayType";
            case 1986618743:
                return "ViewingConditionsType";
            case 1482250784:
                return "XyzType (XyzArrayType)";
            default:
                throw new NotSupportedException("Invalid TagTypeSignature");
        }
    }

    public static String profileClassName(long classSignature) {
        // The long is narrowed to int before matching, so only its low 32 bits pick the class;
        // unknown values throw NotSupportedException.
        return switch ((int) classSignature) {
            case 1935896178 -> "InputClass";
            case 1835955314 -> "DisplayClass";
            case 1886549106 -> "OutputClass";
            case 1818848875 -> "LinkClass";
            case 1633842036 -> "AbstractClass";
            case 1936744803 -> "ColorSpaceClass";
            case 1852662636 -> "NamedColorClass";
            default -> throw new NotSupportedException("Invalid ProfileClassSignature");
        };
    }
}
