package com.aspose.drawing.internal.gif;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.gifformat.CodecFactory;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

/**
 * Encapsulates Comment Extension, <em>Comment Extension</em> optionally contains 
 * plain-text information that is not part of the image data. The text is not 
 * intended to be rendered but rather to convey possibly useful information to the 
 * user. The Comment Extension should be ignored by unrecognized applications. 
 * Comment Extension can appear anywhere in the GIF stream where block of another type 
 * is not expected.
 * Component can appear 0 or more times.
 */
public class CommentExtension extends com.aspose.drawing.internal.blocks.GifBlock
{
	/**
	 * Comment extension lable.
	 */
	public static final byte commentLabel = (byte)254;

	/**
	 * Comment block index.
	 */
	public static final int commentBlockIndex = 2;

	/**
	 * The comment text.
	 */
	private String comment = " ";


	/**
	 * Initializes a new instance of CommentExtension class without arguments.
	 */
	public CommentExtension()
	{
	}

	/**
	 * Initializes a new instance of CommentExtension class.
	 * @param comment Comment, should never be null, must contain at least one character.
	 */
	public CommentExtension(String comment)
	{
		// The constructor stores the text as given. Only setComment rejects null or empty text.
		this.comment = comment;
	}

	/**
	 * Gets the comment.
	 * Must constain at least one character.
	 */
	public String getComment()
	{
		return comment;
	}

	/**
	 * Sets the comment.
	 * Must constain at least one character.
	 */
	public void setComment(String value)
	{
		// Null and empty text are refused here, so a comment set through this method always has at
		// least one character to encode.
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		if (value.length() == 0)
		{
			throw new ArgumentOutOfRangeException("value", "Comment should contain at least one symbol.");
		}
		// The change flag is raised only when the text really differs. Assigning equal text leaves
		// the block unmodified.
		if (!StringFormatter.areEqual(value, comment))
		{
			comment = value;
			setChanged( true);
		}
	}

	/**
	 * Update block in stream.
	 * 
	 * @param stream Reference to the stream that should be updated.
	 */
	@Override
	public void writeTo(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		// write label
		stream.writeByte((byte)0x21);
		// 0x21 is the GIF extension introducer. The label after it marks the block as a comment.
		stream.writeByte((byte)CommentExtension.commentLabel);
		// The text is encoded with ByteEncoder and written through the same data-block writer
		// (create(0)) as plain-text and generic data.
		byte[] commentStr = ByteEncoder.getInstance().getBytes(comment);
		CodecFactory.create(0).writeData(commentStr, stream);
	}
}
