package com.aspose.drawing.internal.concurrency;

import com.aspose.drawing.internal.allocation.LockedMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.RuntimeType;

/**
 * Contains mapping between types and cached default instances of these types.
 */
public final class TypeInstanceCache
{
    final static LockedMap<Class, Object> instances = new LockedMap<Class, Object>();

    private TypeInstanceCache() { }

    /**
     * Provides instance of specified type.
     * At first time it creates the default instance (null for non-primitive types) and stores it in cache.
     * Each further call will just get instance from cache.
     *
     * @param type Type to be instantiated.
     * @return Cached instance of required type.
     */
    public static <T> T getInstance(Class type) {
        // containsKey is checked instead of testing find for null, because null is the cached
        // default for non-primitive types.
        if (instances.containsKey(type)) {
            return (T)instances.find(type);
        }

        Object instance = createDefault(TypeHelper.getRuntimeType(type));
        instances.store(type, instance);

        return (T)instance;
    }

    /**
     * Checks that given object equals the cached instance of specified type.
     *
     * @param type Type whose cached instance is compared.
     * @param instance Instance to be checked.
     * @return True if given object equals the cached instance. False otherwise.
     */
    public static <T> boolean isInstanceOf(Class<T> type, T instance) {
        // For a non-primitive type the cached value is null, so only a null instance matches.
        return ObjectUtils.areEqual(instance, getInstance(type));
    }

    public static boolean isInstanceOf(Object instance, Class type) {
        return ObjectUtils.areEqual(instance, getInstance(type));
    }

    public static boolean sharesMemberType(RuntimeType type1, RuntimeType type2) {
        // Only the direct interfaces of type1 are compared with type2, by class identity.
        for (RuntimeType interfaceType : type1.getInterfaces()) {
            if (interfaceType.getJavaClass() == type2.getJavaClass()) {
                return true;
            }
        }
        return false;
    }

    private static Object createDefault(RuntimeType type) {
        if (type.isPrimitive()) {
            return TypeHelper.createInstance(type.getJavaClass());
        }
        return null;
    }
}
