package com.aspose.drawing.internal.collections2;

import java.util.HashMap;

/**
 * Values under long keys.
 *
 * @param <V> the value type
 */
public class LongKeyMap<V> extends HashMap<Long, V> {
}
