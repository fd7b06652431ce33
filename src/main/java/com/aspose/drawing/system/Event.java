package com.aspose.drawing.system;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An event: the handlers to call when it is raised, in the order they were added. A handler that
 * is added twice is called twice; removing takes out the last one that matches.
 *
 * @param <T> the handler type
 */
public class Event<T> {
    /**
     * The handlers, in the order they were added. It may be read while handlers are added or
     * removed.
     */
    public final List<T> invocationList = new CopyOnWriteArrayList<T>();

    /**
     * Adds a handler; null is ignored.
     *
     * @param handler the handler
     */
    public void add(T handler) {
        if (handler != null) {
            invocationList.add(handler);
        }
    }

    /**
     * Removes the last handler that matches: delegates match by their ids when both have one, any
     * other handlers by equals.
     *
     * @param handler the handler
     */
    public void remove(T handler) {
        if (handler == null) {
            return;
        }
        for (int i = invocationList.size() - 1; i >= 0; i--) {
            T each = invocationList.get(i);
            boolean same = each instanceof MulticastDelegate && handler instanceof MulticastDelegate
                    ? MulticastDelegate.op_Equality((MulticastDelegate) each, (MulticastDelegate) handler)
                    : each.equals(handler);
            if (same) {
                invocationList.remove(i);
                return;
            }
        }
    }
}
