package com.aspose.drawing.internal.icc;

// Base class of the ICC curve tags (curv / para). A curve is inverted with a
// bisection search over its evaluated values.
public abstract class ToneCurve extends TagType
{
	protected float[] values = null;

	public void reset()
	{
	}

	public abstract float evaluate(float x);

	public float inverse(float y)
	{
		return searchInverse(y, 0.0f, evaluate(0.0f), 1.0f, evaluate(1.0f));
	}

	public abstract boolean isIdentity();

	private float searchInverse(float y, float left, float leftValue, float right, float rightValue)
	{
		if (y <= leftValue)
			return left;

		if (y >= rightValue)
			return right;

		if (right - left <= 0.00001f)
		{
			if (Math.abs(y - leftValue) < Math.abs(rightValue - y))
				return left;
			else
				return right;
		}

		float middle = (left + right) * 0.5f;
		float middleValue = evaluate(middle);
		if (y <= middleValue)
			return searchInverse(y, left, leftValue, middle, middleValue);
		else
			return searchInverse(y, middle, middleValue, right, rightValue);
	}

	public float[] getValues()
	{
		return values;
	}

	public void setValues(float[] value)
	{
		values = value;
	}
}
