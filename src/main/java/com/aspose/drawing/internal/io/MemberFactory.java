/*
 * Abstract contract whose subclasses pick a single FieldMember, ExecutableMember or PropertyMember
 * out of a candidate array, given integer binding flags and, for methods and properties, argument
 * data or runtime types; further hooks convert a value to a RuntimeType under a Culture and take
 * an argument array together with a value.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.RuntimeType;

public abstract class MemberFactory {
    protected MemberFactory() {
    }

    public abstract FieldMember bindToField(int bindingFlags, FieldMember[] includedFieldMembers, Object obj, Culture culture);

    public abstract ExecutableMember bindMethod(int bindingFlags, ExecutableMember[] includedExecutableMembers, Object[][] args, BoolFlags[] modifier, Culture culture, String[] strings, Object[] reference);

    public abstract Object convertValue(Object value, RuntimeType type, Culture culture);

    public abstract void storeValues(Object[][] args, Object value);

    public abstract ExecutableMember resolveMethod(int bindingFlags, ExecutableMember[] includedExecutableMembers, RuntimeType[] types, BoolFlags[] modifiers);

    public abstract PropertyMember resolveProperty(int bindingFlags, PropertyMember[] includedMemberMembers, RuntimeType retType, RuntimeType[] indexes, BoolFlags[] modifiers);
}
