package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.Color;
import com.aspose.drawing.KnownColor;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.color.ColorTransform;
import com.aspose.drawing.internal.geometry2.IccProfiles;
import com.aspose.drawing.internal.geometry2.SystemColorTables;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;

/**
 * Internal ARGB color representation with known name semantics and conversion helpers.
 */
@com.aspose.drawing.system.SerializableAttribute()
public class ArgbColor extends SerializableBase implements java.io.Serializable
{
    /**
     * Bit offsets of each 8-bit channel in the packed int, laid out as 0xAARRGGBB: alpha in the
     * top byte, blue in the lowest.
     */
    private static final int ALPHA_SHIFT = 24;
    private static final int RED_SHIFT = 16;
    private static final int GREEN_SHIFT = 8;
    private static final int BLUE_SHIFT = 0;

    private int argb = 0;
    /**
     * Zero means not a known color; isKnownColor tests for a value above zero.
     */
    private int knownColorId = 0;
    /**
     * Null means unnamed; getName then falls back to the packed value formatted as hex.
     */
    private String name = null;
    /**
     * Only the parameterless constructor leaves this false. The argb field alone cannot tell an
     * empty color from one packed as 0.
     */
    private boolean hasValue = false;

    /**
     * Packs signed byte alpha/red/green/blue components into an ARGB value.
     */
    private static long packArgbLong(byte a, byte r, byte g, byte b)
    {
        // Masking with 0xff turns a signed byte such as -1 into 255 before packing. Without it,
        // sign extension would set every higher bit after the shift.
        return packArgb(a & 0xff, r & 0xff, g & 0xff, b & 0xff);
    }

    /**
     * Packs 8-bit alpha/red/green/blue components into a single int.
     */
    private static int packArgb(int a, int r, int g, int b)
    {
        // No range check here, so callers must pass values in 0..255 or bits spill into the next
        // channel. Alpha 255 shifted by 24 sets the sign bit, so opaque colors are negative ints;
        // for example, packArgb(255, 255, 0, 0) is 0xFFFF0000.
        return (r << RED_SHIFT) | (g << GREEN_SHIFT) | (b << BLUE_SHIFT) |
                ((a) << ALPHA_SHIFT);
    }

    /**
     * Compares two ArgbColor instances for value equality.
     */
    public static boolean equalsColor(ArgbColor left, ArgbColor right)
    {
        // A null left operand throws NullPointerException. Like equals, this compares only
        // hasValue and argb, not the name or the known id.
        return left.equals(right);
    }

    /**
     * Gets the red component (0-255).
     */
    public byte getRed()
    {
        // The cast yields a signed byte, so a channel of 200 comes back as -56. Callers mask with
        // 0xFF, as toCmykArray does, to get 0..255.
        return (byte)((argb >> RED_SHIFT) & 0xFF);
    }

    /**
     * Gets the green component (0-255).
     */
    public byte getGreen()
    {
        return (byte)((argb >> GREEN_SHIFT) & 0xFF);
    }

    /**
     * Gets the blue component (0-255).
     */
    public byte getBlue()
    {
        return (byte)((argb >> BLUE_SHIFT) & 0xFF);
    }

    /**
     * Gets the alpha component (0-255).
     */
    public byte getAlpha()
    {
        // The arithmetic shift drags the sign bit down, and the 0xFF mask discards it, leaving
        // just the top byte.
        return (byte)((argb >> ALPHA_SHIFT) & 0xFF);
    }

    /**
     * Indicates whether this color is a known system color.
     */
    public boolean isKnownColor()
    {
        // Ids of zero or below, which fromKnownColorId accepts unchecked, do not count as known.
        return (knownColorId > 0);
    }

    /**
     * Indicates whether this instance represents an empty/undefined color.
     */
    public boolean isEmpty()
    {
        return !hasValue;
    }

    /**
     * Indicates whether this color has a name assigned.
     */
    public boolean hasName()
    {
        return (name != null);
    }

    /**
     * Gets the color name or hex string if no name is available.
     */
    public String getName()
    {
        if (name == null)
        {
            // The invariant culture keeps the text independent of the current locale.
            return NumberFormatter.format(argb, "x", Culture.getInvariantCulture());
        }
        return name;
    }

    /**
     * Gets the brightness in the range [0..1].
     */
    public float getBrightness()
    {
        float light = 0;

        HsbValues values = toHsb();

        // This is the HSL lightness, the midpoint of the largest and smallest channels. Pure red
        // gives (0 + 1) / 2 = 0.5 and white gives 1.
        light = (values.getMin() + values.getMax()) / 2;

        return light;
    }

    /**
     * Gets the hue in degrees [0..360) or 0 for grayscale.
     */
    public float getHue()
    {
        float hue = 0f;
        float delta = 0;
        float min = 0;
        float max = 0;

        // These raw channels serve only the gray test below; the hue itself uses the normalized
        // values from toHsb.
        int red = ((int)argb >> RED_SHIFT) & 0xff;
        int green = ((int)argb >> GREEN_SHIFT) & 0xff;
        int blue = ((int)argb >> BLUE_SHIFT) & 0xff;

        // Grays, with all channels equal, keep hue 0. This also avoids dividing by a zero delta.
        if ((red != green) || (green != blue))
        {

            HsbValues values = toHsb();
            min = values.getMin();
            max = values.getMax();

            delta = max - min;

            // When two channels tie for the maximum, red wins over green and green over blue. For
            // r=255, g=255, b=0 the red branch gives (1 - 0) / 1 = 1, which is 60 degrees.
            if (values.getRed() == max)
            {
                hue = (values.getGreen() - values.getBlue()) / delta;
            }
            else if (values.getGreen() == max)
            {
                hue = 2 + (values.getBlue() - values.getRed()) / delta;
            }
            else if (values.getBlue() == max)
            {
                hue = 4 + (values.getRed() - values.getGreen()) / delta;
            }

            hue = hue * 60;

            // The red branch goes negative when blue exceeds green. For r=255, g=0, b=128 it gives
            // -0.502 * 60 = -30.1, which becomes 329.9.
            if (hue < 0.0f)
            {
                hue = hue + 360.0f;
            }
        }

        return hue;
    }

    /**
     * Gets the saturation in the range [0..1].
     */
    public float getSaturation()
    {
        float lightness = 0;
        float max;
        float min;
        float saturation = 0;

        HsbValues values = toHsb();

        min = values.getMin();
        max = values.getMax();

        // Grays have zero saturation, and this branch also keeps both formulas below away from a
        // zero denominator.
        if (min == max)
        {
            saturation = 0.0f;
        }
        else
        {
            lightness = (max + min) / 2;

            // The HSL saturation formula depends on which side of 0.5 the lightness falls. For
            // r=255, g=128, b=128, max is 1 and min is 0.502, so the lightness is 0.751. The
            // second formula then gives 0.498 / 0.498 = 1.0.
            if (lightness <= 0.5)
            {
                saturation = (max - min) / (max + min);
            }
            else
            {
                saturation = (max - min) / (2 - max - min);
            }
        }

        return saturation;
    }

    /**
     * Creates an ArgbColor from a known color identifier.
     */
    private ArgbColor(int knownColorId)
    {
        // The value and the name both come from SystemColorTables for this id, and the id is
        // stored as passed.
        this.argb = SystemColorTables.getKnownColorArgb(knownColorId);
        this.name = SystemColorTables.getKnownColorName(knownColorId);
        this.knownColorId = knownColorId;
        hasValue = true;
    }

    /**
     * Creates an ArgbColor from a packed ARGB value and optional name.
     */
    private ArgbColor(int argb, String name)
    {
        this.argb = argb;
        this.name = name;
        // Colors built this way are never known colors, even if the name or value matches one.
        knownColorId = 0;
        hasValue = true;
    }

    /**
     * Returns the empty color sentinel.
     */
    public static ArgbColor empty()
    {
        // Each call returns a new instance, so copyTo into it cannot alter another caller's empty
        // color.
        return new ArgbColor();
    }

    /**
     * Returns a known color by identifier for id 27.
     */
    public static ArgbColor knownColor27()
    {
        // Each knownColorNN factory returns a new instance built from that fixed id through the
        // known-color constructor.
        return new ArgbColor(27);
    }

    /**
     * Returns a known color by identifier for id 28.
     */
    public static ArgbColor knownColor28()
    {
        return new ArgbColor(28);
    }

    /**
     * Returns a known color by identifier for id 29.
     */
    public static ArgbColor knownColor29()
    {
        return new ArgbColor(29);
    }

    /**
     * Returns a known color by identifier for id 30.
     */
    public static ArgbColor knownColor30()
    {
        return new ArgbColor(30);
    }

    /**
     * Returns a known color by identifier for id 31.
     */
    public static ArgbColor knownColor31()
    {
        return new ArgbColor(31);
    }

    /**
     * Returns a known color by identifier for id 32.
     */
    public static ArgbColor knownColor32()
    {
        return new ArgbColor(32);
    }

    /**
     * Returns a known color by identifier for id 33.
     */
    public static ArgbColor knownColor33()
    {
        return new ArgbColor(33);
    }

    /**
     * Returns a known color by identifier for id 34.
     */
    public static ArgbColor knownColor34()
    {
        return new ArgbColor(34);
    }

    /**
     * Returns a known color by identifier for id 35.
     */
    public static ArgbColor knownColor35()
    {
        return new ArgbColor(35);
    }

    /**
     * Returns a known color by identifier for id 36.
     */
    public static ArgbColor knownColor36()
    {
        return new ArgbColor(36);
    }

    /**
     * Returns a known color by identifier for id 37.
     */
    public static ArgbColor knownColor37()
    {
        return new ArgbColor(37);
    }

    /**
     * Returns a known color by identifier for id 38.
     */
    public static ArgbColor knownColor38()
    {
        return new ArgbColor(38);
    }

    /**
     * Returns a known color by identifier for id 39.
     */
    public static ArgbColor knownColor39()
    {
        return new ArgbColor(39);
    }

    /**
     * Returns a known color by identifier for id 40.
     */
    public static ArgbColor knownColor40()
    {
        return new ArgbColor(40);
    }

    /**
     * Returns a known color by identifier for id 41.
     */
    public static ArgbColor knownColor41()
    {
        return new ArgbColor(41);
    }

    /**
     * Returns a known color by identifier for id 42.
     */
    public static ArgbColor knownColor42()
    {
        return new ArgbColor(42);
    }

    /**
     * Returns a known color by identifier for id 43.
     */
    public static ArgbColor knownColor43()
    {
        return new ArgbColor(43);
    }

    /**
     * Returns a known color by identifier for id 44.
     */
    public static ArgbColor knownColor44()
    {
        return new ArgbColor(44);
    }

    /**
     * Returns a known color by identifier for id 45.
     */
    public static ArgbColor knownColor45()
    {
        return new ArgbColor(45);
    }

    /**
     * Returns a known color by identifier for id 46.
     */
    public static ArgbColor knownColor46()
    {
        return new ArgbColor(46);
    }

    /**
     * Returns a known color by identifier for id 47.
     */
    public static ArgbColor knownColor47()
    {
        return new ArgbColor(47);
    }

    /**
     * Returns a known color by identifier for id 48.
     */
    public static ArgbColor knownColor48()
    {
        return new ArgbColor(48);
    }

    /**
     * Returns a known color by identifier for id 49.
     */
    public static ArgbColor knownColor49()
    {
        return new ArgbColor(49);
    }

    /**
     * Returns a known color by identifier for id 50.
     */
    public static ArgbColor knownColor50()
    {
        return new ArgbColor(50);
    }

    /**
     * Returns a known color by identifier for id 51.
     */
    public static ArgbColor knownColor51()
    {
        return new ArgbColor(51);
    }

    /**
     * Returns a known color by identifier for id 52.
     */
    public static ArgbColor knownColor52()
    {
        return new ArgbColor(52);
    }

    /**
     * Returns a known color by identifier for id 53.
     */
    public static ArgbColor knownColor53()
    {
        return new ArgbColor(53);
    }

    /**
     * Returns a known color by identifier for id 54.
     */
    public static ArgbColor knownColor54()
    {
        return new ArgbColor(54);
    }

    /**
     * Returns a known color by identifier for id 55.
     */
    public static ArgbColor knownColor55()
    {
        return new ArgbColor(55);
    }

    /**
     * Returns a known color by identifier for id 56.
     */
    public static ArgbColor knownColor56()
    {
        return new ArgbColor(56);
    }

    /**
     * Returns a known color by identifier for id 57.
     */
    public static ArgbColor knownColor57()
    {
        return new ArgbColor(57);
    }

    /**
     * Returns a known color by identifier for id 58.
     */
    public static ArgbColor knownColor58()
    {
        return new ArgbColor(58);
    }

    /**
     * Returns a known color by identifier for id 59.
     */
    public static ArgbColor knownColor59()
    {
        return new ArgbColor(59);
    }

    /**
     * Returns a known color by identifier for id 60.
     */
    public static ArgbColor knownColor60()
    {
        return new ArgbColor(60);
    }

    /**
     * Returns a known color by identifier for id 61.
     */
    public static ArgbColor knownColor61()
    {
        return new ArgbColor(61);
    }

    /**
     * Returns a known color by identifier for id 62.
     */
    public static ArgbColor knownColor62()
    {
        return new ArgbColor(62);
    }

    /**
     * Returns a known color by identifier for id 63.
     */
    public static ArgbColor knownColor63()
    {
        return new ArgbColor(63);
    }

    /**
     * Returns a known color by identifier for id 64.
     */
    public static ArgbColor knownColor64()
    {
        return new ArgbColor(64);
    }

    /**
     * Returns a known color by identifier for id 65.
     */
    public static ArgbColor knownColor65()
    {
        return new ArgbColor(65);
    }

    /**
     * Returns a known color by identifier for id 66.
     */
    public static ArgbColor knownColor66()
    {
        return new ArgbColor(66);
    }

    /**
     * Returns a known color by identifier for id 67.
     */
    public static ArgbColor knownColor67()
    {
        return new ArgbColor(67);
    }

    /**
     * Returns a known color by identifier for id 68.
     */
    public static ArgbColor knownColor68()
    {
        return new ArgbColor(68);
    }

    /**
     * Returns a known color by identifier for id 69.
     */
    public static ArgbColor knownColor69()
    {
        return new ArgbColor(69);
    }

    /**
     * Returns a known color by identifier for id 70.
     */
    public static ArgbColor knownColor70()
    {
        return new ArgbColor(70);
    }

    /**
     * Returns a known color by identifier for id 71.
     */
    public static ArgbColor knownColor71()
    {
        return new ArgbColor(71);
    }

    /**
     * Returns a known color by identifier for id 72.
     */
    public static ArgbColor knownColor72()
    {
        return new ArgbColor(72);
    }

    /**
     * Returns a known color by identifier for id 73.
     */
    public static ArgbColor knownColor73()
    {
        return new ArgbColor(73);
    }

    /**
     * Returns a known color by identifier for id 74.
     */
    public static ArgbColor knownColor74()
    {
        return new ArgbColor(74);
    }

    /**
     * Returns a known color by identifier for id 75.
     */
    public static ArgbColor knownColor75()
    {
        return new ArgbColor(75);
    }

    /**
     * Returns a known color by identifier for id 76.
     */
    public static ArgbColor knownColor76()
    {
        return new ArgbColor(76);
    }

    /**
     * Returns a known color by identifier for id 77.
     */
    public static ArgbColor knownColor77()
    {
        return new ArgbColor(77);
    }

    /**
     * Returns a known color by identifier for id 78.
     */
    public static ArgbColor knownColor78()
    {
        return new ArgbColor(78);
    }

    /**
     * Returns a known color by identifier for id 79.
     */
    public static ArgbColor knownColor79()
    {
        return new ArgbColor(79);
    }

    /**
     * Returns a known color by identifier for id 80.
     */
    public static ArgbColor knownColor80()
    {
        return new ArgbColor(80);
    }

    /**
     * Returns a known color by identifier for id 81.
     */
    public static ArgbColor knownColor81()
    {
        return new ArgbColor(81);
    }

    /**
     * Returns a known color by identifier for id 82.
     */
    public static ArgbColor knownColor82()
    {
        return new ArgbColor(82);
    }

    /**
     * Returns a known color by identifier for id 83.
     */
    public static ArgbColor knownColor83()
    {
        return new ArgbColor(83);
    }

    /**
     * Returns a known color by identifier for id 84.
     */
    public static ArgbColor knownColor84()
    {
        return new ArgbColor(84);
    }

    /**
     * Returns a known color by identifier for id 85.
     */
    public static ArgbColor knownColor85()
    {
        return new ArgbColor(85);
    }

    /**
     * Returns a known color by identifier for id 86.
     */
    public static ArgbColor knownColor86()
    {
        return new ArgbColor(86);
    }

    /**
     * Returns a known color by identifier for id 87.
     */
    public static ArgbColor knownColor87()
    {
        return new ArgbColor(87);
    }

    /**
     * Returns a known color by identifier for id 88.
     */
    public static ArgbColor knownColor88()
    {
        return new ArgbColor(88);
    }

    /**
     * Returns a known color by identifier for id 89.
     */
    public static ArgbColor knownColor89()
    {
        return new ArgbColor(89);
    }

    /**
     * Returns a known color by identifier for id 90.
     */
    public static ArgbColor knownColor90()
    {
        return new ArgbColor(90);
    }

    /**
     * Returns a known color by identifier for id 91.
     */
    public static ArgbColor knownColor91()
    {
        return new ArgbColor(91);
    }

    /**
     * Returns a known color by identifier for id 92.
     */
    public static ArgbColor knownColor92()
    {
        return new ArgbColor(92);
    }

    /**
     * Returns a known color by identifier for id 93.
     */
    public static ArgbColor knownColor93()
    {
        return new ArgbColor(93);
    }

    /**
     * Returns a known color by identifier for id 94.
     */
    public static ArgbColor knownColor94()
    {
        return new ArgbColor(94);
    }

    /**
     * Returns a known color by identifier for id 96.
     */
    public static ArgbColor knownColor96()
    {
        return new ArgbColor(96);
    }

    /**
     * Returns a known color by identifier for id 95.
     */
    public static ArgbColor knownColor95()
    {
        return new ArgbColor(95);
    }

    /**
     * Returns a known color by identifier for id 97.
     */
    public static ArgbColor knownColor97()
    {
        return new ArgbColor(97);
    }

    /**
     * Returns a known color by identifier for id 98.
     */
    public static ArgbColor knownColor98()
    {
        return new ArgbColor(98);
    }

    /**
     * Returns a known color by identifier for id 99.
     */
    public static ArgbColor knownColor99()
    {
        return new ArgbColor(99);
    }

    /**
     * Returns a known color by identifier for id 100.
     */
    public static ArgbColor knownColor100()
    {
        return new ArgbColor(100);
    }

    /**
     * Returns a known color by identifier for id 101.
     */
    public static ArgbColor knownColor101()
    {
        return new ArgbColor(101);
    }

    /**
     * Returns a known color by identifier for id 102.
     */
    public static ArgbColor knownColor102()
    {
        return new ArgbColor(102);
    }

    /**
     * Returns a known color by identifier for id 103.
     */
    public static ArgbColor knownColor103()
    {
        return new ArgbColor(103);
    }

    /**
     * Returns a known color by identifier for id 104.
     */
    public static ArgbColor knownColor104()
    {
        return new ArgbColor(104);
    }

    /**
     * Returns a known color by identifier for id 105.
     */
    public static ArgbColor knownColor105()
    {
        return new ArgbColor(105);
    }

    /**
     * Returns a known color by identifier for id 106.
     */
    public static ArgbColor knownColor106()
    {
        return new ArgbColor(106);
    }

    /**
     * Returns a known color by identifier for id 107.
     */
    public static ArgbColor knownColor107()
    {
        return new ArgbColor(107);
    }

    /**
     * Returns a known color by identifier for id 108.
     */
    public static ArgbColor knownColor108()
    {
        return new ArgbColor(108);
    }

    /**
     * Returns a known color by identifier for id 109.
     */
    public static ArgbColor knownColor109()
    {
        return new ArgbColor(109);
    }

    /**
     * Returns a known color by identifier for id 110.
     */
    public static ArgbColor knownColor110()
    {
        return new ArgbColor(110);
    }

    /**
     * Returns a known color by identifier for id 111.
     */
    public static ArgbColor knownColor111()
    {
        return new ArgbColor(111);
    }

    /**
     * Returns a known color by identifier for id 112.
     */
    public static ArgbColor knownColor112()
    {
        return new ArgbColor(112);
    }

    /**
     * Returns a known color by identifier for id 113.
     */
    public static ArgbColor knownColor113()
    {
        return new ArgbColor(113);
    }

    /**
     * Returns a known color by identifier for id 114.
     */
    public static ArgbColor knownColor114()
    {
        return new ArgbColor(114);
    }

    /**
     * Returns a known color by identifier for id 115.
     */
    public static ArgbColor knownColor115()
    {
        return new ArgbColor(115);
    }

    /**
     * Returns a known color by identifier for id 116.
     */
    public static ArgbColor knownColor116()
    {
        return new ArgbColor(116);
    }

    /**
     * Returns a known color by identifier for id 117.
     */
    public static ArgbColor knownColor117()
    {
        return new ArgbColor(117);
    }

    /**
     * Returns a known color by identifier for id 118.
     */
    public static ArgbColor knownColor118()
    {
        return new ArgbColor(118);
    }

    /**
     * Returns a known color by identifier for id 119.
     */
    public static ArgbColor knownColor119()
    {
        return new ArgbColor(119);
    }

    /**
     * Returns a known color by identifier for id 120.
     */
    public static ArgbColor knownColor120()
    {
        return new ArgbColor(120);
    }

    /**
     * Returns a known color by identifier for id 121.
     */
    public static ArgbColor knownColor121()
    {
        return new ArgbColor(121);
    }

    /**
     * Returns a known color by identifier for id 122.
     */
    public static ArgbColor knownColor122()
    {
        return new ArgbColor(122);
    }

    /**
     * Returns a known color by identifier for id 123.
     */
    public static ArgbColor knownColor123()
    {
        return new ArgbColor(123);
    }

    /**
     * Returns a known color by identifier for id 124.
     */
    public static ArgbColor knownColor124()
    {
        return new ArgbColor(124);
    }

    /**
     * Returns a known color by identifier for id 125.
     */
    public static ArgbColor knownColor125()
    {
        return new ArgbColor(125);
    }

    /**
     * Returns a known color by identifier for id 126.
     */
    public static ArgbColor knownColor126()
    {
        return new ArgbColor(126);
    }

    /**
     * Returns a known color by identifier for id 127.
     */
    public static ArgbColor knownColor127()
    {
        return new ArgbColor(127);
    }

    /**
     * Returns a known color by identifier for id 128.
     */
    public static ArgbColor knownColor128()
    {
        return new ArgbColor(128);
    }

    /**
     * Returns a known color by identifier for id 129.
     */
    public static ArgbColor knownColor129()
    {
        return new ArgbColor(129);
    }

    /**
     * Returns a known color by identifier for id 130.
     */
    public static ArgbColor knownColor130()
    {
        return new ArgbColor(130);
    }

    /**
     * Returns a known color by identifier for id 131.
     */
    public static ArgbColor knownColor131()
    {
        return new ArgbColor(131);
    }

    /**
     * Returns a known color by identifier for id 132.
     */
    public static ArgbColor knownColor132()
    {
        return new ArgbColor(132);
    }

    /**
     * Returns a known color by identifier for id 133.
     */
    public static ArgbColor knownColor133()
    {
        return new ArgbColor(133);
    }

    /**
     * Returns a known color by identifier for id 134.
     */
    public static ArgbColor knownColor134()
    {
        return new ArgbColor(134);
    }

    /**
     * Returns a known color by identifier for id 135.
     */
    public static ArgbColor knownColor135()
    {
        return new ArgbColor(135);
    }

    /**
     * Returns a known color by identifier for id 136.
     */
    public static ArgbColor knownColor136()
    {
        return new ArgbColor(136);
    }

    /**
     * Returns a known color by identifier for id 137.
     */
    public static ArgbColor knownColor137()
    {
        return new ArgbColor(137);
    }

    /**
     * Returns a known color by identifier for id 138.
     */
    public static ArgbColor knownColor138()
    {
        return new ArgbColor(138);
    }

    /**
     * Returns a known color by identifier for id 139.
     */
    public static ArgbColor knownColor139()
    {
        return new ArgbColor(139);
    }

    /**
     * Returns a known color by identifier for id 140.
     */
    public static ArgbColor knownColor140()
    {
        return new ArgbColor(140);
    }

    /**
     * Returns a known color by identifier for id 141.
     */
    public static ArgbColor knownColor141()
    {
        return new ArgbColor(141);
    }

    /**
     * Returns a known color by identifier for id 142.
     */
    public static ArgbColor knownColor142()
    {
        return new ArgbColor(142);
    }

    /**
     * Returns a known color by identifier for id 143.
     */
    public static ArgbColor knownColor143()
    {
        return new ArgbColor(143);
    }

    /**
     * Returns a known color by identifier for id 144.
     */
    public static ArgbColor knownColor144()
    {
        return new ArgbColor(144);
    }

    /**
     * Returns a known color by identifier for id 145.
     */
    public static ArgbColor knownColor145()
    {
        return new ArgbColor(145);
    }

    /**
     * Returns a known color by identifier for id 146.
     */
    public static ArgbColor knownColor146()
    {
        return new ArgbColor(146);
    }

    /**
     * Returns a known color by identifier for id 147.
     */
    public static ArgbColor knownColor147()
    {
        return new ArgbColor(147);
    }

    /**
     * Returns a known color by identifier for id 148.
     */
    public static ArgbColor knownColor148()
    {
        return new ArgbColor(148);
    }

    /**
     * Returns a known color by identifier for id 149.
     */
    public static ArgbColor knownColor149()
    {
        return new ArgbColor(149);
    }

    /**
     * Returns a known color by identifier for id 150.
     */
    public static ArgbColor knownColor150()
    {
        return new ArgbColor(150);
    }

    /**
     * Returns a known color by identifier for id 151.
     */
    public static ArgbColor knownColor151()
    {
        return new ArgbColor(151);
    }

    /**
     * Returns a known color by identifier for id 152.
     */
    public static ArgbColor knownColor152()
    {
        return new ArgbColor(152);
    }

    /**
     * Returns a known color by identifier for id 153.
     */
    public static ArgbColor knownColor153()
    {
        return new ArgbColor(153);
    }

    /**
     * Returns a known color by identifier for id 154.
     */
    public static ArgbColor knownColor154()
    {
        return new ArgbColor(154);
    }

    /**
     * Returns a known color by identifier for id 155.
     */
    public static ArgbColor knownColor155()
    {
        return new ArgbColor(155);
    }

    /**
     * Returns a known color by identifier for id 156.
     */
    public static ArgbColor knownColor156()
    {
        return new ArgbColor(156);
    }

    /**
     * Returns a known color by identifier for id 157.
     */
    public static ArgbColor knownColor157()
    {
        return new ArgbColor(157);
    }

    /**
     * Returns a known color by identifier for id 158.
     */
    public static ArgbColor knownColor158()
    {
        return new ArgbColor(158);
    }

    /**
     * Returns a known color by identifier for id 159.
     */
    public static ArgbColor knownColor159()
    {
        return new ArgbColor(159);
    }

    /**
     * Returns a known color by identifier for id 160.
     */
    public static ArgbColor knownColor160()
    {
        return new ArgbColor(160);
    }

    /**
     * Returns a known color by identifier for id 161.
     */
    public static ArgbColor knownColor161()
    {
        return new ArgbColor(161);
    }

    /**
     * Returns a known color by identifier for id 162.
     */
    public static ArgbColor knownColor162()
    {
        return new ArgbColor(162);
    }

    /**
     * Returns a known color by identifier for id 163.
     */
    public static ArgbColor knownColor163()
    {
        return new ArgbColor(163);
    }

    /**
     * Returns a known color by identifier for id 164.
     */
    public static ArgbColor knownColor164()
    {
        return new ArgbColor(164);
    }

    /**
     * Returns a known color by identifier for id 165.
     */
    public static ArgbColor knownColor165()
    {
        return new ArgbColor(165);
    }

    /**
     * Returns a known color by identifier for id 166.
     */
    public static ArgbColor knownColor166()
    {
        return new ArgbColor(166);
    }

    /**
     * Returns a known color by identifier for id 167.
     */
    public static ArgbColor knownColor167()
    {
        return new ArgbColor(167);
    }

    /**
     * Compares two ArgbColor instances for value equality.
     */
    public static boolean isSameValue(ArgbColor a, ArgbColor b)
    {
        // Only hasValue and argb are compared, so a known color equals an unnamed fromArgb color
        // with the same value. A null argument throws NullPointerException.
        return (a.hasValue == b.hasValue) && (a.argb == b.argb);
    }

    /**
     * Compares two ArgbColor instances for value inequality.
     */
    public static boolean isDifferentValue(ArgbColor a, ArgbColor b)
    {
        return !isSameValue(a, b);
    }

    /**
     * Creates an ArgbColor from a packed 32-bit ARGB value.
     */
    public static ArgbColor fromArgb(int argb)
    {
        // No checks are done: the name stays null and the color is never known.
        return new ArgbColor(argb, null);
    }

    /**
     * Creates an ArgbColor from explicit 8-bit component values.
     */
    public static ArgbColor fromArgbComponents(int alpha, int red, int green, int blue)
    {
        // The checks run before packing, because packArgb would let an out-of-range value bleed
        // into the neighbouring channel. For example, red=256 throws ArgumentOutOfRangeException
        // naming "red".
        checkByteRange(alpha, "alpha");
        checkByteRange(red, "red");
        checkByteRange(green, "green");
        checkByteRange(blue, "blue");
        return new ArgbColor(packArgb(alpha, red, green, blue), null);
    }

    /**
     * Creates an ArgbColor from signed byte components.
     */
    public static ArgbColor fromByteComponents(byte alpha, byte red, byte green, byte blue)
    {
        // Every byte value masks to 0..255, so no range check is needed.
        return new ArgbColor(packArgb(alpha & 0xff, red & 0xff, green & 0xff, blue & 0xff), null);
    }

    /**
     * Returns a new ArgbColor with a custom alpha while preserving RGB components.
     */
    public static ArgbColor withAlpha(int alpha, ArgbColor color)
    {
        checkByteRange(alpha, "alpha");
        // This keeps the low 24 RGB bits and replaces only the top byte. Setting alpha 128 on
        // 0xFF00FF00 gives 0x8000FF00. The name and known id of the source color are not carried
        // over.
        return ArgbColor.fromArgb((color.argb & 0x00FFFFFF) | ((alpha & 0xFF) << ALPHA_SHIFT));
    }

    /**
     * Creates an opaque ArgbColor from RGB components.
     */
    public static ArgbColor fromRgb(int red, int green, int blue)
    {
        // Alpha is fixed at 255; the RGB values are still range-checked by fromArgbComponents.
        return fromArgbComponents(255, red, green, blue);
    }

    /**
     * Creates an opaque ArgbColor from RGB byte components.
     */
    public static ArgbColor fromRgbBytes(byte red, byte green, byte blue)
    {
        // Masked bytes are always in range, so no checks are needed.
        return new ArgbColor(packArgb(0xFF, red & 0xff, green & 0xff, blue & 0xff), null);
    }

    /**
     * Creates an ArgbColor from a known color identifier.
     */
    public static ArgbColor fromKnownColorId(int knownColorId)
    {
        // The id is not validated here.
        return new ArgbColor(knownColorId);
    }

    /**
     * Resolves a color by name; known names map to system colors.
     */
    public static ArgbColor fromName(String name)
    {
        // A null name throws ArgumentNullException before the scan.
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }

        // Try to get a known color from the name
        for (String colorname : com.aspose.drawing.system.Enum
                .getNames(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(KnownColor.class)))
        {
            // Passing true asks for a case-insensitive match. The first matching KnownColor name
            // wins, and all names are scanned on every call.
            if (StringFormatter.compare(colorname, name, true) == 0)
            {
                return new ArgbColor((Integer)com.aspose.drawing.system.Enum.parse(
                        com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(KnownColor.class), colorname));
            }
        }

        // An unmatched name gives argb 0 with the name kept and hasValue set. Such a color is not
        // empty, and it equals any other color with argb 0.
        return new ArgbColor(0, name);
    }

    /**
     * Converts an array of ARGB colors to CMYK colors using a simple conversion.
     */
    @Deprecated
    public static CmykColor[] toCmykArray(ArgbColor[] colors)
    {
        // copyTo writes into each slot below, so the array from newArray must already hold an
        // instance at every index.
        CmykColor[] cmyk =
                (CmykColor[])com.aspose.drawing.internal.uri.SystemArray.unwrap(com.aspose.drawing.internal.uri.SystemArray
                        .newArray(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(CmykColor.class), colors.length));

        for (int i = 0; i < colors.length; i++)
        {
            // Mask the signed bytes back to 0..255; alpha is not used.
            int blue = colors[i].getBlue() & 0xFF;
            int green = colors[i].getGreen() & 0xFF;
            int red = colors[i].getRed() & 0xFF;

            // Black is 255 minus the largest channel.
            int black = com.aspose.drawing.internal.uri.MathUtil.min(
                    com.aspose.drawing.internal.uri.MathUtil.min(255 - blue, 255 - green), 255 - red);
            // Black reaches 255 only for pure black, where 255 - black would divide by zero. For
            // r=128, g=64, b=0, black is 127, and the integer division gives C=0, M=255*64/128=127
            // and Y=255.
            if (black < 255)
            {
                CmykColor.fromCmyk(255 * (255 - red - black) / (255 - black),
                        255 * (255 - green - black) / (255 - black), 255 * (255 - blue - black) / (255 - black), black)
                        .copyTo(cmyk[i]);
            }
            else
            {
                CmykColor.fromCmyk(0, 0, 0, black).copyTo(cmyk[i]);
            }
        }

        return cmyk;
    }

    /**
     * Converts an ARGB color to CMYK using a simple conversion.
     */
    public static CmykColor toCmyk(ArgbColor color)
    {
        // Only the packed value is passed on, so the name and known id are not carried into the
        // result.
        return CmykColor.fromRgb(color.toArgb());
    }

    /**
     * Converts an array of ARGB colors to CMYK using ICC profiles.
     */
    public static CmykColor[] toCmykArrayIcc(ArgbColor[] colors, Stream source, Stream destination)
    {
        // One transform is built for the whole array, and the rgb and cmyk buffers are reused for
        // every element.
        ColorTransform transformer = new ColorTransform(source, destination);

        double[] rgb = new double[3];
        double[] cmyk = new double[4];

        int color;
        CmykColor[] cmyks =
                (CmykColor[])com.aspose.drawing.internal.uri.SystemArray.unwrap(com.aspose.drawing.internal.uri.SystemArray
                        .newArray(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(CmykColor.class), colors.length));

        for (int i = 0; i < colors.length; i++)
        {
            color = colors[i].toArgb();

            // Scale each channel to 0..1 for the transform; alpha is dropped.
            rgb[0] = ((color >> 16) & 0xFF) / 255.0;
            rgb[1] = ((color >> 8) & 0xFF) / 255.0;
            rgb[2] = (color & 0xFF) / 255.0;

            transformer.transformDouble(rgb, cmyk);

            // Rounds to the nearest value, so 255 * 0.5 = 127.5 becomes 128, then the mask keeps
            // the low 8 bits.
            int c = (com.aspose.drawing.internal.arrays4.TypeHelper.roundToInt(255 * cmyk[0])) & 0xFF;
            int m = (com.aspose.drawing.internal.arrays4.TypeHelper.roundToInt(255 * cmyk[1])) & 0xFF;
            int y = (com.aspose.drawing.internal.arrays4.TypeHelper.roundToInt(255 * cmyk[2])) & 0xFF;
            int k = (com.aspose.drawing.internal.arrays4.TypeHelper.roundToInt(255 * cmyk[3])) & 0xFF;

            CmykColor.fromCmyk(c, m, y, k).copyTo(cmyks[i]);
        }

        return cmyks;
    }

    /**
     * Converts an ARGB color to CMYK using ICC profiles.
     */
    @Deprecated
    public static CmykColor toCmykIcc(ArgbColor color, InputStream source, InputStream destination)
    {
        // Wraps the Java streams so the Stream-based overload does the work.
        return toCmykWithProfiles(color, Stream.fromJava(source), Stream.fromJava(destination));
    }

    /**
     * Converts an ARGB color to CMYK using ICC profiles.
     */
    public static CmykColor toCmykWithProfiles(ArgbColor color, Stream source, Stream destination)
    {
        ColorTransform transformer = new ColorTransform(source, destination);

        double[] rgb = new double[3];
        double[] cmyk = new double[4];

        int argb = color.toArgb();

        rgb[0] = ((argb >> 16) & 0xFF) / 255.0;
        rgb[1] = ((argb >> 8) & 0xFF) / 255.0;
        rgb[2] = (argb & 0xFF) / 255.0;

        transformer.transformDouble(rgb, cmyk);

        // Truncates, unlike the rounding in toCmykArrayIcc. 255 * 0.5 gives 127 here and 128
        // there.
        int c = com.aspose.drawing.internal.arrays4.TypeHelper.truncateToInt(255 * cmyk[0]) & 0xFF;
        int m = com.aspose.drawing.internal.arrays4.TypeHelper.truncateToInt(255 * cmyk[1]) & 0xFF;
        int y = com.aspose.drawing.internal.arrays4.TypeHelper.truncateToInt(255 * cmyk[2]) & 0xFF;
        int k = com.aspose.drawing.internal.arrays4.TypeHelper.truncateToInt(255 * cmyk[3]) & 0xFF;

        return CmykColor.fromCmyk(c, m, y, k);
    }

    /**
     * Converts an ARGB color to CMYK using built-in default profiles.
     */
    @Deprecated
    public static CmykColor toCmykDefault(ArgbColor color)
    {
        // Uses the RGB and CMYK profiles supplied by IccProfiles as source and destination.
        return toCmykIcc(color, IccProfiles.getRgbProfile().getStream(), IccProfiles.getCmykProfile().getStream());
    }

    /**
     * Converts an array of ARGB colors to CMYK using built-in default profiles.
     */
    @Deprecated
    public static CmykColor[] toCmykArrayDefault(ArgbColor[] colors)
    {
        // Same default profile pair as toCmykDefault, applied to every element.
        return toCmykArrayIcc(colors, IccProfiles.getRgbProfile().getStream(), IccProfiles.getCmykProfile().getStream());
    }

    /**
     * Converts an array of ARGB colors to CMYK using ICC profiles.
     */
    @Deprecated
    public static CmykColor[] toCmykArrayIcc(ArgbColor[] colors, InputStream source, InputStream destination)
    {
        // Wraps the Java streams for the Stream-based overload.
        return toCmykArrayIcc(colors, Stream.fromJava(source), Stream.fromJava(destination));
    }

    /**
     * Validates that a component value fits into 8 bits.
     */
    private static void checkByteRange(int value, String name)
    {
        // The mask leaves only values in 0..255 unchanged. For example, -1 & 0xff is 255 and 300 &
        // 0xff is 44, so both throw.
        if ((value & 0xff) != value)
        {
            throw new ArgumentOutOfRangeException(name);
        }
    }

    /**
     * Creates an empty color.
     */
    public ArgbColor()
    {
        // This is the empty state that isEmpty reports and toString prints as "Empty".
        argb = 0;
        knownColorId = 0;
        name = null;
        hasValue = false;
    }

    /**
     * Encapsulates HSB values derived from an ARGB color.
     */
    private static final class HsbValues extends SerializableBase
    {
        /**
         * Holds the three channels scaled to 0..1 plus their minimum and maximum. toHsb recomputes
         * it on every call.
         */
        private float min = 0;
        private float max = 0;
        private float red = 0;
        private float green = 0;
        private float blue = 0;

        /**
         * Creates an empty HsbValues container.
         */
        public HsbValues()
        {
        }

        /**
         * Gets the minimum RGB component mapped to [0..1].
         */
        public float getMin()
        {
            return min;
        }

        /**
         * Gets the maximum RGB component mapped to [0..1].
         */
        public float getMax()
        {
            return max;
        }

        /**
         * Gets the red component mapped to [0..1].
         */
        public float getRed()
        {
            return red;
        }

        /**
         * Gets the green component mapped to [0..1].
         */
        public float getGreen()
        {
            return green;
        }

        /**
         * Gets the blue component mapped to [0..1].
         */
        public float getBlue()
        {
            return blue;
        }

        /**
         * Creates HSB values from explicit component values.
         */
        public HsbValues(float min, float max, float red, float green, float blue)
        {
            this.min = min;
            this.max = max;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        /**
         * Copies current values into the target instance.
         */
        public void copyTo(HsbValues result)
        {
            result.min = this.min;
            result.max = this.max;
            result.red = this.red;
            result.green = this.green;
            result.blue = this.blue;
        }

        /**
         * Creates a shallow copy of this HSB values container.
         */
        public HsbValues copy()
        {
            HsbValues result = new HsbValues();
            copyTo(result);
            return result;
        }

        /**
         * Compares stored HSB values for equality.
         */
        private boolean equalsValues(HsbValues other)
        {
            // Exact float comparison of all five fields; hashCode uses the raw bits of the same
            // fields.
            return (other.min == this.min)
                    && (other.max == this.max)
                    && (other.red == this.red)
                    && (other.green == this.green)
                    && (other.blue == this.blue)
                    ;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }
            if (!(obj instanceof HsbValues))
            {
                return false;
            }
            return equalsValues((HsbValues)obj);
        }

        @Override
        public int hashCode()
        {
            // XORs the raw bit patterns of all five fields.
            return Float.floatToRawIntBits(min) ^ Float.floatToRawIntBits(max) ^ Float.floatToRawIntBits(red)
                    ^ Float.floatToRawIntBits(green) ^ Float.floatToRawIntBits(blue);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object result)
        {
            // A result that is not an HsbValues throws ClassCastException.
            copyTo((HsbValues)result);
        }
    }

    /**
     * Computes the normalized RGB components together with their minimum and maximum.
     */
    private HsbValues toHsb()
    {
        // Alpha is ignored; only the RGB bytes feed the HSB calculations.
        int red = ((int)argb >> RED_SHIFT) & 0xff;
        int green = ((int)argb >> GREEN_SHIFT) & 0xff;
        int blue = ((int)argb >> BLUE_SHIFT) & 0xff;

        // Dividing by 255 maps each channel to 0..1; for example, 128 becomes 0.50196.
        float r = (float)red / 255.0f;
        float g = (float)green / 255.0f;
        float b = (float)blue / 255.0f;

        float max = MathUtil.max(MathUtil.max(g, r), b);
        float min = MathUtil.min(MathUtil.min(g, r), b);

        return new HsbValues(min, max, r, g, b);
    }

    /**
     * Gets the packed 32-bit ARGB value for this color.
     */
    public int toArgb()
    {
        // This is the raw packed int, which is negative whenever alpha is 128 or more.
        return argb;
    }

    /**
     * Gets the known color identifier, or 0 if not a known color.
     */
    public int getKnownColorId()
    {
        return knownColorId;
    }

    /**
     * Converts this ARGB color to a public Color instance.
     */
    public Color toColor()
    {
        // Known and empty colors pass on only the known color id; other colors pass the name or
        // argb.
        if (knownColorId == 0 && hasValue)
        {
            return (name != null) ? Color.fromName(name) : Color.fromArgb(argb);
        }
        return new Color(knownColorId);
    }

    /**
     * Returns a readable representation of the color.
     */
    @Override
    public String toString()
    {
        StringBuilder stb = new StringBuilder();

        stb.append(ObjectUtils.getType(this).getName());
        stb.append(" [");

        // A name takes precedence over the channel values. An unnamed color prints as, for
        // example, "[A=255, R=255, G=0, B=0]" after the type name.
        if (name != null)
        {
            stb.append(name);
        }
        else if (hasValue)
        {
            int a = ((int)argb >> ALPHA_SHIFT) & 0xff;
            int r = ((int)argb >> RED_SHIFT) & 0xff;
            int g = ((int)argb >> GREEN_SHIFT) & 0xff;
            int b = ((int)argb >> BLUE_SHIFT) & 0xff;

            stb.append("A=");
            stb.append(a);
            stb.append(", R=");
            stb.append(r);
            stb.append(", G=");
            stb.append(g);
            stb.append(", B=");
            stb.append(b);
        }
        else
        {
            stb.append("Empty");
        }

        stb.append("]");

        return stb.toString();
    }

    /**
     * Compares this instance to another ArgbColor by value.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (obj instanceof ArgbColor)
        {
            // Equality looks only at hasValue and argb, through isSameValue.
            return isSameValue((ArgbColor)obj, this);
        }

        return false;
    }

    /**
     * Returns a hash code for this color.
     */
    @Override
    public int hashCode()
    {
        if (hasValue)
        {
            // XOR 1 separates a valued color from an empty one with the same argb: empty hashes to
            // 0 and fromArgb(0) hashes to 1. Equal instances share both fields, so the hash stays
            // consistent with equals.
            return argb ^ 1;
        }
        else
        {
            return argb;
        }
    }

    /**
     * Copies current values into the target instance.
     */
    public void copyTo(ArgbColor result)
    {
        // Overwrites all four fields of result. A null result throws NullPointerException.
        result.argb = this.argb;
        result.knownColorId = this.knownColorId;
        result.name = this.name;
        result.hasValue = this.hasValue;
    }

    /**
     * Creates a shallow copy of this color.
     */
    public ArgbColor copy()
    {
        ArgbColor result = new ArgbColor();
        copyTo(result);
        return result;
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    @Override
    public void CloneTo(Object result)
    {
        // A result that is not an ArgbColor throws ClassCastException.
        copyTo((ArgbColor)result);
    }
}
