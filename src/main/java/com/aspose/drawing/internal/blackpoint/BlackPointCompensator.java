package com.aspose.drawing.internal.blackpoint;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.color.ColorMath;
import com.aspose.drawing.internal.color.ColorTransform;
import com.aspose.drawing.internal.color.LabConverter;
import com.aspose.drawing.internal.color.ProfileReadException;
import com.aspose.drawing.internal.icc2.IccProfile;
import com.aspose.drawing.internal.icc2.ProfileHeader;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 Class to process black point compensation.
 *
 The default white point (D50) used to calculate the black point is
 white point wX = 0.9642f, wY = 1f, wZ = 0.8249f (D50)
 and the black point Y is 0.0034731f.
 
*/
public class BlackPointCompensator implements BlackPointSource
{
	private static final float whitePointX = 0.9642f;
	private static final float whitePointY = 1.0f;
	private static final float whitePointZ = 0.8249f;
	/**
	 * scaleFactor is the target black Y; compensate divides by 1 - scaleFactor.
	 */
	private static final float scaleFactor = 0.0034731f;
	
	private final IccProfile profile;
	private final com.aspose.drawing.internal.colortransform.ColorTransform form;

	/**
	 Initializes a new instance of the BlackPointCompensator class.
	 
	 @param profile - ICC profile.
	 @param form - Color transform form with illuminant and rendering intent.
	*/
	public BlackPointCompensator(final IccProfile profile, final com.aspose.drawing.internal.colortransform.ColorTransform form)
	{
		super();
		this.profile = profile;
		this.form = form;
		if (this.profile == null)
		{
			throw new ArgumentNullException("profile");
		}

		if (this.form == null)
		{
			throw new ArgumentNullException("form");
		}
	}

	/**
	 * Sums v1[i]^m1 * v2[i]^m2 over the first len elements. A zero exponent drops that factor, and
	 * both exponents zero give the count len.
	 */
	private static float computeMoment(float[] v1, float[] v2, int len, int m1, int m2)
	{
		float moment = 0;
		if (m1 != 0 && m2 != 0)
		{
			for (int i = 0; i < len; i++)
			{
				moment += (float) (MathUtil.pow(v1[i], m1) * MathUtil.pow(v2[i], m2));
			}
		}
		else if (m1 != 0)
		{
			for (int i = 0; i < len; i++)
			{
				moment += (float) MathUtil.pow(v1[i], m1);
			}
		}
		else if (m2 != 0)
		{
			for (int i = 0; i < len; i++)
			{
				moment += (float) MathUtil.pow(v2[i], m2);
			}
		}
		else
		{
			moment = len;
		}

		return moment;
	}

	/**
	 * Least-squares fit y = a0 + a1*x + a2*x^2 over the first len points. Returns the x where the
	 * fit crosses zero, using the root with +sqrt. With 3 or fewer points, or when that root is not
	 * finite, it returns 0, which the caller reads as black L* = 0.
	 */
	private static float solveCurveParameter(float[] docx, float[] docy, int len)
	{
		float x = 0.0f;
		double a0; 
		double a1; 
		double a2;
		if (len > 3)
		{
			// Normal-equation matrix in indices 1..3: [n, Σx, Σx²; Σx, Σx², Σx³; Σx², Σx³, Σx⁴].
			// Row and column 0 stay zero.
			double[][] sums = new double[4][4];
			sums[1][1] = len;
			sums[1][2] = computeMoment(docx, docy, len, 1, 0);
			sums[1][3] = computeMoment(docx, docy, len, 2, 0);
			sums[2][1] = computeMoment(docx, docy, len, 1, 0);
			sums[2][2] = computeMoment(docx, docy, len, 2, 0);
			sums[2][3] = computeMoment(docx, docy, len, 3, 0);
			sums[3][1] = computeMoment(docx, docy, len, 2, 0);
			sums[3][2] = computeMoment(docx, docy, len, 3, 0);
			sums[3][3] = computeMoment(docx, docy, len, 4, 0);
			double[][] sm = ColorMath.invert4x4(sums);
			double[] moments = new double[3];
			// Right-hand side of the fit: Σy, Σxy, Σx²y.
			moments[0] = computeMoment(docx, docy, len, 0, 1);
			moments[1] = computeMoment(docx, docy, len, 1, 1);
			moments[2] = computeMoment(docx, docy, len, 2, 1);

			a0 = sm[1][1] * moments[0] + sm[1][2] * moments[1] + sm[1][3] * moments[2];
			a1 = sm[2][1] * moments[0] + sm[2][2] * moments[1] + sm[2][3] * moments[2];
			a2 = sm[3][1] * moments[0] + sm[3][2] * moments[1] + sm[3][3] * moments[2];
			x = (float) ((-1.0f * a1 + MathUtil.sqrt(a1 * a1 - 4.0f * a2 * a0)) / (2 * a2));
			if (Float.isNaN(x) || Float.isInfinite(x))
			{
				x = 0.0f;
			}
		}

		return x;
	}

	/** Computes the black point compensation and the adjusted operating
	 white point.
	 
	 @param pointCompensation - Receives the compensation factors.
	 @param operatingWhite - Receives the adjusted operating white point.
	
	*/
	@Override
	public void compensate(float[] pointCompensation, final float[] operatingWhite)
	{
		// Both arrays need at least 3 elements. The scale is (1 - Y) / (1 - scaleFactor), inverted
		// for inverse forms; the literal equals 1 - scaleFactor widened from float. Example: Y =
		// 0.01 gives 0.99 / 0.99653 ≈ 0.99345, so operatingWhite[1] ≈ 0.00655 before encoding. Y
		// equal to scaleFactor gives 1 and a zero white.
		float[] point = getBlackPoint();
		float black;
		if (this.form.isInverse())
		{
			black = (float) (0.9965268999803811 / (1.0 - point[1]));
		}
		else
		{
			black = (float) ((1.0 - point[1]) / 0.9965268999803811);
		}

		pointCompensation[0] = black;
		pointCompensation[1] = black;
		pointCompensation[2] = black;
		operatingWhite[0] = (float) ((1.0 - pointCompensation[0]) * whitePointX);
		operatingWhite[1] = (float) ((1.0 - pointCompensation[1]) * whitePointY);
		operatingWhite[2] = (float) ((1.0 - pointCompensation[2]) * whitePointZ);
		LabConverter.encodeRange(operatingWhite);
	}

	/** Gets the detected black point of the profile.
	 
	*/
	@Override
	public float[] getBlackPoint()
	{
		// Each call returns a new 3-element XYZ point. Absolute colorimetric intent (3) and
		// link/abstract classes throw before any transform is built.
		if (this.form.getRenderingIntent() == 3)
		{
			throw new NotSupportedException("Black point compensation not supported for absolute colorimetric");
		}

		long deviceClass = this.profile.getHeader().getDeviceClass();
		if (deviceClass == 1818848875L || deviceClass == 1633842036L) // 'link', 'abst'
		{
			throw new NotSupportedException("The LinkClass and AbstractClass profile classes are not supported");
		}

		float[] blackPoint = new float[3];
		this.computeBlack(blackPoint);
		return blackPoint;
	}

	/**
	 * Takes Lab in and leaves it in the encoding the profile's PCS expects; other PCS values pass
	 * through unchanged. fromConnectionSpace undoes this in reverse order: decode, then XYZ to
	 * Lab.
	 */
	private void toConnectionSpace(float[] blackPoint)
	{
		switch ((int) this.profile.getHeader().getPcs())
		{
			case 0x4C616220: // 'Lab '
				LabConverter.normalizeLab(blackPoint);
				break;
			case 0x58595A20: // 'XYZ '
				LabConverter.labToXyzWithWhite(blackPoint, this.form.getIlluminant());
				LabConverter.encodeRange(blackPoint);
				break;
			default:
				break;
		}
	}

	private void fromConnectionSpace(float[] blackPoint)
	{
		switch ((int) this.profile.getHeader().getPcs())
		{
			case 0x4C616220: // 'Lab '
				LabConverter.denormalizeLab(blackPoint);
				break;
			case 0x58595A20: // 'XYZ '
				LabConverter.decodeRange(blackPoint);
				LabConverter.xyzToLabWithWhite(blackPoint, this.form.getIlluminant());
				break;
			default:
				break;
		}
	}

	private void applyTransform(float[] dest, float[] source, boolean forward, int renderingIntent, long profileClass)
	{
		// A fresh transform is built on every call; nothing is cached between black-point
		// computations.
		ColorTransform cmm = new ColorTransform(forward, profileClass, 1061109567L);
		cmm.appendProfile(this.profile, renderingIntent, false, false);
		cmm.transformFloat(source, dest);
	}

	/**
	 * Writes an XYZ black into blackPoint, which needs length 3 or more. Device black is full
	 * colorant for CMYK and zeros for gray and RGB; other color spaces transform a 16-element zero
	 * array.
	 */
	private void computeInputBlack(float[] blackPoint)
	{
		float[] sourcePoint = new float[16];

		// Get source black point

		ProfileHeader header = this.profile.getHeader();
		long colorSpace = header.getColorSpace();
		if (colorSpace == 1129142603L && header.getDeviceClass() == 1886549106L) // 'CMYK', 'prtr'
		{
			// Find the device values of the connection space black
			boolean forward = !ColorMath.isXyzOrLab(header.getPcs());
			// For CMYK printer profiles the device black is instead found by sending PCS Lab 0,0,0
			// back through the profile with intent 0. blackPoint is scratch here and is
			// overwritten below.
			sourcePoint = new float[4];
			blackPoint[2] = 0.0f;
			blackPoint[1] = 0.0f;
			blackPoint[0] = 0.0f;
			this.toConnectionSpace(blackPoint);
			this.applyTransform(sourcePoint, blackPoint, forward, 0, header.getPcs());
		}
		else
		{
			switch ((int) colorSpace)
			{
				case 1129142603: // 'CMYK'
					sourcePoint = new float[4];
					int len = ColorMath.channelCount(1129142603L) & 0xFF;

					for (int i = 0; i < len; i++)
					{
						sourcePoint[i] = 1.0f;
					}

					break;
				case 1196573017: // 'GRAY'
					sourcePoint = new float[1];
					sourcePoint[0] = 0.0f;
					break;
				case 1380401696: // 'RGB '
					sourcePoint = new float[3];
					sourcePoint[0] = 0.0f;
					sourcePoint[1] = 0.0f;
					sourcePoint[2] = 0.0f;
					break;
			}
		}

		// Compute black

		this.applyTransform(blackPoint, sourcePoint, !ColorMath.isXyzOrLab(colorSpace), this.form.getRenderingIntent(), colorSpace);
		this.fromConnectionSpace(blackPoint);

		// For CMYK keep only L*
		if (colorSpace == 1129142603L)
		{
			// a* and b* are dropped for CMYK so only the lightness of the ink black counts.
			blackPoint[1] = 0.0f;
			blackPoint[2] = 0.0f;
		}

		// Limit L* to 50 and convert black to XYZ
		blackPoint[0] = MathUtil.min(50.0f, blackPoint[0]);
		LabConverter.labToXyzWithWhite(blackPoint, this.form.getIlluminant());
	}

	private void searchBlackPoint(float[] point)
	{
		final double startNumerator = 0.20;
		boolean findL = true;
		int renderintent = this.form.getRenderingIntent();
		float[] xyzs = new float[3];
		float[] labs = new float[3];
		float[] docxs;
		float[] docys;
		float min;
		float max;
		float l;
		float a;
		float err;
		float result;
		l = 0;
		a = 100;
		float start = 0.03f;
		float error = 0.25f;
		long colorSpace = this.profile.getHeader().getColorSpace();

		// Search the L* ramp only for gray, RGB and CMYK profiles with a 'B2A0' tag

		do
		{
			// The do/while(false) lets break skip the fallback; every other profile returns the
			// input black.
			if (this.profile.getTag(1110589744) != null && (colorSpace == 1196573017L || colorSpace == 1380401696L || colorSpace == 1129142603L))
			{
				break;
			}

			this.computeInputBlack(point);
			return;
		}
		while (false);

		ColorTransform transform = this.createTransform(renderintent);

		// For rendering intent 1 start from the input black point

		float[] docBlack = new float[]{0, 0, 0};
		// computeInputBlack yields XYZ, so it is converted to Lab here. Other intents use a* = b*
		// = 0.
		if (renderintent == 1)
		{
			this.computeInputBlack(docBlack);
			LabConverter.xyzToLabWithWhite(docBlack, this.form.getIlluminant());
		}

		// Compute range of L* of profile, and check for clipping of curve

		labs[0] = l;
		// min and max are the output L* for input L* 0 and 100 through the round trip.
		labs[1] = docBlack[1];
		labs[2] = docBlack[2];
		this.toConnectionSpace(labs);
		transform.transformFloat(labs, xyzs);
		this.fromConnectionSpace(xyzs);
		min = xyzs[0];
		labs[0] = a;
		labs[1] = docBlack[1];
		labs[2] = docBlack[2];
		this.toConnectionSpace(labs);
		transform.transformFloat(labs, xyzs);
		this.fromConnectionSpace(xyzs);
		max = xyzs[0];
		findL = false;
		if (renderintent == 1)
		{
			this.computeInputBlack(docBlack);
			LabConverter.xyzToLabWithWhite(docBlack, this.form.getIlluminant());

			findL = true;
			// Intent 1 keeps the input black unless some L* in 0..100 (n < 100.1 includes 100)
			// lands above 20% of the output range and differs from its input by more than 4. Other
			// intents always fit the curve.
			for (float n = 0; n < 100.1; n = n + 1)
			{
				labs[0] = n;
				labs[1] = docBlack[1];
				labs[2] = docBlack[2];
				this.toConnectionSpace(labs);
				transform.transformFloat(labs, xyzs);
				this.fromConnectionSpace(xyzs);
				float avg = xyzs[0];
				err = avg - n;
				if (avg > min + startNumerator * (max - min) && (MathUtil.abs(err) > 4.0))
				{
					findL = false;
					break;
				}
			}
		}

		// If the L* ramp is nearly straight, use the input black point

		if (findL)
		{
			point[0] = docBlack[0];
			point[1] = docBlack[1];
			point[2] = docBlack[2];
			LabConverter.labToXyzWithWhite(point, this.form.getIlluminant());
			return;
		}

		// Check range of L* within profile

		docxs = new float[((int) a - (int) l) + 1];
		// 101 samples, L* 0..100 in steps of 1.
		docys = new float[((int) a - (int) l) + 1];

		if (renderintent == 1)
		{
			start = 0.1f;
			error = 0.5f;
		}

		for (int k = 0; k < docxs.length; k++)
		{
			docxs[k] = l + k;
			labs[0] = docxs[k];
			labs[1] = docBlack[1];
			labs[2] = docBlack[2];
			this.toConnectionSpace(labs);
			transform.transformFloat(labs, xyzs);
			this.fromConnectionSpace(xyzs);
			// Normalized to 0..1 by the endpoints. If max equals min the result is NaN or
			// infinite, no point passes the window, and the search throws below.
			docys[k] = (xyzs[0] - min) / (max - min);
		}

		// Keep only the points inside the normalized range
		int i = 0;
		for (int k = 0; k < docys.length; k++)
		{
			// Keeps points whose normalized output lies in [start, error): [0.03, 0.25) by
			// default, [0.1, 0.5) for intent 1. Kept points are compacted to the front, and i is
			// their count.
			if (docys[k] >= start && docys[k] < error)
			{
				docxs[i] = docxs[k];
				docys[i] = docys[k];
				i++;
			}
		}

		if (i == 0)
		{
			throw new ProfileReadException("There should be at least one point in range.");
		}

		result = solveCurveParameter(docxs, docys, i);

		// A root below L* 0 is clamped to 0.
		if (result < 0.0)
		{
			result = 0.0f;
		}

		point[0] = result;
		point[1] = docBlack[1];
		point[2] = docBlack[2];
		LabConverter.labToXyzWithWhite(point, this.form.getIlluminant());
	}

	/**
	 * Inverse forms take the input-side black directly; others search the L* ramp.
	 */
	private void computeBlack(float[] point)
	{
		if (this.form.isInverse())
		{
			this.computeInputBlack(point);
		}
		else
		{
			this.searchBlackPoint(point);
		}
	}

	/**
	 * The profile is appended twice, with the requested intent and then with intent 1, so Lab fed
	 * in comes back as Lab. This lets input and output L* be compared.
	 */
	private ColorTransform createTransform(int renderintent)
	{
		ColorTransform transform = new ColorTransform(false, this.profile.getHeader().getPcs(), 1061109567L);
		transform.appendProfile(this.profile, renderintent, false, false);
		transform.appendProfile(this.profile, 1, false, false);
		return transform;
	}
}
