package com.aspose.drawing.internal.cff;

/**
 Represents a structure for a glyph bounding box.
 
*/
public class GlyphBounds
{
	/**
	 A value indicating the left-most X value in the glyph.
	 
	*/
    private int left; 
    
    /**
	 A value indicating the minimum Y value in the glyph.
	 
	*/
    private int bottom;
    
    /**
	 A value indicating the right-most X value in the glyph.
	 
	*/
    private int right;

    /**
	 A value indicating the maximum Y value in the glyph.
	 
	*/
    private int top; 

	/**
	 Initializes a new instance of the {@link GlyphBounds} class.
	 
	 @param left   Indicates the left-most X value in the glyph.
	 @param bottom Indicates the minimum Y value in the glyph.
	 @param right  Indicates the right-most X value in the glyph.
	 @param top    Indicates the maximum Y value in the glyph.
	*/
    public GlyphBounds(int left, int bottom, int right, int top)
    {
		this.setLeft(left);
		this.setBottom(bottom);
		this.setRight(right);
		this.setTop(top);
    }

	/**
	 Gets the left-most X value in the glyph.
	 
	 @return The left-most X value.
	 
	*/
    public final int getLeft()
    {
		return left; 
    }
	/**
	 The left-most X value in the glyph.
	 
	 
	 @param value The left-most X value.
	*/
    private void setLeft(int value)
    {
		left = value; 
    }

	/**
	 Gets the minimum Y value in the glyph.
	 
	 @return The minimum Y value.
	 
	*/
    public final int getBottom()
    {
		return bottom;
    }
	/**
	 The minimum Y value in the glyph.
	 
	 
	 @param value The minimum Y value.
	*/
    private void setBottom(int value)
    {
		bottom = value;
    }

	/**
	 Gets the right-most X value in the glyph.
	 
	 @return The right-most X value.
	 
	*/
    public final int getRight()
    {
		return right;
    }
	/**
	 The right-most X value in the glyph.
	 
	 
	 @param value The right-most X value.
	*/
    private void setRight(int value)
    {
		right = value;
    }

	/**
	 Gets the maximum Y value in the glyph.
	 @return The maximum Y value.
	 
	*/
    public final int getTop()
    {
		return top;
    }
	/**
	 The maximum Y value in the glyph.
	 @param value The maximum Y value.
	 
	*/
    private void setTop(int value)
    {
		top = value;
    }
}
