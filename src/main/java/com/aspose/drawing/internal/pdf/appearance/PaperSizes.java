/*
 * Maps a fixed set of "psk:"-prefixed paper names to sizes in points and finds the name for a
 * given size. The static block fills one shared Hashtable2 and sets a matching tolerance once,
 * when the class loads; after that the map is only read. getPaperSizeName walks the map and
 * returns the key of the first entry that ByteWriter.sizesApproxEqual accepts within that
 * tolerance, or "psk:CustomMediaSize" when none does. Several entries lie close together or are
 * equal, so for such sizes the name returned depends on the map's iteration order.
 */
package com.aspose.drawing.internal.pdf.appearance;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.enums2.DictionaryEntry;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.UnitConverter;

/** 
 Contains sizes for different types of paper.
*/
public final class PaperSizes
{
    /**
     * Class-wide table keyed by paper name with SizeF values; it is filled only in the static
     * block and read only by getPaperSizeName.
     */
    private static final Hashtable2 paperSizeMap = new Hashtable2();
    /**
     * Assigned once at the end of the static block and passed to every size comparison, so raising
     * it lets more neighbouring entries match the same input.
     */
    private static final double tolerance;
    static
    {
        // The ISOA entries form a chain in which one size's second value is the next larger size's
        // first: ISOA4 is (595.25, 841.85), ISOA3 starts at 841.85, and ISOA3's 1190.55 in turn
        // opens ISOA2.
        paperSizeMap.put("psk:ISOA3", new SizeF(841.85F, 1190.55F));
        

            
        paperSizeMap.put("psk:ISOA4", new SizeF(595.25F, 841.85F));
        

            
        // ISOA5 ends at ISOA4's 595.25, whereas ISOA6 below gives 419.53 against ISOA5's 419.50,
        // so these chains hold only to a few hundredths.
        paperSizeMap.put("psk:ISOA5", new SizeF(419.50F, 595.25F));
        

            
        // ISOB4 here is (708.65, 1000.60) and ISOB4Envelope further down is (708.66, 1000.63);
        // they differ by at most 0.03, so an input close to one is close to both and the name
        // returned is whichever the iteration reaches first.
        paperSizeMap.put("psk:ISOB4", new SizeF(708.65F, 1000.60F));
        

            
        paperSizeMap.put("psk:ISOB5Envelope", new SizeF(498.85F, 708.65F));
        

            
        // PRC5Envelope (311.80, 623.60) and ISODLEnvelope (311.81, 623.62) differ by only 0.01 and
        // 0.02, another pair that any tolerance wider than that cannot tell apart.
        paperSizeMap.put("psk:PRC5Envelope", new SizeF(311.80F, 623.60F));
        

            
        paperSizeMap.put("psk:NorthAmericaExecutive", new SizeF(522.00F, 756.00F));
        

            
        paperSizeMap.put("psk:OtherMetricFolio", new SizeF(576.00F, 936.00F));
        

            
        paperSizeMap.put("psk:NorthAmerica11x17", new SizeF(792.00F, 1224.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaLegal", new SizeF(612.00F, 1008.00F));
        

            
        // Most NorthAmerica entries are whole numbers of points; NorthAmericaLetter (612, 792) and
        // NorthAmericaLegal (612, 1008) share the first value and differ by 216 in the second.
        paperSizeMap.put("psk:NorthAmericaLetter", new SizeF(612.00F, 792.00F));
        

            
        paperSizeMap.put("psk:NorthAmerica10x14", new SizeF(720.00F, 1008.00F));
        

            
        paperSizeMap.put("psk:NorthAmerica8x10", new SizeF(576.00F, 720.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaStatement", new SizeF(396.00F, 612.00F));
        

            
        paperSizeMap.put("psk:ISODLEnvelope", new SizeF(311.81F, 623.62F));
        

            
        paperSizeMap.put("psk:ISOA5Extra", new SizeF(493.23F, 666.14F));
        

            
        // Entries are not listed by size, for example ISOB10 comes before ISOB9 and ISOB1 before
        // ISOB0, so nothing in the lookup may assume a sorted table.
        paperSizeMap.put("psk:ISOB10", new SizeF(87.87F, 124.72F));
        

            
        paperSizeMap.put("psk:ISOB9", new SizeF(124.72F, 175.75F));
        

            
        paperSizeMap.put("psk:ISOB8", new SizeF(175.75F, 249.45F));
        

            
        paperSizeMap.put("psk:ISOA10", new SizeF(73.70F, 104.88F));
        

            
        paperSizeMap.put("psk:ISOA9", new SizeF(104.88F, 147.40F));
        

            
        paperSizeMap.put("psk:ISOB7", new SizeF(249.45F, 354.33F));
        

            
        // ISOB1's first value 2004.09 equals ISOB2's second, and its second value 2834.65 equals
        // ISOB0's first, continuing the chain across lines listed apart.
        paperSizeMap.put("psk:ISOB1", new SizeF(2004.09F, 2834.65F));
        

            
        paperSizeMap.put("psk:ISOB0", new SizeF(2834.65F, 4008.19F));
        

            
        // ISOB3 begins at 1000.63, which matches ISOB4Envelope's second value exactly but ISOB4's
        // 1000.60 only to within 0.03.
        paperSizeMap.put("psk:ISOB3", new SizeF(1000.63F, 1417.32F));
        

            
        paperSizeMap.put("psk:ISOB2", new SizeF(1417.32F, 2004.09F));
        

            
        paperSizeMap.put("psk:ISOA6", new SizeF(297.64F, 419.53F));
        

            
        paperSizeMap.put("psk:ISOA1", new SizeF(1683.78F, 2383.94F));
        

            
        paperSizeMap.put("psk:ISOA0", new SizeF(2383.94F, 3370.39F));
        

            
        paperSizeMap.put("psk:ISOA2", new SizeF(1190.55F, 1683.78F));
        

            
        // The Extra variants sit above their base sizes: ISOA4Extra (667.56, 913.61) exceeds ISOA4
        // (595.25, 841.85) by 72.31 and 71.76.
        paperSizeMap.put("psk:ISOA4Extra", new SizeF(667.56F, 913.61F));
        

            
        // ISOC sizes chain the same way: ISOC7's second value 323.15 is ISOC6's first, and
        // ISOC6C5Envelope below pairs that 323.15 with ISOC5's second value 649.13.
        paperSizeMap.put("psk:ISOC7", new SizeF(229.61F, 323.15F));
        

            
        paperSizeMap.put("psk:ISOC6", new SizeF(323.15F, 459.21F));
        

            
        paperSizeMap.put("psk:ISOA8", new SizeF(147.40F, 209.76F));
        

            
        paperSizeMap.put("psk:ISOA7", new SizeF(209.76F, 297.64F));
        

            
        paperSizeMap.put("psk:ISOB5Extra", new SizeF(569.76F, 782.36F));
        

            
        paperSizeMap.put("psk:ISOB4Envelope", new SizeF(708.66F, 1000.63F));
        

            
        paperSizeMap.put("psk:ISOA3Extra", new SizeF(912.76F, 1261.42F));
        

            
        paperSizeMap.put("psk:ISOC6C5Envelope", new SizeF(323.15F, 649.13F));
        

            
        paperSizeMap.put("psk:ISOSRA3", new SizeF(907.09F, 1275.59F));
        

            
        paperSizeMap.put("psk:ISOC10", new SizeF(79.37F, 113.39F));
        

            
        paperSizeMap.put("psk:ISOC9", new SizeF(113.39F, 161.57F));
        

            
        paperSizeMap.put("psk:ISOC8", new SizeF(161.57F, 229.61F));
        

            
        paperSizeMap.put("psk:ISOC5", new SizeF(459.21F, 649.13F));
        

            
        paperSizeMap.put("psk:ISOC4", new SizeF(649.13F, 918.43F));
        

            
        paperSizeMap.put("psk:ISOC1", new SizeF(1836.85F, 2599.37F));
        

            
        paperSizeMap.put("psk:ISOC0", new SizeF(2599.37F, 3676.54F));
        

            
        paperSizeMap.put("psk:ISOC3", new SizeF(918.43F, 1298.27F));
        

            
        paperSizeMap.put("psk:ISOC2", new SizeF(1298.27F, 1836.85F));
        

            
        paperSizeMap.put("psk:NorthAmericaNumber14Envelope", new SizeF(360.00F, 828.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaSuperB", new SizeF(864.57F, 1380.47F));
        

            
        paperSizeMap.put("psk:NorthAmericaLetterExtra", new SizeF(684.00F, 864.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaDSheet", new SizeF(1584.00F, 2448.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaNumber12Envelope", new SizeF(342.00F, 792.00F));
        

            
        paperSizeMap.put("psk:NorthAmerica4x6", new SizeF(288.00F, 432.00F));
        

            
        paperSizeMap.put("psk:NorthAmerica4x8", new SizeF(288.00F, 576.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaMonarchEnvelope", new SizeF(279.00F, 540.00F));
        

            
        paperSizeMap.put("psk:NorthAmerica10x11", new SizeF(720.00F, 792.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaPersonalEnvelope", new SizeF(261.00F, 468.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaQuarto", new SizeF(609.45F, 779.53F));
        

            
        paperSizeMap.put("psk:NorthAmericaNumber10Envelope", new SizeF(297.00F, 684.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaNumber11Envelope", new SizeF(324.00F, 747.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaCSheet", new SizeF(1224.00F, 1584.00F));
        

            
        paperSizeMap.put("psk:NorthAmerica9x11", new SizeF(648.00F, 792.00F));
        

            
        paperSizeMap.put("psk:NorthAmerica10x12", new SizeF(720.00F, 864.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaGermanStandardFanfold", new SizeF(612.00F, 864.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaArchitectureDSheet", new SizeF(1728.00F, 2592.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaSuperA", new SizeF(643.46F, 1009.13F));
        

            
        paperSizeMap.put("psk:NorthAmericaArchitectureASheet", new SizeF(648.00F, 864.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaNumber9Envelope", new SizeF(279.00F, 639.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaTabloidExtra", new SizeF(841.68F, 1296.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaLetterPlus", new SizeF(612.00F, 913.68F));
        

            
        paperSizeMap.put("psk:NorthAmerica14x17", new SizeF(1008.00F, 1224.00F));
        

            
        paperSizeMap.put("psk:NorthAmerica5x7", new SizeF(360.00F, 504.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaArchitectureBSheet", new SizeF(864.00F, 1296.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaArchitectureCSheet", new SizeF(1296.00F, 1728.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaGermanLegalFanfold", new SizeF(612.00F, 936.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaArchitectureESheet", new SizeF(2592.00F, 3456.00F));
        

            
        paperSizeMap.put("psk:NorthAmericaESheet", new SizeF(2448.00F, 3168.00F));
        

            
        paperSizeMap.put("psk:PRC2Envelope", new SizeF(289.13F, 498.9F));
        

            
        paperSizeMap.put("psk:PRC7Envelope", new SizeF(453.54F, 651.97F));
        

            
        paperSizeMap.put("psk:PRC8Envelope", new SizeF(340.16F, 875.91F));
        

            
        paperSizeMap.put("psk:PRC6Envelope", new SizeF(340.16F, 651.97F));
        

            
        paperSizeMap.put("psk:PRC4Envelope", new SizeF(311.81F, 589.61F));
        

            
        paperSizeMap.put("psk:PRC1Envelope", new SizeF(289.13F, 467.72F));
        

            
        paperSizeMap.put("psk:PRC16K", new SizeF(413.86F, 609.45F));
        

            
        // PRC32KBig and PRC32K hold the same pair (274.96, 428.03), so any size matching one
        // matches the other and only one of the two names can come back, whichever the iteration
        // meets first.
        paperSizeMap.put("psk:PRC32KBig", new SizeF(274.96F, 428.03F));
        

            
        paperSizeMap.put("psk:PRC32K", new SizeF(274.96F, 428.03F));
        

            
        paperSizeMap.put("psk:PRC3Envelope", new SizeF(354.33F, 498.9F));
        

            
        paperSizeMap.put("psk:JapanLPhoto", new SizeF(252.28F, 360.00F));
        

            
        paperSizeMap.put("psk:JapanYou3Envelope", new SizeF(277.80F, 419.53F));
        

            
        paperSizeMap.put("psk:JapanHagakiPostcard", new SizeF(283.46F, 419.53F));
        

            
        // Stored with the larger value first (566.93, 419.53), unlike the entries around it;
        // whether a (419.53, 566.93) input matches rests on how sizesApproxEqual treats
        // orientation.
        paperSizeMap.put("psk:JapanDoubleHagakiPostcard", new SizeF(566.93F, 419.53F));
        

            
        paperSizeMap.put("psk:JapanYou1Envelope", new SizeF(340.16F, 498.9F));
        

            
        paperSizeMap.put("psk:JapanQuadrupleHagakiPostcard", new SizeF(566.93F, 839.06F));
        

            
        paperSizeMap.put("psk:Japan2LPhoto", new SizeF(360.00F, 504.57F));
        

            
        paperSizeMap.put("psk:JapanYou4Envelope", new SizeF(297.64F, 666.14F));
        

            
        paperSizeMap.put("psk:JapanKaku2Envelope", new SizeF(680.31F, 941.1F));
        

            
        paperSizeMap.put("psk:JapanChou4Envelope", new SizeF(255.12F, 581.1F));
        

            
        paperSizeMap.put("psk:JapanKaku3Envelope", new SizeF(612.28F, 785.2F));
        

            
        paperSizeMap.put("psk:JapanChou3Envelope", new SizeF(340.16F, 666.14F));
        

            
        paperSizeMap.put("psk:JapanYou6Envelope", new SizeF(277.80F, 538.58F));
        

            
        // JISB entries also chain: JISB10's 127.56 is JISB9's first value, and JISB9's 181.42 is
        // JISB8's first.
        paperSizeMap.put("psk:JISB10", new SizeF(90.71F, 127.56F));
        

            
        paperSizeMap.put("psk:JISB8", new SizeF(181.42F, 257.95F));
        

            
        paperSizeMap.put("psk:JISB9", new SizeF(127.56F, 181.42F));
        

            
        paperSizeMap.put("psk:JISB2", new SizeF(1459.84F, 2063.62F));
        

            
        paperSizeMap.put("psk:JISB3", new SizeF(1031.81F, 1459.84F));
        

            
        paperSizeMap.put("psk:JISB0", new SizeF(2919.69F, 4127.24F));
        

            
        paperSizeMap.put("psk:JISB1", new SizeF(2063.62F, 2919.69F));
        

            
        paperSizeMap.put("psk:JISB6", new SizeF(362.83F, 515.91F));
        

            
        paperSizeMap.put("psk:JISB7", new SizeF(257.95F, 362.83F));
        

            
        paperSizeMap.put("psk:JISB4", new SizeF(728.50F, 1031.81F));
        

            
        paperSizeMap.put("psk:JISB5", new SizeF(515.91F, 728.50F));
        

            
        paperSizeMap.put("psk:BusinessCard", new SizeF(155.91F, 257.95F));
        

            
        paperSizeMap.put("psk:OtherMetricA4Plus", new SizeF(595.28F, 935.43F));
        

            
        paperSizeMap.put("psk:CreditCard", new SizeF(153.07F, 243.78F));
        

            
        // The only entry with equal values, (623.62, 623.62).
        paperSizeMap.put("psk:OtherMetricInviteEnvelope", new SizeF(623.62F, 623.62F));
        

            
        paperSizeMap.put("psk:OtherMetricA3Plus", new SizeF(932.6F, 1369.13F));
        

            
        paperSizeMap.put("psk:OtherMetricItalianEnvelope", new SizeF(311.81F, 651.97F));
        

        // Set after all puts from UnitConverter.mmToPoints(2.0); as a static final it must be
        // assigned exactly once, here.
        tolerance = UnitConverter.mmToPoints(2.0);
    }
    
    // Hide implicit public constructor.
    private PaperSizes()
    {
    }

    /** 
     Returns in the special format paper name by its size value.
     
     @param size The full paper size in points.
     @return The paper pattern name.
    */
    public static String getPaperSizeName(SizeF size)
    {
        // Stops at the first acceptable entry in the map's iteration order, so among close or
        // equal entries the earliest in that order wins; an input no entry accepts runs through
        // the whole table.
        for (DictionaryEntry pair : (Iterable<DictionaryEntry>) paperSizeMap)
        {
             // Every value put above is a SizeF, so this cast holds for each entry.
             if (ByteWriter.sizesApproxEqual((SizeF) pair.getValue(), size, tolerance))
             {
                 // Every key is a String starting with "psk:", so the result has that form
                 // whichever entry matches.
                 return (String)pair.getKey();
             }
        }

        // Fallback when no entry is close enough; it keeps the "psk:" form, so callers get a name
        // in that format either way.
        return "psk:CustomMediaSize";
    }
}
