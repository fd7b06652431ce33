package com.aspose.drawing;

/**
 * Specifies the unit of measure for the given data.
 */
public final class GraphicsUnit extends com.aspose.drawing.system.Enum {
    /**
     * Holds constants only and is never instantiated.
     */
    private GraphicsUnit() {
    }
    /**
     * Specifies the world coordinate system unit as the unit of measure.
     */
    public static final int World = 0;
    /**
     * Specifies a device unit as the unit of measure.
     */
    public static final int Display = 1;
    /**
     * Specifies a pixel as the unit of measure.
     */
    public static final int Pixel = 2;
    /**
     * Specifies a printer's point (1/72 inch) as the unit of measure.
     */
    public static final int Point = 3;
    /**
     * Specifies the inch as the unit of measure.
     */
    public static final int Inch = 4;
    /**
     * Specifies the document unit (1/300 inch) as the unit of measure.
     */
    public static final int Document = 5;
    /**
     * Specifies the millimeter as the unit of measure.
     */
    public static final int Millimeter = 6;


	/**
	 * Font relies on this order: its unit check treats World (0) as the lowest and Millimeter (6)
	 * as the highest valid value.
	 */
	private static final class GraphicsUnitInfo extends SimpleEnum {
		GraphicsUnitInfo() {
			super(GraphicsUnit.class, Integer.class);
			addConstant("World", 0L);
			addConstant("Display", 1L);
			addConstant("Pixel", 2L);
			addConstant("Point", 3L);
			addConstant("Inch", 4L);
			addConstant("Document", 5L);
			addConstant("Millimeter", 6L);

		}
	}


	static {
		// Registers the metadata when the class loads, which lets EnumExtensions name a unit in
		// Font's error messages.
		register(new GraphicsUnitInfo());
	}

}
