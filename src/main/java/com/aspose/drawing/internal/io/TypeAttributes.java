/*
 * Defines integer flag values for type attributes and registers each under a text name with
 * Enum.register as a FlaggedEnum backed by Integer. Some groups are numbered codes read through a
 * mask rather than single bits.
 */
package com.aspose.drawing.internal.io;

@com.aspose.drawing.internal.uri.FlagsAttribute
public final class TypeAttributes extends com.aspose.drawing.system.Enum {
	//private constructor
	private TypeAttributes()
    {
        //empty private constructor.
    }

	/**
	 * Visibility is a three-bit code, not separate bits, so mask before comparing: for attrs
	 * 0x00100002, attrs & VISIBILITY_MASK is 2, NESTED_PUBLIC, while a bit test such as (attrs &
	 * NESTED_PRIVATE) != 0 is also true for PUBLIC, since 3 and 1 share the lowest bit.
	 */
	public static final int VISIBILITY_MASK = 0x00000007;
	public static final int NOT_PUBLIC = 0x00000000;
	public static final int PUBLIC = 0x00000001;
	public static final int NESTED_PUBLIC = 0x00000002;
	public static final int NESTED_PRIVATE = 0x00000003;
	public static final int NESTED_FAMILY = 0x00000004;
	public static final int NESTED_ASSEMBLY = 0x00000005;
	public static final int NESTED_FAM_AND_ASSEM = 0x00000006;
	public static final int NESTED_FAM_OR_ASSEM = 0x00000007;
	/**
	 * Layout uses bits 3 and 4; AUTO_LAYOUT, like NOT_PUBLIC, CLASS and ANSI_CLASS, is zero and so
	 * is recognised only by its masked bits being all clear.
	 */
	public static final int LAYOUT_MASK = 0x00000018;
	public static final int AUTO_LAYOUT = 0x00000000;
	public static final int SEQUENTIAL_LAYOUT = 0x00000008;
	public static final int EXPLICIT_LAYOUT = 0x00000010;
	public static final int CLASS = 0x00000000;
	public static final int INTERFACE = 0x00000020;
	public static final int CLASS_SEMANTICS_MASK = 0x00000020;
	public static final int ABSTRACT = 0x00000080;
	public static final int SEALED = 0x00000100;
	public static final int SPECIAL_NAME = 0x00000400;
	public static final int IMPORT = 0x00001000;
	public static final int SERIALIZABLE = 0x00002000;
	/**
	 * This shares 0x30000 with CUSTOM_FORMAT_CLASS, as INTERFACE shares 0x20 with
	 * CLASS_SEMANTICS_MASK and NESTED_FAM_OR_ASSEM shares 7 with VISIBILITY_MASK; no lookup from
	 * value to name can tell such pairs apart.
	 */
	public static final int STRING_FORMAT_MASK = 0x00030000;
	public static final int ANSI_CLASS = 0x00000000;
	public static final int UNICODE_CLASS = 0x00010000;
	public static final int AUTO_CLASS = 0x00020000;
	public static final int BEFORE_FIELD_INIT = 0x00100000;
	/**
	 * RESERVED_MASK is RT_SPECIAL_NAME | HAS_SECURITY: 0x800 + 0x40000 = 0x40800.
	 */
	public static final int RESERVED_MASK = 0x00040800;
	public static final int RT_SPECIAL_NAME = 0x00000800;
	public static final int HAS_SECURITY = 0x00040000;
	public static final int CUSTOM_FORMAT_CLASS = 0x00030000;
	public static final int CUSTOM_FORMAT_MASK = 0x00C00000;

	static
    {
        // The decimal values repeat the hex constants above, for example LayoutMask 24 = 0x18 and
        // ReservedMask 264192 = 0x40800, so a changed constant must change in both places; the
        // addConstant calls run in the anonymous subclass's instance initializer, before register
        // receives the object.
        com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.FlaggedEnum (com.aspose.drawing.internal.io.TypeAttributes.class, Integer.class)
        {
            {
                addConstant("VisibilityMask", 7L);
                addConstant("NotPublic", 0L);
                addConstant("Public", 1L);
                addConstant("NestedPublic", 2L);
                addConstant("NestedPrivate", 3L);
                addConstant("NestedFamily", 4L);
                addConstant("NestedAssembly", 5L);
                addConstant("NestedFamANDAssem", 6L);
                addConstant("NestedFamORAssem", 7L);
                addConstant("LayoutMask", 24L);
                addConstant("AutoLayout", 0L);
                addConstant("SequentialLayout", 8L);
                addConstant("ExplicitLayout", 16L);
                addConstant("Class", 0L);
                addConstant("Interface", 32L);
                addConstant("ClassSemanticsMask", 32L);
                addConstant("Abstract", 128L);
                addConstant("Sealed", 256L);
                addConstant("SpecialName", 1024L);
                addConstant("Import", 4096L);
                addConstant("Serializable", 8192L);
                addConstant("StringFormatMask", 196608L);
                addConstant("AnsiClass", 0L);
                addConstant("UnicodeClass", 65536L);
                addConstant("AutoClass", 131072L);
                addConstant("BeforeFieldInit", 1048576L);
                addConstant("ReservedMask", 264192L);
                addConstant("RTSpecialName", 2048L);
                addConstant("HasSecurity", 262144L);
                addConstant("CustomFormatClass", 196608L);
                addConstant("CustomFormatMask", 12582912L);
            }
        });
    }
}
