package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.RuntimeType;

/**
 * A type whose members can be looked up by name and binding flags, and called by name. The
 * methods keep the names that uri.RuntimeType gives them: getField(name, flags) finds a method,
 * getPropertyByName and getFields find fields, getConstructor and getConstructors find
 * properties.
 */
public interface Reflectable
{
    /**
     * @return the type that stands behind this one.
     */
    RuntimeType getType();

    MethodMember getField(String name, int bindingAttr);

    MethodMember getMethod(String name, int bindingAttr, MemberFactory binder, RuntimeType[] types, BoolFlags[] modifiers);

    MethodMember[] getMethods(int bindingAttr);

    FieldMember getPropertyByName(String name, int bindingAttr);

    FieldMember[] getFields(int bindingAttr);

    PropertyMember getConstructor(String name, int bindingAttr);

    PropertyMember getMethod(String name, int bindingAttr, MemberFactory binder, RuntimeType returnType, RuntimeType[] argumentTypes, BoolFlags[] modifiers);

    PropertyMember[] getConstructors(int bindingAttr);

    MemberBase[] getMembers(String name, int bindingAttr);

    MemberBase[] getMembers(int bindingAttr);

    Object invokeMemberWithBinder(String name, int invokeAttr, MemberFactory binder, Object target, Object[] args, BoolFlags[] modifiers, Culture culture, String[] namedParameters);
}
