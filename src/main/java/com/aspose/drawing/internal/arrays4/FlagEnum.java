/*
 * Base class for int-valued flag sets written as classes rather than Java enums. Each instance
 * made through the int constructor is recorded in a per-class registry, in creation order. The or,
 * xor and and operators instead create unregistered instances reflectively through the no-argument
 * constructor and set their value directly. Names come either from initNames, which copies static
 * field names into the constants, or lazily from getName, which matches the value against the
 * registry. For classes marked with FlagsAttribute, getName can also split the value into
 * registered bits. The two static maps are shared by all subclasses and are accessed under the
 * FlagEnum.class lock.
 */
package com.aspose.drawing.internal.arrays4;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.logging.DebugLog;
import com.aspose.drawing.internal.uri.FlagsAttribute;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Derive class from FlagEnum to get bitwise operations support.
 * Use {@code @FlagsAttribute} attribute in order to get name representation working in composite case.
 */
@Deprecated
public abstract class FlagEnum<T extends FlagEnum<T>>
{
    protected int value;
    protected String name;

    /**
     * Registry that maps each concrete class to a LinkedHashSet of its registered instances; the
     * set keeps registration order, which fixes the order of parts in composite names.
     */
    private static transient volatile HashMap<Class,Object> instancesByClass = new LinkedHashMap<>();
    /**
     * Caches, per class, whether FlagsAttribute is present, so the annotation is looked up only
     * once for each class.
     */
    private static transient volatile HashMap<Class,Boolean> annotatedByClass = new LinkedHashMap<>();

    protected FlagEnum()
    {
    }

    /**
     * Only this constructor registers, so instances made by or, xor, and or forValue never appear
     * in the registry.
     */
    protected FlagEnum(int value)
    {
        this.value = value;
        register(this);
    }

    protected static synchronized boolean isAnnotated(Class klass){
        Boolean result = annotatedByClass.get(klass);
        if(result == null){
            result = klass.getAnnotation(FlagsAttribute.class) != null;
            annotatedByClass.put(klass,result);
        }
        return result;
    }

    private void register(FlagEnum instance){

        Class klass = instance.getClass();
        synchronized (FlagEnum.class) {
            // Two instances with the same value are equal and hash alike, so the set keeps only
            // the first one registered for that value.
            Object o = instancesByClass.get(klass);

            if(o == null){
                o = new LinkedHashSet<>();
                instancesByClass.put(klass,o);
            }

            ((HashSet<FlagEnum>)o).add((FlagEnum) instance);
        }

    }

    private static <T extends FlagEnum<T>> T createInstance(Class<T> clazz){
        T instance = null;
        try
        {
            // Needs an accessible no-argument constructor; any failure is logged and null is
            // returned.
            instance = clazz.newInstance();
        }
        catch (Exception e)
        {
            DebugLog.debugWithThrowable(e.toString(), e);
        }

        return instance;
    }
    private static <T extends FlagEnum<T>> T createWithValue(int value, Class<T> clazz)
    {
        T instance = createInstance(clazz);
        instance.value = value;

        return instance;
    }

    private T withValue(int value)
    {
        return createWithValue(value, (Class<T>)getClass());
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Builds a new, unregistered instance of clazz holding value; it has no name until getName
     * computes one.
     */
    public static <T extends FlagEnum<T>> T forValue(int value, Class<T> clazz)
    {
        return createWithValue(value, clazz);
    }

    /**
     * Each operator returns a fresh instance and leaves both operands unchanged; for example, 1 or
     * 4 gives a new instance with value 5.
     */
    public T or(T other)
    {
        return withValue(other.value | value);
    }

    public T xor(T other)
    {
        return withValue(other.value ^ value);
    }

    public T and(T other)
    {
        return withValue(other.value & value);
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;
        // A Number is compared by its intValue, so a flag with value 4 equals both Integer 4 and
        // Long 4.
        if (other instanceof Number) {
            return (value == ((Number) other).intValue());
        }
        if (other instanceof FlagEnum){
            return value == ((FlagEnum) other).value;
        }
        return false;
    }

    @Override
    public int hashCode() { return value ^ (value >>> 32);}

    // Assigns each static constant of the class its field name
    protected static void initNames(final Class klass) {
        final Field[] fields = klass.getDeclaredFields();
        for (final Field field : fields) {
            final int modifier = field.getModifiers();
            // Any static field whose declared type is klass or a supertype of it is read and cast
            // to FlagEnum, so the subclass constants must already be assigned when this runs.
            if (Modifier.isStatic(modifier) && field.getType().isAssignableFrom(klass)) {
                field.setAccessible(true);
                try {
                    final FlagEnum baseEnum = (FlagEnum) field.get(null);
                    baseEnum.name = field.getName();
                } catch (IllegalAccessException e) {
                    DebugLog.debugWithThrowable(e.toString(), e);
                }
            }
        }
    }

    public String getName()
    {
        // The computed name is cached in name, so later registrations do not change a name that
        // was already built; an empty string is stored first and kept when the class has no
        // registry entry.
        if (name == null) {
            Class klass = getClass();
            HashSet<T> myValues;
            synchronized (FlagEnum.class) {
                myValues = (HashSet<T>)instancesByClass.get(klass);
            }
            name = ("");
            if(myValues != null){
                name = buildName(myValues,isAnnotated(getClass()));
            }
            return name;
        }
        else {
            return name;
        }
    }


    /**
     * An exact match comes first: the first registered instance that is this object, or that has
     * exactly this value, supplies the whole name. Only when nothing matches and the class carries
     * FlagsAttribute are registered non-zero flags taken in registry order, each one used only if
     * all its bits are still present. Any bits left over are appended as one decimal part.
     */
    private String buildName(HashSet<T> myValues, boolean isAnnotated)
    {
        HashSet<T> resultValues = new LinkedHashSet<>();
        int remainsValue = value;
        for (FlagEnum e : myValues)
        {
            if (this == e || remainsValue == e.value)
            {
                resultValues.add((T) e);
                // An exact match clears remainsValue to 0, so no decimal part is added.
                remainsValue ^= e.value;
                break;
            }
        }

        // Example with A=1, B=2 and C=4 in an annotated class: value 3 gives "A, B"; value 9 takes
        // A, leaves 8 and gives "A, 8". Without the annotation, value 3 gives "3", and value 0
        // with no zero constant gives "".
        if (isAnnotated && resultValues.size() == 0)
        {
            for (FlagEnum e : myValues)
            {
                if (this != e && e.value != 0 && (remainsValue & e.value) == e.value)
                {
                    resultValues.add((T) e);
                    remainsValue ^= e.value;
                }
            }
        }
        if (remainsValue != 0)
        {
            FlagEnum unknownValue = withValue(remainsValue);
            // The leftover part uses its decimal value as its name; because it is built through
            // withValue, it is not registered.
            unknownValue.name = Long.toString(remainsValue);
            resultValues.add((T)unknownValue);
        }

        StringBuilder builder = new StringBuilder();
        Iterator<T> it = resultValues.iterator();
        while (it.hasNext()){
            FlagEnum value = it.next();
            if(it.hasNext()){
                builder.append(value.name).append(", ");
            }
            else {
                builder.append(value.name);
                break;
            }
        }

        return builder.toString();
    }

    public String toDebugString()
    {
        return "" + this.getClass().getSimpleName() + "{" +
            "value=" + value +
            ", name='" + getName() + '\'' +
            '}';
    }

    /**
     * Checks a FlagEnum by value, a Number by its intValue, and a String against each constant's
     * name field, which holds a name only after initNames or an earlier getName call. Any other
     * item type throws IllegalStateException when the registry set has entries, while an empty set
     * returns false.
     */
    public static <T extends FlagEnum<T>> Boolean contains(Class<T> flagClass, Object item)
    {
        HashSet<T> flagValues;
        synchronized (FlagEnum.class) {
            flagValues = (HashSet<T>) instancesByClass.get(flagClass);
        }
        for (FlagEnum t : flagValues)
        {
            if(item instanceof FlagEnum) {
                if (t.equals(item))
                    return true;
                else continue;
            }

            if(item instanceof Number) {
                if (t.value == ((Number) item).intValue())
                    return true;
                else continue;
            }

            if(item instanceof String) {
                if (t.name.equals(item))
                    return true;
                else continue;
            }

            throw new IllegalStateException("value is not type BaseEnum, Integer or String");
        }
        return false;
    }


    @Override
    public String toString(){
        return getName();
    }

    public static <T extends FlagEnum<T>> Iterable<T> values(Class<T> flagClass)
    {
        throw new NotImplementedException();
    }
}
