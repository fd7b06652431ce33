/*
 * Holds ICC tag signatures as int constants. Each value is made of the ASCII codes of the four
 * characters in its doc comment, with the first character in the high byte: 'A2B0' is 0x41, 0x32,
 * 0x42, 0x30. A static block registers a SimpleEnum subclass with the Enum base, pairing each
 * constant's field name with its value. Three pairs of fields share one value each: blue, green
 * and red colorant with the matching matrix column.
 */
package com.aspose.drawing.internal.icc2;

/**
 *  Tag signature constants.
*/
public final class TagSignature extends com.aspose.drawing.system.Enum
{
	/**
	 *  'A2B0'
	*/
	public static final int AToB0Tag = 0x41324230;
	/**
	 *  'A2B1'
	*/
	public static final int AToB1Tag = 0x41324231;
	/**
	 *  'A2B2'
	*/
	public static final int AToB2Tag = 0x41324232;
	/**
	 *  'bXYZ'
	*/
	public static final int BlueColorantTag = 0x6258595A;
	/**
	 *  'bXYZ'
	*/
	public static final int BlueMatrixColumnTag = 0x6258595A;
	/**
	 *  'bTRC'
	*/
	public static final int BlueTRCTag = 0x62545243;
	/**
	 *  'B2A0'
	*/
	public static final int BToA0Tag = 0x42324130;
	/**
	 *  'B2A1'
	*/
	public static final int BToA1Tag = 0x42324131;
	/**
	 *  'B2A2'
	*/
	public static final int BToA2Tag = 0x42324132;
	/**
	 *  'calt'
	*/
	public static final int CalibrationDateTimeTag = 0x63616C74;
	/**
	 *  'targ'
	*/
	public static final int CharTargetTag = 0x74617267;
	/**
	 *  'chad'
	*/
	public static final int ChromaticAdaptationTag = 0x63686164;
	/**
	 *  'chrm'
	*/
	public static final int ChromaticityTag = 0x6368726D;
	/**
	 *  'clro'
	*/
	public static final int ColorantOrderTag = 0x636C726F;
	/**
	 *  'clrt'
	*/
	public static final int ColorantTableTag = 0x636C7274;
	/**
	 *  'clot'
	*/
	public static final int ColorantTableOutTag = 0x636C6F74;
	/**
	 *  'ciis'
	*/
	public static final int ColorimetricIntentImageStateTag = 0x63696973;
	/**
	 *  'cprt'
	*/
	public static final int CopyrightTag = 0x63707274;
	/**
	 *  'crdi'
	*/
	public static final int CrdInfoTag = 0x63726469;
	/**
	 *  'data'
	*/
	public static final int DataTag = 0x64617461;
	/**
	 *  'dtim'
	*/
	public static final int DateTimeTag = 0x6474696D;
	/**
	 *  'dmnd'
	*/
	public static final int DeviceMfgDescTag = 0x646D6E64;
	/**
	 *  'dmdd'
	*/
	public static final int DeviceModelDescTag = 0x646D6464;
	/**
	 *  'devs'
	*/
	public static final int DeviceSettingsTag = 0x64657673;
	/**
	 *  'D2B0'
	*/
	public static final int DToB0Tag = 0x44324230;
	/**
	 *  'D2B1'
	*/
	public static final int DToB1Tag = 0x44324231;
	/**
	 *  'D2B2'
	*/
	public static final int DToB2Tag = 0x44324232;
	/**
	 *  'D2B3'
	*/
	public static final int DToB3Tag = 0x44324233;
	/**
	 *  'B2D0'
	*/
	public static final int BToD0Tag = 0x42324430;
	/**
	 *  'B2D1'
	*/
	public static final int BToD1Tag = 0x42324431;
	/**
	 *  'B2D2'
	*/
	public static final int BToD2Tag = 0x42324432;
	/**
	 *  'B2D3'
	*/
	public static final int BToD3Tag = 0x42324433;
	/**
	 *  'gamt'
	*/
	public static final int GamutTag = 0x67616D74;
	/**
	 *  'kTRC'
	*/
	public static final int GrayTRCTag = 0x6B545243;
	/**
	 *  'gXYZ'
	*/
	public static final int GreenColorantTag = 0x6758595A;
	/**
	 *  'gXYZ'
	*/
	public static final int GreenMatrixColumnTag = 0x6758595A;
	/**
	 *  'gTRC'
	*/
	public static final int GreenTRCTag = 0x67545243;
	/**
	 *  'lumi'
	*/
	public static final int LuminanceTag = 0x6C756D69;
	/**
	 *  'meas'
	*/
	public static final int MeasurementTag = 0x6D656173;
	/**
	 *  'bkpt'
	*/
	public static final int MediaBlackPointTag = 0x626B7074;
	/**
	 *  'wtpt'
	*/
	public static final int MediaWhitePointTag = 0x77747074;
	/**
	 *  'ncl2'
	*/
	public static final int NamedColor2Tag = 0x6E636C32;
	/**
	 *  'resp'
	*/
	public static final int OutputResponseTag = 0x72657370;
	/**
	 *  'rig0'
	*/
	public static final int PerceptualRenderingIntentGamutTag = 0x72696730;
	/**
	 *  'pre0'
	*/
	public static final int Preview0Tag = 0x70726530;
	/**
	 *  'pre1'
	*/
	public static final int Preview1Tag = 0x70726531;
	/**
	 *  'pre2'
	*/
	public static final int Preview2Tag = 0x70726532;
	/**
	 *  'ptcn'
	*/
	public static final int PrintConditionTag = 0x7074636E;
	/**
	 *  'desc'
	*/
	public static final int ProfileDescriptionTag = 0x64657363;
	/**
	 *  'pseq'
	*/
	public static final int ProfileSequenceDescTag = 0x70736571;
	/**
	 *  'psid'
	*/
	public static final int ProfileSequceIdTag = 0x70736964;
	/**
	 *  'psd0'
	*/
	public static final int Ps2CRD0Tag = 0x70736430;
	/**
	 *  'psd1'
	*/
	public static final int Ps2CRD1Tag = 0x70736431;
	/**
	 *  'psd2'
	*/
	public static final int Ps2CRD2Tag = 0x70736432;
	/**
	 *  'psd3'
	*/
	public static final int Ps2CRD3Tag = 0x70736433;
	/**
	 *  'ps2s'
	*/
	public static final int Ps2CSATag = 0x70733273;
	/**
	 *  'ps2i'
	*/
	public static final int Ps2RenderingIntentTag = 0x70733269;
	/**
	 *  'rXYZ'
	*/
	public static final int RedColorantTag = 0x7258595A;
	/**
	 *  'rXYZ'
	*/
	public static final int RedMatrixColumnTag = 0x7258595A;
	/**
	 *  'rTRC'
	*/
	public static final int RedTRCTag = 0x72545243;
	/**
	 *  'rig2'
	*/
	public static final int SaturationRenderingIntentGamutTag = 0x72696732;
	/**
	 *  'scrd'
	*/
	public static final int ScreeningDescTag = 0x73637264;
	/**
	 *  'scrn'
	*/
	public static final int ScreeningTag = 0x7363726E;
	/**
	 *  'tech'
	*/
	public static final int TechnologyTag = 0x74656368;
	/**
	 *  'bfd '
	*/
	public static final int UcrBgTag = 0x62666420;
	/**
	 *  'vued'
	*/
	public static final int ViewingCondDescTag = 0x76756564;
	/**
	 *  'view'
	*/
	public static final int ViewingConditionsTag = 0x76696577;

	/**
	 * Runs once when the class is initialized. Reading one of these constants does not trigger it,
	 * because static final int fields with constant initializers are compile-time constants that
	 * Java inlines at the use site.
	 */
	static
	{
		// Hands a newly built registry to the Enum base; every name-to-value pair is added inside
		// that one constructor call.
		com.aspose.drawing.system.Enum.register(new TagRegistry());
	}

	/**
	 * Private, and no code in the class calls it, so the type is never instantiated and serves
	 * only as a holder of constants.
	 */
	private TagSignature() {}


	/**
	 * Registry passed to Enum.register; it has no members besides its constructor, which declares
	 * the owning type and adds every pair.
	 */
	private static final class TagRegistry extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		TagRegistry()
		{
			// Ties the registry to TagSignature and declares Integer as the type of the registered
			// values.
			super(TagSignature.class, Integer.class);

			// Each name string must match its field name exactly. A field added above needs a
			// matching addConstant line here, or it is left out of the registry.
			addConstant("AToB0Tag", AToB0Tag);
			addConstant("AToB1Tag", AToB1Tag);
			addConstant("AToB2Tag", AToB2Tag);
			// BlueColorantTag and BlueMatrixColumnTag hold the same value, so that value is added
			// twice under two different names.
			addConstant("BlueColorantTag", BlueColorantTag);
			addConstant("BlueMatrixColumnTag", BlueMatrixColumnTag);
			addConstant("BlueTRCTag", BlueTRCTag);
			// The three BToA entries follow the AToB ones, each group ordered by its trailing
			// digit 0, 1, 2.
			addConstant("BToA0Tag", BToA0Tag);
			addConstant("BToA1Tag", BToA1Tag);
			addConstant("BToA2Tag", BToA2Tag);
			// Entries follow the field order above; that order is mostly alphabetical by name, not
			// by numeric value.
			addConstant("CalibrationDateTimeTag", CalibrationDateTimeTag);
			addConstant("CharTargetTag", CharTargetTag);
			addConstant("ChromaticAdaptationTag", ChromaticAdaptationTag);
			addConstant("ChromaticityTag", ChromaticityTag);
			addConstant("ColorantOrderTag", ColorantOrderTag);
			addConstant("ColorantTableTag", ColorantTableTag);
			addConstant("ColorantTableOutTag", ColorantTableOutTag);
			addConstant("ColorimetricIntentImageStateTag", ColorimetricIntentImageStateTag);
			addConstant("CopyrightTag", CopyrightTag);
			addConstant("CrdInfoTag", CrdInfoTag);
			// DataTag's code is four lowercase letters, like most tags here; the uppercase-led
			// codes are the A2B, B2A, D2B and B2D groups.
			addConstant("DataTag", DataTag);
			addConstant("DateTimeTag", DateTimeTag);
			addConstant("DeviceMfgDescTag", DeviceMfgDescTag);
			addConstant("DeviceModelDescTag", DeviceModelDescTag);
			addConstant("DeviceSettingsTag", DeviceSettingsTag);
			// The four DToB entries use digits 0 through 3, one more than the AToB and BToA groups
			// have.
			addConstant("DToB0Tag", DToB0Tag);
			addConstant("DToB1Tag", DToB1Tag);
			addConstant("DToB2Tag", DToB2Tag);
			addConstant("DToB3Tag", DToB3Tag);
			// The BToD group is added right after DToB, out of alphabetical order, matching the
			// order of the fields above.
			addConstant("BToD0Tag", BToD0Tag);
			addConstant("BToD1Tag", BToD1Tag);
			addConstant("BToD2Tag", BToD2Tag);
			addConstant("BToD3Tag", BToD3Tag);
			addConstant("GamutTag", GamutTag);
			addConstant("GrayTRCTag", GrayTRCTag);
			// GreenColorantTag and GreenMatrixColumnTag share one value, like the blue and red
			// pairs.
			addConstant("GreenColorantTag", GreenColorantTag);
			addConstant("GreenMatrixColumnTag", GreenMatrixColumnTag);
			addConstant("GreenTRCTag", GreenTRCTag);
			addConstant("LuminanceTag", LuminanceTag);
			addConstant("MeasurementTag", MeasurementTag);
			addConstant("MediaBlackPointTag", MediaBlackPointTag);
			addConstant("MediaWhitePointTag", MediaWhitePointTag);
			addConstant("NamedColor2Tag", NamedColor2Tag);
			addConstant("OutputResponseTag", OutputResponseTag);
			// PerceptualRenderingIntentGamutTag and SaturationRenderingIntentGamutTag differ only
			// in the last digit of their codes, 0 and 2.
			addConstant("PerceptualRenderingIntentGamutTag", PerceptualRenderingIntentGamutTag);
			addConstant("Preview0Tag", Preview0Tag);
			addConstant("Preview1Tag", Preview1Tag);
			addConstant("Preview2Tag", Preview2Tag);
			addConstant("PrintConditionTag", PrintConditionTag);
			// ProfileDescriptionTag's code is 'desc'; the entries around it are grouped by name,
			// not by code.
			addConstant("ProfileDescriptionTag", ProfileDescriptionTag);
			addConstant("ProfileSequenceDescTag", ProfileSequenceDescTag);
			// The name string keeps the field's spelling ProfileSequceIdTag, so the registered
			// name and the field stay matched.
			addConstant("ProfileSequceIdTag", ProfileSequceIdTag);
			// Four Ps2CRD entries follow, numbered 0 through 3 in both name and the last character
			// of the code.
			addConstant("Ps2CRD0Tag", Ps2CRD0Tag);
			addConstant("Ps2CRD1Tag", Ps2CRD1Tag);
			addConstant("Ps2CRD2Tag", Ps2CRD2Tag);
			addConstant("Ps2CRD3Tag", Ps2CRD3Tag);
			addConstant("Ps2CSATag", Ps2CSATag);
			addConstant("Ps2RenderingIntentTag", Ps2RenderingIntentTag);
			// RedColorantTag and RedMatrixColumnTag share one value, the third such pair in this
			// list.
			addConstant("RedColorantTag", RedColorantTag);
			addConstant("RedMatrixColumnTag", RedMatrixColumnTag);
			addConstant("RedTRCTag", RedTRCTag);
			// Its code is 'rig2', so it sits next to 'rig0' in value while sitting far from it in
			// this name-ordered list.
			addConstant("SaturationRenderingIntentGamutTag", SaturationRenderingIntentGamutTag);
			addConstant("ScreeningDescTag", ScreeningDescTag);
			addConstant("ScreeningTag", ScreeningTag);
			addConstant("TechnologyTag", TechnologyTag);
			// UcrBgTag's code ends in a space, so its low byte is 0x20.
			addConstant("UcrBgTag", UcrBgTag);
			addConstant("ViewingCondDescTag", ViewingCondDescTag);
			// Last of 67 addConstant calls; the three shared values leave 64 distinct integers
			// among them.
			addConstant("ViewingConditionsTag", ViewingConditionsTag);
		}
	}

}
