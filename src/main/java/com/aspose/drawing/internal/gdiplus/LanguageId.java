package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.system.Enum;

/**
 * Holds 16-bit language identifiers as short constants. The low 10 bits give the primary language
 * and the upper 6 bits the sublanguage. For example, Es_ES 0x0c0a = 3082 = 3 * 1024 + 10, so its
 * primary is 10 and its sublanguage is 3. Every value here stays below 32768, so the short casts
 * never wrap. A new value of 0x8000 or more would come out negative.
 */
public final class LanguageId extends Enum
{
	/**  
     0x0000 - Neutral language
      */
    public static final short LangNeutral = 0;
    /**  
     0x0004 - Chinese (Simplified)
      */
    public static final short Zh_CHS = 4;
    /**  
     0x007f - Invariant Language (Invariant Country)
      */
    public static final short LangInvariant = 127;
    /**  
     0x0400 - User default language
      */
    public static final short LangNeutralUserDefault = 1024;
    /**  
     0x0401 - Arabic - Saudi Arabia
      */
    public static final short Ar_SA = 1025;
    /**  
     0x0402 - Bulgarian
      */
    public static final short Bg_BG = 1026;
    /**  
     0x0403 - Catalan - Catalan
      */
    public static final short Ca_ES = 1027;
    /**  
     0x0404 - Chinese - Taiwan
      */
    public static final short Zh_CHT = 1028;
    /**  
     0x0405 - Czech
      */
    public static final short Cs_CZ = 1029;
    /**  
     0x0406 - Danish
      */
    public static final short Da_DK = 1030;
    /**  
     0x0407 - German - Germany
      */
    public static final short De_DE = 1031;
    /**  
     0x0408 - Greek
      */
    public static final short El_GR = 1032;
    /**  
     0x0409 - English - United States
      */
    public static final short En_US = 1033;
    /**  
     0x040a - Spanish - Spain (Traditional Sort)
      */
    public static final short Es_Tradnl_ES = 1034;
    /**  
     0x040b - Finnish
      */
    public static final short Fi_FI = 1035;
    /**  
     0x040c - French - France
      */
    public static final short Fr_FR = 1036;
    /**  
     0x040d - Hebrew
      */
    public static final short He_IL = 1037;
    /**  
     0x040e - Hungarian
      */
    public static final short Hu_HU = 1038;
    /**  
     0x040f - Icelandic
      */
    public static final short Is_IS = 1039;
    /**  
     0x0410 - Italian - Italy
      */
    public static final short It_IT = 1040;
    /**  
     0x0411 - Japanese
      */
    public static final short Ja_JA = 1041;
    /**  
     0x0412 - Korean
      */
    public static final short Ko_KR = 1042;
    /**  
     0x0413 - Dutch - Netherlands
      */
    public static final short Nl_NL = 1043;
    /**  
     0x0414 - Norwegian - Bokmal
      */
    public static final short Nb_NO = 1044;
    /**  
     0x0415 - Polish
      */
    public static final short Pl_PL = 1045;
    /**  
     0x0416 - Portuguese - Brazil
      */
    public static final short Pt_BR = 1046;
    /**  
     0x0417 - Raeto-Romance
      */
    public static final short Rm_CH = 1047;
    /**  
     0x0418 - Romanian - Romania
      */
    public static final short Ro_RO = 1048;
    /**  
     0x0419 - Russian
      */
    public static final short Ru_RU = 1049;
    /**  
     0x041a - Croatian
      */
    public static final short Hr_HR = 1050;
    /**  
     0x041b - Slovak
      */
    public static final short Sk_SK = 1051;
    /**  
     0x041c - Albanian
      */
    public static final short Sq_AL = 1052;
    /**  
     0x041d - Swedish
      */
    public static final short Sv_SE = 1053;
    /**  
     0x041e - Thai
      */
    public static final short Th_TH = 1054;
    /**  
     0x041f - Turkish
      */
    public static final short Tr_TR = 1055;
    /**  
     0x0420 - Urdu
      */
    public static final short Ur_PK = 1056;
    /**  
     0x0421 - Indonesian
      */
    public static final short Id_ID = 1057;
    /**  
     0x0422 - Ukrainian
      */
    public static final short Uk_UA = 1058;
    /**  
     0x0423 - Belarusian
      */
    public static final short Be_BY = 1059;
    /**  
     0x0424 - Slovenian
      */
    public static final short Sl_SI = 1060;
    /**  
     0x0425 - Estonian
      */
    public static final short Et_EE = 1061;
    /**  
     0x0426 - Latvian
      */
    public static final short Lv_LV = 1062;
    /**  
     0x0427 - Lithuanian
      */
    public static final short Lt_LT = 1063;
    /**  
     0x0428 - Tajik - Cyrillic
      */
    public static final short Tg_TJ = 1064;
    /**  
     0x0429 - Persian
      */
    public static final short Fa_IR = 1065;
    /**  
     0x042a - Vietnamese
      */
    public static final short Vi_VN = 1066;
    /**  
     0x042b - Armenian - Armenia
      */
    public static final short Hy_AM = 1067;
    /**  
     0x042c - Azeri - Latin
      */
    public static final short Az_Latn_AZ = 1068;
    /**  
     0x042d - Basque
      */
    public static final short Eu_ES = 1069;
    /**  
     0x042e - Sorbian
      */
    public static final short Wen_DE = 1070;
    /**  
     0x042f - FYRO Macedonian
      */
    public static final short Mk_MK = 1071;
    /**  
     0x0430 - Sutu
      */
    public static final short St_ZA = 1072;
    /**  
     0x0432 - Tswana
      */
    public static final short Tn_ZA = 1074;
    /**  
     0x0434 - isiXhosa
      */
    public static final short Xh_ZA = 1076;
    /**  
     0x0435 - isiZulu
      */
    public static final short Zu_ZA = 1077;
    /**  
     0x0436 - Afrikaans
      */
    public static final short Af_ZA = 1078;
    /**  
     0x0437 - Georgian
      */
    public static final short Ka_GE = 1079;
    /**  
     0x0438 - Faroese
      */
    public static final short Fa_FA = 1080;
    /**  
     0x0439 - Hindi
      */
    public static final short Hi_IN = 1081;
    /**  
     0x043a - Maltese
      */
    public static final short Mt_MT = 1082;
    /**  
     0x043b - Northern Sami
      */
    public static final short Se_NO = 1083;
    /**  
     0x043c - Irish
      */
    public static final short Ga_GB = 1084;
    /**  
     0x043e - Malay - Malaysia
      */
    public static final short Ms_MY = 1086;
    /**  
     0x043f - Kazakh
      */
    public static final short Kk_KZ = 1087;
    /**  
     0x0440 - Kyrgyz
      */
    public static final short Ky_KG = 1088;
    /**  
     0x0441 - Swahili
      */
    public static final short Sw_KE = 1089;
    /**  
     0x0442 - Turkmen
      */
    public static final short Tk_TM = 1090;
    /**  
     0x0443 - Uzbek - Latin
      */
    public static final short Uz_Latn_UZ = 1091;
    /**  
     0x0444 - Tatar
      */
    public static final short Tt_Ru = 1092;
    /**  
     0x0445 - Bengali - India
      */
    public static final short Bn_IN = 1093;
    /**  
     0x0446 - Punjabi
      */
    public static final short Pa_IN = 1094;
    /**  
     0x0447 - Gujarati
      */
    public static final short Gu_IN = 1095;
    /**  
     0x0448 - Oriya
      */
    public static final short Or_IN = 1096;
    /**  
     0x0449 - Tamil
      */
    public static final short Ta_IN = 1097;
    /**  
     0x044a - Telugu
      */
    public static final short Te_IN = 1098;
    /**  
     0x044b - Kannada
      */
    public static final short Kn_IN = 1099;
    /**  
     0x044c - Malayalam - India
      */
    public static final short Ml_IN = 1100;
    /**  
     0x044d - Assamese
      */
    public static final short As_IN = 1101;
    /**  
     0x044e - Marathi
      */
    public static final short Mr_IN = 1102;
    /**  
     0x044f - Sanskrit
      */
    public static final short Sa_IN = 1103;
    /**  
     0x0450 - Mongolian (Cyrillic) - Mongolia
      */
    public static final short Mn_MN = 1104;
    /**  
     0x0451 - Tibetan - Prc
      */
    public static final short Bo_CN = 1105;
    /**  
     0x0452 - Welsh - United Kingdom
      */
    public static final short Cy_GB = 1106;
    /**  
     0x0453 - Khmer - Cambodia
      */
    public static final short Km_KH = 1107;
    /**  
     0x0454 - Lao - Lao PDR
      */
    public static final short Lo_LA = 1108;
    /**  
     0x0456 - Galician
      */
    public static final short Gl_ES = 1110;
    /**  
     0x0457 - Konkani
      */
    public static final short Kok_IN = 1111;
    /**  
     0x0459 - Sindhi
      */
    public static final short Sd_IN = 1113;
    /**  
     0x045a - Syriac - Syria
      */
    public static final short Syr_SY = 1114;
    /**  
     0x045b - Sinhala - Sri Lanka
      */
    public static final short Si_LK = 1115;
    /**  
     0x045d - Inuktitut - Syllabics
      */
    public static final short Iu_Cans_CA = 1117;
    /**  
     0x045e - Amharic - Ethiopia
      */
    public static final short Am_ET = 1118;
    /**  
     0x0461 - Nepali - Nepal
      */
    public static final short Ne_NP = 1121;
    /**  
     0x0462 - Frisian
      */
    public static final short Fy_NL = 1122;
    /**  
     0x0463 - Pashto
      */
    public static final short Ps_AF = 1123;
    /**  
     0x0464 - Filipino
      */
    public static final short Fil_PH = 1124;
    /**  
     0x0465 - Divehi
      */
    public static final short Div_MV = 1125;
    /**  
     0x0468 - Hausa - Latin
      */
    public static final short Ha_Latn_NG = 1128;
    /**  
     0x046a - Yoruba
      */
    public static final short Yo_NG = 1130;
    /**  
     0x046b - Quechua - Bolivia
      */
    public static final short Quz_BO = 1131;
    /**  
     0x046c - Northern Sotho
      */
    public static final short Nzo_ZA = 1132;
    /**  
     0x046d - Bashkir
      */
    public static final short Ba_RU = 1133;
    /**  
     0x046e - Luxembourgish
      */
    public static final short Lb_LU = 1134;
    /**  
     0x046f - Greenlandic
      */
    public static final short Kl_GL = 1135;
    /**  
     0x0470 - Igbo - Nigeria
      */
    public static final short Ig_NG = 1136;
    /**  
     0x0477 - Somali
      */
    public static final short So_SO = 1143;
    /**  
     0x0478 - Yi - Prc
      */
    public static final short Ii_CN = 1144;
    /**  
     0x047a - Mapudungun
      */
    public static final short Arn_CL = 1146;
    /**  
     0x047c - Mohawk
      */
    public static final short Moh_CA = 1148;
    /**  
     0x047e - Breton - France
      */
    public static final short Br_FR = 1150;
    /**  
     0x0480 - Uighur - Prc
      */
    public static final short Ug_CN = 1152;
    /**  
     0x0481 - Maori - New Zealand
      */
    public static final short Mi_NZ = 1153;
    /**  
     0x0482 - Occitan - France
      */
    public static final short Oc_FR = 1154;
    /**  
     0x0483 - Corsican - France
      */
    public static final short Co_FR = 1155;
    /**  
     0x0484 - Alsatian - France
      */
    public static final short Gsw_FR = 1156;
    /**  
     0x0485 - Yakut - Cyrillic
      */
    public static final short Sah_RU = 1157;
    /**  
     0x0486 - K'iche
      */
    public static final short Qut_GT = 1158;
    /**  
     0x0487 - Kinyarwanda
      */
    public static final short Rw_RW = 1159;
    /**  
     0x0488 - Wolof
      */
    public static final short Wo_SN = 1160;
    /**  
     0x048c - Dari - Afghanistan
      */
    public static final short Gbz_AF = 1164;
    /**  
     0x0800 - System default language
      */
    public static final short LangNeutralSysDefault = 2048;
    /**  
     0x0801 - Arabic - Iraq
      */
    public static final short Ar_IQ = 2049;
    /**  
     0x0804 - Chinese - Peoples Republic of China
      */
    public static final short Zh_CN = 2052;
    /**  
     0x0807 - German - Switzerland
      */
    public static final short De_CH = 2055;
    /**  
     0x0809 - English - United Kingdom
      */
    public static final short En_GB = 2057;
    /**  
     0x080a - Spanish - Mexico
      */
    public static final short Es_MX = 2058;
    /**  
     0x080c - French - Belgium
      */
    public static final short Fr_BE = 2060;
    /**  
     0x0810 - Italian - Switzerland
      */
    public static final short It_CH = 2064;
    /**  
     0x0812 - Korean (Johab)
      */
    public static final short Ko_Johab_KR = 2066;
    /**  
     0x0813 - Dutch - Belgium
      */
    public static final short Nl_BE = 2067;
    /**  
     0x0814 - Norwegian - Nynorsk
      */
    public static final short Nn_NO = 2068;
    /**  
     0x0816 - Portuguese - Portugal
      */
    public static final short Pt_PT = 2070;
    /**  
     0x081a - Serbian - Serbia (Latin)
      */
    public static final short Sr_Latn_SP = 2074;
    /**  
     0x081d - Swedish - Finland
      */
    public static final short Sv_FI = 2077;
    /**  
     0x0820 - Urdu - India
      */
    public static final short Ur_IN = 2080;
    /**  
     0x0827 - Lithuanian - Classic
      */
    public static final short Lt_C_LT = 2087;
    /**  
     0x082c - Azeri - Cyrillic
      */
    public static final short Az_Cyrl_AZ = 2092;
    /**  
     0x082e - Lower Sorbian
      */
    public static final short Wee_DE = 2094;
    /**  
     0x083b - Northern Sami - Sweden
      */
    public static final short Se_SE = 2107;
    /**  
     0x083c - Irish-Ireland
      */
    public static final short Ga_IE = 2108;
    /**  
     0x083e - Malay - Brunei Darussalam
      */
    public static final short Ms_BN = 2110;
    /**  
     0x0843 - Uzbek - Cyrillic
      */
    public static final short Uz_Cyrl_UZ = 2115;
    /**  
     0x0845 - Bengali - Bangladesh
      */
    public static final short Bn_BD = 2117;
    /**  
     0x0850 - Mongolian (Mongolian) - Prc
      */
    public static final short Mn_Mong_CN = 2128;
    /**  
     0x0859 - Sindhi - Pakistan
      */
    public static final short Sd_PK = 2137;
    /**  
     0x085d - Inuktitut - Latin
      */
    public static final short Iu_Latn_CA = 2141;
    /**  
     0x085f - Tamazight - Latin
      */
    public static final short Tzm_Latn_DZ = 2143;
    /**  
     0x086b - Quechua - Ecuador
      */
    public static final short Quz_EC = 2155;
    /**  
     0x0c00 - Custom default language
      */
    public static final short LangNeutralCustomDefault = 3072;
    /**  
     0x0c01 - Arabic - Egypt
      */
    public static final short Ar_EG = 3073;
    /**  
     0x0c04 - Chinese - Hong Kong S.A.R.
      */
    public static final short Zh_HK = 3076;
    /**  
     0x0c07 - German - Austria
      */
    public static final short De_AT = 3079;
    /**  
     0x0c09 - English - Australia
      */
    public static final short En_AU = 3081;
    /**  
     0x0c0a - Spanish - Spain (Modern Sort)
      */
    public static final short Es_ES = 3082;
    /**  
     0x0c0c - French - Canada
      */
    public static final short Fr_CA = 3084;
    /**  
     0x0c1a - Serbian - Serbia (Cyrillic)
      */
    public static final short Sr_Cyrl_CS = 3098;
    /**  
     0x0c3b - Northern Sami - Finland
      */
    public static final short Se_FI = 3131;
    /**  
     0x0c6b - Quechua - Peru
      */
    public static final short Quz_PE = 3179;
    /**  
     0x1000 - Custom language
      */
    public static final short LangNeutralCustom = 4096;
    /**  
     0x1001 - Arabic - Libya
      */
    public static final short Ar_LY = 4097;
    /**  
     0x1004 - Chinese - Singapore
      */
    public static final short Zh_SG = 4100;
    /**  
     0x1007 - German - Luxembourg
      */
    public static final short De_LU = 4103;
    /**  
     0x1009 - English - Canada
      */
    public static final short En_CA = 4105;
    /**  
     0x100a - Spanish - Guatemala
      */
    public static final short Es_GT = 4106;
    /**  
     0x100c - French - Switzerland
      */
    public static final short Fr_CH = 4108;
    /**  
     0x101a - Croatian - Bosnia and Herzegovina
      */
    public static final short Hr_BA = 4122;
    /**  
     0x103b - Lule Sami - Norway
      */
    public static final short Smj_NO = 4155;
    /**  
     0x1400 - Custom default MUI language
      */
    public static final short LangNeutralCustomDefaultMui = 5120;
    /**  
     0x1401 - Arabic - Algeria
      */
    public static final short Ar_DZ = 5121;
    /**  
     0x1404 - Chinese - Macao S.A.R.
      */
    public static final short Zh_MO = 5124;
    /**  
     0x1407 - German - Liechtenstein
      */
    public static final short De_LI = 5127;
    /**  
     0x1409 - English - New Zealand
      */
    public static final short En_NZ = 5129;
    /**  
     0x140a - Spanish - Costa Rica
      */
    public static final short Es_CR = 5130;
    /**  
     0x140c - French - Luxembourg
      */
    public static final short Fr_LU = 5132;
    /**  
     0x141a - Bosnian - Bosnia and Herzegovina (Latin)
      */
    public static final short Bs_Latn_BA = 5146;
    /**  
     0x143b - Lule Sami - Sweden
      */
    public static final short Smj_SE = 5179;
    /**  
     0x1801 - Arabic - Morocco
      */
    public static final short Ar_MA = 6145;
    /**  
     0x1809 - English - Ireland
      */
    public static final short En_IE = 6153;
    /**  
     0x180a - Spanish - Panama
      */
    public static final short Es_PA = 6154;
    /**  
     0x180c - French - Monaco
      */
    public static final short Ar_MC = 6156;
    /**  
     0x181a - Serbian - Bosnia and Herzegovina (Latin)
      */
    public static final short Sr_Latn_BA = 6170;
    /**  
     0x183b - Southern Sami - Norway
      */
    public static final short Sma_NO = 6203;
    /**  
     0x1c01 - Arabic - Tunisia
      */
    public static final short Ar_TN = 7169;
    /**  
     0x1c09 - English - South Africa
      */
    public static final short En_ZA = 7177;
    /**  
     0x1c0a - Spanish - Dominican Republic
      */
    public static final short Es_DO = 7178;
    /**  
     0x1c1a - Serbian - Bosnia and Herzegovina (Cyrillic)
      */
    public static final short Sr_Cyrl_BA = 7194;
    /**  
     0x1c3b - Southern Sami - Sweden
      */
    public static final short Sma_SE = 7227;
    /**  
     0x2001 - Arabic - Oman
      */
    public static final short Ar_OM = 8193;
    /**  
     0x2008 - Greek
      */
    public static final short El_2_GR = 8200;
    /**  
     0x2009 - English - Jamaica
      */
    public static final short En_JM = 8201;
    /**  
     0x200a - Spanish - Venezuela
      */
    public static final short Es_VE = 8202;
    /**  
     0x201a - Bosnian - Bosnia and Herzegovina (Cyrillic)
      */
    public static final short Bs_Cyrl_BA = 8218;
    /**  
     0x203b - Skolt Sami
      */
    public static final short Sms_FI = 8251;
    /**  
     0x2401 - Arabic - Yemen
      */
    public static final short Ar_YE = 9217;
    /**  
     0x2409 - English - Caribbean
      */
    public static final short Ar_029 = 9225;
    /**  
     0x240a - Spanish - Colombia
      */
    public static final short Es_CO = 9226;
    /**  
     0x243b - Inari Sami
      */
    public static final short Smn_FI = 9275;
    /**  
     0x2801 - Arabic - Syria
      */
    public static final short Ar_SY = 10241;
    /**  
     0x2809 - English - Belize
      */
    public static final short En_BZ = 10249;
    /**  
     0x280a - Spanish - Peru
      */
    public static final short Es_PE = 10250;
    /**  
     0x2c01 - Arabic - Jordan
      */
    public static final short Ar_JO = 11265;
    /**  
     0x2c09 - English - Trinidad and Tobago
      */
    public static final short En_TT = 11273;
    /**  
     0x2c0a - Spanish - Argentina
      */
    public static final short Es_AR = 11274;
    /**  
     0x3001 - Arabic - Lebanon
      */
    public static final short Ar_LB = 12289;
    /**  
     0x3009 - English - Zimbabwe
      */
    public static final short En_ZW = 12297;
    /**  
     0x300a - Spanish - Ecuador
      */
    public static final short Es_EC = 12298;
    /**  
     0x3401 - Arabic - Kuwait
      */
    public static final short Ar_KW = 13313;
    /**  
     0x3409 - English - Republic of the Philippines
      */
    public static final short En_PH = 13321;
    /**  
     0x340a - Spanish - Chile
      */
    public static final short Es_CL = 13322;
    /**  
     0x3801 - Arabic - U.A.E.
      */
    public static final short Ar_AE = 14337;
    /**  
     0x380a - Spanish - Uruguay
      */
    public static final short Es_UY = 14346;
    /**  
     0x3c01 - Arabic - Bahrain
      */
    public static final short Ar_BH = 15361;
    /**  
     0x3c0a - Spanish - Paraguay
      */
    public static final short Es_PY = 15370;
    /**  
     0x4001 - Arabic - Qatar
      */
    public static final short Ar_QA = 16385;
    /**  
     0x4009 - English - India
      */
    public static final short En_IN = 16393;
    /**  
     0x400a - Spanish - Bolivia
      */
    public static final short Es_BO = 16394;
    /**  
     0x4409 - English - Malaysia
      */
    public static final short En_MY = 17417;
    /**  
     0x440a - Spanish - El Salvador
      */
    public static final short Es_SV = 17418;
    /**  
     0x4809 - English - Singapore
      */
    public static final short En_SG = 18441;
    /**  
     0x480a - Spanish - Honduras
      */
    public static final short Es_HN = 18442;
    /**  
     0x4c0a - Spanish - Nicaragua
      */
    public static final short Es_NI = 19466;
    /**  
     0x500a - Spanish - Puerto Rico
      */
    public static final short Es_PR = 20490;
    /**  
     0x540a - Spanish - United States
      */
    public static final short Es_US = 21514;
    /**  
     0x7c04 - Chinese (Traditional)
      */
    public static final short Zh_Hant = 31748;

    /**
     * Registration runs only when the class is initialized. The fields are compile-time constants,
     * so other code that reads them gets the value inlined and does not by itself trigger this
     * block.
     */
    static
    {
        // Exactly one Definition is created and registered per class initialization.
        register(new Definition());
    }

    /**
     * Name-to-value table handed to the Enum base class. A field added above without a matching
     * addConstant line is absent from this table. A renamed field keeps its old string here until
     * the string literal is changed too, because only the value is taken from the field.
     */
    private static final class Definition extends SimpleEnum
    {
        Definition()
        {
            // Short.class declares short as the underlying type, matching the field declarations.
            super(LanguageId.class, Short.class);
            // Each short is widened to long before it is registered. Positive values keep their
            // value; a negative short would sign-extend, e.g. (short) 0x8000 becomes -32768L.
            // Entries follow the field order, which is ascending by value.
            this.addConstant("LangNeutral", (long) LanguageId.LangNeutral);
            // Zh_CHS and LangInvariant have sublanguage 0: 4 and 127 sit wholly in the low 10
            // bits.
            this.addConstant("Zh_CHS", (long) LanguageId.Zh_CHS);
            this.addConstant("LangInvariant", (long) LanguageId.LangInvariant);
            // Neutral defaults use primary language 0 with a nonzero sublanguage: 0x0400 = 1024 =
            // 1 * 1024 + 0. The later neutral entries repeat this with sublanguages 2, 3, 4 and 5
            // (2048, 3072, 4096, 5120).
            this.addConstant("LangNeutralUserDefault", (long) LanguageId.LangNeutralUserDefault);
            // The sublanguage-1 block starts here and runs to Gbz_AF. Values 1025 to 1164 all
            // carry 1 in the upper 6 bits.
            this.addConstant("Ar_SA", (long) LanguageId.Ar_SA);
            this.addConstant("Bg_BG", (long) LanguageId.Bg_BG);
            this.addConstant("Ca_ES", (long) LanguageId.Ca_ES);
            this.addConstant("Zh_CHT", (long) LanguageId.Zh_CHT);
            this.addConstant("Cs_CZ", (long) LanguageId.Cs_CZ);
            this.addConstant("Da_DK", (long) LanguageId.Da_DK);
            this.addConstant("De_DE", (long) LanguageId.De_DE);
            this.addConstant("El_GR", (long) LanguageId.El_GR);
            this.addConstant("En_US", (long) LanguageId.En_US);
            this.addConstant("Es_Tradnl_ES", (long) LanguageId.Es_Tradnl_ES);
            this.addConstant("Fi_FI", (long) LanguageId.Fi_FI);
            this.addConstant("Fr_FR", (long) LanguageId.Fr_FR);
            this.addConstant("He_IL", (long) LanguageId.He_IL);
            this.addConstant("Hu_HU", (long) LanguageId.Hu_HU);
            this.addConstant("Is_IS", (long) LanguageId.Is_IS);
            this.addConstant("It_IT", (long) LanguageId.It_IT);
            this.addConstant("Ja_JA", (long) LanguageId.Ja_JA);
            this.addConstant("Ko_KR", (long) LanguageId.Ko_KR);
            this.addConstant("Nl_NL", (long) LanguageId.Nl_NL);
            this.addConstant("Nb_NO", (long) LanguageId.Nb_NO);
            this.addConstant("Pl_PL", (long) LanguageId.Pl_PL);
            this.addConstant("Pt_BR", (long) LanguageId.Pt_BR);
            this.addConstant("Rm_CH", (long) LanguageId.Rm_CH);
            this.addConstant("Ro_RO", (long) LanguageId.Ro_RO);
            this.addConstant("Ru_RU", (long) LanguageId.Ru_RU);
            this.addConstant("Hr_HR", (long) LanguageId.Hr_HR);
            this.addConstant("Sk_SK", (long) LanguageId.Sk_SK);
            this.addConstant("Sq_AL", (long) LanguageId.Sq_AL);
            this.addConstant("Sv_SE", (long) LanguageId.Sv_SE);
            this.addConstant("Th_TH", (long) LanguageId.Th_TH);
            this.addConstant("Tr_TR", (long) LanguageId.Tr_TR);
            this.addConstant("Ur_PK", (long) LanguageId.Ur_PK);
            this.addConstant("Id_ID", (long) LanguageId.Id_ID);
            this.addConstant("Uk_UA", (long) LanguageId.Uk_UA);
            this.addConstant("Be_BY", (long) LanguageId.Be_BY);
            this.addConstant("Sl_SI", (long) LanguageId.Sl_SI);
            this.addConstant("Et_EE", (long) LanguageId.Et_EE);
            this.addConstant("Lv_LV", (long) LanguageId.Lv_LV);
            this.addConstant("Lt_LT", (long) LanguageId.Lt_LT);
            this.addConstant("Tg_TJ", (long) LanguageId.Tg_TJ);
            this.addConstant("Fa_IR", (long) LanguageId.Fa_IR);
            this.addConstant("Vi_VN", (long) LanguageId.Vi_VN);
            this.addConstant("Hy_AM", (long) LanguageId.Hy_AM);
            this.addConstant("Az_Latn_AZ", (long) LanguageId.Az_Latn_AZ);
            this.addConstant("Eu_ES", (long) LanguageId.Eu_ES);
            this.addConstant("Wen_DE", (long) LanguageId.Wen_DE);
            this.addConstant("Mk_MK", (long) LanguageId.Mk_MK);
            this.addConstant("St_ZA", (long) LanguageId.St_ZA);
            this.addConstant("Tn_ZA", (long) LanguageId.Tn_ZA);
            this.addConstant("Xh_ZA", (long) LanguageId.Xh_ZA);
            this.addConstant("Zu_ZA", (long) LanguageId.Zu_ZA);
            this.addConstant("Af_ZA", (long) LanguageId.Af_ZA);
            this.addConstant("Ka_GE", (long) LanguageId.Ka_GE);
            this.addConstant("Fa_FA", (long) LanguageId.Fa_FA);
            this.addConstant("Hi_IN", (long) LanguageId.Hi_IN);
            this.addConstant("Mt_MT", (long) LanguageId.Mt_MT);
            this.addConstant("Se_NO", (long) LanguageId.Se_NO);
            this.addConstant("Ga_GB", (long) LanguageId.Ga_GB);
            this.addConstant("Ms_MY", (long) LanguageId.Ms_MY);
            this.addConstant("Kk_KZ", (long) LanguageId.Kk_KZ);
            this.addConstant("Ky_KG", (long) LanguageId.Ky_KG);
            this.addConstant("Sw_KE", (long) LanguageId.Sw_KE);
            this.addConstant("Tk_TM", (long) LanguageId.Tk_TM);
            this.addConstant("Uz_Latn_UZ", (long) LanguageId.Uz_Latn_UZ);
            this.addConstant("Tt_Ru", (long) LanguageId.Tt_Ru);
            this.addConstant("Bn_IN", (long) LanguageId.Bn_IN);
            this.addConstant("Pa_IN", (long) LanguageId.Pa_IN);
            this.addConstant("Gu_IN", (long) LanguageId.Gu_IN);
            this.addConstant("Or_IN", (long) LanguageId.Or_IN);
            this.addConstant("Ta_IN", (long) LanguageId.Ta_IN);
            this.addConstant("Te_IN", (long) LanguageId.Te_IN);
            this.addConstant("Kn_IN", (long) LanguageId.Kn_IN);
            this.addConstant("Ml_IN", (long) LanguageId.Ml_IN);
            this.addConstant("As_IN", (long) LanguageId.As_IN);
            this.addConstant("Mr_IN", (long) LanguageId.Mr_IN);
            this.addConstant("Sa_IN", (long) LanguageId.Sa_IN);
            this.addConstant("Mn_MN", (long) LanguageId.Mn_MN);
            this.addConstant("Bo_CN", (long) LanguageId.Bo_CN);
            this.addConstant("Cy_GB", (long) LanguageId.Cy_GB);
            this.addConstant("Km_KH", (long) LanguageId.Km_KH);
            this.addConstant("Lo_LA", (long) LanguageId.Lo_LA);
            this.addConstant("Gl_ES", (long) LanguageId.Gl_ES);
            this.addConstant("Kok_IN", (long) LanguageId.Kok_IN);
            this.addConstant("Sd_IN", (long) LanguageId.Sd_IN);
            this.addConstant("Syr_SY", (long) LanguageId.Syr_SY);
            this.addConstant("Si_LK", (long) LanguageId.Si_LK);
            this.addConstant("Iu_Cans_CA", (long) LanguageId.Iu_Cans_CA);
            this.addConstant("Am_ET", (long) LanguageId.Am_ET);
            this.addConstant("Ne_NP", (long) LanguageId.Ne_NP);
            this.addConstant("Fy_NL", (long) LanguageId.Fy_NL);
            this.addConstant("Ps_AF", (long) LanguageId.Ps_AF);
            this.addConstant("Fil_PH", (long) LanguageId.Fil_PH);
            this.addConstant("Div_MV", (long) LanguageId.Div_MV);
            this.addConstant("Ha_Latn_NG", (long) LanguageId.Ha_Latn_NG);
            this.addConstant("Yo_NG", (long) LanguageId.Yo_NG);
            this.addConstant("Quz_BO", (long) LanguageId.Quz_BO);
            this.addConstant("Nzo_ZA", (long) LanguageId.Nzo_ZA);
            this.addConstant("Ba_RU", (long) LanguageId.Ba_RU);
            this.addConstant("Lb_LU", (long) LanguageId.Lb_LU);
            this.addConstant("Kl_GL", (long) LanguageId.Kl_GL);
            this.addConstant("Ig_NG", (long) LanguageId.Ig_NG);
            this.addConstant("So_SO", (long) LanguageId.So_SO);
            this.addConstant("Ii_CN", (long) LanguageId.Ii_CN);
            this.addConstant("Arn_CL", (long) LanguageId.Arn_CL);
            this.addConstant("Moh_CA", (long) LanguageId.Moh_CA);
            this.addConstant("Br_FR", (long) LanguageId.Br_FR);
            this.addConstant("Ug_CN", (long) LanguageId.Ug_CN);
            this.addConstant("Mi_NZ", (long) LanguageId.Mi_NZ);
            this.addConstant("Oc_FR", (long) LanguageId.Oc_FR);
            this.addConstant("Co_FR", (long) LanguageId.Co_FR);
            this.addConstant("Gsw_FR", (long) LanguageId.Gsw_FR);
            this.addConstant("Sah_RU", (long) LanguageId.Sah_RU);
            this.addConstant("Qut_GT", (long) LanguageId.Qut_GT);
            this.addConstant("Rw_RW", (long) LanguageId.Rw_RW);
            this.addConstant("Wo_SN", (long) LanguageId.Wo_SN);
            this.addConstant("Gbz_AF", (long) LanguageId.Gbz_AF);
            // Sublanguage-2 block: 2048 = 2 * 1024. Ar_IQ 2049 pairs primary 1 with sublanguage 2,
            // the same primary as Ar_SA 1025.
            this.addConstant("LangNeutralSysDefault", (long) LanguageId.LangNeutralSysDefault);
            this.addConstant("Ar_IQ", (long) LanguageId.Ar_IQ);
            // Chinese rows share primary 4 across sublanguages: Zh_CHT 1028 = 1024 + 4, Zh_CN 2052
            // = 2048 + 4, Zh_HK 3076, Zh_SG 4100 and Zh_MO 5124.
            this.addConstant("Zh_CN", (long) LanguageId.Zh_CN);
            this.addConstant("De_CH", (long) LanguageId.De_CH);
            // En_GB 2057 = 2048 + 9 shares primary 9 with En_US 1033 = 1024 + 9.
            this.addConstant("En_GB", (long) LanguageId.En_GB);
            this.addConstant("Es_MX", (long) LanguageId.Es_MX);
            this.addConstant("Fr_BE", (long) LanguageId.Fr_BE);
            this.addConstant("It_CH", (long) LanguageId.It_CH);
            this.addConstant("Ko_Johab_KR", (long) LanguageId.Ko_Johab_KR);
            this.addConstant("Nl_BE", (long) LanguageId.Nl_BE);
            this.addConstant("Nn_NO", (long) LanguageId.Nn_NO);
            this.addConstant("Pt_PT", (long) LanguageId.Pt_PT);
            this.addConstant("Sr_Latn_SP", (long) LanguageId.Sr_Latn_SP);
            this.addConstant("Sv_FI", (long) LanguageId.Sv_FI);
            this.addConstant("Ur_IN", (long) LanguageId.Ur_IN);
            this.addConstant("Lt_C_LT", (long) LanguageId.Lt_C_LT);
            this.addConstant("Az_Cyrl_AZ", (long) LanguageId.Az_Cyrl_AZ);
            this.addConstant("Wee_DE", (long) LanguageId.Wee_DE);
            this.addConstant("Se_SE", (long) LanguageId.Se_SE);
            this.addConstant("Ga_IE", (long) LanguageId.Ga_IE);
            this.addConstant("Ms_BN", (long) LanguageId.Ms_BN);
            this.addConstant("Uz_Cyrl_UZ", (long) LanguageId.Uz_Cyrl_UZ);
            this.addConstant("Bn_BD", (long) LanguageId.Bn_BD);
            this.addConstant("Mn_Mong_CN", (long) LanguageId.Mn_Mong_CN);
            this.addConstant("Sd_PK", (long) LanguageId.Sd_PK);
            this.addConstant("Iu_Latn_CA", (long) LanguageId.Iu_Latn_CA);
            this.addConstant("Tzm_Latn_DZ", (long) LanguageId.Tzm_Latn_DZ);
            this.addConstant("Quz_EC", (long) LanguageId.Quz_EC);
            // Sublanguage-3 block, base 3072 = 3 * 1024. Es_ES 3082 and Es_Tradnl_ES 1034 share
            // primary 10 and differ only in the upper bits.
            this.addConstant("LangNeutralCustomDefault", (long) LanguageId.LangNeutralCustomDefault);
            this.addConstant("Ar_EG", (long) LanguageId.Ar_EG);
            this.addConstant("Zh_HK", (long) LanguageId.Zh_HK);
            this.addConstant("De_AT", (long) LanguageId.De_AT);
            this.addConstant("En_AU", (long) LanguageId.En_AU);
            this.addConstant("Es_ES", (long) LanguageId.Es_ES);
            this.addConstant("Fr_CA", (long) LanguageId.Fr_CA);
            this.addConstant("Sr_Cyrl_CS", (long) LanguageId.Sr_Cyrl_CS);
            this.addConstant("Se_FI", (long) LanguageId.Se_FI);
            this.addConstant("Quz_PE", (long) LanguageId.Quz_PE);
            // Sublanguage-4 block, base 4096. Hr_BA 4122 = 4096 + 26 shares primary 26 (0x1a) with
            // Hr_HR 1050 = 1024 + 26.
            this.addConstant("LangNeutralCustom", (long) LanguageId.LangNeutralCustom);
            this.addConstant("Ar_LY", (long) LanguageId.Ar_LY);
            this.addConstant("Zh_SG", (long) LanguageId.Zh_SG);
            this.addConstant("De_LU", (long) LanguageId.De_LU);
            this.addConstant("En_CA", (long) LanguageId.En_CA);
            this.addConstant("Es_GT", (long) LanguageId.Es_GT);
            this.addConstant("Fr_CH", (long) LanguageId.Fr_CH);
            this.addConstant("Hr_BA", (long) LanguageId.Hr_BA);
            this.addConstant("Smj_NO", (long) LanguageId.Smj_NO);
            // Sublanguage-5 block, base 5120. Bs_Latn_BA 5146 = 5120 + 26 reuses primary 26 as
            // well.
            this.addConstant("LangNeutralCustomDefaultMui", (long) LanguageId.LangNeutralCustomDefaultMui);
            this.addConstant("Ar_DZ", (long) LanguageId.Ar_DZ);
            this.addConstant("Zh_MO", (long) LanguageId.Zh_MO);
            this.addConstant("De_LI", (long) LanguageId.De_LI);
            this.addConstant("En_NZ", (long) LanguageId.En_NZ);
            this.addConstant("Es_CR", (long) LanguageId.Es_CR);
            this.addConstant("Fr_LU", (long) LanguageId.Fr_LU);
            this.addConstant("Bs_Latn_BA", (long) LanguageId.Bs_Latn_BA);
            this.addConstant("Smj_SE", (long) LanguageId.Smj_SE);
            // No neutral entry is listed for sublanguage 6 or above. Ar_MA 6145 = 6 * 1024 + 1.
            this.addConstant("Ar_MA", (long) LanguageId.Ar_MA);
            this.addConstant("En_IE", (long) LanguageId.En_IE);
            this.addConstant("Es_PA", (long) LanguageId.Es_PA);
            this.addConstant("Ar_MC", (long) LanguageId.Ar_MC);
            this.addConstant("Sr_Latn_BA", (long) LanguageId.Sr_Latn_BA);
            this.addConstant("Sma_NO", (long) LanguageId.Sma_NO);
            // Sublanguage-7 block: Ar_TN 7169 = 7168 + 1.
            this.addConstant("Ar_TN", (long) LanguageId.Ar_TN);
            this.addConstant("En_ZA", (long) LanguageId.En_ZA);
            this.addConstant("Es_DO", (long) LanguageId.Es_DO);
            this.addConstant("Sr_Cyrl_BA", (long) LanguageId.Sr_Cyrl_BA);
            this.addConstant("Sma_SE", (long) LanguageId.Sma_SE);
            // Sublanguage-8 block. El_2_GR 8200 = 8192 + 8 shares primary 8 with El_GR 1032 = 1024
            // + 8.
            this.addConstant("Ar_OM", (long) LanguageId.Ar_OM);
            this.addConstant("El_2_GR", (long) LanguageId.El_2_GR);
            this.addConstant("En_JM", (long) LanguageId.En_JM);
            this.addConstant("Es_VE", (long) LanguageId.Es_VE);
            this.addConstant("Bs_Cyrl_BA", (long) LanguageId.Bs_Cyrl_BA);
            this.addConstant("Sms_FI", (long) LanguageId.Sms_FI);
            // Sublanguage-9 block: Ar_YE 9217 = 9216 + 1.
            this.addConstant("Ar_YE", (long) LanguageId.Ar_YE);
            this.addConstant("Ar_029", (long) LanguageId.Ar_029);
            this.addConstant("Es_CO", (long) LanguageId.Es_CO);
            this.addConstant("Smn_FI", (long) LanguageId.Smn_FI);
            // Sublanguage-10 block: Ar_SY 10241 = 10240 + 1.
            this.addConstant("Ar_SY", (long) LanguageId.Ar_SY);
            this.addConstant("En_BZ", (long) LanguageId.En_BZ);
            this.addConstant("Es_PE", (long) LanguageId.Es_PE);
            this.addConstant("Ar_JO", (long) LanguageId.Ar_JO);
            this.addConstant("En_TT", (long) LanguageId.En_TT);
            this.addConstant("Es_AR", (long) LanguageId.Es_AR);
            // Sublanguage-12 block: Ar_LB 12289 = 12288 + 1.
            this.addConstant("Ar_LB", (long) LanguageId.Ar_LB);
            this.addConstant("En_ZW", (long) LanguageId.En_ZW);
            this.addConstant("Es_EC", (long) LanguageId.Es_EC);
            this.addConstant("Ar_KW", (long) LanguageId.Ar_KW);
            this.addConstant("En_PH", (long) LanguageId.En_PH);
            this.addConstant("Es_CL", (long) LanguageId.Es_CL);
            this.addConstant("Ar_AE", (long) LanguageId.Ar_AE);
            this.addConstant("Es_UY", (long) LanguageId.Es_UY);
            this.addConstant("Ar_BH", (long) LanguageId.Ar_BH);
            this.addConstant("Es_PY", (long) LanguageId.Es_PY);
            // Sublanguage-16 block: Ar_QA 16385 = 16384 + 1, the first value above 0x3fff.
            this.addConstant("Ar_QA", (long) LanguageId.Ar_QA);
            this.addConstant("En_IN", (long) LanguageId.En_IN);
            this.addConstant("Es_BO", (long) LanguageId.Es_BO);
            // Sublanguage-17 block: En_MY 17417 = 17 * 1024 + 9.
            this.addConstant("En_MY", (long) LanguageId.En_MY);
            this.addConstant("Es_SV", (long) LanguageId.Es_SV);
            this.addConstant("En_SG", (long) LanguageId.En_SG);
            this.addConstant("Es_HN", (long) LanguageId.Es_HN);
            // Es_NI 19466 = 19 * 1024 + 10. Es_PR and Es_US continue with sublanguages 20 and 21
            // (20490, 21514).
            this.addConstant("Es_NI", (long) LanguageId.Es_NI);
            this.addConstant("Es_PR", (long) LanguageId.Es_PR);
            this.addConstant("Es_US", (long) LanguageId.Es_US);
            // Zh_Hant 0x7c04 = 31748 = 31 * 1024 + 4 is the largest value. It uses sublanguage 31
            // with the same primary 4 as Zh_CHS, and stays under the short limit of 32767.
            this.addConstant("Zh_Hant", (long) LanguageId.Zh_Hant);
        }
    }

    /**
     * Private so no instances exist; the type only carries constants and their registration.
     */
    private LanguageId()
    {
    }
}
