package com.aspose.drawing.internal.emf2;

/**
 *
 *         Defines record
 * 
 */
public abstract class AbstractRecord extends EmfPlusRecord
{
        /**
                Initializes a new instance of the <see cref="AbstractRecord" /> class.
        */
        public AbstractRecord()
        {
        }

		/**
		 * Copies the header fields of the given record into the new one.
		 */
		protected AbstractRecord (EmfPlusRecord record) {
			super(record);
		}

}
