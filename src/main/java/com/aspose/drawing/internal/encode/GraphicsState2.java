/*
 * Keeps the state of a drawing context: a base matrix built by the subclass, a user transform
 * layered on it, a clip given as either a region or a path, and flags, location and index.
 * getTransform multiplies a copy of the base matrix by the user transform and caches the product
 * until a change calls invalidate. Each transform edit first fires the change callback, then edits
 * the matrix and drops the cached product. The copy constructor shares matrix, clip and callback
 * objects with its source, while copyStateTo gives the destination its own copies of matrices and
 * path.
 */
package com.aspose.drawing.internal.encode;

import com.aspose.drawing.PointF;
import com.aspose.drawing.Region;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class GraphicsState2 {
    /**
     * Invoked before each transform change and by reset; may be null, in which case changes are
     * silent.
     */
    private final StateChangeCallback stateChangeCallback;
    private Matrix2 transform;
    /**
     * Base matrix from createTransform, built on first use; setResultTransform replaces it
     * directly.
     */
    private Matrix2 cachedTransform;
    /**
     * Cached product of base and user transform; null means getTransform must rebuild it.
     */
    private Matrix2 resultTransform;
    /**
     * The setters keep at most one of clipRegion and clipPath non-null.
     */
    private Region clipRegion = null;
    private StyledPath clipPath = null;
    private int flags;
    private PointF location = new PointF();
    private int index;

    
    /**
     * resetState runs before the callback is stored, so it cannot reach the callback.
     */
    public GraphicsState2(StateChangeCallback onChange) {
        this.resetState();
        this.stateChangeCallback = onChange;
    }

    /**
     * Only location is cloned; the matrices, clip region and path are shared by reference.
     * In-place edits made through multiplyTransform or the add methods are therefore seen by both
     * states, unless a matrix has been replaced first.
     */
    protected GraphicsState2(GraphicsState2 source) {
        source.location.CloneTo(this.location);
        this.flags = source.flags;
        this.index = source.index;
        this.clipRegion = source.clipRegion;
        this.clipPath = source.clipPath;
        this.stateChangeCallback = source.stateChangeCallback;
        this.cachedTransform = source.cachedTransform;
        this.resultTransform = source.resultTransform;
        this.transform = source.transform;
    }

    /**
     * Setting a region drops any clip path, and a null region leaves no clip at all.
     */
    public final void setClip(Region value) {
        this.clipRegion = value; 
        this.clipPath = null;
    }

    public final void setClipPath(StyledPath value) { 
        this.clipRegion = null;
        this.clipPath = value; 
    }

    /**
     * Checks only the region, so a state clipped by a path still reports true.
     */
    public final boolean isClipNull() {
        return this.clipRegion == null;
    }

    public final boolean isPathNull() {
        return this.clipPath == null;
    }

    /**
     * The product is built once from a copy of the base matrix and kept until invalidate; a copy
     * is returned so callers cannot alter the cached value.
     */
    public final Matrix2 getTransform() {
        if(this.resultTransform == null) {
            Matrix2 z = this.getCachedTransform().copy();
            if(this.transform != null){
                z.multiply(this.transform);
            }
            this.resultTransform = z;
        }
        return this.resultTransform.copy();
    }
    
    /**
     * Calls the subclass createTransform only while no base matrix is held; resetCache or
     * setResultTransform decides when it is rebuilt.
     */
    public final Matrix2 getCachedTransform() {
        if (this.cachedTransform == null)
            this.cachedTransform = this.createTransform();
        return this.cachedTransform;
    }
    
    /**
     * Creates the user matrix on first edit so the in-place operations below have a target.
     */
    private Matrix2 ensureTransform() {
        if(this.transform == null) { this.transform = new Matrix2(); }
        return this.transform;
    }

    public final int getFlags() { return this.flags; }

    public final void setFlags(int value) { this.flags = value; }

    /**
     * Location is cloned both on read and on write so caller edits never reach the stored point.
     */
    public final PointF getLocation() { return this.location.Clone(); }

    public final void setLocation(PointF value) { this.location = value.Clone(); }

    public final int getIndex() { return this.index; }

    public final void setIndex(int value) { this.index = value; }

    /**
     * Fires the callback, then clears the user transform and cached product; the base matrix and
     * clip are kept.
     */
    public final void reset() { this.notifyChanged(); this.resetTransform(); }    
    /**
     * Notify first, edit second, invalidate last, so the next getTransform sees the new matrix. In
     * the add methods, append true passes order 1 to Matrix2 and false passes 0.
     */
    public final void multiplyTransform(Matrix2 matrix, int order) { this.notifyChanged(); this.ensureTransform().multiply(matrix, order); this.invalidate(); }
    public final void addRotation(float angle, boolean append) { this.notifyChanged(); this.ensureTransform().rotate(angle, append ? 1 : 0); this.invalidate(); }    
    public final void addTranslation(float dx, float dy, boolean append) { this.notifyChanged(); this.ensureTransform().translate(dx, dy, append ? 1 : 0); this.invalidate(); }    
    public final void addScaling(float x, float y, boolean append) { this.notifyChanged(); this.ensureTransform().scale(x, y, append ? 1 : 0); this.invalidate(); }    
    public final void setTransform(Matrix2 value) { this.notifyChanged(); this.transform = value; this.invalidate(); }
    /**
     * Replaces the base matrix, not the user transform, and does not fire the callback.
     */
    public final void setResultTransform(Matrix2 value) { this.cachedTransform = value; this.invalidate(); }    

    /**
     * Matrices and path are copied, but the region is shared; any field null here leaves the
     * destination's value untouched. Flags, location and index are not copied.
     */
    public final void copyStateTo(GraphicsState2 destination) {
        if (this.transform != null) { destination.transform = this.transform.copy(); }
        if (this.cachedTransform != null) { destination.cachedTransform = this.cachedTransform.copy(); }
        if (this.resultTransform != null) { destination.resultTransform = this.resultTransform.copy(); }
        if (this.clipRegion != null) { destination.clipRegion = this.clipRegion; }
        if (this.clipPath != null) { destination.clipPath = this.clipPath.copy(); }
    }

    /**
     * invoke runs synchronously from notifyChanged; beginInvoke runs it through AsyncHelper and
     * endInvoke completes that call.
     */
    public abstract static class StateChangeCallback extends MulticastDelegate 
    {
        public abstract void invoke();
        public final IAsyncResult beginInvoke(AsyncCallback callback, Object state)
        {
            return AsyncHelper.begin(new AsyncOperation<IAsyncResult>(this, callback, state) {
                @Override
                public void execute() {
                    StateChangeCallback.this.invoke();
                }
            });
        }

        public final void endInvoke(IAsyncResult result)
        {
            AsyncHelper.end(this, result);
        }
    }
    
    // Protected Contract
    protected abstract Matrix2 createTransform();
    /**
     * Clears transforms and clip but leaves flags, location and index; overridable and called from
     * the public constructor.
     */
    protected void resetState() { this.transform = null; this.cachedTransform = null; this.resultTransform = null; this.clipRegion = null; this.clipPath = null; }
    
    /**
     * Forces the base matrix to be rebuilt from createTransform on next use.
     */
    protected final void resetCache() { this.cachedTransform = null; this.resultTransform = null; }
    /**
     * Drops the user transform and cached product while keeping the base matrix.
     */
    protected final void resetTransform() { this.transform = null; this.resultTransform = null; }
    protected final void invalidate() { this.resultTransform = null; }
    
    private void notifyChanged() { if (this.stateChangeCallback != null) { this.stateChangeCallback.invoke(); } }
}
