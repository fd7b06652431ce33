package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.contracts.Debug;

/**
 * Same split of a 16.16 position into pixel and fraction as HorizontalLineStepper, but the
 * position advances by x1x2 per step.
 */
public class SlopeLineStepper extends Rasterizer
{
	@Override
	public int computeSpanStart(int startX, int startY, int x1x2, int endY)
	{
		short[] runLength = new short[2];
		byte[] coverages = new byte[1];

		runLength[0] = 1;
		runLength[1] = 0;

		// Фиксированное положение начальной точки.
		int biasedX = startY + 0x8000;
		BitmapRenderer scanline = getScanline();

		// Интегральная (dst) и дробная (коэффициент заполнения) части для X
		int x = biasedX >> 16;

		// Биты 8..15 определяют покрытие фрагмента.
		byte frc = (byte) (biasedX >> 8);

		// 1. Покрытие (x1, y)

		// coverage для проверки переполнения.
		long coverage = FixedPoint.mulFixed6(frc & 0xff, endY) & 0xffffffffL;
		if ((coverage & 0xFFFFFFFFL) != 0L)
		{
			coverages[0] = (byte) (coverage & 0xffffffff);
			// The scaled coverage must fit in one byte, which means the multiply result is at most
			// 255.
			Debug.assertTrue((coverages[0] & 0xff) == (coverage & 0xffffffff), "Overflow.");

			scanline.blendScanline(startX, x, coverages, runLength);

			Debug.assertTrue(runLength[0] == 0x1, "Illegal change of runs.");
			Debug.assertTrue(runLength[1] == 0x0, "Illegal change of runs.");
		}

		// 2. Покрытие (x1-1, y)

		// coverage для проверки переполнения.
		coverage = FixedPoint.mulFixed6(255 - (frc & 0xff), endY) & 0xffffffffL;

		if ((coverage & 0xFFFFFFFFL) != 0L)
		{
			coverages[0] = (byte) (coverage & 0xffffffff);
			Debug.assertTrue((coverages[0] & 0xff) == (coverage & 0xffffffff), "Overflow.");

			scanline.blendScanline(startX, x - 1, coverages, runLength);

			Debug.assertTrue(runLength[0] == 0x1, "Illegal change of runs.");
			Debug.assertTrue(runLength[1] == 0x0, "Illegal change of runs.");
		}

		// Следующее положение линии.
		return biasedX + x1x2 - 0x8000;
	}

	@Override
	public int computeSpanEnd(int startX, int endX, int startY, int x1x2)
	{
		Debug.assertTrue(startX < endX, "Invalid coordinates.");

		short[] runLength = new short[2];
		byte[] coverages = new byte[1];

		runLength[0] = 1;
		runLength[1] = 0;

		// Фиксированное положение начальной точки.
		int biasedX = startY + 0x8000;
		BitmapRenderer scanline = getScanline();

		// Runs once per startX from startX to endX-1, at least once, since startX < endX is
		// asserted. Example: start 0x10000, step 0x4000, two steps returns 0x18000.
		for ( ; ; )
		{
			// Интегральная (dst) и дробная (коэффициент заполнения) части для X
			int x = biasedX >> 16;

			// Биты 8..15 определяют покрытие фрагмента.
			byte frc = (byte) (biasedX >> 8);

			// 1. Покрытие (x1, y)
			if ((frc & 0xff) != 0)
			{
				coverages[0] = (byte) (frc & 0xff);

				scanline.blendScanline(startX, x, coverages, runLength);

				Debug.assertTrue(runLength[0] == 0x1, "Illegal change of runs.");
				Debug.assertTrue(runLength[1] == 0x0, "Illegal change of runs.");
			}

			// 2. Покрытие (x1-1, y)
			frc = (byte) (255 - (frc & 0xff));

			if ((frc & 0xff) != 0)
			{
				coverages[0] = (byte) (frc & 0xff);

				scanline.blendScanline(startX, x - 1, coverages, runLength);

				Debug.assertTrue(runLength[0] == 0x1, "Illegal change of runs.");
				Debug.assertTrue(runLength[1] == 0x0, "Illegal change of runs.");
			}

			// Следующее положение линии.
			biasedX += x1x2;

			// Мы закончили?
			if (++startX >= endX)
			{
				break;
			}
		}

		return biasedX - 0x8000;
	}
}
