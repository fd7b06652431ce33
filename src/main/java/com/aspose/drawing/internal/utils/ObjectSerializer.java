/*
 * Visits fields superclass first, each class in the order getDeclaredFields returns, so readObject
 * must be given an instance of the same class the data was written from. Reference fields go
 * through a slot table: registerObject gives an object an id and counts each write, and getObject
 * counts each read down and frees the slot for reuse at zero. Table updates during registration
 * and lookup lock on entries.
 */
package com.aspose.drawing.internal.utils;

import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.uri.ListenerAnnotation;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.CloneableBase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;

/**
 * Writes and reads an object's fields to a ByteBuffer by reflection: primitives by value,
 * CloneableBase or SerialType fields inline as the fields of their declared type, other references
 * as int ids into a table held by this instance, so reading must use the same serializer that
 * wrote.
 */
public class ObjectSerializer implements Disposable {

    private static final String instanceErrorFormat = "Error instancing the %s!\n%s";
    private static final String fieldErrorFormat = "Error loading the field %s.%s!\n%s";

    /**
     * Ids whose objects have been read back as often as they were written; registerObject takes
     * these before growing entries.
     */
    private final Queue<Integer> freeSlots;
    /**
     * Indexed by object id; an entry's value is null while its slot is free.
     */
    private final List<RefEntry> entries;
    /**
     * Maps each registered object to its id, so writing the same object again reuses the id and
     * raises its count; lookup uses the object's equals and hashCode.
     */
    private final HashMap<Object, Integer> indexByObject;
    private final FieldAccessor reader;
    private final FieldAccessor writer;

    public ObjectSerializer() {
        freeSlots = new ArrayDeque<Integer>(15);
        entries = new ArrayList<RefEntry>(15);
        indexByObject = new HashMap<Object, Integer>(15);
        reader = new FieldAccessor() {
            @Override
            public void accept(Object instance, Field field, ByteBuffer buffer) {
                readField(instance, field, buffer);
            }
        };
        writer = new FieldAccessor() {
            @Override
            public void accept(Object instance, Field field, ByteBuffer buffer) {
                writeField(instance, field, buffer);
            }

        };
    }

    /**
     * Sizes mirror writePrimitive: boolean takes one byte, char and short two, int and float four,
     * long and double eight. Any type not matched earlier is read as a double, which covers double
     * itself.
     */
    private static Object readPrimitive(Class<?> cls, ByteBuffer buffer) {

        if (cls == boolean.class) {
            return buffer.get() == (byte) 0 ? Boolean.FALSE : Boolean.TRUE;
        }
        if (cls == char.class) {
            return buffer.getChar();
        }
        if (cls == byte.class) {
            return buffer.get();
        }
        if (cls == short.class) {
            return buffer.getShort();
        }
        if (cls == int.class) {
            return buffer.getInt();
        }
        if (cls == long.class) {
            return buffer.getLong();
        }
        if (cls == float.class) {
            return buffer.getFloat();
        }

        return buffer.getDouble();
    }

    private static void writePrimitive(Object value, ByteBuffer buffer) {

        if (value == null) buffer.putInt(-1);

        if (value instanceof Boolean) {
            buffer.put(((boolean) value) ? (byte) 1 : (byte) 0);
        } else if (value instanceof Character) {
            buffer.putChar((Character) value);
        } else if (value instanceof Number) {
            if (value instanceof Byte) {
                buffer.put((byte) value);
            } else if (value instanceof Short) {
                buffer.putShort((short) value);
            } else if (value instanceof Integer) {
                buffer.putInt((int) value);
            } else if (value instanceof Long) {
                buffer.putLong((long) value);
            } else if (value instanceof Float) {
                buffer.putFloat((float) value);
            } else {
                if (value instanceof Double) buffer.putDouble((double) value);
            }
        }
    }

    /**
     * Access is granted per field before use so that private fields can be read and set.
     */
    private static void forEachField(final Object instance, Class<?> type, ByteBuffer buffer, FieldAccessor accessor) {
        final List<Field> fields = getSerializableFields(type);
        for (Field field : fields) {
            if (!field.isAccessible()) field.setAccessible(true);
            accessor.accept(instance, field, buffer);
        }
    }

    /**
     * Recurses to the superclass first, so inherited fields come before the class's own; the walk
     * stops at CloneableBase or Object, whose fields are never included. For C extends B extends
     * CloneableBase, this yields B's fields, then C's.
     */
    private static List<Field> getSerializableFields(Class<?> clazz) {
        final Class<?> superClass = clazz.getSuperclass();
        final List<Field> result;
        if (superClass != CloneableBase.class && superClass != Object.class) {
            result = getSerializableFields(superClass);
        } else {
            result = new ArrayList<Field>(15);
        }

        // Skips static and transient fields, the this$ outer-instance fields of inner classes, and
        // fields marked with ListenerAnnotation.
        final int ignoreMask = Modifier.TRANSIENT | Modifier.STATIC;

        for (Field field : clazz.getDeclaredFields()) {
            if ((field.getModifiers() & ignoreMask) != 0 || field.getName().startsWith("this$")) continue;
            if (field.getAnnotation(ListenerAnnotation.class) != null) continue;
            Collections.addAll(result, field);
        }
        return result;
    }

    /**
     * Mirrors writeField: primitives are read by value, inline types field by field, and anything
     * else as an int id looked up in the table.
     */
    private void readField(Object parent, Field field, ByteBuffer buffer) {

        final Class<?> fieldClass = field.getType();
        Object value;

        if (fieldClass.isPrimitive()) {
            value = readPrimitive(fieldClass, buffer);
        } else if (CloneableBase.class.isAssignableFrom(fieldClass) || fieldClass.getAnnotation(SerialType.class) != null) {

            try {
                // Reusing the current object keeps its identity; only a null field gets a fresh
                // instance, which fails with TiffReadException if the type has no accessible
                // no-argument constructor.
                value = field.get(parent);
                if (value == null) {
                    value = fieldClass.newInstance();
                }
                forEachField(value, fieldClass, buffer, this.reader);
            } catch (InstantiationException e) {
                throw new TiffReadException(String.format(ObjectSerializer.instanceErrorFormat, fieldClass.getName(), e.getMessage()), e);
            } catch (IllegalAccessException e) {
                throw new TiffReadException(String.format(ObjectSerializer.instanceErrorFormat, fieldClass.getName(), e.getMessage()), e);
            }
        } else {
            int objectId = buffer.getInt();
            value = getObject(objectId);
        }

        try {
            field.set(parent, value);
        } catch (IllegalAccessException e) {
            throw new TiffReadException(String.format(ObjectSerializer.fieldErrorFormat, parent.getClass().getName(), field.getName(), e.getMessage()), e);
        }
    }

    private Object getObject(int objectId) {
        if (objectId == -1) return null;

        // ID outside the object list.
        synchronized (this.entries) {
            // Ids past the end, such as those from data written by another serializer, yield null
            // rather than an exception.
            if (objectId >= this.entries.size()) return null;

            RefEntry entry = this.entries.get(objectId);

            // Each read consumes one write counted by registerObject: an object written twice has
            // count 2, and the second read frees its slot.
            entry.refCount--;

            Object result = entry.value;

            if (entry.refCount <= 0) {
                // Release the slot for reuse
                this.freeSlots.add(objectId);
                // Clearing the value and the map entry drops the table's hold on the object, and a
                // later registerObject may reuse this id for a different object.
                entry.value = null;
                this.indexByObject.remove(result);
            }
            return result;
        }
    }

    private void writeField(Object parent, Field field, ByteBuffer buffer) {
        final Class<?> fieldClass = field.getType();
        Object value;
        try {
            value = field.get(parent);
        } catch (IllegalAccessException e) {
            throw new TiffReadException(
                    "Error saving the field " + parent.getClass().getName()
                            + "." + field.getName() + "!\n"
                            + e.getMessage(), e);
        }

        if (fieldClass.isPrimitive()) {
            writePrimitive(value, buffer);
        } else if (CloneableBase.class.isAssignableFrom(fieldClass) || fieldClass.getAnnotation(SerialType.class) != null) {
            // A null inline field is written as the fields of a fresh default instance, so reading
            // it back yields a non-null object.
            if (value == null) {
                try {
                    value = fieldClass.newInstance();
                } catch (InstantiationException e) {
                    throw new TiffReadException(String.format(ObjectSerializer.instanceErrorFormat, fieldClass.getName(), e.getMessage()), e);
                } catch (IllegalAccessException e) {
                    throw new TiffReadException(String.format(ObjectSerializer.instanceErrorFormat, fieldClass.getName(), e.getMessage()), e);
                }
            }

            forEachField(value, fieldClass, buffer, this.writer);
        } else {
            // registerObject returns -1 for null, which getObject turns back into null.
            buffer.putInt(registerObject(value));
        }
    }

    /**
     * Writes only field values and no type information, so the reader must supply an instance of
     * the same class.
     */
    public void writeObject(Object instance, ByteBuffer buffer) {
        forEachField(instance, instance.getClass(), buffer, this.writer);
    }

    public void readObject(Object instance, ByteBuffer buffer) {
        forEachField(instance, instance.getClass(), buffer, this.reader);
    }

    /**
     * Example: the first write of A on an empty table appends entry 0 with count 1; writing A
     * again returns 0 with count 2; after two reads, slot 0 is queued in freeSlots, and the next
     * new object B gets id 0.
     */
    private int registerObject(Object value) {
        if (value == null) return -1;

        synchronized (this.entries) {
            Integer id = indexByObject.get(value);
            if (id == null) {
                id = freeSlots.poll();
                if (id == null) {
                    entries.add(new RefEntry(value));
                    id = entries.size() - 1;
                } else {
                    final RefEntry restoreEntry = entries.get(id);
                    restoreEntry.value = value;
                    restoreEntry.refCount = 1;
                }
                indexByObject.put(value, id);
            } else {
                entries.get(id).refCount++;
            }
            return id;
        }
    }

    /**
     * Empties the table only when no object is currently registered, for example after every
     * written reference has been read back; otherwise it leaves everything in place.
     */
    public void clearIfUnused() {
        synchronized (this.entries) {
            if (!this.indexByObject.isEmpty()) return;
            entries.clear();
            freeSlots.clear();
        }
    }

    public void clear() {
        entries.clear();
        freeSlots.clear();
        indexByObject.clear();
    }

    @Override
    public void dispose() {
        clear();
    }

    private interface FieldAccessor {
        void accept(Object inst, Field field, ByteBuffer buffer);
    }
}
