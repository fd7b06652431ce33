/*
 * Wraps one java.lang.reflect.Constructor as an executable member. The Java modifiers are turned
 * into an attribute bit mask once, at construction. Both invoke overloads follow the same path:
 * check the argument count, validate the arguments against the constructor, then create the
 * instance reflectively, reporting any failure as TargetInvocationException. Parameter
 * descriptions are built lazily by RuntimeParameter and cached, and callers get copies.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.Reflection.TargetException;
import com.aspose.drawing.internal.Exceptions.Reflection.TargetInvocationException;
import com.aspose.drawing.internal.Exceptions.Reflection.TargetParameterCountException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.lang.annotation.Annotation;

final class RuntimeConstructor extends ConstructorInvoker {
    private final java.lang.reflect.Constructor constructor;
    private final int position;
    /**
     * Filled on the first call to getParameterList and reused after that.
     */
    private RuntimeParameter[] parameterCache;
    /**
     * Computed once in the constructor, so getAttributes does not read the Java modifiers again.
     */
    private int modifiers;

    RuntimeConstructor(java.lang.reflect.Constructor constructor, int position) {
        super();
        this.constructor = constructor;
        this.position = position;
        this.modifiers = computeModifiers();
    }

    /**
     * Maps each Java access modifier to its own bit value and ORs in 0x1000 every time. For
     * example, a public constructor gives 6 | 0x1000 = 4102, and a package-private one gives just
     * 4096.
     */
    private int computeModifiers() {
        final int m = this.constructor.getModifiers();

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
        attr |= 0x1000;
        return attr;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public String getName() {
        // Chooses between the two names inherited from the base type, depending on isStatic.
        return isStatic() ? staticConstructorName : constructorName;
    }

    @Override
    public java.lang.reflect.Constructor getConstructor() {
        return this.constructor;
    }

    @Override
    public RuntimeType getDeclaringType() {
        return TypeHelper.typeOf(this.constructor.getDeclaringClass());
    }

    @Override
    public Object invoke(Object constructed, int invokeAttr, MemberFactory binder, Object[] parameters,
                         com.aspose.drawing.internal.globalization.Culture culture) {
        // Creating an instance needs no target object, so passing one is rejected.
        if (constructed != null) {
            throw new TargetException();
        }

        java.lang.Class<?>[] params = this.constructor.getParameterTypes();

        int expectedCnt = params.length;
        // A null argument array counts as zero arguments, so it matches a constructor with no
        // parameters.
        int passedCnt = parameters != null ? parameters.length : 0;

        // For example, a constructor taking (int, String) called with one argument throws here,
        // before any validation or reflection.
        if (expectedCnt != passedCnt) {
            throw new TargetParameterCountException("parameters do not match signature");
        }

        Object[] args;
        if (passedCnt > 0) {
            args = bindArguments(parameters, binder, invokeAttr, culture, this.constructor);
            Object obj = createInstance(args);
            System.arraycopy(args, 0, parameters, 0, passedCnt);
            return obj;
        }
        // With no arguments, newInstance receives null, which reflection accepts for a
        // parameterless constructor.
        args = null;
        return createInstance(args);
    }

    @Override
    public Object invoke(ExecutableMember.MethodInvoker invoker, Object obj, int invokeAttr, MemberFactory binder,
                         Object[] parameters, com.aspose.drawing.internal.globalization.Culture culture) {
        throw new NotImplementedException();
    }

    /**
     * Same steps as the overload above, but with no target object to check.
     */
    @Override
    public Object invoke(int invokeAttr, MemberFactory binder, Object[] parameters,
                         com.aspose.drawing.internal.globalization.Culture culture) {

        java.lang.Class<?>[] params = this.constructor.getParameterTypes();

        int expectedCnt = params.length;
        int passedCnt = parameters != null ? parameters.length : 0;

        if (expectedCnt != passedCnt) {
            throw new TargetParameterCountException("parameters do not match signature");
        }

        Object[] args;
        if (passedCnt > 0) {
            args = bindArguments(parameters, binder, invokeAttr, culture, this.constructor);
            Object obj = createInstance(args);
            System.arraycopy(args, 0, parameters, 0, passedCnt);
            return obj;
        }

        // Here the caller's array is passed through as it is, which may be null or empty; both are
        // fine for a parameterless constructor.
        args = parameters;
        return createInstance(args);
    }

    private Object[] bindArguments(Object[] parameters, MemberFactory binder, int invokeAttr, com.aspose.drawing.internal.globalization.Culture culture,
                                   java.lang.reflect.Constructor constructor) {
        // ArgumentValidator decides whether the values fit the constructor's parameter types; if
        // they don't, it fails with ArgumentException. The binder, flags and culture are not
        // consulted, and the same array is returned.
        if (!com.aspose.drawing.internal.util3.ArgumentValidator.constructorAcceptsArgs(constructor, parameters)) {
            throw new ArgumentException();
        }
        return parameters;
    }

    private Object createInstance(Object[] args) {
        try {
            // Makes non-public constructors callable through reflection.
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (Exception ex) {
            // Every failure, whether access, instantiation, bad arguments or an exception thrown
            // by the constructor itself, reaches the caller as TargetInvocationException wrapping
            // the cause.
            throw new TargetInvocationException(ex);
        }
    }

    @Override
    public AssemblyInfo getAssembly() {
        // There is no assembly information, so callers must handle null.
        return null;
    }

    @Override
    public int getAttributes() {
        return this.modifiers;
    }

    @Override
    java.lang.reflect.Type[] getParameterTypes() {
        return this.constructor.getGenericParameterTypes();
    }

    @Override
    java.lang.reflect.Type getReturnType() {
        // Constructors have no return type; RuntimeParameter.getReturnParameter receives this null
        // for constructors.
        return null;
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
        // TypeHelper.as yields null when the type is not a RuntimeAttribute, which is turned into
        // an ArgumentException.
        RuntimeAttribute attributeClass = TypeHelper.as(attributeType.getType(), RuntimeAttribute.class);
        if (attributeClass == null) {
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        }
        return CustomAttributes.getCustomAttributes(this, attributeClass);
    }

    @Override
    RuntimeParameter[] getParameterList() {
        // The cached array is built from this constructor, which serves as both the executable and
        // the owning member.
        if (this.parameterCache == null) {
            this.parameterCache = RuntimeParameter.getParameters(this, this);
        }
        return this.parameterCache;
    }

    @Override
    public RuntimeParameter[] getParameters() {
        RuntimeParameter[] o = getParameterList();
        // An empty array is returned as it is, since it has no elements to change.
        if (o.length == 0) {
            return o;
        }

        // The copy keeps callers from replacing entries in the cached array; the RuntimeParameter
        // objects inside it are shared.
        RuntimeParameter[] copy = new RuntimeParameter[o.length];
        com.aspose.drawing.internal.uri.SystemArray.copy(o, 0, copy, 0, o.length);
        return copy;
    }

    @Override
    public Annotation[] getAnnotations() {
        return this.constructor.getAnnotations();
    }

    @Override
    public boolean isAttributeDefined(RuntimeType attributeType, boolean inherit) {
        return CustomAttributes.hasCustomAttributes(this, attributeType);
    }
}
