/*
 * A Raster that stands in for another raster: either one given to wrap, or one built lazily from
 * an ImageLoadContext by a CreateDelegate. Each pixel and slicing override goes through getInner,
 * which runs loadInner the first time inner is null. loadInner ensures the palette, calls the
 * factory, and copies into the new raster any items that were added to the wrapper before loading.
 * getItems returns the wrapper's own list until then and the inner raster's list afterwards.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.raster2.Color32;
import com.aspose.drawing.internal.raster2.Raster;
import com.aspose.drawing.internal.raster2.RasterBuffer;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;
import com.aspose.drawing.system.collections.Generic.List;

public class WrappedImage extends Raster {
    private com.aspose.drawing.internal.raster2.Raster inner;

    /**
     * For wrapped instances inner is set from the start, so only instances built from a context
     * ever load.
     */
    public final com.aspose.drawing.internal.raster2.Raster getInner() {
        if (inner == null) {
            loadInner();
        }

        return inner;
    }

    private ImageLoadContext context;
    private CreateDelegate factory;

    private WrappedImage(int width, int height) {
        super(width, height);
    }

    /**
     * The wrapper takes its size from the inner raster; a null argument throws
     * NullPointerException at getWidth.
     */
    public static WrappedImage wrap(com.aspose.drawing.internal.raster2.Raster inner) {
        WrappedImage wrapper = new WrappedImage(inner.getWidth(), inner.getHeight());
        wrapper.inner = inner;
        return wrapper;
    }

    /**
     * Nothing is built here; context and factory must both be non-null for the first pixel access
     * to succeed.
     */
    public static WrappedImage fromContext(ImageLoadContext context, CreateDelegate factory) {
        WrappedImage wrapper = new WrappedImage(context.getLeft(), context.getTop());
        wrapper.context = context;
        wrapper.factory = factory;
        return wrapper;
    }

    @Override
    public void writePixel(byte a, byte r, byte g, byte b) {
        getInner().writePixel(a, r, g, b);
    }

    @Override
    public void writeRow(int x, int y, Color32 pixels) {
        getInner().writeRow(x, y, pixels);
    }

    @Override
    public void readRow(int x, int y, Color32 pixels) {
        getInner().readRow(x, y, pixels);
    }

    @Override
    public void getPixels(int[] destination) {
        getInner().getPixels(destination);
    }

    @Override
    public void setPixels(int[] source) {
        getInner().setPixels(source);
    }

    @Override
    public void copyStrideToUnmanaged(int sourceX, int sourceY, int count, ByteBuffer2 destination, int destinationIndex) {
        getInner().copyStrideToUnmanaged(sourceX, sourceY, count, destination, destinationIndex);
    }

    @Override
    public void copyStrideFromUnmanaged(int destinationX, int destinationY, int count, ByteBuffer2 source, int sourceIndex) {
        getInner().copyStrideFromUnmanaged(destinationX, destinationY, count, source, sourceIndex);
    }

    /**
     * The slice comes from the loaded inner raster and is wrapped again, so the result is a
     * WrappedImage with inner already set.
     */
    @Override
    public com.aspose.drawing.internal.raster2.Raster sliceRows(int startRow) {
        return WrappedImage.wrap(getInner().sliceRows(startRow));
    }

    @Override
    public com.aspose.drawing.internal.raster2.Raster sliceColumns(int startColumn) {
        return WrappedImage.wrap(getInner().sliceColumns(startColumn));
    }

    @Override
    public List<RasterBuffer> getItems() {
        return resolveFrames();
    }

    /**
     * Does not trigger loading: before the inner raster exists it returns the wrapper's own item
     * list, whose entries loadInner carries over later.
     */
    private List<RasterBuffer> resolveFrames() {
        if (inner != null) {
            return inner.getItems();
        } else {
            return super.getItems();
        }
    }

    @Override
    public int getPixelIndex(int x, int y) {
        return getInner().getPixelIndex(x, y);
    }

    /**
     * The palette must be present before the factory reads the context. The assertion expects the
     * factory's raster to have no items, and addRange then copies the wrapper's items into it; the
     * wrapper's own list is not cleared.
     */
    private void loadInner() {
        context.ensurePalette();
        inner = factory.create(context);
        Debug.assertTrue(inner.getItems().size() == 0);
        inner.getItems().addRange(super.getItems());
    }

    /**
     * Delegate that turns a load context into a raster, called directly by loadInner or
     * asynchronously through beginCreate and endCreate.
     */
    public static abstract class CreateDelegate extends MulticastDelegate {
        public abstract com.aspose.drawing.internal.raster2.Raster create(ImageLoadContext context);

        public final IAsyncResult beginCreate(ImageLoadContext context, AsyncCallback callback, Object object) {
            return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, object) {
            	@Override
                public void invoke() {
                    CreateDelegate.this.pushResult(CreateDelegate.this.create(context));
                }
            });
        }

        public final com.aspose.drawing.internal.raster2.Raster endCreate(IAsyncResult asyncResult) {
            AsyncHelper.endInvoke(this, asyncResult);
            return (com.aspose.drawing.internal.raster2.Raster) peekResult();
        }
    }

}
