package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

/**
 * A value that may be absent. It is mutable: copy it before keeping it.
 *
 * @param <T> the value type
 */
public class Nullable<T>
{
    private T value;
    private boolean hasValue;

    /**
     * Creates an absent value.
     */
    public Nullable()
    {
    }

    /**
     * @param value the value; null gives an absent value
     */
    public Nullable(T value)
    {
        this.value = value;
        this.hasValue = value != null;
    }

    /**
     * @return true if there is a value
     */
    public boolean hasValue()
    {
        return hasValue;
    }

    /** Whether there is a value, as {@link #hasValue()}. */
    public boolean isSet()
    {
        return hasValue;
    }

    /**
     * @return true if there is no value, so that the default applies
     */
    public boolean isDefault()
    {
        return !hasValue;
    }

    /**
     * @return the value
     * @throws InvalidOperationException when there is none
     */
    public T getValue()
    {
        if (!hasValue)
        {
            throw new InvalidOperationException("Nullable object must have a value.");
        }
        return value;
    }

    /**
     * @param type the class to see the value as
     * @param <U> that class
     * @return the value, cast to the class
     * @throws InvalidOperationException when there is none
     */
    public <U> U getValueAs(Class<U> type)
    {
        Object v = getValue();
        if (type.isPrimitive())
        {
            return (U) v;
        }
        return type.cast(v);
    }

    /** The value, cast to the class, as {@link #getValueAs(Class)}. */
    public <U> U getValue(Class<U> type)
    {
        return getValueAs(type);
    }

    /**
     * Copies this value, or its absence, into another.
     *
     * @param target the value to overwrite
     */
    public void copyTo(Nullable<T> target)
    {
        target.value = value;
        target.hasValue = hasValue;
    }

    /** Copies this value into another, as {@link #copyTo(Nullable)}. */
    public void cloneTo(Nullable<T> target)
    {
        copyTo(target);
    }

    /**
     * @return a copy of this value
     */
    public Nullable<T> copy()
    {
        Nullable<T> copy = new Nullable<T>();
        copyTo(copy);
        return copy;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Nullable))
        {
            return !hasValue && obj == null || hasValue && value.equals(obj);
        }
        Nullable<?> other = (Nullable<?>) obj;
        return hasValue == other.hasValue && (!hasValue || value.equals(other.value));
    }

    @Override
    public int hashCode()
    {
        return hasValue ? value.hashCode() : 0;
    }

    /**
     * @return the text of the value, or an empty string when there is none
     */
    @Override
    public String toString()
    {
        return hasValue ? value.toString() : "";
    }
}
