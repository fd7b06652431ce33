/*
 * Wraps one java.lang.reflect.Field as a field member. Its Java modifiers are turned into an
 * attribute bit mask at construction. Reads and writes go through reflection, with Java reflection
 * exceptions mapped to the runtime's argument and field-access exceptions. Custom-attribute
 * queries check their type argument and then defer to CustomAttributes.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.FieldAccessException;
import com.aspose.drawing.internal.Exceptions.Reflection.TargetException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class RuntimeField extends FieldMember {
	private final java.lang.reflect.Field field;
	/**
	 * The position passed in by whoever builds this field; it is only stored and returned by
	 * getIndex.
	 */
	private final int index;
	private int flags;

	public RuntimeField(java.lang.reflect.Field field, int fieldIdx) {
		super();
		this.field = field;
		this.index = fieldIdx;
		this.flags = computeFlags();
	}

	public int getIndex() {
		return this.index;
	}

	@Override
	public java.lang.reflect.Field getField() {
		return this.field;
	}

	@Override
	public int getAttributes() {
		return this.flags;
	}

	/**
	 * Works like the constructor mapping but adds 0x10 for static fields. For example, a public
	 * static field gives 6 | 0x10 = 22, and a private instance field gives 1.
	 */
	private int computeFlags() {
		final int m = this.field.getModifiers();
		int attr = 0;
		if (java.lang.reflect.Modifier.isPublic(m)) {
			attr |= 6;
		}
		if (java.lang.reflect.Modifier.isPrivate(m)) {
			attr |= 1;
		}
		if (java.lang.reflect.Modifier.isProtected(m)) {
			attr |= 4;
		}
		if (java.lang.reflect.Modifier.isStatic(m)) {
			attr |= 0x10;
		}
		return attr;
	}

	@Override
	public RuntimeType getFieldType() {
		return TypeHelper.typeOf(this.field.getType());
	}

	@Override
	public Object getValue(Object obj) {
		// An instance field needs a target; checking here reports a TargetException instead of the
		// failure reflection would raise on a null target.
		if (!isStatic() && obj == null) {
			throw new TargetException("The field is non-static and obj is null");
		}
		try {
			// For a static field, reflection ignores obj, so null is accepted.
			return this.field.get(obj);
		} catch (IllegalArgumentException ex) {
			// Reflection throws IllegalArgumentException when obj is not an instance of the
			// field's declaring class.
			throw new ArgumentException("The method is neither declared nor inherited by the class of obj");
		} catch (IllegalAccessException ex) {
			throw new FieldAccessException("The caller does not have permission to access this field");
		}
	}

	@Override
	public void setValueInternal(Object obj, Object value, int invokeAttr, MemberFactory binder,
			com.aspose.drawing.internal.globalization.Culture culture) {
		// No setAccessible call is made, so writing an inaccessible field ends in
		// FieldAccessException. The flags, binder and culture are not used.
		try {
			this.field.set(obj, value);
		} catch (IllegalArgumentException ex) {
			throw new ArgumentException("");
		} catch (IllegalAccessException ex) {
			throw new FieldAccessException("The caller does not have permission to access this field");
		}
	}

	@Override
	public AssemblyInfo getAssembly() {
		// There is no assembly or reflected type information, so both getters return null.
		return null;
	}

	@Override
	public RuntimeType getDeclaringType() {
		return TypeHelper.typeOf(this.field.getDeclaringClass());
	}

	@Override
	public String getName() {
		return this.field.getName();
	}

	@Override
	public RuntimeType getReflectedType() {
		return null;
	}

	@Override
	public boolean isAttributeDefined(RuntimeType attributeType, boolean inherit) {
		if (attributeType == null) {
			throw new ArgumentNullException("attributeType");
		}
		// The attribute type must resolve to a RuntimeAttribute, or an ArgumentException is
		// thrown, before CustomAttributes is asked.
		RuntimeAttribute attributeClass = TypeHelper.as(attributeType.getType(), RuntimeAttribute.class);
		if (attributeClass == null) {
			throw new ArgumentException("Argument must be a Type", "attributeType");
		}
		return CustomAttributes.hasCustomAttributes(this, attributeClass);
	}

	@Override
	public Object[] getCustomAttributes(boolean inherit) {
		return CustomAttributes.getCustomAttributes(this, TypeHelper.typeOf(Object.class));
	}

	@Override
	public Object[] getCustomAttributes(RuntimeType attributeType, boolean inherit) {
		if (attributeType == null) {
			throw new ArgumentNullException("attributeType");
		}
		RuntimeAttribute attributeClass = TypeHelper.as(attributeType.getType(), RuntimeAttribute.class);
		if (attributeClass == null) {
			throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
		}
		return CustomAttributes.getCustomAttributes(this, attributeClass);
	}

	@Override
	public Annotation[] getAnnotations() {
		return field.getAnnotations();
	}
}
