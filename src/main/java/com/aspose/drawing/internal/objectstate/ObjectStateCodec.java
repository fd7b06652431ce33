/*
 * Captures an object's state by walking its runtime type and then each base type in turn. For
 * every field it records either the raw value or, for members marked with PersistentState, a
 * recursively captured nested state. restore writes the values back, recursing into nested states.
 * The target's runtime type must equal the recorded type exactly.
 */
package com.aspose.drawing.internal.objectstate;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.persistence.PersistentState;
import com.aspose.drawing.internal.io.FieldMember;
import com.aspose.drawing.internal.io.PropertyMember;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.List;

import java.lang.reflect.Modifier;

/**
 * Encodes and decodes object state for persistent save/restore.
 */
public final class ObjectStateCodec {
    private ObjectStateCodec() {
    }

    public static ObjectState capture(Object target) {
        // A null target yields null. Inside the recursion, this is how a null annotated field is
        // recorded.
        if (target == null) {
            return null;
        }

        List<FieldSnapshot> fields = new List<FieldSnapshot>();
        RuntimeType type = ObjectUtils.getType(target);

        // Fields of base types are appended after those of the derived type, and the walk stops
        // when getBaseType returns null.
        while (type != null) {
            for (FieldMember field : type.getFields(54)) {
                // A field counts as persistent if it carries the annotation (inherited annotations
                // included) or if a matching accessor does.
                boolean persistent = field.getCustomAttributes(TypeHelper.typeOf(PersistentState.class), true).length > 0;

                if (!persistent) {
                    persistent = isAnnotatedAccessor(type, field.getName());
                }
                // For property backing fields the annotation of the property decides
                if (StringFormatter.endsWith(field.getName(), "BackingField")) {
                    PropertyMember property = findBackingFieldProperty(field, type);
                    persistent = property.getCustomAttributes(TypeHelper.typeOf(PersistentState.class), true).length > 0;
                }

                // && binds tighter than ||, so a field is captured if it is neither init-only nor
                // final, or if it is persistent. Final persistent fields are therefore captured
                // too.
                if (!field.isInitOnly() && !Modifier.isFinal(field.getField().getModifiers()) || persistent) {
                    if (!field.isPublic() || !field.getField().isAccessible()) {
                        field.getField().setAccessible(true);
                    }

                    Object value;
                    if (persistent) {
                        // Annotated members are captured recursively as nested state
                        value = capture(field.getValue(target));
                    } else {
                        value = field.getValue(target);
                    }
                    // The persistent flag is stored as nested, which tells restore to recurse
                    // instead of assigning.
                    fields.addItem(new FieldSnapshot(field, value, persistent));
                }
            }
            type = type.getBaseType();
        }

        return new ObjectState(ObjectUtils.getType(target), (FieldSnapshot[]) fields.toArray(new FieldSnapshot[0]));
    }

    /**
     * Checks if a property/method accessor for the given name has @PersistentState.
     */
    private static boolean isAnnotatedAccessor(RuntimeType type, String name) {
        // Method names are matched ignoring case, so a field "width" matches getWidth(), isWidth()
        // or hasWidth() with no parameters, or setWidth taking exactly one parameter of the
        // declaring class itself. The first method that matches decides the result, whether or not
        // it is annotated. Only methods declared on this type are checked.
        Class<?> jc = type.getJavaClass();
        for (java.lang.reflect.Method m : jc.getDeclaredMethods()) {
            Class<?> params[] = m.getParameterTypes();
            if ((m.getName().equalsIgnoreCase("get" + name)
                    || m.getName().equalsIgnoreCase("is" + name)
                    || m.getName().equalsIgnoreCase("has" + name))
                    && params.length == 0) {
                return m.getAnnotation(PersistentState.class) != null;
            } else if (m.getName().equalsIgnoreCase("set" + name)
                    && params.length == 1 && params[0] == jc) {
                return m.getAnnotation(PersistentState.class) != null;
            }
        }
        return false;
    }

    public static void restore(Object target, ObjectState state) {
        // Two nulls are accepted as a no-op, while exactly one null throws. The type check
        // compares by reference.
        if (target == null && state == null) {
            return;
        }

        if (target == null) {
            throw new ArgumentNullException("targetObject");
        }

        if (state == null) {
            throw new ArgumentNullException("objectState");
        }

        if (ObjectUtils.getType(target) != state.getType()) {
            throw new ArgumentException(StringFormatter.format("Object state type mismatch, object type: {0}, state type: {1}",
                    new Object[] { ObjectUtils.getType(target), state.getType() }));
        }

        // A nested snapshot is restored into the object the target's field holds now, not into a
        // new object. If that field is null, or holds an object of another type, the recursive
        // call throws.
        for (FieldSnapshot snapshot : state.getFields()) {
            if (snapshot.isNested() && TypeHelper.isInstanceOf(snapshot.getValue(), ObjectState.class)) {
                Object nestedTarget = snapshot.getField().getValue(target);
                ObjectState nestedState = (ObjectState) snapshot.getValue();
                restore(nestedTarget, nestedState);
            } else {
                // Plain snapshots are written straight back to the field.
                snapshot.getField().setValue(target, snapshot.getValue());
            }
        }
    }

    private static PropertyMember findBackingFieldProperty(FieldMember field, RuntimeType type) {
        // Takes the text between the first '<' and the first '>'. For "<Width>k__BackingField",
        // start is 0 and end is 6, so 5 characters from index 1 give "Width". That name is then
        // looked up with getConstructor.
        int start = StringFormatter.indexOf(field.getName(), '<');
        int end = StringFormatter.indexOf(field.getName(), '>');
        String name = StringFormatter.substring(field.getName(), start + 1, end - start - 1);
        return type.getConstructor(name, 54);
    }
}
