package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import java.util.Arrays;

/** 
 Represents dib bits record class.
 <code>Bounds</code> - <see cref="IntRectangle">emf:std:IntRectangle</see>
 <code>Points</code> - <see cref="IntPoint">emf:std:IPoint</see>
 <code>XDest</code> - std:Int32
 <code>YDest</code> - std:Int32
 <code>CxDest</code> - std:Int32
 <code>CyDest</code> - std:Int32
 <code>Transform</code> - <see cref="FloatMatrix">emf:std:FloatMatrix</see>
 <code>BkColor</code> - <see cref="RgbQuad">emf:std:ColourRgba</see>
 <code>RasterOp</code> - emf:RasterOperation
 <code>OffBmiSrc</code> - std:UInt32
 <code>CbBmiSrc</code> - std:UInt32
 <code>OffBitsSrc</code> - std:UInt32
 <code>CbBitsSrc</code> - std:UInt32
 <code>XSrc</code> - std:Int32
 <code>YSrc</code> - std:Int32
 <code>CxSrc</code> - std:UInt32
 <code>CySrc</code> - std:UInt32
 <code>Usage</code> - emf:DibPaletteIndicator
 <code>CbBits</code> - std:UInt32
 <code>OffBits</code> - std:UInt32
*/
public class DibBitsRecord extends EmfRecordBase
{
	/** 
	 Gets and sets Bounds
	*/
	private IntRectangle bounds;
	public final IntRectangle getBounds()
	{
		return bounds;
	}
	
	public final void setBounds(IntRectangle value)
	{
		bounds = value;
	}

	/** 
	 Gets and sets Points
	*/
	private IntPoint[] points;
	public final IntPoint[] getPoints()
	{
		return points;
	}
	
	public final void setPoints(IntPoint[] value)
	{
		points = value;
	}

	/** 
	 Gets and sets XDest
	*/
	private int xDest;
	public final int getXDest()
	{
		return xDest;
	}
	
	/**
	 * Destination coordinates and sizes are signed int, matching std:Int32 in the class comment.
	 * CxSrc and CySrc are long because they are typed std:UInt32.
	 */
	public final void setXDest(int value)
	{
		xDest = value;
	}

	/** 
	 Gets and sets YDest
	*/
	private int yDest;
	public final int getYDest()
	{
		return yDest;
	}
	
	public final void setYDest(int value)
	{
		yDest = value;
	}

	/** 
	 Gets and sets CxDest
	*/
	private int cxDest;
	public final int getCxDest()
	{
		return cxDest;
	}
	
	public final void setCxDest(int value)
	{
		cxDest = value;
	}

	/** 
	 Gets and sets CyDest
	*/
	private int cyDest;
	public final int getCyDest()
	{
		return cyDest;
	}
	
	public final void setCyDest(int value)
	{
		cyDest = value;
	}

	/** 
	 Gets and sets Transform
	*/
	private FloatMatrix transform;
	public final FloatMatrix getTransform()
	{
		return transform;
	}
	
	public final void setTransform(FloatMatrix value)
	{
		transform = value;
	}

	/** 
	 Gets and sets BkColor
	*/
	private RgbQuad bkColor;
	public final RgbQuad getBkColor()
	{
		return bkColor;
	}
	
	public final void setBkColor(RgbQuad value)
	{
		bkColor = value;
	}

	/** 
	 Gets and sets RasterOp
	*/
	private long rasterOp;
	public final long getRasterOp()
	{
		return rasterOp;
	}
	
	public final void setRasterOp(long value)
	{
		rasterOp = value;
	}

	/** 
	 Gets and sets OffBmiSrc
	*/
	private long offBmiSrc;
	public final long getOffBmiSrc()
	{
		return offBmiSrc;
	}
	
	/**
	 * The Off* and Cb* fields are std:UInt32 values held in long, so values up to 4294967295 stay
	 * positive. No range or consistency check is made here.
	 */
	public final void setOffBmiSrc(long value)
	{
		offBmiSrc = value;
	}

	/** 
	 Gets and sets CbBmiSrc
	*/
	private long cbBmiSrc;
	public final long getCbBmiSrc()
	{
		return cbBmiSrc;
	}
	
	public final void setCbBmiSrc(long value)
	{
		cbBmiSrc = value;
	}

	/** 
	 Gets and sets OffBitsSrc
	*/
	private long offBitsSrc;
	public final long getOffBitsSrc()
	{
		return offBitsSrc;
	}
	
	public final void setOffBitsSrc(long value)
	{
		offBitsSrc = value;
	}

	/** 
	 Gets and sets CbBitsSrc
	*/
	private long cbBitsSrc;
	public final long getCbBitsSrc()
	{
		return cbBitsSrc;
	}
	
	public final void setCbBitsSrc(long value)
	{
		cbBitsSrc = value;
	}

	/** 
	 Gets and sets XSrc
	*/
	private int xSrc;
	public final int getXSrc()
	{
		return xSrc;
	}
	
	public final void setXSrc(int value)
	{
		xSrc = value;
	}

	/** 
	 Gets and sets YSrc
	*/
	private int ySrc;
	public final int getYSrc()
	{
		return ySrc;
	}
	
	public final void setYSrc(int value)
	{
		ySrc = value;
	}

	/** 
	 Gets and sets CxSrc
	*/
	private long cxSrc;
	public final long getCxSrc()
	{
		return cxSrc;
	}
	
	public final void setCxSrc(long value)
	{
		cxSrc = value;
	}

	/** 
	 Gets and sets CySrc
	*/
	private long cySrc;
	public final long getCySrc()
	{
		return cySrc;
	}
	
	public final void setCySrc(long value)
	{
		cySrc = value;
	}

	/** 
	 Gets and sets Usage
	*/
	private long usage;
	public final long getUsage()
	{
		return usage;
	}
	
	/**
	 * Usage and rasterOp accept any long. Nothing here validates them against a palette or
	 * operation set.
	 */
	public final void setUsage(long value)
	{
		usage = value;
	}

	/** 
	 Gets and sets CbBits
	*/
	private long cbBits;
	public final long getCbBits()
	{
		return cbBits;
	}
	
	public final void setCbBits(long value)
	{
		cbBits = value;
	}

	/** 
	 Gets and sets OffBits
	*/
	private long offBits;
	public final long getOffBits()
	{
		return offBits;
	}
	
	public final void setOffBits(long value)
	{
		offBits = value;
	}

	/** 
	 Destination bitmap image.
	*/
	private DibImage destDib;
	public final DibImage getDestDib()
	{
		return destDib;
	}
	
	/**
	 * destDib and srcDib are absent from the class comment's field list, yet both take part in
	 * equals and hashCode.
	 */
	public final void setDestDib(DibImage value)
	{
		destDib = value;
	}

	/** 
	 Source bitmap image.
	*/
	private DibImage srcDib;
	public final DibImage getSrcDib()
	{
		return srcDib;
	}
	
	public final void setSrcDib(DibImage value)
	{
		srcDib = value;
	}

	/**
	 * Every field starts at its default: ints and longs are 0, and bounds, points, transform,
	 * bkColor and both images are null.
	 */
	public DibBitsRecord(MetaRecord p)
	{
		super(p);
	}

	/** 
	 Determines whether <see cref="DibBitsRecord  "/> is equal to this instance.
	 
	 @param other The <see cref="DibBitsRecord  "/> to compare with this instance.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(DibBitsRecord other)
	{
		// The base part via EmfRecordBase, every listed field and both images must all match, so a
		// single differing field makes records unequal. Points are compared through
		// GraphicsUtils.equalsObjects.
		return super.fieldsEqual(other) && ObjectUtils.equals(getBounds(), other.getBounds()) && GraphicsUtils.equalsObjects(getPoints(), other.getPoints()) && getXDest() == other.getXDest() && getYDest() == other.getYDest() && getCxDest() == other.getCxDest() && getCyDest() == other.getCyDest() && ObjectUtils.equals(getTransform(), other.getTransform()) && ObjectUtils.equals(getBkColor(), other.getBkColor()) && getRasterOp() == other.getRasterOp() && getOffBmiSrc() == other.getOffBmiSrc() && getCbBmiSrc() == other.getCbBmiSrc() && getOffBitsSrc() == other.getOffBitsSrc() && getCbBitsSrc() == other.getCbBitsSrc() && getXSrc() == other.getXSrc() && getYSrc() == other.getYSrc() && getCxSrc() == other.getCxSrc() && getCySrc() == other.getCySrc() && getUsage() == other.getUsage() && getCbBits() == other.getCbBits() && getOffBits() == other.getOffBits() && ObjectUtils.equals(getDestDib(), other.getDestDib()) && ObjectUtils.equals(getSrcDib(), other.getSrcDib());
	}

	/** 
	 Determines whether the specified <see cref="System.Object  "/>, is equal to this instance.
	 
	 @param obj The <see cref="System.Object  "/> to compare with this instance.
	 @return <c>true</c> if the specified <see cref="System.Object  "/> is equal to this instance; otherwise, <c>false</c>.
	*/
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		if (ObjectUtils.classOf(obj) != ObjectUtils.classOf(this))
		{
			return false;
		}
		return isEqualTo((DibBitsRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (getBounds() != null ? getBounds().hashCode() : 0);
		hashCode = (hashCode * 397) ^ (getPoints() != null ? Arrays.hashCode(getPoints()) : 0);
		// Int fields are folded in unchanged, while the long fields below are cast to int first.
		hashCode = (hashCode * 397) ^ getXDest();
		hashCode = (hashCode * 397) ^ getYDest();
		hashCode = (hashCode * 397) ^ getCxDest();
		hashCode = (hashCode * 397) ^ getCyDest();
		hashCode = (hashCode * 397) ^ (getTransform() != null ? getTransform().hashCode() : 0);
		hashCode = (hashCode * 397) ^ (getBkColor() != null ? getBkColor().hashCode() : 0);
		// The cast keeps the low 32 bits, so a UInt32 of 4294967295 contributes -1. Equal values
		// still always hash alike.
		hashCode = (hashCode * 397) ^ (int)getRasterOp();
		hashCode = (hashCode * 397) ^ (int)getOffBmiSrc();
		hashCode = (hashCode * 397) ^ (int)getCbBmiSrc();
		hashCode = (hashCode * 397) ^ (int)getOffBitsSrc();
		hashCode = (hashCode * 397) ^ (int)getCbBitsSrc();
		hashCode = (hashCode * 397) ^ getXSrc();
		hashCode = (hashCode * 397) ^ getYSrc();
		hashCode = (hashCode * 397) ^ (int)getCxSrc();
		hashCode = (hashCode * 397) ^ (int)getCySrc();
		hashCode = (hashCode * 397) ^ (int)getUsage();
		hashCode = (hashCode * 397) ^ (int)getCbBits();
		hashCode = (hashCode * 397) ^ (int)getOffBits();
		// The images are hashed last. When both are null, the step is just h * 397 twice.
		hashCode = (hashCode * 397) ^ (getDestDib() != null ? getDestDib().hashCode() : 0);
		hashCode = (hashCode * 397) ^ (getSrcDib() != null ? getSrcDib().hashCode() : 0);
		return hashCode;
	}
}
