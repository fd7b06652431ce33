/*
 * Comment record that adds a comment identifier and a public-comment identifier to EmfComment, and
 * serves as the parent of the more specific public comment kinds. Its constructor copies only the
 * data size from the source record, so each subclass copies the two identifiers itself. Equality
 * adds both identifiers to EmfComment's checks.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class PublicComment extends EmfComment
{
	public PublicComment(EmfComment baseRecord)
	{
		super(baseRecord);
		setDataSize(baseRecord.getDataSize());
	}

	private long commentIdentifier;

	public final long getCommentIdentifier()
	{
		return this.commentIdentifier;
	}

	public final void setCommentIdentifier(long value)
	{
		this.commentIdentifier = value;
	}

	private long publicCommentIdentifier;

	public final long getPublicCommentIdentifier()
	{
		return this.publicCommentIdentifier;
	}

	public final void setPublicCommentIdentifier(long value)
	{
		this.publicCommentIdentifier = value;
	}

	@Override
	public String toString()
	{
		// The two identifiers are formatted through EnumExtensions against two different enum
		// types: CommentIdentifier for the first, and the gdi package's EmfComment rather than
		// this package's class for the second.
		return StringFormatter.format("{0}, CommentIdentifier: {1}, PublicCommentIdentifier: {2}", super.toString(), EnumExtensions.toString(CommentIdentifier.class, this.getCommentIdentifier()), EnumExtensions.toString(com.aspose.drawing.internal.gdi.EmfComment.class, this.getPublicCommentIdentifier()));
	}

	protected final boolean isEqualTo(PublicComment other)
	{
		return super.isEqualTo(other) && this.commentIdentifier == other.commentIdentifier && this.publicCommentIdentifier == other.publicCommentIdentifier;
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
		return isEqualTo((PublicComment)obj);
	}

	@Override
	public int hashCode()
	{
		// Both identifiers are truncated to int before they are mixed in with the multiplier 397.
		return (super.hashCode() * 397 ^ (int)this.commentIdentifier) * 397 ^ (int)this.publicCommentIdentifier;
	}
}
