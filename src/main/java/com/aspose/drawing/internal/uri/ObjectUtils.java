package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.arrays4.TypeHelper;

import java.util.Objects;

/**
 * Helpers on any object: equality that accepts nulls, reference equality, and the runtime type of
 * an instance.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /**
     * Tells whether two objects are equal by their equals method; two nulls are equal.
     *
     * @param a the first object
     * @param b the second object
     * @return true if they are equal
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Equality by equals, as {@link #areEqual(Object, Object)}. */
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Equality by equals, as {@link #areEqual(Object, Object)}. */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Equality by equals, as {@link #areEqual(Object, Object)}. */
    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Equality by equals, as {@link #areEqual(Object, Object)}. */
    public static boolean valuesEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Tells whether two objects are equal, arrays (nested ones too) by their elements.
     *
     * @param a the first object
     * @param b the second object
     * @return true if they are equal
     */
    public static boolean deepEquals(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }

    /** Element-wise equality of arrays, as {@link #deepEquals(Object, Object)}. */
    public static boolean arrayEquals(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }

    /** Element-wise equality of arrays, as {@link #deepEquals(Object, Object)}. */
    public static boolean arraysEqual(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }

    /**
     * Tells whether two references point at the same object.
     *
     * @param a the first reference
     * @param b the second reference
     * @return true if they are the same
     */
    public static boolean referenceEquals(Object a, Object b) {
        return a == b;
    }

    /** Reference equality, as {@link #referenceEquals(Object, Object)}. */
    public static boolean sameReference(Object a, Object b) {
        return a == b;
    }

    /**
     * The hash code of the object's identity, whatever its class's hashCode does.
     *
     * @param obj the object
     * @return the identity hash code
     */
    public static int identityHash(Object obj) {
        return System.identityHashCode(obj);
    }

    /**
     * The runtime type of an object; one type object stands for each class, so types compare by
     * reference.
     *
     * @param obj the object
     * @return its type
     */
    public static RuntimeType getType(Object obj) {
        return TypeHelper.getTypeInfo(obj.getClass());
    }

    /** The runtime type of an object, as {@link #getType(Object)}. */
    public static RuntimeType typeOf(Object obj) {
        return getType(obj);
    }

    /** The runtime type of an object, as {@link #getType(Object)}. */
    public static RuntimeType getRuntimeType(Object obj) {
        return getType(obj);
    }

    /** The runtime type of an object, as {@link #getType(Object)}. */
    public static RuntimeType classOf(Object obj) {
        return getType(obj);
    }

    /** The runtime type of an object, as {@link #getType(Object)}. */
    public static RuntimeType getClassOf(Object obj) {
        return getType(obj);
    }

    /** The runtime type of an object, named in messages, as {@link #getType(Object)}. */
    public static RuntimeType describe(Object obj) {
        return getType(obj);
    }

    /**
     * The text of an object for display; null gives an empty string.
     *
     * @param obj the object
     * @return its text
     */
    public static String toDisplayString(Object obj) {
        return obj == null ? StringFormatter.EMPTY : obj.toString();
    }

    /**
     * Tells whether a value of class src can be assigned to a variable of class target.
     *
     * @param src the class of the value
     * @param target the class of the variable, or null
     * @return true if the assignment is allowed
     */
    public static boolean isAssignable(Class<?> src, Class<?> target) {
        return target != null && src != null && target.isAssignableFrom(src);
    }
}
