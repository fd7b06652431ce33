/*
 * Pairs a path string with a ResourceLoader, which the one-argument constructor takes from
 * ResourceLoader.getInstance() and the two-argument constructor stores exactly as given.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.io.ResourceLoader;

public class PathHolder
{
    private String path;
    private ResourceLoader stream;
    
    public PathHolder(String path)
    {
        this.path = path;
        stream = ResourceLoader.getInstance();
    }
    
    public PathHolder(String path, ResourceLoader stream)
    {
        this.path = path;
        this.stream = stream;
    }
    
    public String getPath()
    {
        return this.path;
    }
    
    public ResourceLoader getStream()
    {
        return this.stream;
    }
}
