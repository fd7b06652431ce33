/*
 * Chooses a writer by comparing the object's exact runtime type against seven gradient and texture
 * types, after writing a presence flag and the type's display name. deserialize reads the flag and
 * the name back and dispatches to the matching reader. Each writer emits its own fields and then
 * hands off to a shared tail: linear gradients go through serializeTransformedBrush and path
 * gradients through serializeGradientBase. These and serializeTexture end in serializeBrushState,
 * which ends in serializeBaseObject. The readers mirror that chain step for step and the stream
 * carries no field names, so any change to the order on one side must be made on the other. Nested
 * values such as colors, points, rectangles, matrices and arrays go to serializers looked up from
 * SerializerFactory by type on each call.
 */
package com.aspose.drawing.internal.serialization4;

import com.aspose.drawing.internal.gradients.BlendPathGradient;
import com.aspose.drawing.internal.gradients.ColorBlendPathGradient;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.RuntimeType;

/**
 * Serializes and deserializes brush objects, prefixed with the name of their runtime type.
 */
public class ObjectSerializer implements com.aspose.drawing.internal.serializer.ObjectSerializer
{
	/**
	 * Writes a presence flag and, only when the blend is non-null, its colors through the
	 * ArgbColor array serializer and then its positions through the float array serializer.
	 * deserializeColorBlend reads the same parts and returns null on a false flag.
	 */
	private static void serializeColorBlend(com.aspose.drawing.drawing2d.ColorBlend value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		writer.writeBoolean(value != null);
		
		if (value == null)
		{
			return;
		}
		
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor[].class)).serialize(value.getColors(), writer);
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(float[].class)).serialize(value.getPositions(), writer);
	}
	
	/**
	 * Writes the presence flag, the type name and then the body chosen by comparing the runtime
	 * type by reference with each supported type in turn. Example: a ColorBlendLinearGradient
	 * produces true, its display name, the ColorBlend entry, the rectangle, the angle, two
	 * booleans, the fill mode, the matrix and finally the scale.
	 */
	@Override
	final public void serialize(Object objectToSerialize, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		// A null object is written as the single false flag with no type name, and deserialize
		// turns that back into null.
		writer.writeBoolean(objectToSerialize != null);
		
		if (objectToSerialize == null)
		{
			return;
		}
		
		RuntimeType objectType = com.aspose.drawing.internal.uri.ObjectUtils.getType(objectToSerialize);
		// The type name comes before the body so that deserialize can choose a reader before it
		// reads any field. It is this display name that deserialize later passes to
		// RuntimeType.getTypeOrNull.
		writer.writeString(objectType.getDisplayName());
		
		// The match uses == on RuntimeType, so only an exact runtime type is accepted. An instance
		// of a type that is not listed, including a subtype of a listed one, reaches the else
		// branch.
		if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.gradients.TransformHolder.class))
		{
			this.serializeGradientBrush((com.aspose.drawing.internal.gradients.TransformHolder)objectToSerialize, writer);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.gradients.BrushState.class))
		{
			this.serializeTwoColorBrush((com.aspose.drawing.internal.gradients.BrushState)objectToSerialize, writer);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.gradients.BlendLinearGradient.class))
		{
			this.serializeBlendBrush((com.aspose.drawing.internal.gradients.BlendLinearGradient)objectToSerialize, writer);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.gradients.ColorBlendLinearGradient.class))
		{
			this.serializeColorBlendBrush((com.aspose.drawing.internal.gradients.ColorBlendLinearGradient)objectToSerialize, writer);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(BlendPathGradient.class))
		{
			this.serializePathGradient((BlendPathGradient)objectToSerialize, writer);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ColorBlendPathGradient.class))
		{
			this.serializeGradient((ColorBlendPathGradient)objectToSerialize, writer);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.gradients.ImageDrawOperation.class))
		{
			this.serializeTexture((com.aspose.drawing.internal.gradients.ImageDrawOperation)objectToSerialize, writer);
		}
		else
		{
			// The flag and the type name are already in the writer when this exception is thrown.
			throw new com.aspose.drawing.internal.Exceptions.NotSupportedException(StringFormatter.format("The {0} does not supported serialize operation for objects with type {1}.", new Object[]{ObjectUtils.getType(this).getName2(), objectType.getName2()}));
		}
	}
	
	/**
	 * Reads the presence flag and then a type name, and resolves the name with
	 * RuntimeType.getTypeOrNull. The resolved type is compared by reference in the same order as
	 * in serialize, and it selects the reader that consumes the rest of the entry. A name that
	 * matches none of the seven types ends in NotSupportedException.
	 */
	@Override
	final public Object deserialize(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		// A false flag means serialize wrote nothing more for this entry, so no type name is read.
		if (!reader.readBoolean())
		{
			return null;
		}
		
		RuntimeType objectType = RuntimeType.getTypeOrNull(reader.readString());
		
		if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.gradients.TransformHolder.class))
		{
			return this.deserializeGradientBrush(reader);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.gradients.BrushState.class))
		{
			return this.deserializeTwoColorBrush(reader);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.gradients.BlendLinearGradient.class))
		{
			return this.deserializeBlendBrush(reader);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.gradients.ColorBlendLinearGradient.class))
		{
			return this.deserializeColorBlendBrush(reader);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(BlendPathGradient.class))
		{
			return this.deserializePathGradient(reader);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(ColorBlendPathGradient.class))
		{
			return this.deserializeGradient(reader);
		}
		else if (objectType == com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.gradients.ImageDrawOperation.class))
		{
			return this.deserializeTexture(reader);
		}
		else
		{
			throw new com.aspose.drawing.internal.Exceptions.NotSupportedException(StringFormatter.format("The {0} does not supported deserialize operation for objects with type {1}.", new Object[]{ObjectUtils.getType(this).getName2(), objectType.getName2()}));
		}
	}
	
	/**
	 * A TransformHolder body is one ArgbColor, taken from getState, followed directly by the
	 * scale. deserializeGradientBrush passes that color to the TransformHolder constructor.
	 */
	private void serializeGradientBrush(com.aspose.drawing.internal.gradients.TransformHolder value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor.class)).serialize(value.getState(), writer);
		this.serializeBaseObject((com.aspose.drawing.internal.imaging2.Scalable)value, writer);
	}
	
	/**
	 * Writes the start and end values through the ArgbColor serializer, the count as an int, and
	 * then the scale. This type skips the brush state tail and goes straight to
	 * serializeBaseObject.
	 */
	private void serializeTwoColorBrush(com.aspose.drawing.internal.gradients.BrushState value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		com.aspose.drawing.internal.serializer.ObjectSerializer colorSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor.class));
		colorSerializer.serialize(value.getStartPoints(), writer);
		colorSerializer.serialize(value.getEndPoints(), writer);
		writer.writeInt(value.getCount());
		this.serializeBaseObject((com.aspose.drawing.internal.imaging2.Scalable)value, writer);
	}
	
	/**
	 * The body is the start and end values through the ArgbColor serializer, then the optional
	 * Blend, then the shared linear gradient tail. deserializeBlendBrush reads the same sequence.
	 */
	private void serializeBlendBrush(com.aspose.drawing.internal.gradients.BlendLinearGradient value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		com.aspose.drawing.internal.serializer.ObjectSerializer colorSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor.class));
		colorSerializer.serialize(value.getStartPoints(), writer);
		colorSerializer.serialize(value.getEndPoints(), writer);
		// serializeBlend writes its own presence flag, so a brush without a blend still takes up
		// one boolean here.
		this.serializeBlend(value.getBlend(), writer);
		this.serializeTransformedBrush((com.aspose.drawing.internal.gradients.LinearGradientBase)value, writer);
	}
	
	/**
	 * Only the optional ColorBlend comes before the shared linear gradient tail, so this body is
	 * the ColorBlend entry followed by the rectangle, angle, two flags, fill mode, matrix and
	 * scale.
	 */
	private void serializeColorBlendBrush(com.aspose.drawing.internal.gradients.ColorBlendLinearGradient value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		this.serializeColorBlend(value.getColorBlend(), writer);
		this.serializeTransformedBrush((com.aspose.drawing.internal.gradients.LinearGradientBase)value, writer);
	}
	
	/**
	 * Writes the start value as one ArgbColor, then getPositions through the ArgbColor array
	 * serializer, then the optional Blend and the path gradient tail. deserializePathGradient
	 * takes the first value back as the center color and the array as the surrounding colors.
	 */
	private void serializePathGradient(BlendPathGradient value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor.class)).serialize(value.getStartPoints(), writer);
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor[].class)).serialize(value.getPositions(), writer);
		this.serializeBlend(value.getBlend(), writer);
		this.serializeGradientBase((com.aspose.drawing.internal.gradients.PathGradientBase)value, writer);
	}
	
	/**
	 * Only the optional ColorBlend comes before the path gradient tail, and deserializeGradient
	 * reads it back as the presets passed to setColorBlend.
	 */
	private void serializeGradient(ColorBlendPathGradient value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		this.serializeColorBlend(value.getColorBlend(), writer);
		this.serializeGradientBase((com.aspose.drawing.internal.gradients.PathGradientBase)value, writer);
	}
	
	/**
	 * Writes the point array, the path, two FloatPoint values, then the shared brush state. The
	 * readers take the two points back as center and focus, so the value from getFocusPoint
	 * reaches setFocusPoint. Both the point array and the path are written, and on reading a
	 * non-null point array wins.
	 */
	private void serializeGradientBase(com.aspose.drawing.internal.gradients.PathGradientBase value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		// The point array and the path are both written whatever their values, so the reader
		// always consumes two entries here before the center and focus points.
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.FloatPoint[].class)).serialize(value.getPoints(), writer);
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.GraphicsPath2.class)).serialize(value.getPath2(), writer);
		com.aspose.drawing.internal.serializer.ObjectSerializer pointSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.FloatPoint.class));
		pointSerializer.serialize(value.getCenterPoint(), writer);
		pointSerializer.serialize(value.getFocusPoint(), writer);
		this.serializeBrushState((com.aspose.drawing.internal.gradients.PathOperation)value, writer);
	}
	
	/**
	 * Writes the image, the image attributes and the bounds rectangle, each through the serializer
	 * for its own type, and then the brush state tail.
	 */
	private void serializeTexture(com.aspose.drawing.internal.gradients.ImageDrawOperation value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.Image3.class)).serialize(value.getImage(), writer);
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ImageAttributesSettings.class)).serialize(value.getImageAttributes(), writer);
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.RectangleFloat.class)).serialize(value.getBounds(), writer);
		this.serializeBrushState((com.aspose.drawing.internal.gradients.PathOperation)value, writer);
	}
	
	/**
	 * Writes the rectangle, the angle, two booleans, then the brush state. readTransformedBrush
	 * reads them in the same order. It passes the first boolean to setReversed and the second to
	 * setClamped.
	 */
	private void serializeTransformedBrush(com.aspose.drawing.internal.gradients.LinearGradientBase value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.RectangleFloat.class)).serialize(value.getRectangle(), writer);
		writer.writeFloat(value.getAngle());
		writer.writeBoolean(value.isReversed());
		writer.writeBoolean(value.isClamped());
		this.serializeBrushState((com.aspose.drawing.internal.gradients.PathOperation)value, writer);
	}
	
	/**
	 * The tail that five of the seven bodies end with: the fill mode as an int, the matrix
	 * returned by getPath, then the scale. TransformHolder and BrushState skip it and write only
	 * the scale. readBrushState mirrors this layout.
	 */
	private void serializeBrushState(com.aspose.drawing.internal.gradients.PathOperation value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		writer.writeInt(value.getFillMode());
		// getPath yields a Matrix2 here, so it goes through the Matrix2 serializer, and
		// readBrushState reads a Matrix2 back for setPath.
		com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.geometry2.Matrix2.class)).serialize(value.getPath(), writer);
		this.serializeBaseObject((com.aspose.drawing.internal.imaging2.Scalable)value, writer);
	}
	
	/**
	 * The scale float is the last value of every body, because all seven paths end in this method.
	 */
	private void serializeBaseObject(com.aspose.drawing.internal.imaging2.Scalable value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		writer.writeFloat(value.getScale());
	}
	
	/**
	 * Writes a presence flag and, for a non-null Blend, its factors and then its positions, both
	 * through the float array serializer. A null blend takes only the false flag, and
	 * deserializeBlend returns null for it.
	 */
	private void serializeBlend(com.aspose.drawing.drawing2d.Blend value, com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		writer.writeBoolean(value != null);
		
		if (value == null)
		{
			return;
		}
		
		com.aspose.drawing.internal.serializer.ObjectSerializer colorSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(float[].class));
		colorSerializer.serialize(value.getFactors(), writer);
		colorSerializer.serialize(value.getPositions(), writer);
	}
	
	/**
	 * Reads the single ArgbColor written from getState and uses it as the constructor argument,
	 * then reads the scale.
	 */
	private com.aspose.drawing.internal.gradients.TransformHolder deserializeGradientBrush(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		com.aspose.drawing.internal.imaging2.ArgbColor backgroundColor = com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor.class)).deserialize(reader), com.aspose.drawing.internal.imaging2.ArgbColor.class);
		com.aspose.drawing.internal.gradients.TransformHolder retval = new com.aspose.drawing.internal.gradients.TransformHolder(backgroundColor);
		this.readBaseObject(retval, reader);
		return retval;
	}
	
	private com.aspose.drawing.internal.gradients.BrushState deserializeTwoColorBrush(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		com.aspose.drawing.internal.serializer.ObjectSerializer pointSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor.class));
		com.aspose.drawing.internal.imaging2.ArgbColor startPoint = com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(pointSerializer.deserialize(reader), com.aspose.drawing.internal.imaging2.ArgbColor.class);
		com.aspose.drawing.internal.imaging2.ArgbColor endPoint = com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(pointSerializer.deserialize(reader), com.aspose.drawing.internal.imaging2.ArgbColor.class);
		// The count sits between the two colors and the scale in the stream, so it is read here,
		// after both colors.
		int count = reader.readInt();
		com.aspose.drawing.internal.gradients.BrushState retval = new com.aspose.drawing.internal.gradients.BrushState();
		// The two values are applied to a fresh BrushState through copyStartPointsTo and
		// copyEndPointsTo, then the count is set, and only after that is the scale read.
		retval.copyStartPointsTo(startPoint);
		retval.copyEndPointsTo(endPoint);
		retval.setCount(count);
		this.readBaseObject(retval, reader);
		return retval;
	}
	
	/**
	 * Mirrors serializeBlendBrush: two ArgbColor values, an optional Blend, then the linear
	 * gradient tail, which readTransformedBrush reads into the new object.
	 */
	private com.aspose.drawing.internal.gradients.BlendLinearGradient deserializeBlendBrush(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		com.aspose.drawing.internal.serializer.ObjectSerializer pointSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor.class));
		com.aspose.drawing.internal.imaging2.ArgbColor startPoint = com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(pointSerializer.deserialize(reader), com.aspose.drawing.internal.imaging2.ArgbColor.class);
		com.aspose.drawing.internal.imaging2.ArgbColor endPoint = com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(pointSerializer.deserialize(reader), com.aspose.drawing.internal.imaging2.ArgbColor.class);
		// A false Blend flag yields null here, and that null is passed to setBlend unchanged.
		com.aspose.drawing.drawing2d.Blend blend = this.deserializeBlend(reader);
		com.aspose.drawing.internal.gradients.BlendLinearGradient retval = new com.aspose.drawing.internal.gradients.BlendLinearGradient();
		retval.copyStartPointsTo(startPoint);
		retval.copyEndPointsTo(endPoint);
		retval.setBlend(blend);
		this.readTransformedBrush(retval, reader);
		return retval;
	}
	
	/**
	 * Reads the optional ColorBlend, which may be null, and then the linear gradient tail into a
	 * new object.
	 */
	private com.aspose.drawing.internal.gradients.ColorBlendLinearGradient deserializeColorBlendBrush(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		com.aspose.drawing.drawing2d.ColorBlend colorBlend = this.deserializeColorBlend(reader);
		com.aspose.drawing.internal.gradients.ColorBlendLinearGradient retval = new com.aspose.drawing.internal.gradients.ColorBlendLinearGradient();
		retval.setColorBlend(colorBlend);
		this.readTransformedBrush(retval, reader);
		return retval;
	}
	
	/**
	 * Reads in the order serializePathGradient wrote: center color, surrounding colors, Blend,
	 * point array, path, center point, focus point, and then the brush state tail. Every value is
	 * read before the object is built, because the constructor choice depends on the point array,
	 * which comes after the colors and the blend.
	 */
	private BlendPathGradient deserializePathGradient(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		com.aspose.drawing.internal.imaging2.ArgbColor centerColor = com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor.class)).deserialize(reader), com.aspose.drawing.internal.imaging2.ArgbColor.class);
		com.aspose.drawing.internal.imaging2.ArgbColor[] surroundingColors = com.aspose.drawing.internal.arrays4.TypeHelper.castArray(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor[].class)).deserialize(reader), com.aspose.drawing.internal.imaging2.ArgbColor[].class);
		com.aspose.drawing.drawing2d.Blend blend = this.deserializeBlend(reader);
		com.aspose.drawing.internal.imaging2.FloatPoint[] points = com.aspose.drawing.internal.arrays4.TypeHelper.castArray(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.FloatPoint[].class)).deserialize(reader), com.aspose.drawing.internal.imaging2.FloatPoint[].class);
		com.aspose.drawing.internal.imaging2.GraphicsPath2 path = (com.aspose.drawing.internal.imaging2.GraphicsPath2)com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.GraphicsPath2.class)).deserialize(reader);
		com.aspose.drawing.internal.serializer.ObjectSerializer pointSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.FloatPoint.class));
		com.aspose.drawing.internal.imaging2.FloatPoint center = com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(pointSerializer.deserialize(reader), com.aspose.drawing.internal.imaging2.FloatPoint.class);
		com.aspose.drawing.internal.imaging2.FloatPoint focus = com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(pointSerializer.deserialize(reader), com.aspose.drawing.internal.imaging2.FloatPoint.class);
		BlendPathGradient retval;
		
		// Both constructor candidates use values already read, so this choice does not move the
		// reader. Example: an entry holding a null point array and a path builds the gradient from
		// that path.
		if (points != null)
		{
			retval = new BlendPathGradient(points);
		}
		else
		{
			retval = new BlendPathGradient(path);
		}
		
		// The center and focus points are applied after construction, so they replace whatever the
		// constructor derived from the points or the path.
		retval.setCenterPoint(center);
		retval.setFocusPoint(focus);
		// The center color read first from the stream is passed to copyStartPointsTo, which
		// matches serializePathGradient writing it from getStartPoints.
		retval.copyStartPointsTo(centerColor);
		
		// setPositions is skipped when the surrounding color array read back is null.
		if (surroundingColors != null)
		{
			retval.setPositions(surroundingColors);
		}
		
		retval.setBlend(blend);
		// The brush state tail comes last in the stream, so it is read only after every setter
		// above has run.
		this.readBrushState(retval, reader);
		return retval;
	}
	
	/**
	 * Same layout as the path gradient reader, except that a single optional ColorBlend takes the
	 * place of the center color, surrounding colors and Blend, matching serializeGradient.
	 */
	private ColorBlendPathGradient deserializeGradient(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		com.aspose.drawing.drawing2d.ColorBlend presets = this.deserializeColorBlend(reader);
		com.aspose.drawing.internal.imaging2.FloatPoint[] points = com.aspose.drawing.internal.arrays4.TypeHelper.castArray(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.FloatPoint[].class)).deserialize(reader), com.aspose.drawing.internal.imaging2.FloatPoint[].class);
		com.aspose.drawing.internal.imaging2.GraphicsPath2 path = (com.aspose.drawing.internal.imaging2.GraphicsPath2)com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.GraphicsPath2.class)).deserialize(reader);
		com.aspose.drawing.internal.serializer.ObjectSerializer pointSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.FloatPoint.class));
		com.aspose.drawing.internal.imaging2.FloatPoint center = com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(pointSerializer.deserialize(reader), com.aspose.drawing.internal.imaging2.FloatPoint.class);
		com.aspose.drawing.internal.imaging2.FloatPoint focus = com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(pointSerializer.deserialize(reader), com.aspose.drawing.internal.imaging2.FloatPoint.class);
		ColorBlendPathGradient retval;
		
		if (points != null)
		{
			retval = new ColorBlendPathGradient(points);
		}
		else
		{
			retval = new ColorBlendPathGradient(path);
		}
		
		retval.setCenterPoint(center);
		retval.setFocusPoint(focus);
		// The presets may be null when the stream held a false ColorBlend flag, and they are
		// passed on unchanged.
		retval.setColorBlend(presets);
		this.readBrushState(retval, reader);
		return retval;
	}
	
	/**
	 * Reads the image, the attributes and the rectangle in stream order. The constructor takes
	 * them as image, rectangle, attributes, so the last two swap places there.
	 */
	private com.aspose.drawing.internal.gradients.ImageDrawOperation deserializeTexture(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		com.aspose.drawing.internal.imaging2.Image3 image = (com.aspose.drawing.internal.imaging2.Image3)com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.Image3.class)).deserialize(reader);
		com.aspose.drawing.internal.imaging2.ImageAttributesSettings attributes = (com.aspose.drawing.internal.imaging2.ImageAttributesSettings)com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ImageAttributesSettings.class)).deserialize(reader);
		com.aspose.drawing.internal.imaging2.RectangleFloat dstRect = com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.RectangleFloat.class)).deserialize(reader), com.aspose.drawing.internal.imaging2.RectangleFloat.class);
		com.aspose.drawing.internal.gradients.ImageDrawOperation retval = new com.aspose.drawing.internal.gradients.ImageDrawOperation(image, dstRect, attributes);
		this.readBrushState(retval, reader);
		return retval;
	}
	
	private void readTransformedBrush(com.aspose.drawing.internal.gradients.LinearGradientBase value, com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		value.setRectangle(com.aspose.drawing.internal.arrays4.TypeHelper.unboxValue(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.RectangleFloat.class)).deserialize(reader), com.aspose.drawing.internal.imaging2.RectangleFloat.class));
		// The angle and both booleans have no presence flags of their own, so their positions are
		// fixed right after the rectangle entry.
		value.setAngle(reader.readFloat());
		value.setReversed(reader.readBoolean());
		value.setClamped(reader.readBoolean());
		this.readBrushState((com.aspose.drawing.internal.gradients.PathOperation)value, reader);
	}
	
	/**
	 * Reads the fill mode, an optional matrix and the scale, in the order serializeBrushState
	 * wrote them.
	 */
	private void readBrushState(com.aspose.drawing.internal.gradients.PathOperation value, com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		value.setFillMode(reader.readInt());
		com.aspose.drawing.internal.geometry2.Matrix2 path = (com.aspose.drawing.internal.geometry2.Matrix2)com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.geometry2.Matrix2.class)).deserialize(reader);
		
		// A null matrix from the stream leaves the object's current path untouched instead of
		// passing null to setPath.
		if (path != null)
		{
			value.setPath(path);
		}
		
		this.readBaseObject((com.aspose.drawing.internal.imaging2.Scalable)value, reader);
	}
	
	/**
	 * Reads the last float of every entry and passes it to setScale.
	 */
	private void readBaseObject(com.aspose.drawing.internal.imaging2.Scalable value, com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		value.setScale(reader.readFloat());
	}
	
	/**
	 * Returns null on a false flag. Otherwise it reads the factors and then the positions through
	 * the float array serializer and sets both on a new Blend.
	 */
	private com.aspose.drawing.drawing2d.Blend deserializeBlend(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		if (!reader.readBoolean())
		{
			return null;
		}
		
		com.aspose.drawing.internal.serializer.ObjectSerializer colorSerializer = com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(float[].class));
		float[] factors = com.aspose.drawing.internal.arrays4.TypeHelper.castArray(colorSerializer.deserialize(reader), float[].class);
		float[] positions = com.aspose.drawing.internal.arrays4.TypeHelper.castArray(colorSerializer.deserialize(reader), float[].class);
		com.aspose.drawing.drawing2d.Blend retval = new com.aspose.drawing.drawing2d.Blend();
		retval.setFactors(factors);
		retval.setPositions(positions);
		return retval;
	}
	
	/**
	 * Returns null on a false flag. Otherwise it reads the ArgbColor array and then the float
	 * positions, in the order serializeColorBlend wrote them.
	 */
	private com.aspose.drawing.drawing2d.ColorBlend deserializeColorBlend(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		if (!reader.readBoolean())
		{
			return null;
		}
		
		com.aspose.drawing.internal.imaging2.ArgbColor[] colors = com.aspose.drawing.internal.arrays4.TypeHelper.castArray(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.internal.imaging2.ArgbColor[].class)).deserialize(reader), com.aspose.drawing.internal.imaging2.ArgbColor[].class);
		float[] positions = com.aspose.drawing.internal.arrays4.TypeHelper.castArray(com.aspose.drawing.internal.serializer.SerializerFactory.getSerializer(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(float[].class)).deserialize(reader), float[].class);
		com.aspose.drawing.drawing2d.ColorBlend retval = new com.aspose.drawing.drawing2d.ColorBlend();
		// The colors are read as ArgbColor values and passed through ColorConverter.toColors into
		// the form that setColors takes.
		retval.setColors(com.aspose.drawing.internal.convert.ColorConverter.toColors(colors));
		retval.setPositions(positions);
		return retval;
	}
}
