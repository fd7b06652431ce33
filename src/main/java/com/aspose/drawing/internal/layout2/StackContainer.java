package com.aspose.drawing.internal.layout2;

import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.layout3.Element2;
import com.aspose.drawing.internal.layout3.Margin;
import com.aspose.drawing.internal.layout3.TextElement;
import com.aspose.drawing.internal.pathmodel.SlideObject;

/**
 Handles a rectangular area to host multiple sub-elements.
*/
public class StackContainer extends Container
{
	/**
	 Spacing added between the items
	*/
	protected float spacing;
	
	/**
	 Allow inheritors to create the object
	 
	 @param itemWidth
	 @param itemMargins
	 @param lineSpacing
	 @param builder
	*/
	public StackContainer (float itemWidth, Margin itemMargins, float lineSpacing, ContentBuilder builder)
	{
		super(itemWidth, itemMargins, builder);
		this.spacing = lineSpacing;
	}
	
	/**
	 Appends the input content to this container
	 
	 @param content
	*/
	public void appendText(String content)
	{
		TextElement[] textItems = builder.getNodeFactory().createTextItems(content, this);
		for(TextElement item : textItems)
		{
			this.addElement(item);
		}
	}	
	
	/**
	 Height of current content plus top, bottom margins but also all items spacing
	*/
	@Override
	public float getTotalHeight()
	{
		// n items have n minus 1 gaps, and an empty stack reports 0, not its margins. Three items
		// 12 high with spacing 4 and no margins give 44.
		return this.getCount() > 0 ? super.getTotalHeight() + ((this.getCount() - 1) * spacing) : 0F;
	}
	
	/**
	 Appends the input child to this container
	 
	 @param e
	 @return 
	*/
	@Override
	public Element2 addElement(Element2 e)
	{
		Element2 r = super.addElement(e);
		// After base placement, each item moves down by its own height, so its location marks its
		// lower edge.
		r.moveDown(r.getSize().getHeight());
		return r;
	}	
	
	/**
	 Clones the existing element.
	 
	 @return 
	*/
	@Override
	public Container copy()
	{
		// Copies geometry and style only; the children are not copied.
		StackContainer container = new StackContainer(width, this.getMargin(), spacing, builder);
		container.setLocation(this.getLocation());
		container.setStyle(this.getStyle());
		return container;
	}
	
	/**
	 Gets the actual item height, including spacing
	 
	 @return 
	*/
	@Override
	protected float getItemHeight(Element2 e)
	{
		// Spacing is included so removeAt also closes the gap below the removed item.
		return e.getSize().getHeight() + spacing;
	}	
	
	/**
	 Sets the color format on all text items
	 
	 @param color
	*/
	public void setFormat(ArgbColor color)
	{
		for (Element2 element : this)
		{
			// Every child must be a TextElement, otherwise the cast throws.
			TextElement textElement = (TextElement)element;
			textElement.setFormat(color);
		}
	}	

	/**
	 Applies the style color to the text items before collecting the drawables.
	 
	 @return 
	*/
	@Override
	public SlideObject[] getDrawables()
	{
		// A non-empty style start color overrides each text item's format every time drawables are
		// collected.
		if (this.getStyle() != null && ArgbColor.isNotEqual(this.getStyle().getStart(), ArgbColor.getEmpty()))
		{
			for (Element2 element : this)
			{
				TextElement textElement = (TextElement)element;
				textElement.setFormat(this.getStyle().getStart());
			}
		}
		return super.getDrawables();
	}	
}
