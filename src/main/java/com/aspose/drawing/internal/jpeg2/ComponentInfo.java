package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.jpeg.ComponentSampler;

/**
 * Per-component parameters of a JPEG frame. Sampling factors and coding table IDs are each packed
 * as two 4-bit values in one field, so their setters expect values from 0 to 15.
 */
public class ComponentInfo
{
    public int index;

    /**
     * Upper 4 bits contain the horizontal sampling factor.
     * Lower 4 bits contain the vertical sampling factor.
     */
    byte samplingFactors;

    /**
     * Lower 4 bits contain the ID of the DC coding table for this component.
     * Upper 4 bits contain the ID of the AC coding table for this component.
     */
    private int tableIds;

    /**
     * The ID of the quantization table for this component.
     */
    private int quantTableIndex;

    /**
     * The ID of this component.
     */
    private byte componentId;

    /**
     * The number of blocks horizontally.
     */
    private int blockWidth;

    /**
     * The number of blocks vertically.
     */
    private int blockHeight;

    /**
     * The horizontal stride of this component data unit.
     */
    private int mcuWidth;

    /**
     * The vertical stride of this component data unit.
     */
    private int mcuHeight;

    /**
     * The stride between rows of this component.
     */
    private int stride;

    private byte predictor;

    /**
     * The restart interval.
     */
    private int restartInterval;

    private int spectralStart;
    private int spectralEnd;

    private ComponentSampler quantizationTable;

    /**
     * Leaves every field zero; FrameHeader2.read fills a component created this way field by
     * field.
     */
    public ComponentInfo()
    {
    }

    /**
     * Initializes a new instance of the {@link ComponentInfo} class.
     *
     * @param componentId
     * The component ID.
     * @param horizontalFactor
     * The horizontal sampling factor.
     * @param verticalFactor
     * The vertical sampling factor.
     * @param predictor
     * The predictor value.
     * @param acTable
     * The AC table ID.
     * @param dcTable
     * The DC table ID.
     */
    public ComponentInfo(byte componentId, byte horizontalFactor, byte verticalFactor, byte predictor,
            byte acTable, byte dcTable)
    {
        // Each nibble setter runs on a zeroed field here, so for inputs 0 to 15 the packed fields
        // hold exactly the given values, e.g. factors 2 and 1 give 0x21.
        this.componentId = componentId;
        this.setHorizontalSampling(horizontalFactor);
        this.setVerticalSampling(verticalFactor);
        this.predictor = predictor;
        this.setAcTableId(acTable);
        this.setDcTableId(dcTable);
    }

    /**
     * Gets the ID of the DC coding table for this component.
     *
     * @return The ID of the DC coding table for this component.
     */
    public byte getDcTableId()
    {
        // Lower nibble only, whatever the upper bits hold.
        return (byte) (this.tableIds & 0xF);
    }

    public void setDcTableId(byte dcTableId)
    {
        // Keeps the AC nibble and drops bits above 7; a value above 15 spills into the AC nibble.
        this.tableIds = this.tableIds & 0xf0 | dcTableId & 0xFF;
    }

    /**
     * Gets the ID of the AC coding table for this component.
     *
     * @return The ID of the AC coding table for this component.
     */
    public byte getAcTableId()
    {
        return (byte) (this.tableIds >> 4);
    }

    public void setAcTableId(byte acTableId)
    {
        this.tableIds |= (acTableId & (int) 0xFF) << 4;
    }

    public void setTableIds(int position)
    {
        // Stores the raw packed value with no masking: DC in bits 0-3, AC from bit 4 up.
        this.tableIds = position;
    }

    /**
     * Gets the horizontal sampling factor.
     *
     * @return The horizontal sampling factor.
     */
    public byte getHorizontalSampling()
    {
        // Masks to 0xFF before shifting so a factor of 8 or more is not sign-extended by the byte
        // promotion.
        return (byte) ((this.samplingFactors & (int) 0xFF) >> 4);
    }

    public void setHorizontalSampling(byte horizontalSamplingFactor)
    {
        this.samplingFactors = (byte) (this.samplingFactors & (int) 0x0f | (horizontalSamplingFactor & (int) 0xFF) << 4);
    }

    /**
     * Gets the ID of the quantization table for this component.
     *
     * @return The ID of the quantization table for this component.
     */
    public int getQuantTableIndex()
    {
        return this.quantTableIndex;
    }

    public void setQuantTableIndex(int quantizationTableIndex)
    {
        this.quantTableIndex = quantizationTableIndex;
    }

    /**
     * Gets the ID of this component.
     *
     * @return The ID of this component.
     */
    public byte getComponentId()
    {
        return (byte) this.componentId;
    }

    public void setComponentId(byte componentId)
    {
        this.componentId = componentId;
    }

    /**
     * Sets the number of blocks horizontally.
     *
     * @param blockWidth The number of blocks horizontally.
     */
    public void setBlockWidth(int blockWidth)
    {
        this.blockWidth = blockWidth;
    }

    /**
     * Gets the number of blocks vertically.
     *
     * @return The number of blocks vertically.
     */
    public int getBlockHeight()
    {
        return this.blockHeight;
    }

    public void setBlockHeight(int blockHeight)
    {
        this.blockHeight = blockHeight;
    }

    /**
     * Gets the horizontal stride of this component data unit.
     *
     * @return The horizontal stride of this component data unit.
     */
    public int getMcuWidth()
    {
        return this.mcuWidth;
    }

    public void setMcuWidth(int mcuWidth)
    {
        this.mcuWidth = mcuWidth;
    }

    /**
     * Gets the vertical stride of this component data unit.
     *
     * @return The vertical stride of this component data unit.
     */
    public int getMcuHeight()
    {
        return this.mcuHeight;
    }

    public void setMcuHeight(int mcuHeight)
    {
        this.mcuHeight = mcuHeight;
    }

    /**
     * Alias of getVerticalSampling; both read the same packed field.
     */
    public byte getVerticalFactor()
    {
        return this.getVerticalSampling();
    }

    public void setVerticalFactor(byte verticalFactor)
    {
        this.setVerticalSampling(verticalFactor);
    }

    /**
     * Gets the stride between rows.
     *
     * @return The stride between rows.
     */
    public int getStride()
    {
        return this.stride;
    }

    public void setStride(int stride)
    {
        this.stride = stride;
    }

    public byte getPredictor()
    {
        return this.predictor;
    }

    public void setPredictor(byte predictor)
    {
        this.predictor = predictor;
    }

    /**
     * Gets the Vertical sampling factor.
     *
     * @return The Vertical sampling factor.
     */
    public byte getVerticalSampling()
    {
        // Lower nibble; the horizontal factor in the upper nibble does not affect it.
        return (byte) (this.samplingFactors & (int) 0xF);
    }

    public void setVerticalSampling(byte verticalSamplingFactor)
    {
        // Keeps the horizontal nibble and ORs in the new value, e.g. 0x20 set to 1 becomes 0x21; a
        // value above 15 reaches the horizontal bits.
        this.samplingFactors = (byte) (this.samplingFactors & (int) 0xFF & (int) 0xf0
                | verticalSamplingFactor & (int) 0xFF);
    }

    /**
     * Gets the restart interval.
     *
     * @return The restart interval.
     */
    public int getRestartInterval()
    {
        return this.restartInterval;
    }

    public void setRestartInterval(int value)
    {
        this.restartInterval = value;
    }

    public void setSpectralStart(int spec1)
    {
        this.spectralStart = spec1;
    }

    public int getSpectralEnd()
    {
        return this.spectralEnd;
    }

    public void setSpectralEnd(int value)
    {
        this.spectralEnd = value;
    }

    /**
     * Gets the quantization table for this component.
     *
     * @return The quantization table for this component.
     */
    public ComponentSampler getQuantizationTable()
    {
        return this.quantizationTable;
    }

    public void setQuantizationTable(ComponentSampler value)
    {
        this.quantizationTable = value;
    }

    /**
     * Builds Y, Cb and Cr components (IDs 1 to 3) from a TIFF YCbCrSubsampling pair. Only luma
     * takes the given factors; chroma stays 1x1, so {2, 2} gives luma 0x22 against chroma 0x11.
     * Values are cast to byte without range checks.
     */
    public static ComponentInfo[] fromYCbCrSubsampling(
            int[] subsampling)
    {
        // Any other length, an empty array included, is rejected before indexing.
        if (subsampling.length != 2)
        {
            throw new ArgumentException(
                "Length of TIFF Tag YCbCrSubsampling is not equal to 2.");
        }

        byte h1 = (byte) subsampling[0];
        byte v1 = (byte) subsampling[1];
        ComponentInfo[] components = new ComponentInfo[3];

        components[0] = new ComponentInfo((byte) 1, h1, v1,
                (byte) 0, (byte) 0, (byte) 0);
        // Arguments are ID, horizontal, vertical, predictor, AC table, DC table, so chroma differs
        // from luma in factors and AC table ID only.
        components[1] = new ComponentInfo((byte) 2, (byte) 1, (byte) 1,
                (byte) 0, (byte) 1, (byte) 0);
        components[2] = new ComponentInfo((byte) 3, (byte) 1, (byte) 1,
                (byte) 0, (byte) 2, (byte) 0);

        return components;
    }
}
