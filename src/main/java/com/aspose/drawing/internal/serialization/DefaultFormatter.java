/*
 * Turns an object graph into a tagged byte stream and back, through a DataOutputStream or
 * DataInputStream over the given Stream. serialize hands write an identity map that numbers each
 * object, other than strings, boxed values, classes and enums, in the order it is first met.
 * deserialize hands read a list that gets each rebuilt object at the same index, so both walks
 * must visit values in the same order for a REF tag to find its target. Surrogate handlers come
 * from a HandlerTable, set directly or taken from a SurrogateSelector, and they decide both the
 * stored names and how the object is rebuilt.
 */
package com.aspose.drawing.internal.serialization;

import com.aspose.drawing.internal.Exceptions.Runtime.Serialization.SerializationException;
import com.aspose.drawing.system.io.Stream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes an object graph field by field: each value is tagged with its kind, objects with their
 * class name and the values of their instance fields (transient and static fields are left out),
 * a repeated object as a reference to its first occurrence. Collections and maps of the runtime
 * library are written through their elements, and an object whose type has a surrogate handler
 * through the named values the handler stores. Reading rebuilds the same graph, so serializing and
 * deserializing gives a deep copy.
 */
public class DefaultFormatter extends Formatter {
    /**
     * Each tag is one byte written before its payload; read switches on the same numbers, so
     * changing one makes streams written with the old number unreadable.
     */
    private static final int NULL = 0, REF = 1, STRING = 2, BOOLEAN = 3, BYTE = 4, SHORT = 5;
    private static final int CHAR = 6, INT = 7, LONG = 8, FLOAT = 9, DOUBLE = 10, ARRAY = 11;
    private static final int ENUM = 12, OBJECT = 13, COLLECTION = 14, MAP = 15, CLASS = 16;
    private static final int SURROGATE = 17;

    /**
     * Starts empty, so until handlers are set every object outside the runtime collections and
     * maps is written field by field.
     */
    private HandlerTable handlers = new HandlerTable();

    /**
     * Sets the surrogate handlers used for the types registered in the table.
     */
    public void setHandlers(HandlerTable value) {
        handlers = value;
    }

    @Override
    public void setSurrogateSelector(SurrogateSelector selector) {
        // A null selector becomes an empty table, so find returns null for every type instead of
        // failing on a null table.
        handlers = selector == null ? new HandlerTable() : selector.getHandlers();
    }

    public void writeObject(Stream stream, Object graph) {
        serialize(stream, graph);
    }

    public Object readObject(Stream stream) {
        return deserialize(stream);
    }

    @Override
    public void serialize(Stream stream, Object graph) {
        try {
            DataOutputStream out = new DataOutputStream(stream.toOutputStream());
            write(out, graph, new IdentityHashMap<Object, Integer>());
            // flush passes on any bytes the wrapped output still holds before serialize returns.
            out.flush();
        } catch (IOException | IllegalAccessException e) {
            // Any I/O or reflection failure is rethrown as a SerializationException carrying only
            // the original message.
            throw new SerializationException(e.getMessage());
        }
    }

    @Override
    public Object deserialize(Stream stream) {
        try {
            return read(new DataInputStream(stream.toInputStream()), new ArrayList<Object>());
        } catch (IOException | ReflectiveOperationException e) {
            throw new SerializationException(e.getMessage());
        }
    }

    /**
     * Recurses depth first: if A has a field pointing to B and B has one pointing back to A, the
     * output is OBJECT A, its fields, OBJECT B, its fields, then REF 0, because A was numbered 0
     * before its fields were walked.
     */
    private void write(DataOutputStream out, Object value, Map<Object, Integer> seen)
            throws IOException, IllegalAccessException {
        if (value == null) {
            out.writeByte(NULL);
            return;
        }
        // Strings, boxed primitives, classes and enums are written by value every time and never
        // as REF, so two fields holding the same String come back as equal but separate objects;
        // writeUTF takes at most 65535 encoded bytes and throws for a longer string.
        if (value instanceof String) {
            out.writeByte(STRING);
            out.writeUTF((String) value);
            return;
        }
        if (value instanceof Boolean) {
            out.writeByte(BOOLEAN);
            out.writeBoolean((Boolean) value);
            return;
        }
        if (value instanceof Byte) {
            out.writeByte(BYTE);
            out.writeByte((Byte) value);
            return;
        }
        if (value instanceof Short) {
            out.writeByte(SHORT);
            out.writeShort((Short) value);
            return;
        }
        if (value instanceof Character) {
            out.writeByte(CHAR);
            out.writeChar((Character) value);
            return;
        }
        if (value instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) value);
            return;
        }
        if (value instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) value);
            return;
        }
        if (value instanceof Float) {
            out.writeByte(FLOAT);
            out.writeFloat((Float) value);
            return;
        }
        if (value instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) value);
            return;
        }
        if (value instanceof Class) {
            out.writeByte(CLASS);
            out.writeUTF(((Class<?>) value).getName());
            return;
        }
        // getDeclaringClass is used rather than getClass, so a constant with its own body is
        // stored under its enum type, which Enum.valueOf needs on read.
        if (value instanceof Enum) {
            out.writeByte(ENUM);
            out.writeUTF(((Enum<?>) value).getDeclaringClass().getName());
            out.writeUTF(((Enum<?>) value).name());
            return;
        }
        Integer id = seen.get(value);
        if (id != null) {
            out.writeByte(REF);
            out.writeInt(id);
            return;
        }
        // The id is taken before the contents are walked, so a cycle back to this object finds it;
        // ids run 0, 1, 2 in first-met order, matching the list index that read assigns.
        seen.put(value, seen.size());
        Class<?> type = value.getClass();
        if (type.isArray()) {
            out.writeByte(ARRAY);
            // The component name is what classFor maps back on read: int for an int[],
            // java.lang.String for a String[].
            out.writeUTF(type.getComponentType().getName());
            int length = Array.getLength(value);
            out.writeInt(length);
            for (int i = 0; i < length; i++) write(out, Array.get(value, i), seen);
        } else if (value instanceof Collection && type.getName().startsWith("java.")) {
            out.writeByte(COLLECTION);
            out.writeUTF(type.getName());
            out.writeInt(((Collection<?>) value).size());
            for (Object item : (Collection<?>) value) write(out, item, seen);
        } else if (value instanceof Map && type.getName().startsWith("java.")) {
            out.writeByte(MAP);
            out.writeUTF(type.getName());
            out.writeInt(((Map<?, ?>) value).size());
            // Each entry is written key then value, so a map of n entries puts 2n values after the
            // count.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                write(out, e.getKey(), seen);
                write(out, e.getValue(), seen);
            }
        } else if (handlers.find(type) != null) {
            SerializationInfo info = new SerializationInfo();
            handlers.find(type).serialize(value, info, new StreamingContext(0));
            // The count is checked before any byte of this object is written; with a limit of 8,
            // nine stored values throw.
            if (info.getMemberCount() > handlers.findLimit(type).getMaximum()) {
                throw new SerializationException(
                        "Too many values stored for " + type.getName() + ".");
            }
            out.writeByte(SURROGATE);
            out.writeUTF(type.getName());
            out.writeInt(info.getMemberCount());
            for (int i = 0; i < info.getMemberCount(); i++) {
                out.writeUTF(info.getName(i));
                write(out, info.getValue(i), seen);
            }
        } else {
            out.writeByte(OBJECT);
            out.writeUTF(type.getName());
            for (Field f : fields(type)) write(out, f.get(value), seen);
        }
    }

    @SuppressWarnings("unchecked")
    private Object read(DataInputStream in, List<Object> seen)
            throws IOException, ReflectiveOperationException {
        // readByte is signed, which does no harm because every tag is below 128.
        int tag = in.readByte();
        switch (tag) {
            case NULL: return null;
            // The id indexes the list in the order objects were added, which mirrors the numbering
            // write gave them.
            case REF: return seen.get(in.readInt());
            case STRING: return in.readUTF();
            case BOOLEAN: return in.readBoolean();
            case BYTE: return in.readByte();
            case SHORT: return in.readShort();
            case CHAR: return in.readChar();
            case INT: return in.readInt();
            case LONG: return in.readLong();
            case FLOAT: return in.readFloat();
            case DOUBLE: return in.readDouble();
            case CLASS: return classFor(in.readUTF());
            case ENUM: return Enum.valueOf((Class<Enum>) classFor(in.readUTF()), in.readUTF());
            case ARRAY: {
                Class<?> component = classFor(in.readUTF());
                Object array = Array.newInstance(component, in.readInt());
                // Added before its elements are read, so an element that refers back to the array
                // resolves to it.
                seen.add(array);
                for (int i = 0; i < Array.getLength(array); i++) {
                    Array.set(array, i, read(in, seen));
                }
                return array;
            }
            case COLLECTION: {
                Collection<Object> c = (Collection<Object>) classFor(in.readUTF())
                        .getDeclaredConstructor().newInstance();
                seen.add(c);
                int n = in.readInt();
                for (int i = 0; i < n; i++) c.add(read(in, seen));
                return c;
            }
            case MAP: {
                Map<Object, Object> m = (Map<Object, Object>) classFor(in.readUTF())
                        .getDeclaredConstructor().newInstance();
                seen.add(m);
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    // Key first, then value, as write stored them.
                    Object key = read(in, seen);
                    m.put(key, read(in, seen));
                }
                return m;
            }
            case SURROGATE: {
                Class<?> type = classFor(in.readUTF());
                // The slot is taken before the values, in the order write numbered the object.
                int slot = seen.size();
                seen.add(null);
                SerializationInfo info = new SerializationInfo();
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    String name = in.readUTF();
                    info.addValue(name, read(in, seen));
                }
                // The handler builds the object from the collected named values, with a selector
                // over the same table; the result then fills the reserved slot.
                Object obj = handlers.find(type).deserialize(null, info, new StreamingContext(0),
                        new SurrogateSelector(handlers));
                seen.set(slot, obj);
                return obj;
            }
            case OBJECT: {
                Class<?> type = classFor(in.readUTF());
                Object obj = newInstance(type);
                // Added before the fields are read, so a REF from a field back to this object
                // returns this same, partly filled instance.
                seen.add(obj);
                // The stream holds no field names, so fields must return the same fields in the
                // same order as when the object was written.
                for (Field f : fields(type)) f.set(obj, read(in, seen));
                return obj;
            }
            default:
                throw new SerializationException("Unknown value tag " + tag + ".");
        }
    }

    /**
     * Class.forName does not accept primitive names, so the eight primitives are mapped here; they
     * appear as array component types.
     */
    private static Class<?> classFor(String name) throws ClassNotFoundException {
        switch (name) {
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "short": return short.class;
            case "char": return char.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            // initialize is false, so looking up a class named in the stream does not by itself
            // run its static initializer.
            default: return Class.forName(name, false, DefaultFormatter.class.getClassLoader());
        }
    }

    /**
     * Creates the object without running its constructors, as the field values come from the
     * stream.
     */
    private static Object newInstance(Class<?> type) throws ReflectiveOperationException {
        Constructor<?> base = Object.class.getDeclaredConstructor();
        Constructor<?> c = sun.reflect.ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(type, base);
        return c.newInstance();
    }

    /**
     * The instance fields of the class and its superclasses, the superclass's first, each class
     * in declaration order.
     */
    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<Field>();
        if (type.getSuperclass() != null) result.addAll(fields(type.getSuperclass()));
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m)) continue;
            // setAccessible lets get and set reach private fields during both write and read.
            f.setAccessible(true);
            result.add(f);
        }
        return result;
    }
}
