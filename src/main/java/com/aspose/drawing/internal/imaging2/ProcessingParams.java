/*
 * Mutable holder passed between path operations: a source and a target GraphicsPath2, plus an
 * index, weight, level and scale. Shorter constructors chain down with index 0 and weight 0. No
 * constructor sets level or scale, so both start at 0 until their setters run.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class ProcessingParams
{
	private GraphicsPath2 source;
	private GraphicsPath2 target;
	private int index;
	private float weight;
	private int level;
	private float scale;
	/**
	 * Delegates to the three-argument form with index 0, which in turn uses weight 0.
	 */
	public ProcessingParams(GraphicsPath2 source, GraphicsPath2 target)
	{
		this(source, target, 0);
	}
	public ProcessingParams(GraphicsPath2 source, GraphicsPath2 target, int index)
	{
		this(source, target, index, 0.0F);
	}
	public ProcessingParams(GraphicsPath2 source, GraphicsPath2 target, int index, float weight)
	{
		this.source = source;
		this.target = target;
		this.index = index;
		this.weight = weight;
	}
	public GraphicsPath2 getSource()
	{
		return this.source;
	}
	public void setSource(GraphicsPath2 value)
	{
		this.source = value;
	}
	public GraphicsPath2 getTarget()
	{
		return this.target;
	}
	public void setTarget(GraphicsPath2 value)
	{
		this.target = value;
	}
	public int getLevel()
	{
		return this.level;
	}
	public void setLevel(int value)
	{
		this.level = value;
	}
	public int getIndex()
	{
		return this.index;
	}
	public void setIndex(int value)
	{
		this.index = value;
	}
	public float getWeight()
	{
		return this.weight;
	}
	public void setWeight(float value)
	{
		this.weight = value;
	}
	public float getScale()
	{
		return this.scale;
	}
	public void setScale(float value)
	{
		this.scale = value;
	}
	public void setBounds(int width, int height)
	{
		throw new NotImplementedException();
	}
	public void setPoints(int[] x, int[] y)
	{
		throw new NotImplementedException();
	}
}
