/*
 * Holds eleven fixed GUID strings as public constants and answers whether a given string is one of
 * them. The private table lists every constant once, in field order, and containsGuid searches it.
 * The class has no instance state.
 */
package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.internal.uri.SystemArray;

/**
 * @skip
 */
public final class GuidConstants {
    /**
     * @skip
     */
    public static final String KnownGuid0 = "{633C80A4-1843-482B-9EF2-BE2834C5FDD4}";

    /**
     * @skip
     */
    public static final String KnownGuid1 = "{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}";

    /**
     * @skip
     */
    public static final String KnownGuid2 = "{537E597D-251E-48DA-9664-29CA496B70F8}";

    /**
     * @skip
     */
    public static final String KnownGuid3 = "{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}";

    /**
     * @skip
     */
    public static final String KnownGuid4 = "{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}";

    /**
     * @skip
     */
    public static final String KnownGuid5 = "{718F2615-7933-40E3-A511-5F68FE14DD74}";

    /**
     * @skip
     */
    public static final String KnownGuid6 = "{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}";

    /**
     * @skip
     */
    public static final String KnownGuid7 = "{99C354EC-2A31-4F3A-8C34-17A803B33A25}";

    /**
     * @skip
     */
    public static final String KnownGuid8 = "{74D29D05-69A4-4266-9549-3CC52836B632}";

    /**
     * @skip
     */
    public static final String KnownGuid9 = "{63CBF3EE-C526-402C-8F71-62C540BF5142}";

    /**
     * @skip
     */
    public static final String KnownGuid10 = "{1077AF00-2848-4441-9489-44AD4C2D7A2C}";

    /**
     * Private, so callers can test membership only through containsGuid. The array lists the
     * eleven public constants in order, from index 0 to index 10.
     */
    private static final String[] GuidTable = new String[]{
        KnownGuid0,
        KnownGuid1,
        KnownGuid2,
        KnownGuid3,
        KnownGuid4,
        KnownGuid5,
        KnownGuid6,
        KnownGuid7,
        KnownGuid8,
        KnownGuid9,
        KnownGuid10
    };

    /**
     * Returns whether the input guid is contained in the list.
     *
     * @return whether the input guid is contained in the list
     */
    public static boolean containsGuid(String guid) {
        // indexOf returns -1 when the guid is absent, so any index of 0 or more means a match. The
        // comparison is between whole strings in their braced, uppercase form.
        return SystemArray.indexOf(GuidTable, guid) > -1;
    }
}
