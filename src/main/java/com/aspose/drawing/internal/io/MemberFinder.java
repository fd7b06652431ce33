/*
 * Answers reflection queries about one Java class: its fields, constructors, methods, properties
 * assembled from accessor methods, nested types and interfaces, each optionally filtered by name.
 * The constructor takes one snapshot of the class hierarchy through MemberSnapshot, which the
 * field, constructor and method searches read, while nested-type and interface searches ask Class
 * directly. Every find method keeps its own ResultCache, created on first use and keyed by the
 * requested name. Properties are derived rather than read: the full method list is split into
 * getters and setters, reduced to the most derived overrides, paired by name and signature, then
 * cut to one property per name.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.Reflection.AmbiguousMatchException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.util3.ArgumentValidator;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

class MemberFinder {
    private Class targetType;
    private MemberSnapshot memberSnapshot = new MemberSnapshot();

    /**
     * One cache per member kind, each null until its find method first runs; interfaceCache and
     * nestedTypeCache share an element type but keep separate entries.
     */
    private ResultCache<RuntimeConstructor> constructorCache;
    private ResultCache<JavaMethod>         methodCache;
    private ResultCache<RuntimeField>       fieldCache;
    private ResultCache<JavaProperty>       propertyCache;
    private ResultCache<RuntimeAttribute>   interfaceCache;
    private ResultCache<RuntimeAttribute>   nestedTypeCache;

    public MemberFinder(Class targetType) {
        this.targetType = targetType;
        // targetType must already be assigned here, because the inner MemberSnapshot reads it
        // while walking the hierarchy; the field initializer created the snapshot object but left
        // it empty.
        this.memberSnapshot.load();
    }

    /**
     * Results are keyed by name alone, so a later call with the same name but different
     * bindingFlags gets the list built under the first call's flags. A null name uses the cache's
     * single null slot, while an empty name is its own key, though both build the list with a null
     * filter name.
     */
    public List<RuntimeField> findFields(int bindingFlags, String name) {
        if (fieldCache == null)
            fieldCache = new ResultCache<RuntimeField>();

        List<RuntimeField> result = fieldCache.lookup(name);
        if (result == null) {
            boolean nameEmpty = StringFormatter.isNullOrEmpty(name);
            MemberFilter filter = new MemberFilter(nameEmpty ? null : name, bindingFlags);
            result = collectFields(filter);
            fieldCache.store(name, result);
        }
        return result;
    }

    public List<RuntimeConstructor> findConstructors(int bindingFlags, String name) {
        if (constructorCache == null)
            constructorCache = new ResultCache<RuntimeConstructor>();

        List<RuntimeConstructor> result = constructorCache.lookup(name);
        if (result == null) {
            boolean nameEmpty = StringFormatter.isNullOrEmpty(name);
            MemberFilter filter = new MemberFilter(nameEmpty ? null : name, bindingFlags);
            result = collectConstructors(filter);
            constructorCache.store(name, result);
        }
        return result;
    }

    public List<JavaMethod> findMethods(int bindingFlags, String name) {
        if (methodCache == null)
            methodCache = new ResultCache<JavaMethod>();

        List<JavaMethod> result = methodCache.lookup(name);
        if (result == null) {
            boolean nameEmpty = StringFormatter.isNullOrEmpty(name);
            MemberFilter filter = new MemberFilter(nameEmpty ? null : name, bindingFlags);
            result = collectMethods(filter);
            methodCache.store(name, result);
        }
        return result;
    }

    public List<JavaProperty> findProperties(int bindingFlags, String name) {
        if (propertyCache == null)
            propertyCache = new ResultCache<JavaProperty>();

        List<JavaProperty> result = propertyCache.lookup(name);
        if (result == null) {
            // The unfiltered property list is built once per finder and kept in the null slot, so
            // later names only filter it; the bindingFlags of whichever call built it decide its
            // contents.
            List<JavaProperty> propertySnapshot = propertyCache.lookup(null);
            if (propertySnapshot == null) {
                propertySnapshot = collectProperties(bindingFlags);
                propertyCache.store(null, propertySnapshot);
            }
            boolean nameEmpty = StringFormatter.isNullOrEmpty(name);
            MemberFilter filter = new MemberFilter(nameEmpty ? null : name, bindingFlags);
            // Name filtering happens after pairing, so a getter and setter are matched before the
            // name decides whether their property is returned.
            result = filterPropertiesByName(filter, propertySnapshot);
            propertyCache.store(name, result);
        }
        return result;
    }

    public List<RuntimeProperty> findEvents(int bindingFlags, String name) {
        return new List<RuntimeProperty>();
    }

    private List<JavaProperty> collectProperties(int bindingFlags) {
        // A null name asks for the unfiltered method list, which then also stays in methodCache's
        // null slot for later findMethods calls.
        List<JavaMethod> allMethods = findMethods(bindingFlags, null);
        // Only methods flagged special-name count as accessors; a method that is neither isGetter
        // nor isSetter plays no part in any property.
        List<JavaMethod> getters = filterMethods(allMethods, new Predicate<JavaMethod>() {
            @Override
            public boolean invoke(JavaMethod m) {
                return m.isSpecialName() && m.isGetter;
            }
        });
        List<JavaMethod> setters = filterMethods(allMethods, new Predicate<JavaMethod>() {
            @Override
            public boolean invoke(JavaMethod m) {
                return m.isSpecialName() && m.isSetter;
            }
        });
        // Overrides are collapsed first so that each signature offers at most one getter and one
        // setter to the pairing step.
        return pairAccessors(filterOverridden(getters), filterOverridden(setters));
    }

    /**
     * Compares every ordered pair, so cost grows with the square of the list size. For a pair with
     * the same signature, the one declared in the subclass is offered; otherwise the inner method
     * is offered as is, and addMostSpecific keeps one method per signature. A one-element list
     * returns that element, because isSameSignature never pairs a method with itself.
     */
    private List<JavaMethod> filterOverridden(List<JavaMethod> allMethods) {
        List<JavaMethod> result = new List<JavaMethod>();
        for (JavaMethod m1 : allMethods) {
            for (JavaMethod m2 : allMethods) {
                if (isSameSignature(m1, m2)) {
                    // When neither declaring type is a subclass of the other, m2 is the one
                    // offered.
                    JavaMethod mostSpecific = m1.getDeclaringType().isSubclassOf(m2.getDeclaringType()) ? m1 : m2;
                    addMostSpecific(result, mostSpecific);
                } else {
                    addMostSpecific(result, m2);
                }
            }
        }
        return result;
    }

    /**
     * Adds method unless it is already present. If a method with the same signature is already
     * kept, method replaces it only when its declaring type is a subclass of the kept one's, so
     * between unrelated types the first seen stays.
     */
    private void addMostSpecific(List<JavaMethod> result, JavaMethod method) {
        if (!result.containsItem(method)) {
            JavaMethod existing = null;
            for (JavaMethod m : result) {
                if (isSameSignature(m, method)) {
                    existing = m;
                    break;
                }
            }
            if (existing != null) {
                if (method.getDeclaringType().isSubclassOf(existing.getDeclaringType())) {
                    result.removeItem(existing);
                    result.addItem(method);
                }
            } else {
                result.addItem(method);
            }
        }
    }

    private boolean isSameSignature(JavaMethod m1, JavaMethod m2) {
        // The reference test m1 != m2 means a method never matches itself, which filterOverridden
        // relies on for the diagonal of its pair loop.
        return StringFormatter.areEqual(m1.getName(), m2.getName()) && ArgumentValidator.methodMatches(m1.method, m2.method.getParameterTypes()) && m1 != m2;
    }

    public List<RuntimeAttribute> findNestedTypes(int bindingFlags, String name) {
        if (nestedTypeCache == null)
            nestedTypeCache = new ResultCache<RuntimeAttribute>();

        List<RuntimeAttribute> result = nestedTypeCache.lookup(name);
        if (result == null) {
            boolean nameEmpty = StringFormatter.isNullOrEmpty(name);
            MemberFilter filter = new MemberFilter(nameEmpty ? null : name, bindingFlags);
            result = new List<RuntimeAttribute>();
            collectDeclaredTypes(filter, targetType, result);
            nestedTypeCache.store(name, result);
        }
        return result;
    }

    public List<RuntimeAttribute> findInterfaces(int bindingFlags, String name) {
        if (interfaceCache == null)
            interfaceCache = new ResultCache<RuntimeAttribute>();

        List<RuntimeAttribute> result = interfaceCache.lookup(name);
        if (result == null) {
            boolean nameEmpty = StringFormatter.isNullOrEmpty(name);
            MemberFilter filter = new MemberFilter(nameEmpty ? null : name, bindingFlags);
            result = new List<RuntimeAttribute>();
            collectInterfaceTypes(filter, targetType, result);
            interfaceCache.store(name, result);
        }
        return result;
    }

    private List<RuntimeField> collectFields(MemberFilter filter) {
        List<RuntimeField> result = new List<RuntimeField>();
        for (Field field : memberSnapshot.getFields()) {
            if (filter.matches(field.getName())) {
                int mod              = field.getModifiers();
                boolean isPublic     = Modifier.isPublic(mod);
                // isCallerType is true only for fields declared in a class other than targetType,
                // that is, the inherited ones.
                boolean isCallerType = field.getDeclaringClass().equals(targetType) == false;
                boolean isStatic     = Modifier.isStatic(mod);
                int flags            = RuntimeAttribute.toBindingFlags(isPublic, isCallerType, isStatic);
                result.addItem(new RuntimeField(field, flags));
            }
        }
        return result;
    }

    private List<RuntimeConstructor> collectConstructors(MemberFilter filter) {
        List<RuntimeConstructor> result = new List<RuntimeConstructor>();
        for (Constructor constructor : memberSnapshot.getConstructors()) {
            // Constructor.getName gives the class's binary name, so under name-filtering mode 1
            // only that full name, or a null or empty request, selects constructors.
            if (filter.matches(constructor.getName())) {
                int mod              = constructor.getModifiers();
                boolean isPublic     = Modifier.isPublic(mod);
                boolean isStatic     = Modifier.isStatic(mod);
                boolean isCallerType = false;
                int flags            = RuntimeAttribute.toBindingFlags(isPublic, isCallerType, isStatic);
                result.addItem(new RuntimeConstructor(constructor, flags));
            }
        }
        return result;
    }

    private List<JavaMethod> collectMethods(MemberFilter filter) {
        List<JavaMethod> result = new List<JavaMethod>();
        for (Method method : memberSnapshot.getMethods()) {
            if (filter.matches(method.getName())) {
                int mod              = method.getModifiers();
                boolean isPublic     = Modifier.isPublic(mod);
                boolean isStatic     = Modifier.isStatic(mod);
                // Always false here, whereas collectFields sets it for inherited fields.
                boolean isCallerType = false;
                int flags            = RuntimeAttribute.toBindingFlags(isPublic, isCallerType, isStatic);
                result.addItem(new JavaMethod(method, flags));
            }
        }
        return result;
    }

    /**
     * Each getter takes at most one setter, and two or more candidates raise
     * AmbiguousMatchException. A paired setter is removed from setters so it cannot pair again,
     * and the setters left over become setter-only properties with a null getter. The removal does
     * not touch any cache, since setters is the new list built by filterOverridden.
     */
    private List<JavaProperty> pairAccessors(List<JavaMethod> getters, List<JavaMethod> setters) {
        List<JavaProperty> result = new List<JavaProperty>();
        for (JavaMethod getter : getters) {
            List<JavaMethod> matches = findMatchingMethods(getter, setters);
            if (matches.size() > 1)
                throw new AmbiguousMatchException();
            JavaMethod setter = (matches.size() == 1) ? matches.get_Item(0) : null;
            if (setter != null)
                setters.removeItem(setter);
            int idx = getter.getIndex();
            result.addItem(new JavaProperty(getter, setter, idx));
        }
        for (JavaMethod setter : setters) {
            int idx = setter.getIndex();
            result.addItem(new JavaProperty(null, setter, idx));
        }
        return removeDuplicates(result);
    }

    private List<JavaProperty> removeDuplicates(List<JavaProperty> properties) {
        List<JavaProperty> result = new List<JavaProperty>();
        for (JavaProperty prop : properties) {
            if (!result.containsItem(prop)) {
                addUniqueProperty(result, prop);
            }
        }
        return result;
    }

    /**
     * The declaring type compared is that of getMethod(true), or of getBaseMethod(true) when the
     * former is null; the newer property replaces the kept one only when its type is a subclass,
     * and the replacement moves to the end of the list.
     */
    private void addUniqueProperty(List<JavaProperty> result, JavaProperty prop) {
        if (!result.containsItem(prop)) {
            JavaProperty existing = null;
            for (JavaProperty p : result) {
                if (p.getName().equals(prop.getName())) {
                    existing = p;
                    break;
                }
            }
            if (existing != null) {
                RuntimeType existingType;
                if (existing.getMethod(true) != null)
                    existingType = existing.getMethod(true).getDeclaringType();
                else
                    existingType = existing.getBaseMethod(true).getDeclaringType();
                RuntimeType newType;
                if (prop.getMethod(true) != null)
                    newType = prop.getMethod(true).getDeclaringType();
                else
                    newType = prop.getBaseMethod(true).getDeclaringType();
                if (newType.isSubclassOf(existingType)) {
                    result.removeItem(existing);
                    result.addItem(prop);
                }
            } else {
                result.addItem(prop);
            }
        }
    }

    private List<JavaMethod> findMatchingMethods(JavaMethod getter, List<JavaMethod> setters) {
        List<JavaMethod> matches = new List<JavaMethod>();
        for (JavaMethod setter : setters) {
            if (isOverloadMatch(getter, setter)) {
                matches.addItem(setter);
            }
        }
        return matches;
    }

    /**
     * Four tests must all pass: the names agree after each drops its own prefixLength characters,
     * both share one declaring RuntimeType compared by reference, the getter returns something
     * other than void, and the setter returns void. If both prefixes are three characters long,
     * getWidth and setWidth both reduce to Width.
     */
    private boolean isOverloadMatch(JavaMethod getter, JavaMethod setter) {
        String getterName = getter.getName();
        String setterName = setter.getName();
        if (!StringFormatter.areEqual(StringFormatter.substring(getterName, getter.prefixLength), StringFormatter.substring(setterName, setter.prefixLength))) {
            return false;
        }
        if (getter.getDeclaringType() != setter.getDeclaringType()) {
            return false;
        }
        RuntimeParameter getterReturn = getter.getReturnParameter();
        RuntimeParameter setterReturn = setter.getReturnParameter();
        if (TypeHelper.getType(void.class).hasSameJavaClass(getterReturn.getParameterType())) {
            return false;
        }
        if (!TypeHelper.getType(void.class).hasSameJavaClass(setterReturn.getParameterType())) {
            return false;
        }
        // The setter must take the getter's parameters followed by the getter's return type.
        RuntimeParameter[] getterParams = getter.getParameters();
        List<RuntimeType> getterTypes = new List<RuntimeType>();
        for (RuntimeParameter p : getterParams) {
            getterTypes.addItem(p.getParameterType());
        }
        getterTypes.addItem(getterReturn.getParameterType());
        // For a getter int getItem(int i), the setter must accept (int, int): the index first,
        // then the value.
        return ArgumentValidator.signatureMatches(setter, getterTypes.toArray(new RuntimeType[0]));
    }

    private List<JavaProperty> filterPropertiesByName(MemberFilter filter, List<JavaProperty> properties) {
        List<JavaProperty> result = new List<JavaProperty>();
        for (JavaProperty p : properties) {
            if (filter.matches(p.getName())) {
                result.addItem(p);
            }
        }
        return result;
    }

    private void collectDeclaredTypes(MemberFilter filter, Class targetType, List<RuntimeAttribute> result) {
        // Only classes declared directly in targetType are listed, since getDeclaredClasses leaves
        // out inherited member classes; names are compared by simple name.
        for (Class type : targetType.getDeclaredClasses()) {
            if (filter.matches(type.getSimpleName())) {
                RuntimeAttribute attr = new RuntimeAttribute(type);
                if (!result.containsItem(attr)) {
                    result.addItem(attr);
                }
            }
        }
    }

    /**
     * Recurses into the superclass first, then adds the type itself when it is an interface, then
     * recurses into each interface it lists, so a class target is never added but an interface
     * target is. For class B extends A implements I, where A implements J, the result is [J, I].
     */
    private void collectInterfaceTypes(MemberFilter filter, Class targetType, List<RuntimeAttribute> result) {
        if (targetType.getSuperclass() != null) {
            collectInterfaceTypes(filter, targetType.getSuperclass(), result);
        }
        if (targetType.isInterface()) {
            if (filter.matches(targetType.getSimpleName())) {
                RuntimeAttribute attr = new RuntimeAttribute(targetType);
                if (!result.containsItem(attr)) {
                    result.addItem(attr);
                }
            }
        }
        for (Class iFace : targetType.getInterfaces()) {
            collectInterfaceTypes(filter, iFace, result);
        }
    }

    private List<JavaMethod> filterMethods(List<JavaMethod> source, Predicate<JavaMethod> predicate) {
        List<JavaMethod> result = new List<JavaMethod>();
        for (JavaMethod method : source) {
            if (predicate.invoke(method)) {
                result.addItem(method);
            }
        }
        return result;
    }

    private static class MemberFilter {
        private int mode;
        private String name;

        public MemberFilter(String name, int mode) {
            this.mode = mode;
            this.name = name;
        }

        // Mode 1: exact match (a null filter name accepts any non-null name); mode 2: comparison with option 3; otherwise every name matches.
        public boolean matches(String name) {
            // mode is the caller's whole bindingFlags value, not a single bit: only exactly 1 or
            // exactly 2 filter by name, so flags of 3 or 20 return every member whatever name was
            // asked for.
            if (mode == 1) {
                return (this.name == null && name != null) || StringFormatter.areEqual(this.name, name);
            }
            if (mode == 2) {
                return StringFormatter.equalsWithComparison(this.name, name, (short) 3);
            }
            return true;
        }
    }

    // Keeps results for at most MAX_ENTRIES names, dropping the oldest; the null key holds the unfiltered result.
    private class ResultCache<T> {
        /**
         * One lock guards entries, insertionOrder and nullKeyValue together so the dictionary and
         * the order list stay in step.
         */
        private final Object lock = new Object();
        private final Dictionary<String, List<T>> entries = new Dictionary<String, List<T>>();
        private List<T> nullKeyValue = null;
        private final List<String> insertionOrder = new List<String>();
        /**
         * The null slot is outside this limit, so a cache holds up to ten named lists plus one
         * unfiltered list.
         */
        private static final int MAX_ENTRIES = 10;

        void store(String key, List<T> list) {
            if (key == null) {
                synchronized (lock) {
                    nullKeyValue = list;
                }
                return;
            }
            synchronized (lock) {
                // Eviction is first in, first out: lookups do not refresh a key, and storing an
                // existing key changes neither its value nor its position. After eleven distinct
                // names, the first is dropped and its next query is computed again.
                if (!entries.containsKey(key)) {
                    entries.addItem(key, list);
                    insertionOrder.addItem(key);
                    if (insertionOrder.size() > MAX_ENTRIES) {
                        String oldest = insertionOrder.get_Item(0);
                        entries.removeItemByKey(oldest);
                        insertionOrder.removeAt(0);
                    }
                }
            }
        }

        List<T> lookup(String key) {
            if (key == null) {
                synchronized (lock) {
                    return nullKeyValue;
                }
            }
            synchronized (lock) {
                @SuppressWarnings("unchecked")
                List<T>[] out = new List[]{null};
                // The value comes back through the one-element array out; callers treat a null
                // return as not yet computed.
                entries.tryGetValue(key, out);
                return out[0];
            }
        }
    }

    /**
     * Filled once per finder; its arrays are what collectFields, collectConstructors and
     * collectMethods iterate.
     */
    private class MemberSnapshot {
        Field[] fields;
        Constructor[] constructors;
        Method[] methods;

        void load() {
            List<Field> fieldList = new List<Field>();
            List<Method> methodList = new List<Method>();
            collectHierarchy(targetType, fieldList, methodList);
            this.fields = fieldList.toArray(new Field[0]);
            // Constructors come only from targetType itself, public or not; superclass
            // constructors are never listed.
            this.constructors = targetType.getDeclaredConstructors();
            this.methods = methodList.toArray(new Method[0]);
        }

        // Walks from the topmost superclass down, so an overriding method replaces the one it overrides.
        private void collectHierarchy(Class currentClass, List<Field> fieldList, List<Method> methodList) {
            // Only the superclass chain is walked, not interfaces, and the walk stops before
            // Object, so Object's members and methods declared only in implemented interfaces are
            // left out.
            if (currentClass.getSuperclass() != null && currentClass.getSuperclass() != Object.class) {
                collectHierarchy(currentClass.getSuperclass(), fieldList, methodList);
            }
            // Every field of targetType is kept, private ones too, but a superclass contributes
            // only non-private fields; fields are not merged, so a hidden field appears once per
            // declaring class.
            for (Field field : currentClass.getDeclaredFields()) {
                if (currentClass.equals(targetType)) {
                    fieldList.addItem(field);
                    continue;
                }
                int mod = field.getModifiers();
                if (!Modifier.isPrivate(mod))
                    fieldList.addItem(field);
            }
            for (Method method : currentClass.getDeclaredMethods()) {
                int mod = method.getModifiers();
                // Private methods count only when targetType declares them, and bridge methods are
                // skipped so just the method with the declared signature remains.
                if (Modifier.isPrivate(mod)) {
                    if (!currentClass.equals(targetType))
                        continue;
                }
                if (method.isBridge()) {
                    continue;
                }
                Method[] out = new Method[]{null};
                // A listed method with the same name and matching parameters, typically from a
                // superclass, is removed first, so the list keeps one entry per signature, the
                // most derived one.
                if (findOverridden(method, methodList, out)) {
                    boolean removeResult = methodList.removeItem(out[0]);
                    if (!removeResult)
                        throw new IllegalStateException();
                }
                methodList.addItem(method);
            }
        }

        /**
         * Returns the first match through out[0]; isSameMethod compares names, then asks
         * ArgumentValidator.methodMatches about the parameter types.
         */
        private boolean findOverridden(Method childMethod, List<Method> superMethods, Method[] out) {
            for (Method superMethod : superMethods) {
                if (isSameMethod(superMethod, childMethod)) {
                    out[0] = superMethod;
                    return true;
                }
            }
            return false;
        }

        private boolean isSameMethod(Method m1, Method m2) {
            if (m1.getName().equals(m2.getName())) {
                return ArgumentValidator.methodMatches(m1, m2.getParameterTypes());
            }
            return false;
        }

        Field[] getFields() {
            if (this.fields == null) {
                this.fields = targetType.getFields();
            }
            return this.fields;
        }

        Constructor[] getConstructors() {
            if (this.constructors == null) {
                this.constructors = targetType.getConstructors();
            }
            return this.constructors;
        }

        Method[] getMethods() {
            if (this.methods == null) {
                this.methods = targetType.getMethods();
            }
            return this.methods;
        }
    }
}
