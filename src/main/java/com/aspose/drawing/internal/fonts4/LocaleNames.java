/*
 * Keeps a set of distinct font names plus a map from locale ID to name, and picks one name to
 * prefer. register fills both tables, but only the first name for each lcid is kept, and a name
 * already present is not added again. getPreferredName walks the lcid keys and returns the name
 * for the first English lcid it meets; failing that, it returns the first non-empty name it saw.
 * equals compares against a String by set membership, and the static isEqual and isNotEqual
 * helpers build on it, treating a null instance as equal only to a null name.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.Iterator;

public class LocaleNames {
    /**
     * Maps each lcid to the first name registered for it; later registrations for the same lcid
     * are ignored.
     */
    private Hashtable2 lcidNames = new Hashtable2();
    /**
     * Used as a set, with each name stored as both key and value.
     */
    private Hashtable2 names = new Hashtable2();

    public LocaleNames() {
    }

    public LocaleNames(String name) {
        // The single name is filed under 1033, the ENGLISH_AMERICAN value below, so
        // getPreferredName returns it.
        register(name, 1033);
    }

    public final void register(String name, int lcid) {
        if (!names.containsKey(name)) {
            names.add(name, name);
        }
        if (!lcidNames.containsKey(Integer.valueOf(lcid))) {
            lcidNames.add(Integer.valueOf(lcid), name);
        }
    }

    public final boolean containsName(String name) {
        return names.containsKey(name);
    }

    public final String[] getNames() {
        // The array is sized from the key count and filled in whatever order the key collection
        // iterates.
        String[] result = new String[names.getKeys().size()];
        int i = 0;
        Iterator iterator = names.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                result[i++] = name;
            }
        } finally {
            // Disposes the iterator when it is Disposable, whether the loop finishes or throws.
            if (TypeHelper.isOfType(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        return result;
    }

    public final String getPreferredName() {
        String name = StringFormatter.EMPTY;
        Iterator iterator = lcidNames.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                int lcid = TypeHelper.unbox(iterator.next(), int.class).intValue();
                // Remembers the first non-empty name as a fallback; entries whose name is null or
                // empty are passed over.
                if (StringFormatter.isNullOrEmpty(name)) {
                    name = (String) lcidNames.get(Integer.valueOf(lcid));
                }

                // The first English lcid reached wins, with no ranking among them. Example: if the
                // keys iterate as 1036 then 2057, the 2057 name is returned; with only 1036 and
                // 1031, the 1036 name is returned.
                if (lcid == 1033 ||
                        lcid == 3081 ||
                        lcid == 2057 ||
                        lcid == 4105 ||
                        lcid == 5129) {
                    return (String) lcidNames.get(Integer.valueOf(lcid));
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        return name;
    }

    public static boolean isEqual(LocaleNames localeNames, String name) {
        if (localeNames != null) {
            // A non-null instance matches when the string is one of its registered names.
            return localeNames.equals(name);
        }
        if (name == null) {
            return true;
        }
        return false;
    }

    public static boolean isEqual(String name, LocaleNames localeNames) {
        if (localeNames != null) {
            return localeNames.equals(name);
        }
        if (name == null) {
            return true;
        }
        return false;
    }

    /**
     * This is the exact negation of the matching isEqual overload.
     */
    public static boolean isNotEqual(LocaleNames localeNames, String name) {
        if (localeNames != null) {
            return !localeNames.equals(name);
        }
        if (name == null) {
            return false;
        }
        return true;
    }

    public static boolean isNotEqual(String name, LocaleNames localeNames) {
        if (localeNames != null) {
            return !localeNames.equals(name);
        }
        if (name == null) {
            return false;
        }
        return true;
    }

    /**
     * Integer constants for the English lcids that getPreferredName prefers, also registered with
     * the Enum base under the names listed below.
     */
    public static final class LocaleId extends com.aspose.drawing.system.Enum {
        public static final int ENGLISH_AMERICAN = 1033;
        public static final int ENGLISH_BRITISH = 2057;
        public static final int ENGLISH_AUSTRALIAN = 3081;
        public static final int ENGLISH_CANADIAN = 4105;
        public static final int ENGLISH_NEW_ZEALAND = 5129;

        static {
            com.aspose.drawing.system.Enum.register(new LocaleIdDefinition());
        }

        private LocaleId() {
        }

        private static final class LocaleIdDefinition extends com.aspose.drawing.system.Enum.SimpleEnum {
            LocaleIdDefinition() {
                super(LocaleId.class, Integer.class);

                addConstant("English_American", 1033L);
                addConstant("English_British", 2057L);
                addConstant("English_Australian", 3081L);
                addConstant("English_Canadian", 4105L);
                addConstant("English_NewZealand", 5129L);
            }
        }
    }

    @Override
    public boolean equals(Object objToCompare) {
        // A String argument is tested for membership in the names set. Anything else, including
        // another LocaleNames holding the same names, is equal only when it is this same instance.
        String name = TypeHelper.as(objToCompare, String.class);
        if (name != null) {
            return containsName(name);
        }
        return ObjectUtils.referenceEquals(this, objToCompare);
    }
}
