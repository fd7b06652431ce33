/*
 * Plain public comment kind that copies an existing PublicComment, including both identifiers, and
 * adds no fields of its own.
 */
package com.aspose.drawing.internal.metafile;

public class PublicCommentRecord extends PublicComment
{
	public PublicCommentRecord(PublicComment baseRecord)
	{
		super(baseRecord);
		setCommentIdentifier(baseRecord.getCommentIdentifier());
		setPublicCommentIdentifier(baseRecord.getPublicCommentIdentifier());
	}
}
