/*
 * Shared base for invocable members such as methods. It derives access and modifier checks from
 * the int flag set returned by getAttributes. Access-level predicates mask the low three bits with
 * MemberAccessMask and compare for equality, while modifier predicates test single bits. The short
 * invoke forwards to the full overload with default binding flags, binder and culture, and the
 * generic queries either report false or throw NotSupportedException.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class ExecutableMember extends MemberBase {

    /**
     * Package-level alias that returns whatever the subclass's getParameters produces.
     */
    RuntimeParameter[] getParameterList() {
        return getParameters();
    }
    
    abstract Type[] getParameterTypes();

    abstract Type getReturnType();

    public abstract RuntimeParameter[] getParameters();

    /**
     * @return the type the member was found on; members are found on their declaring type.
     */
    @Override
    public RuntimeType getReflectedType()
    {
        return getDeclaringType();
    }

    public Object invoke(Object obj, Object[] args) {
        // Passes zero binding flags, and a null binder and culture, to the abstract overload.
        return invoke(obj, 0, null, args, null);
    }

    public abstract Object invoke(final Object obj, final int invokeAttr, MemberFactory binder, Object[] parameters, Culture culture);

    public abstract Object invoke(final MethodInvoker invoker, final Object obj, final int invokeAttr, MemberFactory binder, Object[] parameters, Culture culture);

    protected ExecutableMember() {
    }

    public abstract int getAttributes();

    public int getCallingConvention() {
        // Only the standard calling convention is supported.
        return 1;
    }

    public boolean isPublic() {
        // Access levels are values, not bits. With attributes 0x0016 the mask gives 0x0006, which
        // equals Public, and the Static bit 0x0010 plays no part.
        return (getAttributes() & MethodAttributes.MemberAccessMask) == MethodAttributes.Public;
    }

    public boolean isPrivate() {
        return (getAttributes() & MethodAttributes.MemberAccessMask) == MethodAttributes.Private;
    }

    public boolean isFamily() {
        return (getAttributes() & MethodAttributes.MemberAccessMask) == MethodAttributes.Family;
    }

    public boolean isAssembly() {
        return (getAttributes() & MethodAttributes.MemberAccessMask) == MethodAttributes.Assembly;
    }

    public boolean isFamANDAssem() {
        return (getAttributes() & MethodAttributes.MemberAccessMask) == MethodAttributes.FamANDAssem;
    }

    public boolean isFamORAssem() {
        return (getAttributes() & MethodAttributes.MemberAccessMask) == MethodAttributes.FamORAssem;
    }

    public boolean isStatic() {
        // Single-bit flags are tested apart from the access level, so a member can be both static
        // and public.
        return (getAttributes() & MethodAttributes.Static) != 0;
    }

    public boolean isFinal() {
        return (getAttributes() & MethodAttributes.Final) != 0;
    }

    public boolean isVirtual() {
        return (getAttributes() & MethodAttributes.Virtual) != 0;
    }

    public boolean isHideBySig() {
        return (getAttributes() & MethodAttributes.HideBySig) != 0;
    }

    public boolean isAbstract() {
        return (getAttributes() & MethodAttributes.Abstract) != 0;
    }

    public boolean isSpecialName() {
        return (getAttributes() & MethodAttributes.SpecialName) != 0;
    }

    public boolean isConstructor() {
        // Both the RTSpecialName bit (0x1000) and the constructor name must match, and either one
        // alone gives false.
        return (getAttributes() & MethodAttributes.RTSpecialName) != 0
                && ConstructorInvoker.constructorName.equals(getName());
    }

    public RuntimeType[] getGenericArguments() {
        throw new NotSupportedException();
    }

    public boolean isGenericMethod() {

        return false;
    }

    public boolean isGenericMethodDefinition() {

        return false;
    }

    public boolean containsGenericParameters() {

        return false;
    }

    public MethodBody getMethodBody() {
        throw new NotSupportedException();
    }

    /**
     * Callback for the invoke overload that takes a MethodInvoker. It receives the Java Method,
     * the target and the arguments, and it may throw any checked exception.
     */
    public static interface MethodInvoker {

        public Object invoke(final Method aMethod, final Object obj, final Object[] parameters) throws  Exception;
    }
}
