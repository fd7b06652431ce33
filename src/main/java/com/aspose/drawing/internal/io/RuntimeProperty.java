/*
 * Holds a property's accessor methods, name, flags and attributes and answers member queries from
 * them. The accessor getters return the stored methods directly. The declaring type comes from the
 * get method, and custom-attribute queries check the type argument before asking CustomAttributes.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.lang.annotation.Annotation;

@SuppressWarnings("all")
public class RuntimeProperty extends PropertyBase {
    /**
     * attributes and flags are separate values: getAttributes returns the first and getFlags the
     * second.
     */
    private int attributes;
    private int flags;
    private JavaMethod getMethod;
    private JavaMethod setMethod;
    private JavaMethod otherMethod;
    private String name;

    @Override
    public int getFlags() {
        return this.flags;
    }

    @Override
    public com.aspose.drawing.internal.io.MethodMember getGetMethod(boolean nonPublic) {
        // The stored method is returned whatever nonPublic is, and may be null if none was set;
        // the same holds for the set and other methods.
        return getMethod;
    }

    @Override
    public com.aspose.drawing.internal.io.MethodMember getSetMethod(boolean nonPublic) {
        return setMethod;
    }

    @Override
    public com.aspose.drawing.internal.io.MethodMember getOtherMethod(boolean nonPublic) {
        return otherMethod;
    }

    @Override
    public com.aspose.drawing.internal.io.AssemblyInfo getAssembly() {
        return null;
    }

    @Override
    public RuntimeType getDeclaringType() {
        // The declaring type is taken from the get method, so a property without one cannot report
        // its declaring type.
        return getMethod.getDeclaringType();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public RuntimeType getReflectedType() {
        // There is no reflected type or assembly information, so both getters return null.
        return null;
    }

    @Override
    public boolean isAttributeDefined(RuntimeType attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException("attributeType");
        }
        // An attribute type that is not a RuntimeAttribute is rejected before CustomAttributes is
        // asked.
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
        // A new empty array is returned on each call, so no Java annotations are reported for the
        // property.
        return new Annotation[0];
    }

    public int getAttributes() {
        return attributes;
    }
}
