package com.aspose.drawing.internal.opentype;

/**
 * A table that carries a tag in addition to its offset, as ScriptTable does.
 */
public abstract class TaggedTable extends OpenTypeTable
{
	/**
	* Tag (name) that identifies the table.
	*/

	protected final String tag;

	TaggedTable(long offset, String t)
	{
		super(offset);

		this.tag = t;
	}

	/**
	* Tag (name) that identifies the table.
	*/

	public final String getTag()
	{
		return this.tag;
	}

}
