package com.aspose.drawing.internal.reflection;

import com.aspose.drawing.internal.io.MethodMember;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.lang.reflect.Method;

/**
 * Checks of argument and parameter types; see {@link com.aspose.drawing.internal.util3.ArgumentValidator}.
 */
public final class ArgumentValidator {
    private ArgumentValidator() {
    }

    /**
     * Whether the method accepts arguments of the types (boxing, widening and array wrapping
     * allowed).
     */
    public static boolean hasParameterTypes(Method method, Class<?>... types) {
        return com.aspose.drawing.internal.util3.ArgumentValidator.methodMatches(method, types);
    }

    /**
     * Whether the method's parameters take the runtime types position by position.
     */
    public static boolean matchesParameterTypes(MethodMember method, RuntimeType... types) {
        return com.aspose.drawing.internal.util3.ArgumentValidator.signatureMatches(method, types);
    }

    /**
     * Whether a value of the source type can be assigned to the target type.
     */
    public static boolean isAssignable(Class<?> source, Class<?> target) {
        return com.aspose.drawing.internal.util3.ArgumentValidator.isTypeCompatible(source, target);
    }

    /**
     * The wrapper class of a primitive class; null for any other class.
     */
    public static Class resolveWrapper(Class<?> primitive) {
        return com.aspose.drawing.internal.util3.ArgumentValidator.toWrapper(primitive);
    }

    /**
     * Whether a value of the source type converts to the target type (boxing, unboxing,
     * widening, array wrapping).
     */
    public static boolean canWidenTo(Class<?> source, Class<?> target) {
        return com.aspose.drawing.internal.util3.ArgumentValidator.isConvertible(source, target);
    }
}
