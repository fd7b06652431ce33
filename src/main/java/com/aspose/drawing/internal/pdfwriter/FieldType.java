/*
 * Field types a form widget reports, registered under the PDF /FT names Btn, Tx, Ch and Sig.
 * FormField turns its type into the /FT entry through PdfNameTables.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.Enum;

final class FieldType extends Enum
{
    public static final int BUTTON = 0;
    public static final int TEXT = 1;
    public static final int CHOICE = 2;
    public static final int SIGNATURE = 3;

    static
    {
        Enum.register(new FieldTypeConstants());
    }

    private FieldType()
    {
    }

    private static final class FieldTypeConstants extends SimpleEnum
    {
        FieldTypeConstants()
        {
            super(FieldType.class, Integer.class);
            addConstant("Btn", 0L);
            addConstant("Tx", 1L);
            addConstant("Ch", 2L);
            addConstant("Sig", 3L);
        }
    }
}
