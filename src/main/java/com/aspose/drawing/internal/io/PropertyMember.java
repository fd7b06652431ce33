/*
 * Abstract base for property members. Subclasses supply modifiers, the declaring type, accessor
 * methods, parameters and the full invoke and setValue logic. The no-argument accessors here pass
 * false to their abstract overloads. The short invoke, setValue, getValue and getRawValue forms
 * throw NotImplementedException unless a subclass overrides them.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.uri.RuntimeType;

public abstract class PropertyMember extends MemberBase {
    /// <summary>
    ///     Gets a value indicating whether the special name flag is set.
    /// </summary>
    /// <returns>
    ///     true if the special name flag is set;
    ///     otherwise, false.
    /// </returns>
    public boolean isSpecialName() {
        // 0x0200 is 512, the same bit as PropertyAttributes.SpecialName; any other bits in the
        // modifiers do not affect the result.
        return (getModifiers() & 0x0200/*SpecialName*/) != 0;
    }

    @Override
    public int getMemberKind() {
        return 16;
    }

    public abstract int getModifiers();

    public abstract boolean isStatic();

    public abstract boolean isVirtual();

    public abstract RuntimeType getDeclaringType2();

    protected PropertyMember() {
    }

    public MethodMember[] getOverloads() {
        // Passing false means the overload is not limited to public members; subclasses decide
        // what that includes.
        return getOverloads(false);
    }

    public abstract MethodMember[] getOverloads(boolean publicOverloadsOnly);

    public MethodMember getMethod() {
        return getMethod(false);
    }

    public abstract MethodMember getMethod(boolean publicMethodOnly);

    public abstract RuntimeParameter[] getParameters();

    public MethodMember getBaseMethod() {
        return getBaseMethod(false);
    }

    public abstract MethodMember getBaseMethod(boolean publicMethodOnly);

    /**
     * @return the type of the property's value, as {@link #getDeclaringType2()} gives it.
     */
    public RuntimeType getPropertyType() {
        return getDeclaringType2();
    }

    /**
     * @return the method that gets the property, as {@link #getMethod()} gives it.
     */
    public MethodMember getGetMethod() {
        return getMethod();
    }

    /**
     * The short forms here throw at once, so a subclass has to override them before callers can
     * use them.
     */
    public Object invoke(Object setProperty, Object[] args) {
        throw new NotImplementedException();
    }

    public abstract Object invoke(Object obj, int invokeAttr, com.aspose.drawing.internal.io.MemberFactory binder, Object[] args, com.aspose.drawing.internal.globalization.Culture culture);

    public abstract void setValue(Object target, Object value, int attr, com.aspose.drawing.internal.io.MemberFactory binder, Object[] args, com.aspose.drawing.internal.globalization.Culture culture);

    public abstract void setValueWithBinder(ExecutableMember.MethodInvoker invoker, Object obj, Object value, int invokeAttr, MemberFactory binder, Object[] args,
                                            com.aspose.drawing.internal.globalization.Culture culture);

    public void setValue(Object target, Object value, Object[] args) {
        throw new NotImplementedException();
    }

    /**
     * Shared by getValue and getRawValue, which throw the exception this returns.
     */
    static NotImplementedException createNotImplemented() {
        return new NotImplementedException();
    }

    public Object getValue() {
        throw createNotImplemented();
    }

    public Object getRawValue() {
        throw createNotImplemented();
    }
}
