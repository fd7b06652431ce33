package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Provides attributes for files and directories.
 */
@FlagsAttribute
@SerializableAttribute
public final class FileAttributes extends com.aspose.drawing.system.Enum
{
	/**
	 * The file is an archive file. Applications use this attribute to mark files for backup or removal.
	 */
	public static final int Archive = 32;

	/**
	 * The file or directory is compressed. For a file, this means that all of the data in the file is compressed. For a directory, this means that compression is the default for newly created files and subdirectories.
	 */
	public static final int Compressed = 2048;

	/**
	 * Reserved for future use.
	 */
	public static final int Device = 64;

	/**
	 * The file is a directory.
	 */
	public static final int Directory = 16;

	/**
	 * The file or directory is encrypted. For a file, this means that all data in the file is encrypted. For a directory, this means that encryption is the default for newly created files and subdirectories.
	 */
	public static final int Encrypted = 16384;

	/**
	 * The file is hidden, and thus is not included in an ordinary directory listing.
	 */
	public static final int Hidden = 2;

	/**
	 * The file does not have other attributes set.
	 */
	public static final int Normal = 128;

	/**
	 * The file will not be indexed by the operating system's content indexing service.
	 */
	public static final int NotContentIndexed = 8192;

	/**
	 * The data of a file is not available immediately. This attribute indicates that the file data is physically moved to offline storage.
	 */
	public static final int Offline = 4096;

	/**
	 * The file is read-only. Applications can read the file, but cannot write to it or delete it.
	 */
	public static final int ReadOnly = 1;

	/**
	 * The file contains a reparse point, which is a block of user-defined data associated with a file or a directory.
	 */
	public static final int ReparsePoint = 1024;

	/**
	 * The file is a sparse file.
	 */
	public static final int SparseFile = 512;

	/**
	 * The file is part of or is used exclusively by the operating system.
	 */
	public static final int System = 4;

	/**
	 * The file is being used for temporary storage.
	 */
	public static final int Temporary = 256;

	/**
	 * The values are single bits, so they combine with bitwise OR. For example, ReadOnly | Hidden
	 * is 3, and a test such as (attrs & Hidden) != 0 picks out one flag.
	 */
	static
	{
		// Each constant declared above is listed here by name with the same value. A new constant
		// needs an entry in both places, and the names must match the field names as spelled. The
		// base type is Integer, so values must fit in an int.
		register(new com.aspose.drawing.system.Enum.FlaggedEnum(FileAttributes.class, Integer.class)
		{
			{
				/**
				 * The file is an archive file. Applications use this attribute to mark files for backup or removal.
				 */
				addConstant("Archive", Archive);
				/**
				 * The file or directory is compressed. For a file, this means that all of the data in the file is compressed. For a directory, this means that compression is the default for newly created files and subdirectories.
				 */
				addConstant("Compressed", Compressed);
				/**
				 * Reserved for future use.
				 */
				addConstant("Device", Device);
				/**
				 * The file is a directory.
				 */
				addConstant("Directory", Directory);
				/**
				 * The file or directory is encrypted. For a file, this means that all data in the file is encrypted. For a directory, this means that encryption is the default for newly created files and subdirectories.
				 */
				addConstant("Encrypted", Encrypted);
				/**
				 * The file is hidden, and thus is not included in an ordinary directory listing.
				 */
				addConstant("Hidden", Hidden);
				/**
				 * The file does not have other attributes set.
				 */
				addConstant("Normal", Normal);
				/**
				 * The file will not be indexed by the operating system's content indexing service.
				 */
				addConstant("NotContentIndexed", NotContentIndexed);
				/**
				 * The data of a file is not available immediately. This attribute indicates that the file data is physically moved to offline storage.
				 */
				addConstant("Offline", Offline);
				/**
				 * The file is read-only. Applications can read the file, but cannot write to it or delete it.
				 */
				addConstant("ReadOnly", ReadOnly);
				/**
				 * The file contains a reparse point, which is a block of user-defined data associated with a file or a directory.
				 */
				addConstant("ReparsePoint", ReparsePoint);
				/**
				 * The file is a sparse file.
				 */
				addConstant("SparseFile", SparseFile);
				/**
				 * The file is part of or is used exclusively by the operating system.
				 */
				addConstant("System", System);
				/**
				 * The file is being used for temporary storage.
				 */
				addConstant("Temporary", Temporary);
			}
		});
	}

}
