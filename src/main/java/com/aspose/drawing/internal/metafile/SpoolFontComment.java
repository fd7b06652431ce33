/*
 * Comment record that describes fonts through a size, an offset and an array of FontBase
 * definitions. It is built from an existing EmfComment and keeps that record's header and data
 * size. Equality and hashing extend those of EmfComment with these three fields and require the
 * exact same runtime class. A nested enum registers the one spool font definition identifier under
 * its name.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.fontbase.FontBase;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.Enum;

public class SpoolFontComment extends EmfComment
{
	public SpoolFontComment(EmfComment baseRecord)
	{
		super(baseRecord);
		// EmfComment's constructor sets no data size of its own, so it is copied from the source
		// record here.
		setDataSize(baseRecord.getDataSize());
	}

	private long fontSize;

	public final long getFontSize()
	{
		return this.fontSize;
	}

	public final void setFontSize(long value)
	{
		this.fontSize = value;
	}

	private long fontOffset;

	public final long getFontOffset()
	{
		return this.fontOffset;
	}

	public final void setFontOffset(long value)
	{
		this.fontOffset = value;
	}

	private FontBase[] fontDefinitions;

	public final FontBase[] getFontDefinitions()
	{
		return this.fontDefinitions;
	}

	public final void setFontDefinitions(FontBase[] value)
	{
		this.fontDefinitions = value;
	}

	protected final boolean isEqualTo(SpoolFontComment other)
	{
		return super.isEqualTo(other) && this.fontSize == other.fontSize && this.fontOffset == other.fontOffset && GraphicsUtils.equalsObjects(this.fontDefinitions, other.fontDefinitions);
	}

	@Override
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
		if (ObjectUtils.typeOf(obj) != ObjectUtils.typeOf(this))
		{
			return false;
		}
		return isEqualTo((SpoolFontComment)obj);
	}

	@Override
	public int hashCode()
	{
		// Size and offset are truncated to int for hashing; the definitions array is hashed by
		// content through Arrays.hashCode, or contributes 0 when it is null.
		return ((super.hashCode() * 397 ^ (int)this.fontSize) * 397 ^ (int)this.fontOffset) * 397 ^ (this.fontDefinitions != null ? java.util.Arrays.hashCode(this.fontDefinitions) : 0);
	}

	public static final class SpoolFontDefinitionId extends Enum
	{
		/**
		    SpoolFontDefinition
		*/
		public static final long spoolFontDefinition = 0x544F4E46L;
		
		static
		{
			// Registers the single constant's name and value with Enum when the class is first
			// initialized.
			Enum.register(new ConstantRegistry());
		}

		private SpoolFontDefinitionId() { }

		private static final class ConstantRegistry extends SimpleEnum
		{
			ConstantRegistry()
			{
				super(SpoolFontDefinitionId.class, Long.class);

				addConstant("EmfSpoolFontDefinition", SpoolFontDefinitionId.spoolFontDefinition);
			}
		}
	}
}
