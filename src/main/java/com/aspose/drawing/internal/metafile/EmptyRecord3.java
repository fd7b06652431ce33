package com.aspose.drawing.internal.metafile;

/**
	 * Record without own fields
	 */
	public class EmptyRecord3 extends MetaRecord
	{
        /// <summary>
	/// Initializes a new instance of the EmptyRecord3 class.
	/// </summary>
	/// <param name="source">The source <see cref="MetaRecord"/>
	/// instance.</param>
        public EmptyRecord3(MetaRecord source)
		{
			// Adds no fields, so equality, hashing and text all come from MetaRecord.
			super(source);
		}
}
