package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Represents options for creating a file stream.
 */
@FlagsAttribute
@SerializableAttribute
public final class FileOptions extends com.aspose.drawing.system.Enum
{
	/**
	 * The file is encrypted.
	 */
	public static final long Encrypted = 16384;

	/**
	 * The file is automatically deleted after it is no longer needed.
	 */
	public static final long DeleteOnClose = 67108864;

	/**
	 * The file is being accessed sequentially from beginning to end. System cache managers might optimize file access.
	 */
	public static final long SequentialScan = 134217728;

	/**
	 * The file is to be accessed randomly. System cache managers might optimize file access.
	 */
	public static final long RandomAccess = 268435456;

	/**
	 * The file is being accessed asynchronously.
	 */
	public static final long Asynchronous = 1073741824;

	/**
	 * Writes go through any intermediate cache directly to disk.
	 */
	public static final long WriteThrough = -2147483648;

	/**
	 * Indicates that no other members in the FileOptions enumeration describe the file.
	 */
	public static final long None = 0;

	/**
	 * These are bit flags stored as long. WriteThrough is negative, so OR-ing it into a mask also
	 * sets every higher bit. Test it with AND against WriteThrough, not against 2147483648.
	 */
	static
	{
		// None is registered along with the other flags, with the value 0. Keep this list in step
		// with the constants above.
		register(new com.aspose.drawing.system.Enum.FlaggedEnum(FileOptions.class, Long.class)
		{
			{
				/**
				 * Indicates that no other members in the FileOptions enumeration describe the file.
				 */
				addConstant("None", None);
				/**
				 * The file is encrypted.
				 */
				addConstant("Encrypted", Encrypted);
				/**
				 * The file is automatically deleted after it is no longer needed.
				 */
				addConstant("DeleteOnClose", DeleteOnClose);
				/**
				 * The file is being accessed sequentially from beginning to end. System cache managers might optimize file access.
				 */
				addConstant("SequentialScan", SequentialScan);
				/**
				 * The file is to be accessed randomly. System cache managers might optimize file access.
				 */
				addConstant("RandomAccess", RandomAccess);
				/**
				 * The file is being accessed asynchronously.
				 */
				addConstant("Asynchronous", Asynchronous);
				/**
				 * Writes go through any intermediate cache directly to disk.
				 */
				addConstant("WriteThrough", WriteThrough);
			}
		});
	}

}
