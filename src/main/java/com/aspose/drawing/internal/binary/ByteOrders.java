package com.aspose.drawing.internal.binary;

/**
 * Puts primitive values into byte arrays and takes them out, in little-endian or big-endian
 * order. Each converter is a shared, stateless instance.
 */
public final class ByteOrders
{
    /**
     * Little-endian: the least significant byte at the lowest index.
     */
    public static final ByteOrderReader ColorWriter = new Converter(false);

    /**
     * The same as {@link #ColorWriter}.
     */
    public static final ByteOrderReader LITTLE_ENDIAN = ColorWriter;

    /**
     * Big-endian: the most significant byte at the lowest index.
     */
    public static final ByteOrderReader BigEndian = new Converter(true);

    /**
     * The same as {@link #BigEndian}.
     */
    public static final ByteOrderReader BigEndianReader = BigEndian;

    /**
     * Big-endian, the order of the short fields of path resources.
     */
    public static final ByteOrderReader shortConverter = BigEndian;

    /**
     * Big-endian, the order of the floating-point fields beside the big-endian integers of
     * geometry2.ByteConverter.
     */
    public static final ByteOrderReader FloatingPoint = BigEndian;

    private ByteOrders()
    {
    }

    /**
     * @return the little-endian converter.
     */
    public static ByteOrderReader getDefault()
    {
        return ColorWriter;
    }

    /**
     * Reads values from byte arrays in one byte order.
     */
    public abstract static class ByteReader
    {
        /**
         * @return the unsigned value of the bytes from the index, as many as the size, in this
         *     order.
         */
        protected abstract long get(byte[] buffer, int index, int size);

        public short readShort(byte[] buffer, int index)
        {
            return (short) get(buffer, index, 2);
        }

        public int toInt32(byte[] buffer, int index)
        {
            return (int) get(buffer, index, 4);
        }

        public long readLong(byte[] buffer, int index)
        {
            return get(buffer, index, 8);
        }

        public float toFloat(byte[] buffer, int index)
        {
            return Float.intBitsToFloat(toInt32(buffer, index));
        }

        public float readFloat(byte[] buffer, int index)
        {
            return toFloat(buffer, index);
        }

        public double toDouble(byte[] buffer, int index)
        {
            return Double.longBitsToDouble(readLong(buffer, index));
        }

        public double readDouble(byte[] buffer, int index)
        {
            return toDouble(buffer, index);
        }
    }

    /**
     * Reads and writes values in byte arrays in one byte order.
     */
    public abstract static class ByteOrderReader extends ByteReader
    {
        /**
         * Stores the low bytes of the value from the index, as many as the size, in this order.
         */
        protected abstract void put(long value, byte[] buffer, int index, int size);

        public void putInt16(short value, byte[] buffer, int index)
        {
            put(value, buffer, index, 2);
        }

        public void putUInt16(int value, byte[] buffer, int index)
        {
            put(value, buffer, index, 2);
        }

        public void putChar(char value, byte[] buffer, int index)
        {
            put(value, buffer, index, 2);
        }

        public void writeShort(short value, byte[] buffer, int index)
        {
            put(value, buffer, index, 2);
        }

        /**
         * Stores the low 16 bits of the int.
         */
        public void writeShortFromInt(int value, byte[] buffer, int index)
        {
            put(value, buffer, index, 2);
        }

        public void putInt32(int value, byte[] buffer, int index)
        {
            put(value, buffer, index, 4);
        }

        public void putInt(int value, byte[] buffer, int index)
        {
            put(value, buffer, index, 4);
        }

        public void putUInt32(long value, byte[] buffer, int index)
        {
            put(value, buffer, index, 4);
        }

        public void putInt64(long value, byte[] buffer, int index)
        {
            put(value, buffer, index, 8);
        }

        public void putUInt64(long value, byte[] buffer, int index)
        {
            put(value, buffer, index, 8);
        }

        public void writeLong(long value, byte[] buffer, int index)
        {
            put(value, buffer, index, 8);
        }

        /**
         * Stores the four bytes of the int.
         */
        public void write(int value, byte[] buffer, int index)
        {
            put(value, buffer, index, 4);
        }

        /**
         * Stores the eight bytes of the long.
         */
        public void write(long value, byte[] buffer, int index)
        {
            put(value, buffer, index, 8);
        }

        public void putSingle(float value, byte[] buffer, int index)
        {
            put(Float.floatToIntBits(value), buffer, index, 4);
        }

        public void putFloat(float value, byte[] buffer, int index)
        {
            putSingle(value, buffer, index);
        }

        public void writeFloat(float value, byte[] buffer, int index)
        {
            putSingle(value, buffer, index);
        }

        public void putDouble(double value, byte[] buffer, int index)
        {
            put(Double.doubleToLongBits(value), buffer, index, 8);
        }

        public void writeDouble(double value, byte[] buffer, int index)
        {
            putDouble(value, buffer, index);
        }
    }

    /**
     * The converter of one byte order.
     */
    private static final class Converter extends ByteOrderReader
    {
        private final boolean bigEndian;

        Converter(boolean bigEndian)
        {
            this.bigEndian = bigEndian;
        }

        @Override
        protected long get(byte[] buffer, int index, int size)
        {
            long value = 0;
            for (int i = 0; i < size; i++)
            {
                int b = buffer[index + (bigEndian ? i : size - 1 - i)] & 0xFF;
                value = value << 8 | b;
            }
            return value;
        }

        @Override
        protected void put(long value, byte[] buffer, int index, int size)
        {
            for (int i = 0; i < size; i++)
            {
                buffer[index + (bigEndian ? size - 1 - i : i)] = (byte) (value >> (8 * i));
            }
        }
    }
}
