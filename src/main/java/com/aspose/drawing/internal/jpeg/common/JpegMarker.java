package com.aspose.drawing.internal.jpeg.common;

/**
 JPEG markers.
 *
*/
public final class JpegMarker extends com.aspose.drawing.system.Enum {


    //region Standalone marker definitions

    /**
     End of image
    *
    */
    public static final byte markerEoi = (byte) 0xD9;

    /**
     Restart interval markers
    *
    */
    public static final byte markerRst0 = (byte) 0xD0;

    /**
     Restart interval markers
    *
    */
    public static final byte markerRst1 = (byte) 0xD1;

    /**
     Restart interval markers
    *
    */
    public static final byte markerRst2 = (byte) 0xD2;

    /**
     Restart interval markers
    *
    */
    public static final byte markerRst3 = (byte) 0xD3;

    /**
     Restart interval markers
    *
    */
    public static final byte markerRst4 = (byte) 0xD4;

    /**
     Restart interval markers
    *
    */
    public static final byte markerRst5 = (byte) 0xD5;

    /**
     Restart interval markers
    *
    */
    public static final byte markerRst6 = (byte) 0xD6;

    /**
     Restart interval markers
    *
    */
    public static final byte markerRst7 = (byte) 0xD7;

    /**
     Start of image
    *
    */
    public static final byte markerSoi = (byte) 0xD8;

    //endregion (end definitions)

    //region Varying-length(non-standalone) marker definitions

    // region *** Frame header markers

    /**
     Start of scan
    *
    */
    public static final byte markerSos = (byte) 0xDA;

    /**
     Baseline DCT<para></para>

     SOF0 indicates that this is a baseline DCT-based JPEG, and specifies that the Huffman coding is used.
    *
    */
    public static final byte markerSof0 = (byte) 0xC0;

    /**
     Extended sequential DCT<para></para>

     SOF1 indicates that this is an extended sequential DCT-based JPEG, and specifies that the Huffman coding is used.
    *
    */
    public static final byte markerSof1 = (byte) 0xC1;

    /**
     Progressive DCT
    *
    */
    public static final byte markerSof2 = (byte) 0xC2;

    /**
     Lossless
    *
    */
    public static final byte markerSof3 = (byte) 0xC3;

    /**
     Differential sequential DCT
    *
    */
    public static final byte markerSof5 = (byte) 0xC5;

    /**
     Differential progressive DCT
    *
    */
    public static final byte markerSof6 = (byte) 0xC6;

    /**
     Differential lossless
    *
    */
    public static final byte markerSof7 = (byte) 0xC7;

    /**
     JPEG extension
    *
    */
    public static final byte markerJpg = (byte) 0xC8;

    /**
     Extended sequential DCT
    *
    */
    public static final byte markerSof9 = (byte) 0xC9;

    /**
     Progressive DCT
    *
    */
    public static final byte markerSof10 = (byte) 0xCA;

    /**
     Lossless
    *
    */
    public static final byte markerSof11 = (byte) 0xCB;

    /**
     Differential sequential DCT
    *
    */
    public static final byte markerSof13 = (byte) 0xCD;

    /**
     Differential progressive DCT
    *
    */
    public static final byte markerSof14 = (byte) 0xCE;

    /**
     Differential lossless
    *
    */
    public static final byte markerSof15 = (byte) 0xCF;

    /**
     Define number of lines
    *
    */
    public static final byte markerDnl = (byte) 0xDC;

    /**
     Define restart interval
    *
    */
    public static final byte markerDri = (byte) 0xDD;

    /**
     Define Arithmetic conditioning table
    *
    */
    public static final byte markerDac = (byte) 0xCC;

    /**
     Comment
    *
    */
    public static final byte markerCom = (byte) 0xFE;

    /**
     Define Huffman Table(s)
    *
    */
    public static final byte markerDht = (byte) 0xC4;

    /**
     Define Quantization Table(s)
    *
    */
    public static final byte markerDqt = (byte) 0xDB;

    /**
     Application segment 0
    *
    */
    public static final byte markerApp0 = (byte) 0xe0;

    /**
     Unknown
    *
    */
    public static final byte markerUnknown = (byte) 0xFF;

    /**
     Application segment 1
    *
    */
    public static final byte markerApp1 = (byte) 0xe1;

    /**
     Not a marker
    *
    */
    public static final byte markerNotAMarker = (byte) 0x01;

    //endregion (end of frame header markers)

    /**
     Application segment 2
    *
    */
    public static final byte markerApp2 = (byte) 0xe2;

    /**
     Application segment 3
    *
    */
    public static final byte markerApp3 = (byte) 0xe3;

    /**
     Application segment 4
    *
    */
    public static final byte markerApp4 = (byte) 0xe4;

    /**
     Application segment 5
    *
    */
    public static final byte markerApp5 = (byte) 0xe5;

    /**
     Application segment 6
    *
    */
    public static final byte markerApp6 = (byte) 0xe6;

    /**
     Application segment 7
    *
    */
    public static final byte markerApp7 = (byte) 0xe7;

    /**
     Application segment 8
    *
    */
    public static final byte markerApp8 = (byte) 0xe8;

    /**
     Application segment 9
    *
    */
    public static final byte markerApp9 = (byte) 0xe9;

    /**
     Application segment 10
    *
    */
    public static final byte markerApp10 = (byte) 0xea;

    /**
     Application segment 11
    *
    */
    public static final byte markerApp11 = (byte) 0xeb;

    /**
     Application segment 12
    *
    */
    public static final byte markerApp12 = (byte) 0xec;

    /**
     Application segment 13
    *
    */
    public static final byte markerApp13 = (byte) 0xed;

    /**
     Application segment 14
    *
    */
    public static final byte markerApp14 = (byte) 0xee;

    /**
     Application segment 15
    *
    */
    public static final byte markerApp15 = (byte) 0xef;

    //***** Extensions
    /**
     JPEG extension 0
    *
    */
    public static final byte markerJpg0 = (byte) 0xF0;

    /**
     JPEG extension 13
    *
    */
    public static final byte markerJpg13 = (byte) 0xFD;

    /**
     Temporary private use in arithmetic codings
    *
    */
    public static final byte markerTem = (byte) 0x01;

    /**
     * Lies inside the range spanned by markerJpg0 (0xF0) and markerJpg13 (0xFD).
     */
    public static final byte markerLse = (byte) 0xF8;

    /**
     * Also inside the 0xF0 to 0xFD range, one below markerLse.
     */
    public static final byte markerSof55 = (byte) 0xF7;
    //endregion (end of varying size segments markers)

    static {
        // Registration runs once, when the class is first loaded. The constants are compile-time
        // values, so they already hold their bytes when the registry reads them.
        register(new MarkerRegistry());
    }

    /**
     * Private so the class serves only as a holder of byte constants and is never instantiated.
     */
    private JpegMarker() {
    }

    /**
     * Pairs each constant with the display name passed to addConstant. The names keep their mixed
     * casing ("Eoi", "RST0", "SOS", "Com"), so renaming a string changes the name recorded for
     * that value.
     */
    private static final class MarkerRegistry extends SimpleEnum {
        MarkerRegistry() {
            // Values are registered as Byte. Java bytes are signed, so 0xD9 is stored as -39. A
            // marker read from a stream as an int in 0..255 matches only after casting it to byte,
            // or after masking the constant with 0xFF.
            super(JpegMarker.class, Byte.class);


            // Each call links one name to one constant. Adding a new marker field without a
            // matching call here leaves it out of the registry.
            addConstant("Eoi", markerEoi);

            addConstant("RST0", markerRst0);

            addConstant("RST1", markerRst1);

            addConstant("RST2", markerRst2);

            addConstant("RST3", markerRst3);

            addConstant("RST4", markerRst4);

            addConstant("RST5", markerRst5);

            addConstant("RST6", markerRst6);

            addConstant("RST7", markerRst7);

            addConstant("Soi", markerSoi);


            // From here on come the segment markers. In the JPEG format these are followed by a
            // length field, unlike the standalone markers above.
            addConstant("SOS", markerSos);

            addConstant("SOF0", markerSof0);

            addConstant("SOF1", markerSof1);

            addConstant("SOF2", markerSof2);

            addConstant("SOF3", markerSof3);

            addConstant("SOF5", markerSof5);

            addConstant("SOF6", markerSof6);

            addConstant("SOF7", markerSof7);

            addConstant("JPG", markerJpg);

            addConstant("SOF9", markerSof9);

            addConstant("SOF10", markerSof10);

            addConstant("SOF11", markerSof11);

            addConstant("SOF13", markerSof13);

            addConstant("SOF14", markerSof14);

            addConstant("SOF15", markerSof15);

            addConstant("DNL", markerDnl);

            addConstant("DRI", markerDri);

            addConstant("DAC", markerDac);

            addConstant("Com", markerCom);

            addConstant("DHT", markerDht);

            addConstant("DQT", markerDqt);

            addConstant("App0", markerApp0);

            // Unknown uses 0xFF, the same byte that introduces every marker in a JPEG stream.
            addConstant("Unknown", markerUnknown);

            addConstant("App1", markerApp1);

            // NotAMarker and Tem (registered below) share the byte 0x01, so this one value has two
            // registered names.
            addConstant("NotAMarker", markerNotAMarker);

            addConstant("App2", markerApp2);

            addConstant("App3", markerApp3);

            addConstant("App4", markerApp4);

            addConstant("App5", markerApp5);

            addConstant("App6", markerApp6);

            addConstant("App7", markerApp7);

            addConstant("App8", markerApp8);

            addConstant("App9", markerApp9);

            addConstant("App10", markerApp10);

            addConstant("App11", markerApp11);

            addConstant("App12", markerApp12);

            addConstant("App13", markerApp13);

            addConstant("App14", markerApp14);

            addConstant("App15", markerApp15);

            addConstant("Jpg0", markerJpg0);

            addConstant("Jpg13", markerJpg13);

            // Uses the same value, 0x01, as NotAMarker.
            addConstant("Tem", markerTem);

            addConstant("Lse", markerLse);

            addConstant("Sof55", markerSof55);
        }
    }
}
