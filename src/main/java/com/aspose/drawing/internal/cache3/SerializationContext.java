/*
 * Holds what serialization needs: a formatter and an ordered list of type-to-surrogate pairs.
 * create fills the formatter with a DefaultFormatter, and CacheOptions.create uses create the same
 * way. addSurrogate appends to the same list that getSurrogates returns.
 */
package com.aspose.drawing.internal.cache3;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.serialization.DefaultFormatter;
import com.aspose.drawing.internal.serialization.Formatter;
import com.aspose.drawing.internal.serialization.SerializationSurrogate;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Serialization context
 *
 */
public class SerializationContext {
    /**
     * The plain constructor leaves formatter null; use create to get the default formatter.
     */
    public SerializationContext() {
    }

    public static SerializationContext create() {
        SerializationContext tmp = new SerializationContext();

        {
            tmp.formatter = new DefaultFormatter();
        }
        return tmp;
    }

    private Formatter formatter;

    public final Formatter getFormatter() {
        return formatter;
    }

    public final void setFormatter(Formatter value) {
        formatter = value;
    }

    /**
     * Final and created once, so the list returned by getSurrogates is the live list that
     * addSurrogate appends to.
     */
    private final IGenericList<KeyValuePair<java.lang.Class, SerializationSurrogate>> surrogates = new List<>();

    public final IGenericList<KeyValuePair<java.lang.Class, SerializationSurrogate>> getSurrogates() {
        return surrogates;
    }

    /**
     * Rejects a null surrogate but accepts a null type; no check is made here for a type that is
     * already in the list.
     */
    public final <T> void addSurrogate(Class type, SerializationSurrogate serializationSurrogate) {
        if (serializationSurrogate == null) {
            throw new ArgumentNullException("serializationSurrogate", "serialization surrogate is null.");
        }

        getSurrogates().addItem(new KeyValuePair<java.lang.Class, SerializationSurrogate>(type,
                serializationSurrogate));
    }
}
