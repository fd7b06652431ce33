/*
 * Base for image option objects. It holds a palette source, resolution settings, view state,
 * flags, a progress listener, XMP metadata and a source stream, and manages that stream's
 * lifetime. Setting a source stream that is a StreamSource swaps its inner stream for a
 * SharedStream kept by a StreamHolder, and disposal offers that shared stream to StreamCache.
 * Subclasses supply cloneInternal; clone then re-attaches the source stream and shares several
 * reference fields with the copy. createDrawing builds a RenderContext from these options.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;
import com.aspose.drawing.internal.geometry2.SharedStream;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.lifetime.StreamHolder;
import com.aspose.drawing.internal.tiff6.PageSelection;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.tiff6.ViewState;
import com.aspose.drawing.internal.sources2.StreamSource;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.internal.xmp.XmpMetadataHolder;

public abstract class ImageOptionsBase extends DisposableBase implements XmpMetadataHolder
{
    private boolean hasAlpha;
    private ColorPalette2 source;
    private Paint sourceStream;
    private ResolutionSetting colorSpace;
    private ViewState resources;
    private int flags = 0;
    private PageSelection progressListener;


    /**
     * Holds the shared stream that replaced the stream of the current source.
     */
    private StreamHolder streamHolder;
    private boolean flagJ;

    public final boolean isFlagJ()
    {
        return flagJ;
    }

    public final void setFlagJ(boolean value)
    {
        flagJ = value;
    }

    protected XmpMetadata handler;

    @Override
    public XmpMetadata getMetadata()
    {
        return handler;
    }

    @Override
    public void setMetadata(XmpMetadata value)
    {
        handler = value;
    }

    protected ImageOptionsBase()
    {
    }

    /**
     * Copies only hasAlpha, source, colorSpace and resources; sourceStream, flags, metadata,
     * progress listener and the boolean flags keep their defaults.
     */
    protected ImageOptionsBase(ImageOptionsBase imageOptions)
    {
        if (imageOptions == null)
        {
            throw new ArgumentNullException("imageOptions");
        }

        hasAlpha = imageOptions.hasAlpha;
        source = imageOptions.source;
        colorSpace = imageOptions.getColorSpace();
        // Here resources is duplicated through copy(), whereas clone shares the same ViewState
        // instance.
        resources = imageOptions.resources != null ? imageOptions.resources.copy() : null;
    }

    /**
     * source comes from image.getPalette(). A null image throws ArgumentNullException.
     */
    protected ImageOptionsBase(Image3 image)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        source = image.getPalette();
    }

    private boolean flagK;

    public Paint getSourceStream()
    {
        return sourceStream;
    }

    public void setSourceStream(Paint value)
    {
        // Passing the current stream again returns early, so its holder is neither disposed nor
        // rewrapped.
        if (value == sourceStream)
        {
            return;
        }

        StreamHolder oldStreamHolder = streamHolder;
        streamHolder = null;

        sourceStream = value;
        // Values that are not a StreamSource are stored as they are and get no holder.
        StreamSource streamSource = TypeHelper.tryCast(value, StreamSource.class);
        if (streamSource != null)
        {
            // replace the source stream with a shared one
            SharedStream stream = SharedStream.getSharedStream(streamSource.getStream());
            // The caller's StreamSource is modified: its stream is replaced by the shared one.
            streamSource.setStream(stream);

            streamHolder = new StreamHolder(stream);
        }

        // The old holder is disposed only after the new value and holder are in place, so the
        // previous stream stays held until the switch is complete.
        if (oldStreamHolder != null)
        {
            oldStreamHolder.dispose();
        }
    }

    /**
     @return The current Source property value.
     */
    public ColorPalette2 getSource()
    {
        return source;
    }

    public void setSource(ColorPalette2 source)
    {
        this.source = source;
    }

    public ResolutionSetting getColorSpace()
    {
        return colorSpace;
    }

    public void setColorSpace(ResolutionSetting value)
    {
        colorSpace = value;
    }

    /**
     * The same as getColorSpace: the resolution the image is saved with.
     */
    public final ResolutionSetting getResolution()
    {
        return getColorSpace();
    }

    /**
     * The same as getColorSpace.
     */
    public final ResolutionSetting getResolutionSettings()
    {
        return getColorSpace();
    }

    /**
     * The same as setColorSpace.
     */
    public final void setResolutionSettings(ResolutionSetting value)
    {
        setColorSpace(value);
    }

    public final boolean isKeepMetadata()
    {
        return flagK;
    }

    public final void setKeepMetadata(boolean value)
    {
        flagK = value;
    }

    public ViewState getResources()
    {
        return resources;
    }

    public void setResources(ViewState value)
    {
        resources = value;
    }

    public final int getFlags()
    {
        return flags;
    }

    public final void setFlags(int value)
    {
        flags = value;
    }

    public final PageSelection getProgressListener()
    {
        return progressListener;
    }

    public final void setProgressListener(PageSelection value)
    {
        progressListener = value;
    }

    /**
     * Returns the same palette reference as getSource; no copy is made here.
     */
    public ColorPalette2 getSourceCopy()
    {
        return getSource();
    }

    private MemoryScope options;

    public MemoryScope getOptions()
    {
        return options;
    }

    public void setOptions(MemoryScope value)
    {
        options = value;
    }

    public final boolean isFlagM()
    {
        return flagM;
    }

    public final void setFlagM(boolean value)
    {
        flagM = value;
    }

    private boolean flagM;

    private AsyncInvokeDelegate settings;

    public AsyncInvokeDelegate getSettings()
    {
        return settings;
    }

    public void setSettings(AsyncInvokeDelegate value)
    {
        settings = value;
    }

    @Override
    protected void onDisposed()
    {
        // sourceStream is cleared after its shared stream is offered to the cache, so later
        // getSourceStream calls return null.
        releaseSharedStream(sourceStream);
        sourceStream = null;

        super.onDisposed();
    }

    private static void releaseSharedStream(Paint stream)
    {
        StreamSource streamSource = TypeHelper.tryCast(stream, StreamSource.class);
        try
        {
            if (streamSource != null)
            {
                SharedStream sharedStream = TypeHelper.tryCast(streamSource.getStream(), SharedStream.class);
                // Only a shared stream that is not disposed and still has an open stream is
                // cached. An ObjectDisposedException thrown during these checks is ignored so that
                // disposal continues.
                if (sharedStream != null && !sharedStream.isDisposed() && sharedStream.openStream() != null)
                {
                    StreamCache.getInstance().store(sharedStream);
                }
            }
        }
        catch (ObjectDisposedException ex)
        {
        }
    }

    public ImageOptionsBase clone()
    {
        ImageOptionsBase imageOptionsBase = (ImageOptionsBase)cloneInternal();
        // If cloneInternal did not carry the stream over, setSourceStream gives the clone its own
        // StreamHolder instead of sharing this one.
        if (imageOptionsBase.sourceStream == null && this.sourceStream != null)
        {
            imageOptionsBase.setSourceStream(this.sourceStream);
        }

        // These five fields are shared by reference with the clone, so changes to the ViewState,
        // metadata or other shared objects affect both.
        imageOptionsBase.resources = this.resources;
        imageOptionsBase.progressListener = this.progressListener;
        imageOptionsBase.handler = this.handler;
        imageOptionsBase.settings = this.settings;
        imageOptionsBase.options = this.options;

        return imageOptionsBase;
    }

    public final com.aspose.drawing.internal.geometry2.RenderContext createDrawing()
    {
        // The cast selects the Image3 overload, and the context is created with no owning image.
        return createDrawing((Image3) null);
    }

    public final com.aspose.drawing.internal.geometry2.RenderContext createDrawing(Image3 owner)
    {
        return com.aspose.drawing.internal.geometry2.RenderContext.create(owner, this);
    }

    protected abstract Object cloneInternal();

    /**
     * The base returns null; subclasses may override it.
     */
    public ImageCreateOptions getSaveSettings()
    {
        return null;
    }

    public ColorPalette2 getSourceCopyAlt()
    {
        return getSource();
    }
}
