/*
 * Holds state a decoder shares with its callers: a done flag, image creation options, a
 * DecodingContext and an integer mode. Each sits behind a getter and setter that store or return
 * the value without checks. Subclasses read the protected fields directly, and JpegImageDecoder
 * uses context for its reader, frame and tables.
 */
package com.aspose.drawing.internal.jpeg3;

import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.jpeg2.DecodingContext;

public abstract class DecoderBase
{
    private boolean done;
    protected ImageCreateOptions source;
    protected DecodingContext context;
    protected int mode;
    
    public boolean getDone()
    {
        return done;
    }
    
    public void setDone(boolean value)
    {
        done = value;
    }
    
    public ImageCreateOptions getSource()
    {
        return source;
    }
    
    public void setSource(ImageCreateOptions value)
    {
        source = value;
    }
    
    public DecodingContext getContext2()
    {
        return context;
    }
    
    public void setContext(DecodingContext value)
    {
        context = value;
    }
    
    public int getMode()
    {
        return mode;
    }
    
    public void setMode(int value)
    {
        mode = value;
    }
}
