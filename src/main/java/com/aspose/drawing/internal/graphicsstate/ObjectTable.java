/*
 * Stores metafile objects by index and tracks which ones a MetafileContext currently references as
 * its brush, pen, font, palette or color space. putObject fills a slot. traverseObject and
 * traverseSpecial point one context reference at a new index and clear the mark on the slot it
 * used to name. releaseObject empties a slot and zeroes a context reference that still names it.
 * Bad indices are written to Debug instead of thrown.
 */
package com.aspose.drawing.internal.graphicsstate;

import com.aspose.drawing.internal.emf.LogBrush;
import com.aspose.drawing.internal.emf.LogFont;
import com.aspose.drawing.internal.emf.LogPalette;
import com.aspose.drawing.internal.emf.LogPen;
import com.aspose.drawing.internal.emf.ExtLogPen;
import com.aspose.drawing.internal.metafile.BitmapRecord;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.bmp2.EmbeddedFontHeader;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.UInt32Helper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class ObjectTable
{
	/**
	 * Pairs a slot's object with a flag that traverseObject sets when a context reference is
	 * pointed at the slot.
	 */
	public static class Entry
	{
		private boolean marked = false;
		private com.aspose.drawing.internal.icon.Record object;


		public Entry(com.aspose.drawing.internal.icon.Record obj)
		{
			object = obj;
		}


		public final Entry copy()
		{
			// The copy keeps the mark so a cloned table still knows which slots are referenced;
			// the object comes from self().
			Entry other = new Entry(object.self());
			other.setMarked(this.isMarked());

			return other;
		}


		public final boolean isMarked()
		{
			return marked;
		}


		public final void setMarked(boolean value)
		{
			marked = value;
		}


		public final com.aspose.drawing.internal.icon.Record getObject()
		{
			return object;
		}


		public final void setObject(com.aspose.drawing.internal.icon.Record value)
		{
			object = value;
		}
	}


	private final Entry[] objects;

	private ObjectTable(Entry[] e)
	{
		objects = e;
	}

	public ObjectTable(int capacity)
	{
		// The extra slot lets indices 1 through capacity all fit, because traverseObject and
		// releaseObject reject index 0.
		objects = new Entry[capacity + 1];
	}

	public final void putObject(long idx, com.aspose.drawing.internal.icon.Record o)
	{
		// The mask reads idx as unsigned 32 bits, so a long of -1 becomes 0xFFFFFFFF, fails the
		// length check and is logged instead of indexing.
		if ((idx & 0xffffffffL) < objects.length)
		{
			objects[(int) idx] = new Entry(o);
		}
		else
		{
			Debug.writeLine(StringFormatter.concat(new String[] {"Invalid object index >= object table size. Index=", UInt32Helper.toString(idx)}));
		}
	}

	private void clearMark(long idx)
	{
		// Index 0 and the high-bit values stored by traverseSpecial fail these checks, so clearing
		// them does nothing.
		if ((idx & 0xffffffffL) != 0 && (idx & 0xffffffffL) < objects.length && objects[(int) idx] != null)
		{
			objects[(int) idx].setMarked(false);
		}
	}

	public final void traverseObject(long idx, MetafileContext ctx)
	{
		if ((idx & 0xffffffffL) < objects.length && (idx & 0xffffffffL) > 0 && objects[(int) idx] != null)
		{
			com.aspose.drawing.internal.icon.Record o = objects[(int) idx].getObject();
			// Each type family owns one context reference; the slot it named is unmarked before
			// the new index replaces it.
			if (TypeHelper.isInstance(o, LogBrush.class) || TypeHelper.isInstance(o, DibImage.class))
			{
				this.clearMark(ctx.getBrushRef());
				ctx.setBrushRef(idx);
			}
			else if (TypeHelper.isInstance(o, EmbeddedFontHeader.class) || TypeHelper.isInstance(o, BitmapRecord.class))
			{
				this.clearMark(ctx.getColorSpaceRef());
				ctx.setColorSpaceRef(idx);
			}
			else if (TypeHelper.isInstance(o, LogPalette.class))
			{
				this.clearMark(ctx.getPaletteRef());
				ctx.setPaletteRef(idx);
			}
			else if (TypeHelper.isInstance(o, LogPen.class) || TypeHelper.isInstance(o, ExtLogPen.class))
			{
				this.clearMark(ctx.getPenRef());
				ctx.setPenRef(idx);
			}
			else if (TypeHelper.isInstance(o, LogFont.class))
			{
				this.clearMark(ctx.getFontRef());
				ctx.setFontRef(idx);
			}

			// An object of an unlisted type is still marked, though no context reference moved.
			objects[(int) idx].setMarked(true);
		}
		else
		{
			Debug.writeLine(StringFormatter.concat(new String[] {"Invalid object index >= object table size. Index=", UInt32Helper.toString(idx)}));
		}
	}

	public final void traverseSpecial(long idx, MetafileContext ctx)
	{
		// Indices with the high bit set select predefined objects of each kind.
		switch ((int) idx)
		{
			// The int cast turns 0x80000000L into Integer.MIN_VALUE, which equals this int label;
			// values not listed, such as 0x80000009, change nothing.
			case 0x80000000:
			case 0x80000001:
			case 0x80000002:
			case 0x80000003:
			case 0x80000004:
			case 0x80000005:
			{
				this.clearMark(ctx.getBrushRef());
				// Masking stores a positive long, so a caller passing -2147483648 stores
				// 0x80000000L.
				ctx.setBrushRef(idx & 0xffffffffL);
			}

			break;

			case 0x80000006:
			case 0x80000007:
			case 0x80000008:
			{
				this.clearMark(ctx.getPenRef());
				ctx.setPenRef(idx & 0xffffffffL);
			}

			break;

			case 0x8000000A:
			case 0x8000000B:
			case 0x8000000C:
			case 0x8000000D:
			case 0x8000000E:
			case 0x80000010:
			case 0x80000011:
			{
				this.clearMark(ctx.getFontRef());
				ctx.setFontRef(idx & 0xffffffffL);
			}

			break;

			case 0x8000000F:
			{
				this.clearMark(ctx.getPaletteRef());
				ctx.setPaletteRef(idx & 0xffffffffL);
			}

			break;
		}
	}

	public final void releaseObject(long idx, MetafileContext ctx)
	{
		if ((idx & 0xffffffffL) < objects.length && (idx & 0xffffffffL) > 0)
		{
			// Only a marked slot is checked against the references, and the else-if chain zeroes
			// just the first one that matches.
			if (objects[(int) idx] != null && objects[(int) idx].isMarked())
			{
				if (idx == ctx.getPenRef())
				{
					ctx.setPenRef(0);
				}
				else if (idx == ctx.getBrushRef())
				{
					ctx.setBrushRef(0);
				}
				else if (idx == ctx.getFontRef())
				{
					ctx.setFontRef(0);
				}
				else if (idx == ctx.getPaletteRef())
				{
					ctx.setPaletteRef(0);
				}
				else if (idx == ctx.getColorSpaceRef())
				{
					ctx.setColorSpaceRef(0);
				}
			}

			// The slot is emptied whether or not it was marked.
			objects[(int) idx] = null;
		}
		else
		{
			Debug.writeLine(StringFormatter.concat(new String[] {"Invalid object index >= object table size. Index=", UInt32Helper.toString(idx)}));
		}
	}

	public final com.aspose.drawing.internal.icon.Record getObject(long idx)
	{
		// Unlike traverseObject and releaseObject this accepts index 0; empty or out-of-range
		// slots give null.
		if ((idx & 0xffffffffL) < objects.length && objects[(int) idx] != null)
		{
			return objects[(int) idx].getObject();
		}

		return null;
	}

	public final ObjectTable copy()
	{
		// The clone has the same length, so its capacity matches and empty slots stay null.
		Entry[] copies = new Entry[objects.length];
		for (int i = 0; i < objects.length; i++)
		{
			if (objects[i] != null)
			{
				copies[i] = objects[i].copy();
			}
		}

		return new ObjectTable(copies);
	}
}
