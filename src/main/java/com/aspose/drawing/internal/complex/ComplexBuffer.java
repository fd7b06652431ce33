/*
 * Stores complex values as two parallel double streams, one for real parts and one for imaginary
 * parts, allocated through MemoryScope, and exposes them as a FlatArray of Complex. Reads allocate
 * nothing: get and get2 refill an object from a 50-slot ring and return it. A returned object is
 * therefore overwritten after 50 further reads, and a caller that keeps a value must copy it.
 * Writes copy the two parts out into the streams. dispose releases both streams through the
 * disposable list.
 */
package com.aspose.drawing.internal.complex;

import com.aspose.drawing.internal.wrappers.BaseWrapper;

public class ComplexBuffer implements com.aspose.drawing.internal.flatarray.FlatArray, com.aspose.drawing.internal.uri.Disposable {
    /**
     * Element i is formed by index i of this stream together with index i of imaginaryBuffer; both
     * are allocated with the same length.
     */
    private final com.aspose.drawing.internal.buffers.DoubleStreamCollection realBuffer;
    private final com.aspose.drawing.internal.buffers.DoubleStreamCollection imaginaryBuffer;
    private final com.aspose.drawing.internal.disposal.DisposableList _disposableObjects = new com.aspose.drawing.internal.disposal.DisposableList();

    /**
     * pos is a cursor shared by all readers and advances on every read.
     */
    private com.aspose.drawing.internal.complex.Complex[] pool;
    private int pos;


    public ComplexBuffer(int length, com.aspose.drawing.internal.complex.Complex defaultValue) {
        this.realBuffer = com.aspose.drawing.internal.allocation.MemoryScope.allocateDoubleStream(length, defaultValue.getReal());
        this.imaginaryBuffer = com.aspose.drawing.internal.allocation.MemoryScope.allocateDoubleStream(length, defaultValue.getImaginary());

        init();
    }

    public ComplexBuffer(com.aspose.drawing.internal.allocation.MemoryScope tm, int length) {
        this.realBuffer = com.aspose.drawing.internal.allocation.MemoryScope.allocateDoubleStream(length);
        this.imaginaryBuffer = com.aspose.drawing.internal.allocation.MemoryScope.allocateDoubleStream(length);

        init();
    }

    private void init() {
        _disposableObjects.add(new com.aspose.drawing.internal.disposal.DisposableWrapper(realBuffer));
        _disposableObjects.add(new com.aspose.drawing.internal.disposal.DisposableWrapper(imaginaryBuffer));

        // Fifty reusable objects are allocated once per buffer.
        pool = new Complex[50];
        for (int i = 0; i < 50; i++)
            pool[i] = new Complex();
    }

    @Override
    public int size() {
        // The length comes from the real stream alone, which matches the imaginary stream.
        return realBuffer.size();
    }

    @Override
    public long longSize() {
        return realBuffer.longSize();
    }

    // Returned instances come from a small ring of reused objects.
    public com.aspose.drawing.internal.complex.Complex get2(int i) {
        com.aspose.drawing.internal.complex.Complex t = pool[pos];
        // Wraps with modulo, so after slot 49 the next read reuses slot 0.
        pos = (pos + 1) % pool.length;

        return t.set(realBuffer.getAt(i), imaginaryBuffer.getAt(i));
    }

    public void set(int i, com.aspose.drawing.internal.complex.Complex a) {
        // Only the parts are stored, so a stays free for reuse afterwards, including a pooled
        // object just returned by get.
        realBuffer.setAt(i, a.real);
        imaginaryBuffer.setAt(i, a.imaginary);
    }

    public com.aspose.drawing.internal.complex.Complex get(long l) {
        com.aspose.drawing.internal.complex.Complex t = pool[pos];
        pos = (pos + 1) % pool.length;

        return t.set(realBuffer.getAtLong(l), imaginaryBuffer.getAtLong(l));
    }

    public void set(long l, com.aspose.drawing.internal.complex.Complex a) {
        realBuffer.setAtLong(l, a.real);
        imaginaryBuffer.setAtLong(l, a.imaginary);
    }

    @Override
    public boolean isPrimitive() {
        return true;
    }

    @Override
    public Object getArray() {
        return this;
    }

    @Override
    public BaseWrapper getFlatInfo() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void dispose() {
        // pool becomes null, so any read after dispose throws NullPointerException.
        pool = null;
        _disposableObjects.disposeAll();
        pos = 0;
    }

    @Override
    public void setLong(long i, Object value) {
        set(i, (Complex) value);
    }

    @Override
    public void set(int i, Object value) {
        set(i, (Complex) value);
    }

    @Override
    public Object getLong(long i) {
        return get(i);
    }

    @Override
    public Object get(int i) {
        return get2(i);
    }
}
