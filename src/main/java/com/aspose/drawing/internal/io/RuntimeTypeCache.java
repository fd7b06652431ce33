/*
 * Process-wide cache that hands out one RuntimeAttribute per Java Class and creates it on the
 * first request.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.annotations.StaticClass;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.util.HashMap;
import java.util.Map;

@StaticClass
public final class RuntimeTypeCache {
	
	private final static Map<Class<?>, RuntimeType> typeCache = new HashMap<Class<?>, RuntimeType>();

	private RuntimeTypeCache() {}

	public static RuntimeType getRuntimeType(final Class<?> aClass) {
		if(aClass == null){
			throw new ArgumentNullException("aClass", "Class should be not null");
		}

		// Locking the map makes the get-then-put atomic, so concurrent callers asking for the same
		// class share one instance. Entries are never removed.
		synchronized (typeCache) {
			RuntimeType result = typeCache.get(aClass);
			if (result == null) {
				result = new RuntimeAttribute(aClass);
				typeCache.put(aClass, result);
			}
			return result;
		}
	}
}
