package com.aspose.drawing.internal.layout2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.layout3.CompositeElement;
import com.aspose.drawing.internal.layout3.Element2;
import com.aspose.drawing.internal.layout3.Margin;
import com.aspose.drawing.internal.layout3.TextElement;
import com.aspose.drawing.internal.hv.ShapeOutliner;
import com.aspose.drawing.internal.hv.StrokeInfo;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

/**
 Handles a rectangular area to host multiple sub-elements. Supports text alignment. Considers inner margin from border to contents
*/
public abstract class Container extends CompositeElement
{
	protected ContentBuilder builder;
	
	/**
	 Alignment to apply on sub elements
	*/
	protected int alignment;
	/**
	 * Fixed at construction; only the height grows with content.
	 */
	protected float width;
	protected StrokeInfo style;	
	
	protected Container (float itemWidth, Margin itemMargins, ContentBuilder builder)
	{
		this.width = itemWidth;
		this.setMargin(itemMargins);
		this.builder = builder;
		this.alignment = 0;
	}
	
	/**
	 Size of the rectangle
	*/
	@Override
	public SizeF getSize()
	{
		return new SizeF(width, this.getTotalHeight());
	}
	
	/**
	 Height of current content plus top and bottom margins
	*/
	public float getTotalHeight()
	{
		// For example, items of 40 and 60 with margins of 10 top and 5 bottom give 115.
		return this.getItemsHeight() + this.getMargin().getTop() + this.getMargin().getBottom();
	}	
	
	/**
	 Sum of all items height
	*/
	public float getItemsHeight()
	{
		float totalHeight = 0F;
		for (Element2 e : this)
		{
			totalHeight += e.getSize().getHeight();
		}
		
		return totalHeight;
	}
	
	/**
	 Sum of all items width.
	*/
	public float getItemsWidth()
	{
		float totalWidth = 0F;
		for (Element2 e : this)
		{
			totalWidth += e.getSize().getWidth();
		}
		
		return totalWidth;
	}			
	
	/**
	 Updates used alignment
	 @param value
	*/
	public void setAlignment(int value)
	{
		// Re-aligns every existing child. Children added later get this alignment in addElement.
		this.alignment = value;
		for (int i = 0; i < this.getCount(); i++)
		{
			this.alignChildAt(i, this.alignment);
		}
	}
	
	/**
	 Changes an existing item alignment
	 
	 @param position
	 @param alignmentStyle
	*/
	public void alignChildAt(int position, int alignmentStyle)
	{
		Element2 toAlign = this.getElement(position);
		alignItem(toAlign, alignmentStyle);
	}
	
	/**
	 Updates an item alignment
	 @param toAlign
	 @param alignmentStyle
	*/
	public void alignItem(Element2 toAlign,
		int alignmentStyle)
	{
		// Only x changes and y is kept. Values outside 0 to 3 leave the item where it is. For
		// centering, a content width of 200 and an item 120 wide give an offset of 40.
		RectangleF cont = this.getContentBounds();
		switch(alignmentStyle)
		{
			case 0: // left
				toAlign.setLocation(new PointF(cont.getX(), toAlign.getLocation().getY()));
				break;
			case 1: // center
				toAlign.setLocation(new PointF(cont.getX() + ((cont.getWidth() - toAlign.getSize().getWidth()) / 2), toAlign.getLocation().getY()));
				break;
			case 2: // right
				toAlign.setLocation(new PointF(cont.getX() + ((cont.getWidth() - toAlign.getSize().getWidth())), toAlign.getLocation().getY()));
				break;
			case 3: // justify: left aligned, text wrapped to the content width
				toAlign.setLocation(new PointF(cont.getX(), toAlign.getLocation().getY()));
				TextElement text = TypeHelper.as(toAlign, TextElement.class);
				if (text != null)
				{
					// Wrapping happens after the move and applies only to text elements.
					text.wrap(cont.getWidth());
				}
				break;
		}
	}
	
	/**
	 Appends the input child to this container. Also, calculates its position.
	*/
	@Override
	public Element2 addElement(Element2 e)
	{
		// Measured before the base add, so the height sum excludes the new item and it lands below
		// the existing ones. Items of 30 and 20 under a content top of 10 put it at y 60.
		RectangleF cont = this.getContentBounds();
		PointF pt = new PointF(cont.getX(), cont.getY() + this.getItemsHeight());
		Element2 r = super.addElement(e);
		r.setLocation(pt);
		alignItem(r, this.alignment);
		return r;
	}

	/**
	 The actual location of the container in page.
	 
	 @param value
	*/
	@Override
	public void setPosition(PointF value)
	{
		// Measured against the location before the move. Every child is shifted by the same
		// offset, which keeps their relative layout.
		float deltaX = value.getX() - this.getLocation().getX();
		float deltaY = value.getY() - this.getLocation().getY();
		super.setPosition(value);
		for (Element2 element : this)
		{
			PointF elementPosition = element.getLocation();
			element.setPosition(new PointF(elementPosition.getX() + deltaX, elementPosition.getY() + deltaY));
		}
	}
	
	/**
	 Duplicates the items.
	 
	 @return 
	*/
	public Container copy()
	{
		throw new NotImplementedException();
	}
	
	@Override
	public void removeAt(int index)
	{
		Element2 removed = this.getElement(index);
		if (index < this.getCount() - 1)
		{
			// Includes any spacing the subclass counts. The negative value moves later items up to
			// close the gap. Removing the last item needs no shift.
			float removedHeight = -this.getItemHeight(removed);
			int revStartIndex = index + 1;
			for (int i = revStartIndex; i < this.getCount(); i++)
			{
				this.getElement(i).moveDown(removedHeight);
			}
		}
		super.removeAt(index);
	}
	
	
	/**
	 Gets the actual item height, including spacing
	 
	 @return 
	*/
	protected float getItemHeight(Element2 e)
	{
		return e.getSize().getHeight();
	}
	
	/**
	 Inserts an item before all existing elements, which are then laid out again after it
	 
	 @param index
	 @param e
	 @return 
	*/
	@Override
	public Element2 insertElement(int index, Element2 e)
	{
		// Start by cloning the current structure
		List<Element2> remaining = new List<Element2>();
		// Rebuilt by clearing and re-adding, so addElement recomputes every child's position in
		// the new order.
		for (Element2 left : this)
		{
			remaining.addItem(left);
		}
		
		// Add the inserted first
		this.clear();
		this.addElement(e);
		
		// Then add remaining children
		Iterator<Element2> iterator = remaining.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Element2 elem = iterator.next();
				this.addElement(elem);
			}
		}
		finally
		{
			// releases the iterator when it holds resources
			if (TypeHelper.isAssignable(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
		
		return e;
	}

	@Override
	public PointF getLocation()
	{
		return super.getLocation();
	}
	
	@Override
	public void setLocation(PointF value)
	{
		// Routed through setPosition so children move with the container.
		setPosition(value);
	}

	/**
	 Collects the drawables of the fills, the outlines and the items.
	 
	 @return 
	*/
	@Override
	public SlideObject[] getDrawables()
	{
		List<SlideObject> res = new List<SlideObject>();
		// Fills come before outlines, and both come before child drawables. A consumer drawing in
		// array order therefore paints children over the frame.
		res.addRange(ShapeOutliner.buildFills(this));
		res.addRange(ShapeOutliner.buildOutlines(this));
		res.addRange(super.getDrawables());
		return res.toArray(new SlideObject[0]);
	}
	
	/**
	 Gets the style used to render page items that are set
	 
	 @return 
	*/
	public StrokeInfo getStyle()
	{
		return style;
	}
	
	public void setStyle(StrokeInfo value)
	{
		setStyle(value, false);
	}

	/**
	 Updates the style; when deep, also applies it to child containers that have no style yet.
	 
	 @param value
	 @param deep
	*/
	public void setStyle(StrokeInfo value, boolean deep)
	{
		// With deep, children that already have a style keep it, and their own children are not
		// visited.
		this.style = value;
		if (deep)
		{
			int cnt = this.getCount();
			for (int i = 0; i < cnt; i++)
			{
				Container c = TypeHelper.as(this.getElement(i), Container.class);
				if (c != null && c.style == null)
				{
					c.setStyle(value, true);
				}
			}
		}
	}	
}
