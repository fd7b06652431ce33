package com.aspose.drawing.internal.serialization;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * The surrogate handlers a formatter uses, each registered for one type with the size limit of
 * what it may store.
 */
public class HandlerTable {
    private final List<RuntimeType> types = new ArrayList<RuntimeType>();
    private final List<SizeLimit> limits = new ArrayList<SizeLimit>();
    private final List<SurrogateHandler> handlers = new ArrayList<SurrogateHandler>();

    public void register(RuntimeType type, SizeLimit limit, SurrogateHandler handler) {
        types.add(type);
        limits.add(limit);
        handlers.add(handler);
    }

    /**
     * The handler registered for exactly this type, or null.
     */
    public SurrogateHandler find(Class<?> type) {
        int index = types.indexOf(TypeHelper.typeOf(type));
        return index < 0 ? null : handlers.get(index);
    }

    /**
     * The size limit registered with the type's handler, or null.
     */
    public SizeLimit findLimit(Class<?> type) {
        int index = types.indexOf(TypeHelper.typeOf(type));
        return index < 0 ? null : limits.get(index);
    }
}
