package com.aspose.drawing.system;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the library's enumerations. An enumeration is a final class of int (or byte, short, long)
 * constants that extends this class and registers, in a static block, a {@link SimpleEnum} or
 * {@link FlaggedEnum} that lists the name and value of each constant. The static methods here then
 * turn values into names and names into values.
 */
public abstract class Enum {
    /**
     * The registered metadata, keyed by the enumeration class. Guarded by its own monitor.
     */
    private static final Map<Class<?>, SimpleEnum> registry = new HashMap<Class<?>, SimpleEnum>();

    /**
     * Subclasses only hold constants.
     */
    protected Enum() {
    }

    /**
     * Registers the names and values of an enumeration.
     *
     * @param info the metadata of the enumeration
     */
    public static void register(SimpleEnum info) {
        synchronized (registry) {
            registry.put(info.enumType, info);
        }
    }

    /**
     * Finds the metadata of an enumeration, loading its class first so that its static block runs.
     */
    private static SimpleEnum getInfo(Class<?> enumType) {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }
        SimpleEnum info;
        synchronized (registry) {
            info = registry.get(enumType);
        }
        if (info == null) {
            try {
                Class.forName(enumType.getName(), true, enumType.getClassLoader());
            } catch (ClassNotFoundException ignored) {
                // The class is at hand, so it can always be found.
            }
            synchronized (registry) {
                info = registry.get(enumType);
            }
            if (info == null) {
                throw new ArgumentException("Type provided must be an Enum.", "enumType");
            }
        }
        return info;
    }

    private static SimpleEnum getInfo(RuntimeType enumType) {
        if (enumType == null) {
            throw new ArgumentNullException("enumType");
        }
        return getInfo(enumType.getJavaClass());
    }

    /**
     * Tells whether a value, or a name when the value is a string, is one of the constants of the
     * enumeration.
     *
     * @param enumType the enumeration class
     * @param value a number or a constant name
     * @return true if the enumeration defines it
     */
    public static boolean isDefined(Class<?> enumType, Object value) {
        return getInfo(enumType).isDefined(value);
    }

    /**
     * Tells whether a value, or a name when the value is a string, is one of the constants of the
     * enumeration.
     *
     * @param enumType the enumeration type
     * @param value a number or a constant name
     * @return true if the enumeration defines it
     */
    public static boolean isDefined(RuntimeType enumType, Object value) {
        return getInfo(enumType).isDefined(value);
    }

    /**
     * Gives the name of the constant that has the value.
     *
     * @param enumType the enumeration class
     * @param value the value
     * @return the name, or null when no constant has the value
     */
    public static String getName(Class<?> enumType, long value) {
        return getInfo(enumType).getName(value);
    }

    /**
     * Gives the text of a value: the constant's name, for flags the names of its set flags joined
     * by ", ", else the number.
     *
     * @param enumType the enumeration class
     * @param value the value
     * @return the text of the value
     */
    public static String toString(Class<?> enumType, long value) {
        return getInfo(enumType).format(value);
    }

    /**
     * Parses a constant name, a number, or for flags a comma-separated list of them.
     *
     * @param enumType the enumeration class
     * @param value the text to parse
     * @return the value
     * @throws ArgumentException when the text names no constant
     */
    public static long parse(Class<?> enumType, String value) {
        return getInfo(enumType).parse(value, false);
    }

    /**
     * Parses a constant name, a number, or for flags a comma-separated list of them.
     *
     * @param enumType the enumeration class
     * @param value the text to parse
     * @param ignoreCase whether the names are compared without case
     * @return the value
     * @throws ArgumentException when the text names no constant
     */
    public static long parse(Class<?> enumType, String value, boolean ignoreCase) {
        return getInfo(enumType).parse(value, ignoreCase);
    }

    /**
     * Parses a constant name, a number, or for flags a comma-separated list of them.
     *
     * @param enumType the enumeration type
     * @param value the text to parse
     * @return the value, boxed in the enumeration's underlying type
     * @throws ArgumentException when the text names no constant
     */
    public static Object parse(RuntimeType enumType, String value) {
        return parse(enumType, value, false);
    }

    /**
     * Parses a constant name, a number, or for flags a comma-separated list of them.
     *
     * @param enumType the enumeration type
     * @param value the text to parse
     * @param ignoreCase whether the names are compared without case
     * @return the value, boxed in the enumeration's underlying type
     * @throws ArgumentException when the text names no constant
     */
    public static Object parse(RuntimeType enumType, String value, boolean ignoreCase) {
        SimpleEnum info = getInfo(enumType);
        return info.box(info.parse(value, ignoreCase));
    }

    /**
     * Gives the names of the constants of the enumeration, in the order they were registered.
     *
     * @param enumType the enumeration type
     * @return the names
     */
    public static String[] getNames(RuntimeType enumType) {
        return getInfo(enumType).names.toArray(new String[0]);
    }

    /**
     * Gives the type of the values of the enumeration.
     *
     * @param enumType the enumeration type
     * @return the underlying type, such as Integer
     */
    public static RuntimeType getUnderlyingType(RuntimeType enumType) {
        return TypeHelper.getTypeInfo(getInfo(enumType).underlyingType);
    }

    /**
     * The names and values of an enumeration whose values are distinct constants.
     */
    public static class SimpleEnum {
        final Class<?> enumType;
        final Class<?> underlyingType;
        /** The names in registration order. */
        final ArrayList<String> names = new ArrayList<String>();
        /** The values, normalized to the underlying type, in registration order. */
        final ArrayList<Long> values = new ArrayList<Long>();

        /**
         * @param enumType the enumeration class
         * @param underlyingType the type of its values: Byte, Short, Integer or Long
         */
        public SimpleEnum(Class<?> enumType, Class<?> underlyingType) {
            this.enumType = enumType;
            this.underlyingType = underlyingType;
        }

        /**
         * Adds a constant. Where two names share a value, the first one names it.
         *
         * @param name the name of the constant
         * @param value its value
         */
        protected void addConstant(String name, long value) {
            names.add(name);
            values.add(normalize(value));
        }

        /**
         * Cuts a value to the width of the underlying type, so that for a byte enumeration 0xD9 and
         * (byte) 0xD9 are the same value.
         */
        long normalize(long value) {
            if (underlyingType == Integer.class) {
                return (int) value;
            }
            if (underlyingType == Short.class) {
                return (short) value;
            }
            if (underlyingType == Byte.class) {
                return (byte) value;
            }
            return value;
        }

        Object box(long value) {
            if (underlyingType == Integer.class) {
                return (int) value;
            }
            if (underlyingType == Short.class) {
                return (short) value;
            }
            if (underlyingType == Byte.class) {
                return (byte) value;
            }
            return value;
        }

        boolean isDefined(Object value) {
            if (value == null) {
                throw new ArgumentNullException("value");
            }
            if (value instanceof String) {
                return names.contains(value);
            }
            if (value instanceof Character) {
                return values.contains(normalize((Character) value));
            }
            if (!(value instanceof Number)) {
                throw new ArgumentException("The value passed in must be an enum base or an underlying type for an enum.", "value");
            }
            return values.contains(normalize(((Number) value).longValue()));
        }

        String getName(long value) {
            int index = values.indexOf(normalize(value));
            return index < 0 ? null : names.get(index);
        }

        String format(long value) {
            String name = getName(value);
            return name != null ? name : Long.toString(normalize(value));
        }

        long parse(String value, boolean ignoreCase) {
            if (value == null) {
                throw new ArgumentNullException("value");
            }
            String text = value.trim();
            if (text.length() == 0) {
                throw new ArgumentException("Must specify valid information for parsing in the string.", "value");
            }
            return parseName(text, ignoreCase);
        }

        /**
         * Gives the value of one constant name or number.
         */
        long parseName(String text, boolean ignoreCase) {
            char first = text.charAt(0);
            if (Character.isDigit(first) || first == '-' || first == '+') {
                try {
                    return normalize(Long.parseLong(first == '+' ? text.substring(1) : text));
                } catch (NumberFormatException e) {
                    throw new ArgumentException(
                            "Requested value '" + text + "' was not found.", "value", e);
                }
            }
            for (int i = 0; i < names.size(); i++) {
                String name = names.get(i);
                if (ignoreCase ? name.equalsIgnoreCase(text) : name.equals(text)) {
                    return values.get(i);
                }
            }
            throw new ArgumentException("Requested value '" + text + "' was not found.", "value");
        }
    }

    /**
     * The names and values of an enumeration whose values are bit flags that combine with OR.
     */
    public static class FlaggedEnum extends SimpleEnum {
        /**
         * @param enumType the enumeration class
         * @param underlyingType the type of its values: Byte, Short, Integer or Long
         */
        public FlaggedEnum(Class<?> enumType, Class<?> underlyingType) {
            super(enumType, underlyingType);
        }

        /**
         * A value with a name of its own gives that name; otherwise the names of the largest flags
         * that cover it, joined by ", " from the lowest; a value that they can't cover gives the
         * number.
         */
        @Override
        String format(long value) {
            long normalized = normalize(value);
            String name = getName(normalized);
            if (name != null) {
                return name;
            }
            Integer[] order = new Integer[values.size()];
            for (int i = 0; i < order.length; i++) {
                order[i] = i;
            }
            java.util.Arrays.sort(order, (a, b) -> Long.compareUnsigned(values.get(b), values.get(a)));
            long remaining = normalized;
            ArrayList<String> parts = new ArrayList<String>();
            for (Integer index : order) {
                long flag = values.get(index);
                if (flag != 0 && (remaining & flag) == flag) {
                    remaining &= ~flag;
                    parts.add(0, names.get(index));
                }
            }
            if (remaining != 0 || parts.isEmpty()) {
                return Long.toString(normalized);
            }
            return String.join(", ", parts);
        }

        /**
         * Parses a comma-separated list of names or numbers and ORs their values.
         */
        @Override
        long parse(String value, boolean ignoreCase) {
            if (value == null) {
                throw new ArgumentNullException("value");
            }
            long result = 0;
            for (String part : value.split(",", -1)) {
                String text = part.trim();
                if (text.length() == 0) {
                    throw new ArgumentException("Must specify valid information for parsing in the string.", "value");
                }
                result |= parseName(text, ignoreCase);
            }
            return normalize(result);
        }
    }
}
