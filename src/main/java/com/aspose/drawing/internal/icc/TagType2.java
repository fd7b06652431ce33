package com.aspose.drawing.internal.icc;

/**
 * Tag type signatures: each value is four ASCII characters packed into an int, first character in
 * the high byte, as in the names shown in the field docs.
 */
public final class TagType2 extends com.aspose.drawing.system.Enum
{

	/**
	* <b>chrm</b> tag type
	* 	<p>icSigChromaticityType = 0x6368726D</p>
	*/	
	public final static int ChromaticityType = 0x6368726D;
	/**
	* <b>clro</b> tag type
	* 	<p>icSigColorantOrderType = 0x636C726F</p>
	*/	
	public final static int ColorantOrderType = 0x636C726F;
	/**
	* <b>clrt</b> tag type
	* 	<p>icSigColorantTableType = 0x636C7274</p>
	*/	
	public final static int ColorantTableType = 0x636C7274;
	/**
	* <b>crdi</b> tag type
	* 	<p>icSigCrdInfoType = 0x63726469</p>
	*/	
	public final static int CrdInfoType = 0x63726469;
	/**
	* <b>curv</b> tag type
	* 	<p>icSigCurveType = 0x63757276</p>
	*/	
	public final static int CurveType = 0x63757276;
	/**
	* <b>data</b> tag type
	* 	<p>icSigDataType = 0x64617461</p>
	*/	
	public final static int DataType = 0x64617461;
	/**
	* <b>dict</b> tag type
	* 	<p>icSigDictType = 0x64696374</p>
	*/	
	public final static int DictType = 0x64696374;
	/**
	* <b>dtim</b> tag type
	* 	<p>icSigDateTimeType = 0x6474696D</p>
	*/	
	public final static int DateTimeType = 0x6474696D;
	/**
	* <b>devs</b> tag type
	* 	<p>icSigDeviceSettingsType = 0x64657673</p>
	*/	
	public final static int DeviceSettingsType = 0x64657673;
	/**
	* <b>mft2</b> tag type
	* 	<p>icSigLut16Type = 0x6d667432</p>
	*/	
	public final static int Lut16Type = 0x6D667432;
	/**
	* <b>mft1</b> tag type
	* 	<p>icSigLut8Type = 0x6d667431</p>
	*/	
	public final static int Lut8Type = 0x6D667431;
	/**
	* <b>mAB </b> tag type
	* 	<p>icSigLutAtoBType = 0x6d414220</p>
	*/	
	public final static int LutAtoBType = 0x6D414220;
	/**
	* <b>mBA </b> tag type
	* 	<p>icSigLutBtoAType = 0x6d424120</p>
	*/	
	public final static int LutBtoAType = 0x6D424120;
	/**
	* <b>meas</b> tag type
	* 	<p>icSigMeasurementType = 0x6D656173</p>
	*/	
	public final static int MeasurementType = 0x6D656173;
	/**
	* <b>mluc</b> tag type
	* 	<p>icSigMultiLocalizedUnicodeType = 0x6D6C7563</p>
	*/	
	public final static int MultiLocalizedUnicodeType = 0x6D6C7563;
	/**
	* <b>mpet</b> tag type
	* 	<p>icSigMultiProcessElementType = 0x6D706574</p>
	*/	
	public final static int MultiProcessElementType = 0x6D706574;
	/**
	* <b>ncl2</b> tag type
	* 	<p>icSigNamedColor2Type = 0x6E636C32</p>
	*/	
	public final static int NamedColor2Type = 0x6E636C32;
	/**
	* <b>para</b> tag type
	* 	<p>icSigParametricCurveType = 0x70617261</p>
	*/	
	public final static int ParametricCurveType = 0x70617261;
	/**
	* <b>pseq</b> tag type
	* 	<p>icSigProfileSequenceDescType = 0x70736571</p>
	*/	
	public final static int ProfileSequenceDescType = 0x70736571;
	/**
	* <b>psid</b> tag type
	* 	<p>icSigProfileSequceIdType = 0x70736964</p>
	*/	
	public final static int ProfileSequceIdType = 0x70736964;
	/**
	* <b>rcs2</b> tag type
	* 	<p>icSigResponseCurveSet16Type = 0x72637332</p>
	*/	
	public final static int ResponseCurveSet16Type = 0x72637332;
	/**
	* <b>sf32</b> tag type
	* 	<p>icSigS15Fixed16ArrayType = 0x73663332</p>
	*/	
	public final static int S15Fixed16ArrayType = 0x73663332;
	/**
	* <b>scrn</b> tag type
	* 	<p>icSigScreeningType = 0x7363726E</p>
	*/	
	public final static int ScreeningType = 0x7363726E;
	/**
	* <b>sig </b> tag type
	* 	<p>icSigSignatureType = 0x73696720</p>
	*/	
	public final static int SignatureType = 0x73696720;
	/**
	* <b>text</b> tag type
	* 	<p>icSigTextType = 0x74657874</p>
	*/	
	public final static int TextType = 0x74657874;	
	/**
	* <b>desc</b> tag type
	* 	<p>icSigTextDescriptionType = 0x64657363</p>
	*/	
	public final static int TextDescriptionType = 0x64657363;
	/**
	* <b>uf32</b> tag type
	* 	<p>icSigU16Fixed16ArrayType = 0x75663332</p>
	*/	
	public final static int U16Fixed16ArrayType = 0x75663332;
	/**
	* <b>bfd </b> tag type
	* 	<p>icSigUcrBgType = 0x62666420</p>
	*/	
	public final static int UcrBgType = 0x62666420;
	/**
	* <b>ui16</b> tag type
	* 	<p>icSigUInt16ArrayType = 0x75693136</p>
	*/	
	public final static int UInt16ArrayType = 0x75693136;
	/**
	* <b>ui32</b> tag type
	* 	<p>icSigUInt32ArrayType = 0x75693332</p>
	*/	
	public final static int UInt32ArrayType = 0x75693332;
	/**
	* <b>ui64</b> tag type
	* 	<p>icSigUInt64ArrayType = 0x75693634</p>
	*/	
	public final static int UInt64ArrayType = 0x75693634;
	/**
	* <b>ui08</b> tag type
	* 	<p>icSigUInt8ArrayType = 0x75693038</p>
	*/	
	public final static int UInt8ArrayType = 0x75693038;
	/**
	* <b>view</b> tag type
	* 	<p>icSigViewingConditionsType = 0x76696577</p>
	*/	
	public final static int ViewingConditionsType = 0x76696577;
	/**
	* <b>XYZ </b> tag type
	* 	<p>icSigXYZType = 0x58595A20</p>
	*/	
	public final static int XyzType = 0x58595A20;
	/**
	* <b>XYZ </b> tag type (alias)
	* 	<p>icSigXYZArrayType = 0x58595A20</p>
	*/	
	public final static int XyzArrayType = 0x58595A20;
	/**
	* <b>chad</b> tag type
	* 	<p>Chromatic Adaptation tag type</p>
	*/	
	public final static int ChromaticAdaptationType = 0x63686164;

	static {
		// Registers the names once, when the class loads, so Enum can map between names and values
		// for this type.
		com.aspose.drawing.system.Enum.register(new TagTypeConstants());
	}

	/**
	 * Each name here must match its field name, and each value repeats its field's value, so a
	 * change to one must be made to the other.
	 */
	private static final class TagTypeConstants extends com.aspose.drawing.system.Enum.SimpleEnum {
		TagTypeConstants() {
			super(TagType2.class, Integer.class);
			// The L suffix registers each value as a long while the fields are int. Every value
			// here is below 0x80000000, so the two stay equal.
			addConstant("ChromaticityType", 0x6368726DL);
			addConstant("ColorantOrderType", 0x636C726FL);
			addConstant("ColorantTableType", 0x636C7274L);
			addConstant("CrdInfoType", 0x63726469L);
			addConstant("CurveType", 0x63757276L);
			addConstant("DataType", 0x64617461L);
			addConstant("DictType", 0x64696374L);
			addConstant("DateTimeType", 0x6474696DL);
			addConstant("DeviceSettingsType", 0x64657673L);
			addConstant("Lut16Type", 0x6D667432L);
			addConstant("Lut8Type", 0x6D667431L);
			addConstant("LutAtoBType", 0x6D414220L);
			addConstant("LutBtoAType", 0x6D424120L);
			addConstant("MeasurementType", 0x6D656173L);
			addConstant("MultiLocalizedUnicodeType", 0x6D6C7563L);
			addConstant("MultiProcessElementType", 0x6D706574L);
			addConstant("NamedColor2Type", 0x6E636C32L);
			addConstant("ParametricCurveType", 0x70617261L);
			addConstant("ProfileSequenceDescType", 0x70736571L);
			addConstant("ProfileSequceIdType", 0x70736964L);
			addConstant("ResponseCurveSet16Type", 0x72637332L);
			addConstant("S15Fixed16ArrayType", 0x73663332L);
			addConstant("ScreeningType", 0x7363726EL);
			addConstant("SignatureType", 0x73696720L);
			addConstant("TextType", 0x74657874L);
			addConstant("TextDescriptionType", 0x64657363L);
			addConstant("U16Fixed16ArrayType", 0x75663332L);
			addConstant("UcrBgType", 0x62666420L);
			addConstant("UInt16ArrayType", 0x75693136L);
			addConstant("UInt32ArrayType", 0x75693332L);
			addConstant("UInt64ArrayType", 0x75693634L);
			addConstant("UInt8ArrayType", 0x75693038L);
			addConstant("ViewingConditionsType", 0x76696577L);
			// XyzType and XyzArrayType share 0x58595A20, so a lookup from value to name cannot
			// tell these two apart.
			addConstant("XyzType", 0x58595A20L);
			addConstant("XyzArrayType", 0x58595A20L);
			addConstant("ChromaticAdaptationType", 0x63686164L);
		}
	}     

	/**
	 * Only constants; never instantiated.
	 */
	private TagType2()
	{
	}
}
