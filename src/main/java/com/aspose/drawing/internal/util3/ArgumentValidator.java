package com.aspose.drawing.internal.util3;

import com.aspose.drawing.internal.io.MethodMember;
import com.aspose.drawing.internal.io.RuntimeParameter;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.SystemArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ArgumentValidator {

    /**
     * Widening conversion table: PRIMITIVE_WIDENING[from][to] == true
     * means a value of type 'from' can be widened to type 'to'.
     */
    private static final boolean[][] PRIMITIVE_WIDENING = new boolean[][]{
        //         char   byte   short  int    long   double float
        new boolean[]{true, false, false, true, true, true, true}, // char
        new boolean[]{false, true, true, true, true, true, true}, // byte
        new boolean[]{false, false, true, true, true, true, true}, // short
        new boolean[]{false, false, false, true, true, true, true}, // int
        new boolean[]{false, false, false, false, true, true, true}, // long
        new boolean[]{false, false, false, false, false, true, false}, // double
        new boolean[]{false, false, false, false, false, true, true}, // float
    };

    /**
     * Keys are the primitive classes, including void. A lookup with any other class returns null.
     */
    private static final HashMap<Class, Class> primitiveToWrapper = new HashMap<Class, Class>();
    private static final HashMap<Class, Class> wrapperToPrimitive = new HashMap<Class, Class>();

    static {
        primitiveToWrapper.put(byte.class, java.lang.Byte.class);
        primitiveToWrapper.put(short.class, java.lang.Short.class);
        primitiveToWrapper.put(int.class, java.lang.Integer.class);
        primitiveToWrapper.put(long.class, java.lang.Long.class);
        primitiveToWrapper.put(float.class, java.lang.Float.class);
        primitiveToWrapper.put(double.class, java.lang.Double.class);
        primitiveToWrapper.put(boolean.class, java.lang.Boolean.class);
        primitiveToWrapper.put(char.class, java.lang.Character.class);
        primitiveToWrapper.put(void.class, java.lang.Void.class);
        // The reverse map is built from the finished forward map, so every wrapper maps back to
        // exactly one primitive. An entry added to primitiveToWrapper after this loop would have
        // no reverse.
        for (Map.Entry<Class, Class> e : primitiveToWrapper.entrySet()) {
            wrapperToPrimitive.put(e.getValue(), e.getKey());
        }
    }

    /**
     * Checks if a method accepts the provided argument types.
     * Allows boxing, primitive widening and array/SystemArray interchange.
     *
     * @param method The method to check.
     * @param argTypes The types of the arguments to be passed.
     * @return true if the method can accept the argument types.
     */
    public static boolean methodMatches(Method method, Class<?>... argTypes) {
        Class<?>[] paramTypes = method.getParameterTypes();
        // Arity must match exactly before any position is checked. There is no varargs expansion:
        // a varargs parameter must be matched by an array argument type.
        if (argTypes.length != paramTypes.length) {
            return false;
        }
        for (int i = 0; i < argTypes.length; i++) {
            if (!isConvertible(argTypes[i], paramTypes[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validates runtime argument values against a method's formal parameter
     * types. Unlike methodMatches(Method, Class[]), this works with actual
     * values and handles null arguments:
     * <ul>
     * <li>{@code null} matches any reference type</li>
     * <li>{@code null} does NOT match primitive types</li>
     * </ul>
     *
     * @param method The method to check.
     * @param args The actual argument values to be passed (may contain nulls).
     * @return true if the method can accept the given arguments.
     */
    public static boolean methodAcceptsArgs(Method method, Object... args) {
        Class<?>[] paramTypes = method.getParameterTypes();
        if (args.length != paramTypes.length) {
            return false;
        }
        // A null argument is rejected only by a primitive parameter and accepted by every
        // reference parameter. A non-null argument is checked by its runtime class, so an Integer
        // value for a long parameter passes by unboxing plus widening.
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                if (paramTypes[i].isPrimitive()) {
                    return false;
                }
            } else if (!isConvertible(args[i].getClass(), paramTypes[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if a constructor accepts the provided argument types.
     * Allows boxing, primitive widening and array/SystemArray interchange.
     *
     * @param constructor The constructor to check.
     * @param argTypes The types of the arguments to be passed.
     * @return true if the constructor can accept the argument types.
     */
    public static boolean constructorMatches(Constructor constructor, Class<?>... argTypes) {
        Class<?>[] paramTypes = constructor.getParameterTypes();
        if (argTypes.length != paramTypes.length) {
            return false;
        }
        for (int i = 0; i < argTypes.length; i++) {
            if (!isConvertible(argTypes[i], paramTypes[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validates runtime argument values against a constructor's formal
     * parameter types. Unlike constructorMatches(Constructor, Class[]),
     * this works with actual values and handles null arguments.
     *
     * @param constructor The constructor to check.
     * @param args The actual argument values to be passed (may contain
     * nulls).
     * @return true if the constructor can accept the given arguments.
     */
    public static boolean constructorAcceptsArgs(Constructor constructor, Object... args) {
        Class<?>[] paramTypes = constructor.getParameterTypes();
        if (args.length != paramTypes.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                if (paramTypes[i].isPrimitive()) {
                    return false;
                }
            } else if (!isConvertible(args[i].getClass(), paramTypes[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if a method member's parameter types are compatible with the
     * given runtime types.
     *
     * @param method The method member to check.
     * @param types The runtime types of the arguments to be passed.
     * @return true if the method's signature matches the parameter types.
     */
    public static boolean signatureMatches(MethodMember method, RuntimeType... types) {
        RuntimeParameter[] params = method.getParameters();
        if (types.length != params.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // Positions are compared through isTypeCompatible on the underlying Java classes, not
            // through isConvertible, so the boxing, widening and SystemArray rules of
            // isConvertible are not applied here.
            if (!isTypeCompatible(types[i].getJavaClass(),
                    params[i].getParameterType().getJavaClass())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if a method accepts the provided argument types using
     * {@link #isTypeCompatible}.
     *
     * @param method The method to check.
     * @param argTypes The runtime types of the arguments to be passed.
     * @return true if the method can accept the argument types.
     */
    public static boolean methodMatchesStrict(Method method, Class<?>... argTypes) {
        Class<?>[] paramTypes = method.getParameterTypes();
        if (argTypes.length != paramTypes.length) {
            return false;
        }
        for (int i = 0; i < argTypes.length; i++) {
            // Same arity rule as methodMatches, but each position is decided only by
            // ObjectUtils.isAssignable.
            if (!isTypeCompatible(argTypes[i], paramTypes[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if one (boxed or primitive) type is convertible to another.
     */
    public static boolean isConvertible(Class<?> src, Class<?> target) {
        // Clauses, in order: plain assignability; boxing a primitive source (int to Number or
        // Object); unboxing into a primitive target; array and SystemArray in either direction;
        // primitive widening. toWrapper is reached only with a primitive argument, so it never
        // yields null here.
        return target.isAssignableFrom(src)
                || (src.isPrimitive() && target.isAssignableFrom(toWrapper(src)))
                || (target.isPrimitive() && isPrimitiveAssignable(src, target))
                || (target.isArray() && SystemArray.class.isAssignableFrom(src))
                || (src.isArray() && SystemArray.class.isAssignableFrom(target))
                || isPrimitiveConvertible(src, target);
    }

    /**
     * Codes are the row and column indexes of PRIMITIVE_WIDENING, with double at 5 before float at
     * 6. Reordering codes requires reordering both rows and columns. Boolean, void and
     * non-primitives get -1. Examples: [1][3] byte to int is true; [6][5] float to double is true;
     * [5][6] double to float is false.
     */
    private static byte primitiveCode(Class<?> c) {
        if (c.equals(char.class)) {
            return 0;
        }
        if (c.equals(byte.class)) {
            return 1;
        }
        if (c.equals(short.class)) {
            return 2;
        }
        if (c.equals(int.class)) {
            return 3;
        }
        if (c.equals(long.class)) {
            return 4;
        }
        if (c.equals(double.class)) {
            return 5;
        }
        if (c.equals(float.class)) {
            return 6;
        }
        return -1;
    }

    /**
     * Checks if src (primitive or wrapper) widens to the primitive target
     * per the widening table; a non-primitive target must equal src.
     */
    public static boolean isPrimitiveConvertible(Class<?> src, Class<?> target) {
        if (!target.isPrimitive()) {
            return target.equals(src);
        }
        // A wrapper source is unboxed first. Any other reference class maps to null and yields
        // false. Example: Short becomes short (2), target double (5), and [2][5] is true.
        if (!src.isPrimitive()) {
            src = toPrimitive(src);
        }
        if (src == null) {
            return false;
        }
        byte t = primitiveCode(target);
        byte s = primitiveCode(src);
        // Boolean and void have no code, so here they widen to nothing, not even to themselves.
        // Their identity matches come from isAssignableFrom in isConvertible.
        if (t != -1 && s != -1) {
            return PRIMITIVE_WIDENING[s][t];
        } else {
            return false;
        }
    }

    /**
     * Checks whether an argument of runtime class {@code src} can be assigned
     * to a parameter of runtime type {@code target}, as decided by
     * {@link ObjectUtils#isAssignable}.
     *
     * @param src runtime type of the argument
     * @param target runtime type of the parameter
     * @return {@code true} when the argument can be assigned to the parameter
     */
    public static boolean isTypeCompatible(Class<?> src, Class<?> target) {
        return ObjectUtils.isAssignable(src, target);
    }

    /**
     * Converts a primitive Java class to its wrapper class.
     */
    public static Class toWrapper(Class<?> primitive) {
        // Returns null for any non-primitive input. void maps to Void.
        return primitiveToWrapper.get(primitive);
    }

    /**
     * Converts a wrapper Java class to its primitive class.
     */
    public static Class toPrimitive(Class<?> wrapper) {
        return wrapperToPrimitive.get(wrapper);
    }

    /**
     * Checks if src is assignable to the wrapper of the primitive target.
     */
    public static boolean isPrimitiveAssignable(Class<?> src, Class<?> target) {
        // The target must be primitive for toWrapper to give a non-null class.
        return ObjectUtils.isAssignable(src, toWrapper(target));
    }

    /**
     * Checks if src is assignable to the primitive of the wrapper target.
     */
    public static boolean isWrapperAssignable(Class<?> src, Class<?> target) {
        // The target must be a wrapper for toPrimitive to give a non-null class.
        return ObjectUtils.isAssignable(src, toPrimitive(target));
    }
}
