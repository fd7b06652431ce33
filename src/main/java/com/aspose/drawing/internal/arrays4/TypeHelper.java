package com.aspose.drawing.internal.arrays4;

import com.aspose.drawing.internal.Exceptions.InvalidCastException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NullReferenceException;
import com.aspose.drawing.internal.io.RuntimeTypeCache;
import com.aspose.drawing.internal.util3.ArgumentValidator;
import com.aspose.drawing.internal.uri.CloneableBase;
import com.aspose.drawing.internal.uri.Decimal;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.uri.UInt64;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class TypeHelper {

    /** Classes whose static initialization has already been triggered */
    private static final HashSet<Class<?>> loadedClasses = new HashSet<>();

    /** Constructor cache to avoid repeated reflection lookups */
    private static final HashMap<Class<?>, Constructor<?>> constructorCache = new HashMap<>();

    /** Registered instance factories */
    private static final HashMap<Class, com.aspose.drawing.internal.arrays4.Provider> factoryCache = new HashMap<>();

    /**
     * Casts object to the given reference type.
     * Array wrappers and plain arrays are converted into each other when needed.
     * Casting to primitive or wrapper types is prohibited.
     * @param obj Any object
     * @param type Type of the object
     * @param <T> Reference type
     * @return Object at the type, or null if incompatible
     * @throws IllegalStateException In case type check cannot be done
     */
    public static <T> T cast(final Object obj, final Class <T> type) {
        if (obj == null) {
            return null;
        }
        if (type == null) {
            throw new IllegalStateException("type can't be null");
        }
        // special case when wrapper casted to wrapper
        if (type == SystemArray.class) {
            return (T)TypeHelper.asWrapper(obj);
        }
        if (type.isArray()) {
            return (T)TypeHelper.castArray(obj, type);
        }
        if (!type.isPrimitive() && (ArgumentValidator.toPrimitive(type) == null)) {
            return type.isInstance(obj) ? (T)obj : null;
        }
        throw new IllegalStateException("reference type or nullable type required");
    }

    /**
     * The array-wrapper can be cast to the simple array and vice versa: the simple array to wrapper.
     * @param obj Either wrapper or the simple array
     * @return Wrapper, or null when the object is not an array.
     */
    public static SystemArray asWrapper(final Object obj) {
        if (obj instanceof SystemArray){
            return (SystemArray)obj;
        } else if (obj.getClass().isArray()){
            return SystemArray.setValueAt(obj);
        }
        return null;
    }

    /**
     * Check whether object is array type of some sort
     * @param obj Object to check
     * @return true when array or wrapper, else false
     */
    public static boolean isWrapperOrArray(final Object obj){
        return obj instanceof SystemArray || obj.getClass().isArray();
    }

    /**
     * Cast the array to another array type.
     * @param obj Source array object
     * @param type Target array type
     * @return Target array, or null if incompatible.
     */
    public static <T> T castArray(Object obj, final Class<T> type) {
        if (obj instanceof SystemArray) {
            obj = SystemArray.setValueAt((SystemArray)obj);
        }
        return obj.getClass().isArray() && type.isInstance(obj) ? (T)obj : null;
    }

    /**
     * Check whether array is of certain array type.
     * Accepts arrays wrappers.
     * @param obj Array object
     * @param type Target array type
     * @return true when array and type matched, else false
     */
    public static boolean isArrayOf(Object obj, final Class type) {
        if (obj instanceof SystemArray) {
            obj = SystemArray.setValueAt((SystemArray)obj);
        }
        return obj.getClass().isArray() && type.isInstance(obj);
    }

    public static <T> boolean isInstance2(final Object obj, final Class<T> type) {
        if (obj == null) {
            return false;
        }
        if (type == null) {
            throw new IllegalStateException("type can't be null");
        }
        if (type == SystemArray.class) {
            return (TypeHelper.isWrapperOrArray(obj));
        }
        if (type.isArray()) {
            return TypeHelper.isArrayOf(obj, type);
        }
        return (type.isPrimitive() ? ArgumentValidator.toWrapper(type): type).isInstance(obj);
    }

    /**
     * Check whether iterator is disposable.
     * @param itr Some iterator which can be disposable or not
     * @param type Type of interface for disposable
     * @return true when can be disposed, else false
     */
    public static boolean isIterator(final Iterator itr, final Class<Disposable> type) {
        return type.isInstance(itr);
    }

    /**
     * Get byte size of value of the given type code.
     * @param type Type code
     * @return Number of bytes
     */
    public static byte byteSize(final int type) {
        switch (type) {
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
            case 6:
                return 1;
            case 7:
            case 8:
                return 2;
            case 9:
            case 10:
                return 4;
            case 11:
            case 12:
                return 8;
            case 13:
                return 4;
            case 14:
                return 8;
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * Require some value to be of given type.
     * Returns null if obj is null and type is a reference.
     * @param obj Any object
     * @param type Required type
     * @param <T> Target reference type
     * @return Object at the target type
     */
    public static <T> T coerceNullable(final Object obj, final Class <T> type) {
        if (obj == null) {
            if (getTypeInfo(type).isPrimitive()) {
                throw new IllegalStateException("Value type object can't be null");
            } else {
                return null;
            }
        }
        if (type == null) {
            throw new IllegalStateException("type can't be null");
        }
        // casting of array to object is valid conversion
        if (type.equals(SystemArray.class) && (obj.getClass().isArray())) {
            return (T)SystemArray.setValueAt(obj);
        }
        if (type.isArray() && obj instanceof SystemArray) {
            return (T)SystemArray.setValueAt((SystemArray)obj);
        }
        return (T)obj;
    }

    public static byte toByte(final float v) {
        return
            v != v ||
            v == java.lang.Float.POSITIVE_INFINITY ||
            v == java.lang.Float.NEGATIVE_INFINITY ||
            v > 2147483647f ?
                0 : (byte)v;
    }

    public static byte toByte(final double v) {
        return
            v != v ||
            v == java.lang.Double.POSITIVE_INFINITY ||
            v == java.lang.Double.NEGATIVE_INFINITY ||
            v > 2147483647d ?
                0 : (byte)v;
    }

    public static byte toByte(final Object v, final int type) {
        switch (type) {
            case 4:
                return (byte) ((Character)v).charValue();
            case 5:
            case 6:
                return ((Byte)v).byteValue();
            case 7:
                return ((Short)v).byteValue();
            case 8:
                return (byte)(((Integer)v).intValue() & 65535);
            case 9:
                return ((Integer)v).byteValue();
            case 10:
                return (byte)(((Long)v).longValue() & 4294967295L);
            case 11:
                return ((Long)v).byteValue();
            case 12:
                return ((Long)v).byteValue();
            case 13:
                {
                    final float f = ((Float)v).floatValue();
                    return (byte)(f != f ||
                        f == java.lang.Float.POSITIVE_INFINITY ||
                        f == java.lang.Float.NEGATIVE_INFINITY ||
                        f > 2147483647f ?
                            0 :
                            (byte)((long)f & 255L));
                }
            case 14:
                {
                    final double d = ((java.lang.Double)v).doubleValue();
                    return (byte)(d != d ||
                        d == java.lang.Double.POSITIVE_INFINITY ||
                        d == java.lang.Double.NEGATIVE_INFINITY ||
                        d > 2147483647d ?
                            0 :
                            (byte)d);
                }
            case 15:
                return Decimal.toSByte(((Decimal)v).copy());
            default:
                throw new InvalidCastException();
        }
    }

    public static byte toByte2(final float v) {
        return
            v != v ||
            v == java.lang.Float.POSITIVE_INFINITY ||
            v == java.lang.Float.NEGATIVE_INFINITY ||
            v > 2147483647f ?
                0 : (byte)v;
    }

    public static byte toByte2(final double v) {
        return
            v != v ||
            v == java.lang.Double.POSITIVE_INFINITY ||
            v == java.lang.Double.NEGATIVE_INFINITY ||
            v > 2147483647d ?
                0 : (byte)v;
    }

    public static byte toByte2(final Object v, final int type) {
        switch (type) {
            case 4:
                return (byte) ((Character)v).charValue();
            case 5:
            case 6:
                return ((Byte)v).byteValue();
            case 7:
                return ((Short)v).byteValue();
            case 8:
                return (byte)(((Integer)v).intValue() & 255);
            case 9:
                return ((Integer)v).byteValue();
            case 10:
                return (byte)(((Long)v).longValue() & 255L);
            case 11:
                return ((Long)v).byteValue();
            case 12:
                return ((Long)v).byteValue();
            case 13:
                {
                    final float f = ((Float)v).floatValue();
                    return (byte)(f != f ||
                        f == java.lang.Float.POSITIVE_INFINITY ||
                        f == java.lang.Float.NEGATIVE_INFINITY ||
                        f > 2147483647f ?
                            0 :
                            (byte)((long)f & 255L));
                }
            case 14:
                {
                    final double d = ((java.lang.Double)v).doubleValue();
                    return (byte)(d != d ||
                        d == java.lang.Double.POSITIVE_INFINITY ||
                        d == java.lang.Double.NEGATIVE_INFINITY ||
                        d >= 9223372036854775807d ?
                            0 :
                            (byte)(long)d);
                }
            case 15:
                return Decimal.toByte((Decimal)v);
            default:
                throw new InvalidCastException();
        }
    }

    public static short toShort(final float v) {
        return 
            v != v ||
            v == java.lang.Float.POSITIVE_INFINITY ||
            v == java.lang.Float.NEGATIVE_INFINITY ||
            v > 2147483647f ?
                0 : (short)v;
    }

    public static short toShort(final double v) {
        return
            v != v ||
            v == java.lang.Double.POSITIVE_INFINITY ||
            v == java.lang.Double.NEGATIVE_INFINITY ||
            v > 2147483647d ?
                0 : (short)v;
    }

    public static short toShort(final Object v, final int type) {
        switch (type) {
            case 4:
                return (short) ((Character)v).charValue();
            case 5:
                return ((Byte)v).shortValue();
            case 6:
                return (short)(((Byte)v).byteValue() & 255);
            case 7:
                return ((Short)v).shortValue();
            case 8:
                return (short)(((Integer)v).intValue() & 65535);
            case 9:
                return ((Integer)v).shortValue();
            case 10:
                return (short)(((Long)v).longValue() & 65535L);
            case 11:
                return ((Long)v).shortValue();
            case 12:
                return ((Long)v).shortValue();
            case 13:
                {
                    final float f = ((Float)v).floatValue();
                    return
                        (f != f ||
                        f == java.lang.Float.POSITIVE_INFINITY ||
                        f == java.lang.Float.NEGATIVE_INFINITY) ?
                            0 :
                            f > 2147483647f ? 0 :
                            (short)((long)f & 65535L);
                }
            case 14:
                {
                    final double d = ((java.lang.Double)v).doubleValue();
                    return
                        (d != d ||
                        d == java.lang.Double.POSITIVE_INFINITY ||
                        d == java.lang.Double.NEGATIVE_INFINITY) ?
                            0 :
                            d > 2147483647d ? 0 :
                            (short)d;
                }
            case 15:
                return Decimal.toInt16((Decimal)v);
            default:
                throw new InvalidCastException();
        }
    }

    public static int toUnsignedInt(final float v) {
        return v != v ||
            v == java.lang.Float.POSITIVE_INFINITY ||
            v == java.lang.Float.NEGATIVE_INFINITY ||
            v < -2147483647f ||
            v > 2147483647f ?
                0 : (int)v & 65535;
    }

    public static int toUnsignedInt(final double v) {
        return v != v ||
            v == java.lang.Double.POSITIVE_INFINITY ||
            v == java.lang.Double.NEGATIVE_INFINITY ||
            v >= 9223372036854775807d ?
                0 : (int)v & 65535;
    }

    public static int toUnsignedInt(final Object v, final int type) {
        switch (type) {
            case 4:
                return ((Character)v).charValue();
            case 5:
                return ((Byte)v).intValue() & 65535;
            case 6:
                return ((Byte)v).byteValue() & 255;
            case 7:
                return ((Short)v).shortValue() & 65535;
            case 8:
                return ((Integer)v).intValue() & 65535;
            case 9:
                return ((Integer)v).intValue() & 65535;
            case 10:
                return (int)(((Long)v).longValue() & 65535);
            case 11:
                return (int)(((Long)v).longValue() & 65535);
            case 12:
                return (int)(((Long)v).longValue() & 65535);
            case 13:
                {
                    final float f = ((Float)v).floatValue();
                    return
                        f != f ||
                        f == java.lang.Float.POSITIVE_INFINITY ||
                        f == java.lang.Float.NEGATIVE_INFINITY ||
                        f > 2147483647f ? 0 : (int)(((Float)v).longValue() & 65535L);
                }
            case 14:
                {
                    final double d = ((java.lang.Double)v).doubleValue();
                    return
                        d != d ||
                        d == java.lang.Double.POSITIVE_INFINITY ||
                        d == java.lang.Double.NEGATIVE_INFINITY ||
                        d >= 9223372036854775807d ? 0 : (int)(java.lang.Double.valueOf(d).longValue() & 65535L);
                }
            case 15:
                return Decimal.toUInt16((Decimal)v);
            default:
                throw new InvalidCastException();
        }
    }

    public static int toInt(final float v) {
        return v != v ||
            v == java.lang.Float.POSITIVE_INFINITY ||
            v == java.lang.Float.NEGATIVE_INFINITY ||
            v < -2147483647f ||
            v > 2147483647f ?
                Integer.MIN_VALUE : (int)v;
    }

    public static int toInt(final double v) {
        return v != v ||
            v == java.lang.Double.POSITIVE_INFINITY ||
            v == java.lang.Double.NEGATIVE_INFINITY ||
            v < -2147483647d ||
            v > 2147483647d ?
                Integer.MIN_VALUE : (int)v;
    }

    public static int toInt(final Object v, final int type) {
        switch (type) {
            case 4:
                return ((Character)v).charValue();
            case 5:
                return ((Byte)v).intValue();
            case 6:
                return ((Byte)v).byteValue() & 255;
            case 7:
                return ((Short)v).intValue();
            case 8:
                return ((Integer)v).intValue() & 65535;
            case 9:
                return ((Integer)v).intValue();
            case 10:
                return (int)(((Long)v).longValue() & 4294967295L);
            case 11:
                return ((Long)v).intValue();
            case 12:
                return ((Long)v).intValue();
            case 13:
                {
                    final float f = ((Float)v).floatValue();
                    return
                        (f != f ||
                        f == java.lang.Float.POSITIVE_INFINITY ||
                        f == java.lang.Float.NEGATIVE_INFINITY ||
                        f < -2147483647f ||
                        f > 2147483647f ) ?
                            Integer.MIN_VALUE : (int)f;
                }
            case 14:
                {
                    final double d = ((java.lang.Double)v).doubleValue();
                    return
                        (d != d ||
                        d == java.lang.Double.POSITIVE_INFINITY ||
                        d == java.lang.Double.NEGATIVE_INFINITY ||
                        d < -2147483647d ||
                        d > 2147483647d ) ?
                            Integer.MIN_VALUE : (int)d;
                }
            case 15:
                return Decimal.toInt32((Decimal)v);
            default:
                throw new InvalidCastException();
        }
    }

    public static long toUnsignedLong(final float v) {
        return v != v ||
            v == java.lang.Float.POSITIVE_INFINITY ||
            v == java.lang.Float.NEGATIVE_INFINITY ||
            v < -4294967295f ||
            v > 4294967295f ?
                0L :
                (long)v & 4294967295L;
    }

    public static long toUnsignedLong(final double v) {
        return v != v ||
            v == java.lang.Double.POSITIVE_INFINITY ||
            v == java.lang.Double.NEGATIVE_INFINITY ||
            v >= 9223372036854775807d ?
                0L :
                (long)v & 4294967295L;
    }

    public static long toUnsignedLong(final Object v, final int type) {
        switch (type) {
            case 4:
                return ((Character)v).charValue();
            case 5:
                return ((Byte)v).longValue() & 4294967295L;
            case 6:
                return ((Byte)v).byteValue() & 255;
            case 7:
                return ((Short)v).longValue() & 4294967295L;
            case 8:
                return ((Integer)v).longValue() & 4294967295L;
            case 9:
                return ((Integer)v).longValue() & 4294967295L;
            case 10:
                return (((Long)v).longValue() & 4294967295L);
            case 11:
                return (((Long)v).longValue() & 4294967295L);
            case 12:
                return (((Long)v).longValue() & 4294967295L);
            case 13:
                {
                    final float f = ((Float)v).floatValue();
                    return
                        (f != f ||
                        f == java.lang.Float.POSITIVE_INFINITY ||
                        f == java.lang.Float.NEGATIVE_INFINITY ||
                        f < -4294967295f ||
                        f > 4294967295f) ?
                            0L : (long)f & 4294967295L;
                }
            case 14:
                {
                    final double d = ((java.lang.Double)v).doubleValue();
                    return
                        (d != d ||
                        d == java.lang.Double.POSITIVE_INFINITY ||
                        d == java.lang.Double.NEGATIVE_INFINITY ||
                        d >= 9223372036854775807d) ?
                            0L : (long)d & 4294967295L;
                }
            case 15:
                return Decimal.toUInt32((Decimal)v) & 4294967295L;
            default:
                throw new InvalidCastException();
        }
    }

    public static long toLong(final float v) {
        return v != v ||
            v == java.lang.Float.POSITIVE_INFINITY ||
            v == java.lang.Float.NEGATIVE_INFINITY ||
            v < -9223372036854775807f ||
            v >= 9223372036854775807f ?
                Long.MIN_VALUE : (long)v;
    }

    public static long toLong(final double v) {
        return v != v ||
            v == java.lang.Double.POSITIVE_INFINITY ||
            v == java.lang.Double.NEGATIVE_INFINITY ||
            v < -9223372036854775807d ||
            v > 9223372036854775807d ?
                Long.MIN_VALUE : (long)v;
    }

    public static long toLong(final Object v, final int type) {
        switch (type) {
            case 4:
                return ((Character)v).charValue();
            case 5:
                return ((Byte)v).longValue();
            case 6:
                return ((Byte)v).byteValue() & 255;
            case 7:
                return ((Short)v).longValue();
            case 8:
                return ((Integer)v).intValue() & 65535;
            case 9:
                return ((Integer)v).longValue();
            case 10:
                return ((Long)v).longValue() & 4294967295L;
            case 11:
                return ((Long)v).longValue();
            case 12:
                return ((Long)v).longValue();
            case 13:
                {
                    final float f = ((Float)v).floatValue();
                    if (!Single.isInfinity(f) && !Single.isNaN(f)) {
                        final double d = f > 0 ? Math.floor(f) : Math.ceil(f);
                        if (d >= -9223372036854775807d && d < 9223372036854775807d) {
                            return (long)d;
                        }
                        return Long.MIN_VALUE;
                    }
                    return Long.MIN_VALUE;
                }
            case 14:
                {
                    final double d = (java.lang.Double)v;
                    return
                        d != d ||
                        d == java.lang.Double.POSITIVE_INFINITY ||
                        d == java.lang.Double.NEGATIVE_INFINITY ||
                        d < -9223372036854775807d ||
                        d > 9223372036854775807d ?
                            Long.MIN_VALUE : (long)d;
                }
            case 15:
                return Decimal.toInt64((Decimal)v);
            default:
                throw new InvalidCastException();
        }
    }

    public static long toLongTruncated(final Object v, final int type) {
        switch (type) {
            case 4:
                return ((Character)v).charValue();
            case 5:
                return ((Byte)v).longValue();
            case 6:
                return ((Byte)v).byteValue() & 255;
            case 7:
                return ((Short)v).longValue();
            case 8:
                return ((Integer)v).longValue();
            case 9:
                return ((Integer)v).longValue();
            case 10:
                return ((Long)v).longValue();
            case 11:
                return ((Long)v).longValue();
            case 12:
                return ((Long)v).longValue();
            case 13:
                {
                    final float f = ((Float)v).floatValue();
                    if (Single.isPositiveInfinity(f)) {
                        return 0L;
                    }
                    if (!Single.isNaN(f) && !Single.isNegativeInfinity(f)) {
                        final double d = f > 0 ? Math.floor(f) : Math.ceil(f);
                        if (d <= -9223372036854775807d) {
                            return Long.MIN_VALUE;
                        }
                        if (d == 9223372036854775807d) {
                            return Long.MIN_VALUE;
                        }
                        if (d > 9223372036854775807d) {
                            return 0L;
                        }
                        return (long)d;
                    }
                    return Long.MIN_VALUE;
                }
            case 14:
                {
                    final double d = ((java.lang.Double)v).doubleValue();
                    if (com.aspose.drawing.internal.uri.Double.isPositiveInfinity(d)) {
                        return 0L;
                    }
                    if (!com.aspose.drawing.internal.uri.Double.isNaN(d)
                            && !com.aspose.drawing.internal.uri.Double.isNegativeInfinity(d)) {
                        final double t = d > 0 ? Math.floor(d) : Math.ceil(d);
                        if (t <= -9223372036854775807d) {
                            return Long.MIN_VALUE;
                        }
                        if (t == 9223372036854775807d) {
                            return Long.MIN_VALUE;
                        }
                        if (t > 9223372036854775807d) {
                            return 0L;
                        }
                        return (long)t;
                    }
                    return Long.MIN_VALUE;
                }
            case 15:
                return Decimal.toUInt64((Decimal)v);
            default:
                throw new InvalidCastException();
        }
    }

    public static float toFloat(final Object v, final int type) {
        switch (type) {
            case 4:
                return ((Character)v).charValue();
            case 5:
                return ((Byte)v).floatValue();
            case 6:
                return (float)(((Byte)v).byteValue() & 255);
            case 7:
                return ((Short)v).floatValue();
            case 8:
                return (float)(((Integer)v).intValue() & 65535);
            case 9:
                return ((Integer)v).floatValue();
            case 10:
                return ((float)(((Long)v).longValue() & 4294967295L));
            case 11:
                return ((Long)v).floatValue();
            case 12:
                return new UInt64(((Long)v).longValue()).floatValue();
            case 13:
                return (Float)v;
            case 14:
                return ((java.lang.Double)v).floatValue();
            case 15:
                return Decimal.toSingle((Decimal)v);
            default:
                throw new InvalidCastException();
        }
    }

    public static double toDouble(final Object v, final int type) {
        switch (type) {
            case 4:
                return ((Character)v).charValue();
            case 5:
                return ((Byte)v).doubleValue();
            case 6:
                return (double)(((Byte)v).byteValue() & 255);
            case 7:
                return ((Short)v).doubleValue();
            case 8:
                return (double)(((Integer)v).intValue() & 65535);
            case 9:
                return ((Integer)v).doubleValue();
            case 10:
                return ((double)(((Long)v).longValue() & 4294967295L));
            case 11:
                return ((Long)v).doubleValue();
            case 12:
                return new UInt64(((Long)v).longValue()).doubleValue();
            case 13:
                return ((Float)v).doubleValue();
            case 14:
                return (java.lang.Double)v;
            case 15:
                return Decimal.toDouble((Decimal)v);
            default:
                throw new InvalidCastException();
        }
    }

    public static Decimal toDecimal(final Object v, final int type) {
        switch (type) {
            case 4:
                return Decimal.fromChar(((Character)v).charValue());
            case 5:
                return Decimal.fromSByte(((Byte)v).byteValue());
            case 6:
                return Decimal.fromByte(((Byte)v).byteValue());
            case 7:
                return Decimal.fromInt16(((Short)v).shortValue());
            case 8:
                return Decimal.fromUInt16(((Integer)v).intValue());
            case 9:
                return Decimal.fromInt32(((Integer)v).intValue());
            case 10:
                return Decimal.fromUInt32(((Long)v).longValue());
            case 11:
                return Decimal.fromInt64(((Long)v).longValue());
            case 12:
                return Decimal.fromUInt64(((Long)v).longValue());
            case 13:
                return Decimal.fromSingle(((Float)v).floatValue());
            case 14:
                return Decimal.fromDouble(((java.lang.Double)v).doubleValue());
            case 15:
                return ((Decimal)v).copy();
            default:
                throw new InvalidCastException();
        }
    }

    public static char toChar(final Object v, final int type) {
        switch (type) {
            case 4:
                return ((Character)v).charValue();
            case 5:
                return (char) ((Byte)v).intValue();
            case 6:
                return (char) (((Byte)v).byteValue() & 255);
            case 7:
                return (char) (((Short)v).shortValue() & 65535);
            case 8:
            case 9:
                return (char) ((Integer)v).intValue();
            case 10:
                return (char) ((Long)v).intValue();
            case 11:
                return (char) ((Long)v).intValue();
            case 12:
                return (char) ((Long)v).intValue();
            case 13:
                {
                    final float f = ((Float)v).floatValue();
                    if (!Single.isNaN(f) && !Single.isInfinity(f)) {
                        if (f > 4294967295f) {
                            return '\u0000';
                        }
                        return (char) (int) (Float.valueOf(f).longValue() & 65535L);
                    }
                    return '\u0000';
                }
            case 14:
                {
                    final double d = ((java.lang.Double)v).doubleValue();
                    if (!com.aspose.drawing.internal.uri.Double.isNaN(d)
                            && !com.aspose.drawing.internal.uri.Double.isInfinity(d)) {
                        if (d >= 9223372036854775807d) {
                            return '\u0000';
                        }
                        return (char) (int) (java.lang.Double.valueOf(d).longValue() & 65535L);
                    }
                    return '\u0000';
                }
            case 15:
                return Decimal.toChar((Decimal)v);
            default:
                throw new InvalidCastException();
        }
    }

    public static Object cloneValue(final Object value) {
        if (value instanceof CloneableBase) {
            return ((CloneableBase)value).Clone();
        }
        return value;
    }

    public static Boolean box(final boolean val) {
        return val;
    }

    public static Character box(final char val) {
        return val;
    }

    public static Byte box(final byte val) {
        return val;
    }

    public static Short box(final short val) {
        return val;
    }

    public static Integer box(final int val) {
        return val;
    }

    public static Long box(final long val) {
        return val;
    }

    public static Float box(final float val) {
        return val;
    }

    public static Double box(final double val) {
        return val;
    }

    /**
     * Casts the object to the type, preventing null reference access.
     * @param obj Any object
     * @param type Type at cast
     * @param <T> Cast type, mostly generic
     * @return Object at the type
     * @throws NullReferenceException Reference null access attempted.
     */
    public static <T> T requireNotNull(final Object obj, final Class<T> type) {
        if (obj == null) {
            throw new NullReferenceException();
        }
        return (T)obj;
    }

    /**
     * Returns type descriptor for the class.
     * @param cls Any type
     * @return Reference to descriptor
     */
    public static RuntimeType getTypeInfo(final Class<?> cls){
        return RuntimeTypeCache.getRuntimeType(cls);
    }

    public static <T>  T createDefault(final Class<T> cls) {
        if (cls.equals(byte.class) || cls.equals(Byte.class)) {
            return (T)Byte.valueOf((byte)0);
        } else if (cls.equals(short.class) || cls.equals(Short.class)) {
            return (T)Short.valueOf((short)0);
        } else if (cls.equals(int.class) || cls.equals(Integer.class)) {
            return (T)Integer.valueOf(0);
        } else if (cls.equals(long.class) || cls.equals(Long.class)) {
            return (T)Long.valueOf(0l);
        } else if (cls.equals(char.class) || cls.equals(Character.class)) {
            return (T)Character.valueOf('\u0000');
        } else if (cls.equals(boolean.class) || cls.equals(Boolean.class)) {
            return (T)Boolean.valueOf(false);
        } else if (cls.equals(float.class) || cls.equals(Float.class)) {
            return (T)Float.valueOf(0f);
        } else if (cls.equals(double.class) || cls.equals(Double.class)) {
            return (T)Double.valueOf(0d);
        } else if (cls.equals(Decimal.class)) {
            return (T)Decimal.ZERO.copy();
        } else {
            boolean isLoaded = false;
            synchronized (loadedClasses) {
                isLoaded = loadedClasses.contains(cls);
            }
            if (!isLoaded) {
                try {
                    // load the class so its static initializer runs
                    Class.forName(cls.getName());
                } catch (Exception ignored) {}
                synchronized (loadedClasses) {
                    loadedClasses.add(cls);
                }
            }

            // Try to find factory first
            try {
                final com.aspose.drawing.internal.arrays4.Provider<T> factory = getFactory(cls);
                if (factory != null) {
                    return factory.provide();
                }
                // Try constructor with caching
                Constructor<T> factory2 = (Constructor<T>)getCachedConstructor(cls);
                if (factory2 == null) {
                    factory2 = cls.getConstructor();
                    if (factory2 != null) {
                        cacheConstructor(cls, factory2);
                    }
                }

                return factory2 != null ? factory2.newInstance() : cls.newInstance();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    public static <T> Object newArray(final Class<T> cls, final int ... rank) {
        return SystemArray.setValueAt(SystemArray.setElementAtIndices(TypeHelper.getTypeInfo(cls), rank));
    }

    public static <T>  Object createInstance(final Class<T> cls) {
        if (cls.equals(byte.class) || cls.equals(Byte.class)) {
            return Byte.valueOf((byte)0);
        } else if (cls.equals(short.class) || cls.equals(Short.class)) {
            return Short.valueOf((short)0);
        } else if (cls.equals(int.class) || cls.equals(Integer.class)) {
            return Integer.valueOf(0);
        } else if (cls.equals(long.class) || cls.equals(Long.class)) {
            return Long.valueOf(0l);
        } else if (cls.equals(char.class) || cls.equals(Character.class)) {
            return Character.valueOf('\u0000');
        } else if (cls.equals(boolean.class) || cls.equals(Boolean.class)) {
            return Boolean.valueOf(false);
        } else if (cls.equals(float.class) || cls.equals(Float.class)) {
            return Float.valueOf(0f);
        } else if (cls.equals(double.class) || cls.equals(Double.class)) {
            return Double.valueOf(0d);
        } else if (cls.equals(Decimal.class)) {
            return (Decimal)Decimal.ZERO.copy();
        } else if (SerializableBase.class.isAssignableFrom(cls)) {
            boolean isLoaded = false;
            synchronized (loadedClasses) {
                isLoaded = loadedClasses.contains(cls);
            }
            if (!isLoaded) {
                try {
                    // load the class so its static initializer runs
                    Class.forName(cls.getName());
                } catch (Exception ignored) {}
                synchronized (loadedClasses) {
                    loadedClasses.add(cls);
                }
            }

            // Try to find factory first
            try {
                final com.aspose.drawing.internal.arrays4.Provider<T> factory = getFactory(cls);
                if (factory != null) {
                    return factory.provide();
                }

                // Try constructor with caching
                Constructor<T> factory2 = (Constructor<T>)getCachedConstructor(cls);
                if (factory2 == null) {
                    // non-public no-argument constructors are allowed here
                    factory2 = (Constructor<T>) cls.getDeclaredConstructor();
                    if (factory2 != null) {
                        if (!factory2.isAccessible()) {
                            factory2.setAccessible(true);
                        }
                        cacheConstructor(cls, factory2);
                    }
                }

                return factory2 != null ? factory2.newInstance() : cls.newInstance();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        return null;
    }

    /**
     * Twin of {@code ??} operator, extract the first not null argument.
     * @param arg Any object.
     * @param alternative Alternative one.
     * @param <T> Reference type of arguments.
     * @return First not null.
     */
    public static <T> T coalesce(T arg, T alternative) {
        return arg != null ? arg : alternative;
    }

    /**
     * Twin of {@code ??} operator, extract the first not null argument.
     * @param arg Any object.
     * @param alternative Provider of the alternative one, called only when arg is null.
     * @param <T> Reference type of argument.
     * @return First not null, possibly alternatively created.
     */
    public static <T> T coalesce(T arg, final Provider<T> alternative) {
        return arg != null ? arg : alternative.get();
    }

    private static <T> Constructor<T> getCachedConstructor(final Class<T> cls) {
        synchronized (constructorCache) {
            return (Constructor<T>)(constructorCache.get(cls));
        }
    }

    private static <T> void cacheConstructor(final Class<T> cls, final Constructor<T> constructor) {
        synchronized (constructorCache) {
            constructorCache.put(cls, constructor);
        }
    }

    private static com.aspose.drawing.internal.arrays4.Provider getFactory(final Class<?> cls) {
        synchronized (factoryCache) {
            return factoryCache.get(cls);
        }
    }

    public static <T> void registerFactory(final Class<T> cls, final com.aspose.drawing.internal.arrays4.Provider<T> factory) {
        synchronized (factoryCache) {
            factoryCache.put(cls, factory);
        }
    }

    // ---- Type tests: whether obj is of the type (null is of no type); see isInstance2. ----

    public static boolean isInstance(final Object obj, final Class<?> type) {
        return isInstance2(obj, type);
    }

    public static boolean isInstanceOf(final Object obj, final Class<?> type) {
        return isInstance2(obj, type);
    }

    public static boolean is(final Object obj, final Class<?> type) {
        return isInstance2(obj, type);
    }

    public static boolean isOfType(final Object obj, final Class<?> type) {
        return isInstance2(obj, type);
    }

    public static boolean isType(final Object obj, final Class<?> type) {
        return isInstance2(obj, type);
    }

    public static boolean canCast(final Object obj, final Class<?> type) {
        return isInstance2(obj, type);
    }

    public static boolean canCastTo(final Object obj, final Class<?> type) {
        return isInstance2(obj, type);
    }

    public static boolean implementsInterface(final Object obj, final Class<?> type) {
        return isInstance2(obj, type);
    }

    public static boolean implementsType(final Object obj, final Class<?> type) {
        return isInstance2(obj, type);
    }

    public static boolean isAssignable(final Object obj, final Class<?> type) {
        return isInstance2(obj, type);
    }

    // ---- Soft casts: the object at the type, or null when it is of another type. ----

    private static <T> T asOrNull(final Object obj, final Class<T> type) {
        if (obj == null) {
            return null;
        }
        if (type.isPrimitive() || ArgumentValidator.toPrimitive(type) != null) {
            Class<?> wrapper = type.isPrimitive() ? ArgumentValidator.toWrapper(type) : type;
            return wrapper.isInstance(obj) ? (T)obj : null;
        }
        return cast(obj, type);
    }

    public static <T> T tryCast(final Object obj, final Class<T> type) {
        return asOrNull(obj, type);
    }

    public static <T> T as(final Object obj, final Class<T> type) {
        return asOrNull(obj, type);
    }

    public static <T> T asType(final Object obj, final Class<T> type) {
        return asOrNull(obj, type);
    }

    public static <T> T safeCast(final Object obj, final Class<T> type) {
        return asOrNull(obj, type);
    }

    public static <T> T castAs(final Object obj, final Class<T> type) {
        return asOrNull(obj, type);
    }

    public static <T> T castOrNull(final Object obj, final Class<T> type) {
        return asOrNull(obj, type);
    }

    public static <T> T asInstance(final Object obj, final Class<T> type) {
        return asOrNull(obj, type);
    }

    public static <T> T typeAs(final Object obj, final Class<T> type) {
        return asOrNull(obj, type);
    }

    public static <T> T castArrayTo(final Object obj, final Class<T> type) {
        return obj == null ? null : castArray(obj, type);
    }

    public static <T> T toArray(final Object obj, final Class<T> type) {
        return obj == null ? null : castArray(obj, type);
    }

    public static <T> T convertArray(final Object obj, final Class<T> type) {
        return obj == null ? null : castArray(obj, type);
    }

    // ---- Hard casts: the object at the type; a value type is unboxed and may not be null. ----

    /**
     * Casts the object to the type as an explicit cast does: a null reference stays null, a null
     * value type throws NullReferenceException, and an object of another type throws
     * InvalidCastException. Arrays and array wrappers are converted into each other.
     */
    public static <T> T castTo(final Object obj, final Class<T> type) {
        if (type.isPrimitive() || ArgumentValidator.toPrimitive(type) != null) {
            if (obj == null) {
                throw new NullReferenceException();
            }
            Class<?> wrapper = type.isPrimitive() ? ArgumentValidator.toWrapper(type) : type;
            if (!wrapper.isInstance(obj)) {
                throw new InvalidCastException();
            }
            return (T)obj;
        }
        if (obj == null) {
            return null;
        }
        if (!isInstance2(obj, type)) {
            throw new InvalidCastException();
        }
        return cast(obj, type);
    }

    public static <T> T unbox(final Object obj, final Class<T> type) {
        return castTo(obj, type);
    }

    public static <T> T unboxTo(final Object obj, final Class<T> type) {
        return castTo(obj, type);
    }

    public static <T> T unboxCast(final Object obj, final Class<T> type) {
        return castTo(obj, type);
    }

    public static <T> T unboxValue(final Object obj, final Class<T> type) {
        return castTo(obj, type);
    }

    public static <T> T castToValue(final Object obj, final Class<T> type) {
        return castTo(obj, type);
    }

    public static <T> T toRuntimeAttribute(final Object obj, final Class<T> type) {
        return castTo(obj, type);
    }

    /**
     * Converts the value to the type: a number becomes a number of the target type (truncated
     * toward zero, as an explicit cast does), anything else is cast.
     */
    public static <T> T convertTo(final Object obj, final Class<T> type) {
        Class<?> target = type.isPrimitive() ? ArgumentValidator.toWrapper(type) : type;
        if (obj instanceof Number && !target.isInstance(obj)) {
            Number n = (Number)obj;
            Object result = null;
            if (target == Integer.class) {
                result = Integer.valueOf(n.intValue());
            } else if (target == Long.class) {
                result = Long.valueOf(n.longValue());
            } else if (target == Float.class) {
                result = Float.valueOf(n.floatValue());
            } else if (target == java.lang.Double.class) {
                result = java.lang.Double.valueOf(n.doubleValue());
            } else if (target == Short.class) {
                result = Short.valueOf(n.shortValue());
            } else if (target == Byte.class) {
                result = Byte.valueOf(n.byteValue());
            }
            if (result != null) {
                return (T)result;
            }
        }
        return castTo(obj, type);
    }

    public static <T> T convert(final Object obj, final Class<T> type) {
        return convertTo(obj, type);
    }

    // ---- Array copies: a new array of the same type and elements. ----

    private static <T> T copyOfArray(final Object obj, final Class<T> type) {
        if (obj == null) {
            return null;
        }
        Object array = castArray(obj, type);
        if (array == null) {
            throw new InvalidCastException();
        }
        int length = java.lang.reflect.Array.getLength(array);
        Object copy = java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), length);
        System.arraycopy(array, 0, copy, 0, length);
        return (T)copy;
    }

    public static <T> T copyArray(final Object obj, final Class<T> type) {
        return copyOfArray(obj, type);
    }

    public static <T> T cloneArray(final Object obj, final Class<T> type) {
        return copyOfArray(obj, type);
    }

    public static <T> T copyAs(final Object obj, final Class<T> type) {
        return copyOfArray(obj, type);
    }

    public static <T> T copyOf(final Object obj, final Class<T> type) {
        return copyOfArray(obj, type);
    }

    // ---- Type descriptors of a class. ----

    public static RuntimeType typeOf(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    public static RuntimeType getType(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    public static RuntimeType toRuntimeType(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    public static RuntimeType toType(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    public static RuntimeType getRuntimeType(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    public static RuntimeType runtimeType(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    public static RuntimeType fromClass(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    public static RuntimeType classOf(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    public static RuntimeType keyOf(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    /**
     * The descriptor of the element type that arrays are created with.
     */
    public static RuntimeType elementType(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    public static RuntimeType arrayElementType(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    public static RuntimeType arrayTypeOf(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    public static RuntimeType arrayFactory(final Class<?> cls) {
        return getTypeInfo(cls);
    }

    // ---- Default values: zero for numbers, false, a new empty value object, else null. ----

    public static Object defaultValue(final Class<?> cls) {
        return createInstance(cls);
    }

    public static Object getDefaultValue(final Class<?> cls) {
        return createInstance(cls);
    }

    public static Object getDefault(final Class<?> cls) {
        return createInstance(cls);
    }

    public static Object defaultOf(final Class<?> cls) {
        return createInstance(cls);
    }

    public static Object newInstance(final Class<?> cls) {
        return createInstance(cls);
    }

    /**
     * A new array of the element type with the lengths given, one a dimension.
     */
    public static Object createArray(final Class<?> elementType, final int[] lengths) {
        return newArray(elementType, lengths);
    }

    // ---- Registration of the factory that creates a type's default value. ----

    public static <T> void register(final Class<T> cls, final com.aspose.drawing.internal.arrays4.Provider<T> factory) {
        registerFactory(cls, factory);
    }

    public static <T> void registerProvider(final Class<T> cls, final com.aspose.drawing.internal.arrays4.Provider<T> factory) {
        registerFactory(cls, factory);
    }

    public static <T> void registerDefault(final Class<T> cls, final com.aspose.drawing.internal.arrays4.Provider<T> factory) {
        registerFactory(cls, factory);
    }

    // ---- Byte size of a type code (9 Int32, 11 Int64 and so on); see byteSize. ----

    public static int sizeOf(final int type) {
        return byteSize(type);
    }

    public static int typeSize(final int type) {
        return byteSize(type);
    }

    public static int toSize(final int type) {
        return byteSize(type);
    }

    public static int getByteSize(final int type) {
        return byteSize(type);
    }

    public static int asInt(final int type) {
        return byteSize(type);
    }

    // ---- Numeric casts, as explicit casts convert: fractions are cut toward zero, integers keep
    // their low bits, and a floating value out of range gives the type's minimum. ----

    public static int toInt32(final double v) {
        return toInt(v);
    }

    public static int toInt32(final long v) {
        return (int)v;
    }

    /**
     * The boxed value, whose type code is given, as an int; see {@link #toInt(Object, int)}.
     */
    public static int toInt32(final Object v, final int type) {
        return toInt(v, type);
    }

    public static int toInt32(final Decimal v) {
        return Decimal.toInt32(v);
    }

    public static int castToInt(final double v) {
        return toInt(v);
    }

    public static int castToInt(final long v) {
        return (int)v;
    }

    public static int castToInt32(final double v) {
        return toInt(v);
    }

    public static int roundToInt(final double v) {
        return toInt(v);
    }

    public static int truncateToInt(final double v) {
        return toInt(v);
    }

    public static int truncate(final double v) {
        return toInt(v);
    }

    public static int floor(final double v) {
        return toInt(v);
    }

    public static int toInteger(final double v) {
        return toInt(v);
    }

    public static int convertToInt(final double v) {
        return toInt(v);
    }

    public static int convertToInt(final long v) {
        return (int)v;
    }

    public static long toInt64(final long v) {
        return v;
    }

    public static long toInt64(final double v) {
        return toLong(v);
    }

    public static long longValue(final double v) {
        return toLong(v);
    }

    public static long floatToLong(final float v) {
        return toLong(v);
    }

    public static short toInt16(final long v) {
        return (short)v;
    }

    public static short toInt16(final double v) {
        return toShort(v);
    }

    public static short castToShort(final long v) {
        return (short)v;
    }

    public static short castToShort(final double v) {
        return toShort(v);
    }

    public static short convertToShort(final long v) {
        return (short)v;
    }

    public static short convertToShort(final double v) {
        return toShort(v);
    }

    public static byte castToByte(final long v) {
        return (byte)v;
    }

    public static byte castToByte(final double v) {
        return toByte(v);
    }

    public static byte doubleToByte(final double v) {
        return toByte(v);
    }

    /**
     * The value as an unsigned 16-bit number (0 to 65535) in an int.
     */
    public static int toUInt16(final long v) {
        return (int)(v & 65535);
    }

    public static int toUInt16(final double v) {
        return toUnsignedInt(v);
    }

    public static int castToUInt16(final double v) {
        return toUnsignedInt(v);
    }

    /**
     * The value as an unsigned 32-bit number in a long.
     */
    public static long toUInt32(final long v) {
        return v & 4294967295L;
    }

    public static long toUInt32(final double v) {
        return toUnsignedLong(v);
    }

    public static float capitalFloat(final float v) {
        return v;
    }

    // ---- Rounding conversions: to the nearest integer, halves to the even one. ----

    public static int round(final double v) {
        return toInt(Math.rint(v));
    }

    public static int toIntRounded(final double v) {
        return toInt(Math.rint(v));
    }

    public static long roundToLong(final double v) {
        return toLong(Math.rint(v));
    }

    public static byte roundToByte(final double v) {
        return toByte(Math.rint(v));
    }

    public static int roundToUnsignedShort(final double v) {
        return toUnsignedInt(Math.rint(v));
    }

    // ---- Conversions of a boxed value whose type code is given (9 Int32, 10 UInt32, ...). ----

    public static short convertToInt16(final Object v, final int type) {
        return toShort(v, type);
    }

    public static long convert(final Object v, final int type) {
        return toLong(v, type);
    }

    public static long changeType(final Object v, final int type) {
        return toLong(v, type);
    }

    public static long castToLong(final Object v, final int type) {
        return toLong(v, type);
    }

    public static long unboxToLong(final Object v, final int type) {
        return toLong(v, type);
    }

    public static long parseLong(final Object v, final int type) {
        return toLong(v, type);
    }

    public static long convertValue(final Object v, final int type) {
        return toLong(v, type);
    }

    /**
     * Widens an integer held in a primitive whose source type code is given: 5 SByte, 6 Byte,
     * 7 Int16, 8 UInt16, 9 Int32, 10 UInt32; 11 and 12 keep the value.
     */
    public static long convertToLong(final long v, final int type) {
        switch (type) {
            case 5:
                return (byte)v;
            case 6:
                return v & 255;
            case 7:
                return (short)v;
            case 8:
                return v & 65535;
            case 9:
                return (int)v;
            case 10:
                return v & 4294967295L;
            case 11:
            case 12:
                return v;
            default:
                throw new InvalidCastException();
        }
    }

    /**
     * The boxed double (type code 14) as text: an integral value without a fraction, any other
     * in the shortest form that reads back the same.
     */
    public static String formatDouble(final Object v, final int type) {
        final double d = toDouble(v, type);
        if (d == Math.rint(d) && !java.lang.Double.isInfinite(d) && Math.abs(d) < 1e15) {
            return Long.toString((long)d);
        }
        return java.lang.Double.toString(d);
    }

    // ---- Hash codes of single-precision values: their bit pattern. ----

    public static int floatToBits(final float v) {
        return Float.floatToIntBits(v);
    }

    public static int hashFloat(final float v) {
        return Float.floatToIntBits(v);
    }

    public static int getHashCode(final float v) {
        return Float.floatToIntBits(v);
    }

    /**
     * Basic { get(); } provider interface.
     * @param <T> Return type
     */
    public interface Provider<T> {
        T get();
    }

}
