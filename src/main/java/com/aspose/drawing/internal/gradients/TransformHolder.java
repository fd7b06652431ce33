package com.aspose.drawing.internal.gradients;

import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.Scalable;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Holds one ArgbColor that belongs to this instance. The constructor and applyState copy into it
 * rather than keeping the caller's object.
 */
@SerializableAttribute
public final class TransformHolder extends Scalable
{
	private final ArgbColor state = new ArgbColor();

	/**
	 * Initializes a new instance of the TransformHolder class.
	 */
	public TransformHolder()
	{
	}

	/**
	 * Initializes a new instance of the TransformHolder class.
	 *
	 * @param state The state.
	 */
	public TransformHolder(ArgbColor state)
	{
		state.copyTo(this.state);
	}

	/**
	 * Returns the field itself, so changes made through the result change this holder.
	 */
	public ArgbColor getState()
	{
		return this.state;
	}

	public void applyState(ArgbColor state)
	{
		state.copyTo(this.state);
	}

	@Override
	public Scalable copy()
	{
		return null;
	}
}
