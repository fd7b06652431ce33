package com.aspose.drawing;

/**
 * Pens for all the standard colors.
 */

public final class Pens
{
    /**
     * Each field caches the pen for exactly one color and is written only by its matching getter.
     * Nothing in this class resets a field to null. Pointing two getters at one field would make
     * the second color return whichever pen was built first.
     */
    private static Pen aliceBluePen;
    private static Pen antiqueWhitePen;
    private static Pen aquaPen;
    private static Pen aquamarinePen;
    private static Pen azurePen;
    private static Pen beigePen;
    private static Pen bisquePen;
    private static Pen blackPen;
    private static Pen blanchedAlmondPen;
    private static Pen bluePen;
    private static Pen blueVioletPen;
    private static Pen brownPen;
    private static Pen burlyWoodPen;
    private static Pen cadetBluePen;
    private static Pen chartreusePen;
    private static Pen chocolatePen;
    private static Pen coralPen;
    private static Pen cornflowerBluePen;
    private static Pen cornsilkPen;
    private static Pen crimsonPen;
    private static Pen cyanPen;
    private static Pen darkBluePen;
    private static Pen darkCyanPen;
    private static Pen darkGoldenrodPen;
    private static Pen darkGrayPen;
    private static Pen darkGreenPen;
    private static Pen darkKhakiPen;
    private static Pen darkMagentaPen;
    private static Pen darkOliveGreenPen;
    private static Pen darkOrangePen;
    private static Pen darkOrchidPen;
    private static Pen darkRedPen;
    private static Pen darkSalmonPen;
    private static Pen darkSeaGreenPen;
    private static Pen darkSlateBluePen;
    private static Pen darkSlateGrayPen;
    private static Pen darkTurquoisePen;
    private static Pen darkVioletPen;
    private static Pen deepPinkPen;
    private static Pen deepSkyBluePen;
    private static Pen dimGrayPen;
    private static Pen dodgerBluePen;
    private static Pen firebrickPen;
    private static Pen floralWhitePen;
    private static Pen forestGreenPen;
    private static Pen fuchsiaPen;
    private static Pen gainsboroPen;
    private static Pen ghostWhitePen;
    private static Pen goldPen;
    private static Pen goldenrodPen;
    private static Pen grayPen;
    private static Pen greenPen;
    private static Pen greenYellowPen;
    private static Pen honeydewPen;
    private static Pen hotPinkPen;
    private static Pen indianRedPen;
    private static Pen indigoPen;
    private static Pen ivoryPen;
    private static Pen khakiPen;
    private static Pen lavenderPen;
    private static Pen lavenderBlushPen;
    private static Pen lawnGreenPen;
    private static Pen lemonChiffonPen;
    private static Pen lightBluePen;
    private static Pen lightCoralPen;
    private static Pen lightCyanPen;
    private static Pen lightGoldenrodYellowPen;
    private static Pen lightGrayPen;
    private static Pen lightGreenPen;
    private static Pen lightPinkPen;
    private static Pen lightSalmonPen;
    private static Pen lightSeaGreenPen;
    private static Pen lightSkyBluePen;
    private static Pen lightSlateGrayPen;
    private static Pen lightSteelBluePen;
    private static Pen lightYellowPen;
    private static Pen limePen;
    private static Pen limeGreenPen;
    private static Pen linenPen;
    private static Pen magentaPen;
    private static Pen maroonPen;
    private static Pen mediumAquamarinePen;
    private static Pen mediumBluePen;
    private static Pen mediumOrchidPen;
    private static Pen mediumPurplePen;
    private static Pen mediumSeaGreenPen;
    private static Pen mediumSlateBluePen;
    private static Pen mediumSpringGreenPen;
    private static Pen mediumTurquoisePen;
    private static Pen mediumVioletRedPen;
    private static Pen midnightBluePen;
    private static Pen mintCreamPen;
    private static Pen mistyRosePen;
    private static Pen moccasinPen;
    private static Pen navajoWhitePen;
    private static Pen navyPen;
    private static Pen oldLacePen;
    private static Pen olivePen;
    private static Pen oliveDrabPen;
    private static Pen orangePen;
    private static Pen orangeRedPen;
    private static Pen orchidPen;
    private static Pen paleGoldenrodPen;
    private static Pen paleGreenPen;
    private static Pen paleTurquoisePen;
    private static Pen paleVioletRedPen;
    private static Pen papayaWhipPen;
    private static Pen peachPuffPen;
    private static Pen peruPen;
    private static Pen pinkPen;
    private static Pen plumPen;
    private static Pen powderBluePen;
    private static Pen purplePen;
    private static Pen redPen;
    private static Pen rosyBrownPen;
    private static Pen royalBluePen;
    private static Pen saddleBrownPen;
    private static Pen salmonPen;
    private static Pen sandyBrownPen;
    private static Pen seaGreenPen;
    private static Pen seaShellPen;
    private static Pen siennaPen;
    private static Pen silverPen;
    private static Pen skyBluePen;
    private static Pen slateBluePen;
    private static Pen slateGrayPen;
    private static Pen snowPen;
    private static Pen springGreenPen;
    private static Pen steelBluePen;
    private static Pen tanPen;
    private static Pen tealPen;
    private static Pen thistlePen;
    private static Pen tomatoPen;
    /**
     * transparentPen is cached and marked exactly like the opaque colors, with no special case.
     */
    private static Pen transparentPen;
    private static Pen turquoisePen;
    private static Pen violetPen;
    private static Pen wheatPen;
    private static Pen whitePen;
    private static Pen whiteSmokePen;
    private static Pen yellowPen;
    private static Pen yellowGreenPen;

    /**
     * The private constructor means the class is only reached through its static getters; no
     * instances exist.
     */
    private Pens()
    {
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getAliceBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.AliceBlue.
     */
    public static Pen getAliceBlue()
    {
        // The pen is built lazily. The field stays null until the first call, and a color that is
        // never requested never gets a pen. After that the same instance is always returned, so
        // getAliceBlue() == getAliceBlue() holds. Every other getter below follows this same
        // pattern.
        if (aliceBluePen == null)
        {
            // Only the color is passed. Every other pen setting is whatever Pen(Color) gives, and
            // the color is read once, on first use.
            aliceBluePen = new Pen(Color.getAliceBlue());
            // setMutable(false) runs before the pen is first returned, so even the first caller
            // gets the marked pen. The object is shared by every caller of getAliceBlue(), so a
            // caller that needs another width or style should construct its own Pen rather than
            // change this one.
            aliceBluePen.setMutable(false);
        }

        // This is never null here, because the branch above assigns the field whenever it was
        // still null.
        return aliceBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getAntiqueWhite() }.
     *
     * @return A Pen object that has Color value equal to Color.AntiqueWhite.
     */
    public static Pen getAntiqueWhite()
    {
        // First call builds and marks antiqueWhitePen; later calls return that same shared object.
        if (antiqueWhitePen == null)
        {
            antiqueWhitePen = new Pen(Color.getAntiqueWhite());
            antiqueWhitePen.setMutable(false);
        }

        return antiqueWhitePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getAqua() }.
     *
     * @return A Pen object that has Color value equal to Color.Aqua.
     */
    public static Pen getAqua()
    {
        // First call builds and marks aquaPen; later calls return that same shared object.
        if (aquaPen == null)
        {
            aquaPen = new Pen(Color.getAqua());
            aquaPen.setMutable(false);
        }

        return aquaPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getAquamarine() }.
     *
     * @return A Pen object that has Color value equal to Color.Aquamarine.
     */
    public static Pen getAquamarine()
    {
        // First call builds and marks aquamarinePen; later calls return that same shared object.
        if (aquamarinePen == null)
        {
            aquamarinePen = new Pen(Color.getAquamarine());
            aquamarinePen.setMutable(false);
        }

        return aquamarinePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getAzure() }.
     *
     * @return A Pen object that has Color value equal to Color.Azure.
     */
    public static Pen getAzure()
    {
        // First call builds and marks azurePen; later calls return that same shared object.
        if (azurePen == null)
        {
            azurePen = new Pen(Color.getAzure());
            azurePen.setMutable(false);
        }

        return azurePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getBeige() }.
     *
     * @return A Pen object that has Color value equal to Color.Beige.
     */
    public static Pen getBeige()
    {
        // First call builds and marks beigePen; later calls return that same shared object.
        if (beigePen == null)
        {
            beigePen = new Pen(Color.getBeige());
            beigePen.setMutable(false);
        }

        return beigePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getBisque() }.
     *
     * @return A Pen object that has Color value equal to Color.Bisque.
     */
    public static Pen getBisque()
    {
        // First call builds and marks bisquePen; later calls return that same shared object.
        if (bisquePen == null)
        {
            bisquePen = new Pen(Color.getBisque());
            bisquePen.setMutable(false);
        }

        return bisquePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getBlack() }.
     *
     * @return A Pen object that has Color value equal to Color.Black.
     */
    public static Pen getBlack()
    {
        // First call builds and marks blackPen; later calls return that same shared object.
        if (blackPen == null)
        {
            blackPen = new Pen(Color.getBlack());
            blackPen.setMutable(false);
        }

        return blackPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getBlanchedAlmond() }.
     *
     * @return A Pen object that has Color value equal to Color.BlanchedAlmond.
     */
    public static Pen getBlanchedAlmond()
    {
        // First call builds and marks blanchedAlmondPen; later calls return that same shared
        // object.
        if (blanchedAlmondPen == null)
        {
            blanchedAlmondPen = new Pen(Color.getBlanchedAlmond());
            blanchedAlmondPen.setMutable(false);
        }

        return blanchedAlmondPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.Blue.
     */
    public static Pen getBlue()
    {
        // First call builds and marks bluePen; later calls return that same shared object.
        if (bluePen == null)
        {
            bluePen = new Pen(Color.getBlue());
            bluePen.setMutable(false);
        }

        return bluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getBlueViolet() }.
     *
     * @return A Pen object that has Color value equal to Color.BlueViolet.
     */
    public static Pen getBlueViolet()
    {
        // First call builds and marks blueVioletPen; later calls return that same shared object.
        if (blueVioletPen == null)
        {
            blueVioletPen = new Pen(Color.getBlueViolet());
            blueVioletPen.setMutable(false);
        }

        return blueVioletPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getBrown() }.
     *
     * @return A Pen object that has Color value equal to Color.Brown.
     */
    public static Pen getBrown()
    {
        // First call builds and marks brownPen; later calls return that same shared object.
        if (brownPen == null)
        {
            brownPen = new Pen(Color.getBrown());
            brownPen.setMutable(false);
        }

        return brownPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getBurlyWood() }.
     *
     * @return A Pen object that has Color value equal to Color.BurlyWood.
     */
    public static Pen getBurlyWood()
    {
        // First call builds and marks burlyWoodPen; later calls return that same shared object.
        if (burlyWoodPen == null)
        {
            burlyWoodPen = new Pen(Color.getBurlyWood());
            burlyWoodPen.setMutable(false);
        }

        return burlyWoodPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getCadetBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.CadetBlue.
     */
    public static Pen getCadetBlue()
    {
        // First call builds and marks cadetBluePen; later calls return that same shared object.
        if (cadetBluePen == null)
        {
            cadetBluePen = new Pen(Color.getCadetBlue());
            cadetBluePen.setMutable(false);
        }

        return cadetBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getChartreuse() }.
     *
     * @return A Pen object that has Color value equal to Color.Chartreuse.
     */
    public static Pen getChartreuse()
    {
        // First call builds and marks chartreusePen; later calls return that same shared object.
        if (chartreusePen == null)
        {
            chartreusePen = new Pen(Color.getChartreuse());
            chartreusePen.setMutable(false);
        }

        return chartreusePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getChocolate() }.
     *
     * @return A Pen object that has Color value equal to Color.Chocolate.
     */
    public static Pen getChocolate()
    {
        // First call builds and marks chocolatePen; later calls return that same shared object.
        if (chocolatePen == null)
        {
            chocolatePen = new Pen(Color.getChocolate());
            chocolatePen.setMutable(false);
        }

        return chocolatePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getCoral() }.
     *
     * @return A Pen object that has Color value equal to Color.Coral.
     */
    public static Pen getCoral()
    {
        // First call builds and marks coralPen; later calls return that same shared object.
        if (coralPen == null)
        {
            coralPen = new Pen(Color.getCoral());
            coralPen.setMutable(false);
        }

        return coralPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getCornflowerBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.CornflowerBlue.
     */
    public static Pen getCornflowerBlue()
    {
        // First call builds and marks cornflowerBluePen; later calls return that same shared
        // object.
        if (cornflowerBluePen == null)
        {
            cornflowerBluePen = new Pen(Color.getCornflowerBlue());
            cornflowerBluePen.setMutable(false);
        }

        return cornflowerBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getCornsilk() }.
     *
     * @return A Pen object that has Color value equal to Color.Cornsilk.
     */
    public static Pen getCornsilk()
    {
        // First call builds and marks cornsilkPen; later calls return that same shared object.
        if (cornsilkPen == null)
        {
            cornsilkPen = new Pen(Color.getCornsilk());
            cornsilkPen.setMutable(false);
        }

        return cornsilkPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getCrimson() }.
     *
     * @return A Pen object that has Color value equal to Color.Crimson.
     */
    public static Pen getCrimson()
    {
        // First call builds and marks crimsonPen; later calls return that same shared object.
        if (crimsonPen == null)
        {
            crimsonPen = new Pen(Color.getCrimson());
            crimsonPen.setMutable(false);
        }

        return crimsonPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getCyan() }.
     *
     * @return A Pen object that has Color value equal to Color.Cyan.
     */
    public static Pen getCyan()
    {
        // First call builds and marks cyanPen; later calls return that same shared object.
        if (cyanPen == null)
        {
            cyanPen = new Pen(Color.getCyan());
            cyanPen.setMutable(false);
        }

        return cyanPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkBlue.
     */
    public static Pen getDarkBlue()
    {
        // First call builds and marks darkBluePen; later calls return that same shared object.
        if (darkBluePen == null)
        {
            darkBluePen = new Pen(Color.getDarkBlue());
            darkBluePen.setMutable(false);
        }

        return darkBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkCyan() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkCyan.
     */
    public static Pen getDarkCyan()
    {
        // First call builds and marks darkCyanPen; later calls return that same shared object.
        if (darkCyanPen == null)
        {
            darkCyanPen = new Pen(Color.getDarkCyan());
            darkCyanPen.setMutable(false);
        }

        return darkCyanPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkGoldenrod() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkGoldenrod.
     */
    public static Pen getDarkGoldenrod()
    {
        // First call builds and marks darkGoldenrodPen; later calls return that same shared
        // object.
        if (darkGoldenrodPen == null)
        {
            darkGoldenrodPen = new Pen(Color.getDarkGoldenrod());
            darkGoldenrodPen.setMutable(false);
        }

        return darkGoldenrodPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkGray() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkGray.
     */
    public static Pen getDarkGray()
    {
        // First call builds and marks darkGrayPen; later calls return that same shared object.
        if (darkGrayPen == null)
        {
            darkGrayPen = new Pen(Color.getDarkGray());
            darkGrayPen.setMutable(false);
        }

        return darkGrayPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkGreen.
     */
    public static Pen getDarkGreen()
    {
        // First call builds and marks darkGreenPen; later calls return that same shared object.
        if (darkGreenPen == null)
        {
            darkGreenPen = new Pen(Color.getDarkGreen());
            darkGreenPen.setMutable(false);
        }

        return darkGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkKhaki() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkKhaki.
     */
    public static Pen getDarkKhaki()
    {
        // First call builds and marks darkKhakiPen; later calls return that same shared object.
        if (darkKhakiPen == null)
        {
            darkKhakiPen = new Pen(Color.getDarkKhaki());
            darkKhakiPen.setMutable(false);
        }

        return darkKhakiPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkMagenta() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkMagenta.
     */
    public static Pen getDarkMagenta()
    {
        // First call builds and marks darkMagentaPen; later calls return that same shared object.
        if (darkMagentaPen == null)
        {
            darkMagentaPen = new Pen(Color.getDarkMagenta());
            darkMagentaPen.setMutable(false);
        }

        return darkMagentaPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkOliveGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkOliveGreen.
     */
    public static Pen getDarkOliveGreen()
    {
        // First call builds and marks darkOliveGreenPen; later calls return that same shared
        // object.
        if (darkOliveGreenPen == null)
        {
            darkOliveGreenPen = new Pen(Color.getDarkOliveGreen());
            darkOliveGreenPen.setMutable(false);
        }

        return darkOliveGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkOrange() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkOrange.
     */
    public static Pen getDarkOrange()
    {
        // First call builds and marks darkOrangePen; later calls return that same shared object.
        if (darkOrangePen == null)
        {
            darkOrangePen = new Pen(Color.getDarkOrange());
            darkOrangePen.setMutable(false);
        }

        return darkOrangePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkOrchid() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkOrchid.
     */
    public static Pen getDarkOrchid()
    {
        // First call builds and marks darkOrchidPen; later calls return that same shared object.
        if (darkOrchidPen == null)
        {
            darkOrchidPen = new Pen(Color.getDarkOrchid());
            darkOrchidPen.setMutable(false);
        }

        return darkOrchidPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkRed() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkRed.
     */
    public static Pen getDarkRed()
    {
        // First call builds and marks darkRedPen; later calls return that same shared object.
        if (darkRedPen == null)
        {
            darkRedPen = new Pen(Color.getDarkRed());
            darkRedPen.setMutable(false);
        }

        return darkRedPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkSalmon() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkSalmon.
     */
    public static Pen getDarkSalmon()
    {
        // First call builds and marks darkSalmonPen; later calls return that same shared object.
        if (darkSalmonPen == null)
        {
            darkSalmonPen = new Pen(Color.getDarkSalmon());
            darkSalmonPen.setMutable(false);
        }

        return darkSalmonPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkSeaGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkSeaGreen.
     */
    public static Pen getDarkSeaGreen()
    {
        // First call builds and marks darkSeaGreenPen; later calls return that same shared object.
        if (darkSeaGreenPen == null)
        {
            darkSeaGreenPen = new Pen(Color.getDarkSeaGreen());
            darkSeaGreenPen.setMutable(false);
        }

        return darkSeaGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkSlateBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkSlateBlue.
     */
    public static Pen getDarkSlateBlue()
    {
        // First call builds and marks darkSlateBluePen; later calls return that same shared
        // object.
        if (darkSlateBluePen == null)
        {
            darkSlateBluePen = new Pen(Color.getDarkSlateBlue());
            darkSlateBluePen.setMutable(false);
        }

        return darkSlateBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkSlateGray() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkSlateGray.
     */
    public static Pen getDarkSlateGray()
    {
        // First call builds and marks darkSlateGrayPen; later calls return that same shared
        // object.
        if (darkSlateGrayPen == null)
        {
            darkSlateGrayPen = new Pen(Color.getDarkSlateGray());
            darkSlateGrayPen.setMutable(false);
        }

        return darkSlateGrayPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkTurquoise() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkTurquoise.
     */
    public static Pen getDarkTurquoise()
    {
        // First call builds and marks darkTurquoisePen; later calls return that same shared
        // object.
        if (darkTurquoisePen == null)
        {
            darkTurquoisePen = new Pen(Color.getDarkTurquoise());
            darkTurquoisePen.setMutable(false);
        }

        return darkTurquoisePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDarkViolet() }.
     *
     * @return A Pen object that has Color value equal to Color.DarkViolet.
     */
    public static Pen getDarkViolet()
    {
        // First call builds and marks darkVioletPen; later calls return that same shared object.
        if (darkVioletPen == null)
        {
            darkVioletPen = new Pen(Color.getDarkViolet());
            darkVioletPen.setMutable(false);
        }

        return darkVioletPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDeepPink() }.
     *
     * @return A Pen object that has Color value equal to Color.DeepPink.
     */
    public static Pen getDeepPink()
    {
        // First call builds and marks deepPinkPen; later calls return that same shared object.
        if (deepPinkPen == null)
        {
            deepPinkPen = new Pen(Color.getDeepPink());
            deepPinkPen.setMutable(false);
        }

        return deepPinkPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDeepSkyBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.DeepSkyBlue.
     */
    public static Pen getDeepSkyBlue()
    {
        // First call builds and marks deepSkyBluePen; later calls return that same shared object.
        if (deepSkyBluePen == null)
        {
            deepSkyBluePen = new Pen(Color.getDeepSkyBlue());
            deepSkyBluePen.setMutable(false);
        }

        return deepSkyBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDimGray() }.
     *
     * @return A Pen object that has Color value equal to Color.DimGray.
     */
    public static Pen getDimGray()
    {
        // First call builds and marks dimGrayPen; later calls return that same shared object.
        if (dimGrayPen == null)
        {
            dimGrayPen = new Pen(Color.getDimGray());
            dimGrayPen.setMutable(false);
        }

        return dimGrayPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getDodgerBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.DodgerBlue.
     */
    public static Pen getDodgerBlue()
    {
        // First call builds and marks dodgerBluePen; later calls return that same shared object.
        if (dodgerBluePen == null)
        {
            dodgerBluePen = new Pen(Color.getDodgerBlue());
            dodgerBluePen.setMutable(false);
        }

        return dodgerBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getFirebrick() }.
     *
     * @return A Pen object that has Color value equal to Color.Firebrick.
     */
    public static Pen getFirebrick()
    {
        // First call builds and marks firebrickPen; later calls return that same shared object.
        if (firebrickPen == null)
        {
            firebrickPen = new Pen(Color.getFirebrick());
            firebrickPen.setMutable(false);
        }

        return firebrickPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getFloralWhite() }.
     *
     * @return A Pen object that has Color value equal to Color.FloralWhite.
     */
    public static Pen getFloralWhite()
    {
        // First call builds and marks floralWhitePen; later calls return that same shared object.
        if (floralWhitePen == null)
        {
            floralWhitePen = new Pen(Color.getFloralWhite());
            floralWhitePen.setMutable(false);
        }

        return floralWhitePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getForestGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.ForestGreen.
     */
    public static Pen getForestGreen()
    {
        // First call builds and marks forestGreenPen; later calls return that same shared object.
        if (forestGreenPen == null)
        {
            forestGreenPen = new Pen(Color.getForestGreen());
            forestGreenPen.setMutable(false);
        }

        return forestGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getFuchsia() }.
     *
     * @return A Pen object that has Color value equal to Color.Fuchsia.
     */
    public static Pen getFuchsia()
    {
        // First call builds and marks fuchsiaPen; later calls return that same shared object.
        if (fuchsiaPen == null)
        {
            fuchsiaPen = new Pen(Color.getFuchsia());
            fuchsiaPen.setMutable(false);
        }

        return fuchsiaPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getGainsboro() }.
     *
     * @return A Pen object that has Color value equal to Color.Gainsboro.
     */
    public static Pen getGainsboro()
    {
        // First call builds and marks gainsboroPen; later calls return that same shared object.
        if (gainsboroPen == null)
        {
            gainsboroPen = new Pen(Color.getGainsboro());
            gainsboroPen.setMutable(false);
        }

        return gainsboroPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getGhostWhite() }.
     *
     * @return A Pen object that has Color value equal to Color.GhostWhite.
     */
    public static Pen getGhostWhite()
    {
        // First call builds and marks ghostWhitePen; later calls return that same shared object.
        if (ghostWhitePen == null)
        {
            ghostWhitePen = new Pen(Color.getGhostWhite());
            ghostWhitePen.setMutable(false);
        }

        return ghostWhitePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getGold() }.
     *
     * @return A Pen object that has Color value equal to Color.Gold.
     */
    public static Pen getGold()
    {
        // First call builds and marks goldPen; later calls return that same shared object.
        if (goldPen == null)
        {
            goldPen = new Pen(Color.getGold());
            goldPen.setMutable(false);
        }

        return goldPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getGoldenrod() }.
     *
     * @return A Pen object that has Color value equal to Color.Goldenrod.
     */
    public static Pen getGoldenrod()
    {
        // First call builds and marks goldenrodPen; later calls return that same shared object.
        if (goldenrodPen == null)
        {
            goldenrodPen = new Pen(Color.getGoldenrod());
            goldenrodPen.setMutable(false);
        }

        return goldenrodPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getGray() }.
     *
     * @return A Pen object that has Color value equal to Color.Gray.
     */
    public static Pen getGray()
    {
        // First call builds and marks grayPen; later calls return that same shared object.
        if (grayPen == null)
        {
            grayPen = new Pen(Color.getGray());
            grayPen.setMutable(false);
        }

        return grayPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.Green.
     */
    public static Pen getGreen()
    {
        // First call builds and marks greenPen; later calls return that same shared object.
        if (greenPen == null)
        {
            greenPen = new Pen(Color.getGreen());
            greenPen.setMutable(false);
        }

        return greenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getGreenYellow() }.
     *
     * @return A Pen object that has Color value equal to Color.GreenYellow.
     */
    public static Pen getGreenYellow()
    {
        // First call builds and marks greenYellowPen; later calls return that same shared object.
        if (greenYellowPen == null)
        {
            greenYellowPen = new Pen(Color.getGreenYellow());
            greenYellowPen.setMutable(false);
        }

        return greenYellowPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getHoneydew() }.
     *
     * @return A Pen object that has Color value equal to Color.Honeydew.
     */
    public static Pen getHoneydew()
    {
        // First call builds and marks honeydewPen; later calls return that same shared object.
        if (honeydewPen == null)
        {
            honeydewPen = new Pen(Color.getHoneydew());
            honeydewPen.setMutable(false);
        }

        return honeydewPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getHotPink() }.
     *
     * @return A Pen object that has Color value equal to Color.HotPink.
     */
    public static Pen getHotPink()
    {
        // First call builds and marks hotPinkPen; later calls return that same shared object.
        if (hotPinkPen == null)
        {
            hotPinkPen = new Pen(Color.getHotPink());
            hotPinkPen.setMutable(false);
        }

        return hotPinkPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getIndianRed() }.
     *
     * @return A Pen object that has Color value equal to Color.IndianRed.
     */
    public static Pen getIndianRed()
    {
        // First call builds and marks indianRedPen; later calls return that same shared object.
        if (indianRedPen == null)
        {
            indianRedPen = new Pen(Color.getIndianRed());
            indianRedPen.setMutable(false);
        }

        return indianRedPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getIndigo() }.
     *
     * @return A Pen object that has Color value equal to Color.Indigo.
     */
    public static Pen getIndigo()
    {
        // First call builds and marks indigoPen; later calls return that same shared object.
        if (indigoPen == null)
        {
            indigoPen = new Pen(Color.getIndigo());
            indigoPen.setMutable(false);
        }

        return indigoPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getIvory() }.
     *
     * @return A Pen object that has Color value equal to Color.Ivory.
     */
    public static Pen getIvory()
    {
        // First call builds and marks ivoryPen; later calls return that same shared object.
        if (ivoryPen == null)
        {
            ivoryPen = new Pen(Color.getIvory());
            ivoryPen.setMutable(false);
        }

        return ivoryPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getKhaki() }.
     *
     * @return A Pen object that has Color value equal to Color.Khaki.
     */
    public static Pen getKhaki()
    {
        // First call builds and marks khakiPen; later calls return that same shared object.
        if (khakiPen == null)
        {
            khakiPen = new Pen(Color.getKhaki());
            khakiPen.setMutable(false);
        }

        return khakiPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLavender() }.
     *
     * @return A Pen object that has Color value equal to Color.Lavender.
     */
    public static Pen getLavender()
    {
        // First call builds and marks lavenderPen; later calls return that same shared object.
        if (lavenderPen == null)
        {
            lavenderPen = new Pen(Color.getLavender());
            lavenderPen.setMutable(false);
        }

        return lavenderPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLavenderBlush() }.
     *
     * @return A Pen object that has Color value equal to Color.LavenderBlush.
     */
    public static Pen getLavenderBlush()
    {
        // First call builds and marks lavenderBlushPen; later calls return that same shared
        // object.
        if (lavenderBlushPen == null)
        {
            lavenderBlushPen = new Pen(Color.getLavenderBlush());
            lavenderBlushPen.setMutable(false);
        }

        return lavenderBlushPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLawnGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.LawnGreen.
     */
    public static Pen getLawnGreen()
    {
        // First call builds and marks lawnGreenPen; later calls return that same shared object.
        if (lawnGreenPen == null)
        {
            lawnGreenPen = new Pen(Color.getLawnGreen());
            lawnGreenPen.setMutable(false);
        }

        return lawnGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLemonChiffon() }.
     *
     * @return A Pen object that has Color value equal to Color.LemonChiffon.
     */
    public static Pen getLemonChiffon()
    {
        // First call builds and marks lemonChiffonPen; later calls return that same shared object.
        if (lemonChiffonPen == null)
        {
            lemonChiffonPen = new Pen(Color.getLemonChiffon());
            lemonChiffonPen.setMutable(false);
        }

        return lemonChiffonPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.LightBlue.
     */
    public static Pen getLightBlue()
    {
        // First call builds and marks lightBluePen; later calls return that same shared object.
        if (lightBluePen == null)
        {
            lightBluePen = new Pen(Color.getLightBlue());
            lightBluePen.setMutable(false);
        }

        return lightBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightCoral() }.
     *
     * @return A Pen object that has Color value equal to Color.LightCoral.
     */
    public static Pen getLightCoral()
    {
        // First call builds and marks lightCoralPen; later calls return that same shared object.
        if (lightCoralPen == null)
        {
            lightCoralPen = new Pen(Color.getLightCoral());
            lightCoralPen.setMutable(false);
        }

        return lightCoralPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightCyan() }.
     *
     * @return A Pen object that has Color value equal to Color.LightCyan.
     */
    public static Pen getLightCyan()
    {
        // First call builds and marks lightCyanPen; later calls return that same shared object.
        if (lightCyanPen == null)
        {
            lightCyanPen = new Pen(Color.getLightCyan());
            lightCyanPen.setMutable(false);
        }

        return lightCyanPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightGoldenrodYellow() }.
     *
     * @return A Pen object that has Color value equal to Color.LightGoldenrodYellow.
     */
    public static Pen getLightGoldenrodYellow()
    {
        // First call builds and marks lightGoldenrodYellowPen; later calls return that same shared
        // object.
        if (lightGoldenrodYellowPen == null)
        {
            lightGoldenrodYellowPen = new Pen(Color.getLightGoldenrodYellow());
            lightGoldenrodYellowPen.setMutable(false);
        }

        return lightGoldenrodYellowPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightGray() }.
     *
     * @return A Pen object that has Color value equal to Color.LightGray.
     */
    public static Pen getLightGray()
    {
        // First call builds and marks lightGrayPen; later calls return that same shared object.
        if (lightGrayPen == null)
        {
            lightGrayPen = new Pen(Color.getLightGray());
            lightGrayPen.setMutable(false);
        }

        return lightGrayPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.LightGreen.
     */
    public static Pen getLightGreen()
    {
        // First call builds and marks lightGreenPen; later calls return that same shared object.
        if (lightGreenPen == null)
        {
            lightGreenPen = new Pen(Color.getLightGreen());
            lightGreenPen.setMutable(false);
        }

        return lightGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightPink() }.
     *
     * @return A Pen object that has Color value equal to Color.LightPink.
     */
    public static Pen getLightPink()
    {
        // First call builds and marks lightPinkPen; later calls return that same shared object.
        if (lightPinkPen == null)
        {
            lightPinkPen = new Pen(Color.getLightPink());
            lightPinkPen.setMutable(false);
        }

        return lightPinkPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightSalmon() }.
     *
     * @return A Pen object that has Color value equal to Color.LightSalmon.
     */
    public static Pen getLightSalmon()
    {
        // First call builds and marks lightSalmonPen; later calls return that same shared object.
        if (lightSalmonPen == null)
        {
            lightSalmonPen = new Pen(Color.getLightSalmon());
            lightSalmonPen.setMutable(false);
        }

        return lightSalmonPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightSeaGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.LightSeaGreen.
     */
    public static Pen getLightSeaGreen()
    {
        // First call builds and marks lightSeaGreenPen; later calls return that same shared
        // object.
        if (lightSeaGreenPen == null)
        {
            lightSeaGreenPen = new Pen(Color.getLightSeaGreen());
            lightSeaGreenPen.setMutable(false);
        }

        return lightSeaGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightSkyBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.LightSkyBlue.
     */
    public static Pen getLightSkyBlue()
    {
        // First call builds and marks lightSkyBluePen; later calls return that same shared object.
        if (lightSkyBluePen == null)
        {
            lightSkyBluePen = new Pen(Color.getLightSkyBlue());
            lightSkyBluePen.setMutable(false);
        }

        return lightSkyBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightSlateGray() }.
     *
     * @return A Pen object that has Color value equal to Color.LightSlateGray.
     */
    public static Pen getLightSlateGray()
    {
        // First call builds and marks lightSlateGrayPen; later calls return that same shared
        // object.
        if (lightSlateGrayPen == null)
        {
            lightSlateGrayPen = new Pen(Color.getLightSlateGray());
            lightSlateGrayPen.setMutable(false);
        }

        return lightSlateGrayPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightSteelBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.LightSteelBlue.
     */
    public static Pen getLightSteelBlue()
    {
        // First call builds and marks lightSteelBluePen; later calls return that same shared
        // object.
        if (lightSteelBluePen == null)
        {
            lightSteelBluePen = new Pen(Color.getLightSteelBlue());
            lightSteelBluePen.setMutable(false);
        }

        return lightSteelBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLightYellow() }.
     *
     * @return A Pen object that has Color value equal to Color.LightYellow.
     */
    public static Pen getLightYellow()
    {
        // First call builds and marks lightYellowPen; later calls return that same shared object.
        if (lightYellowPen == null)
        {
            lightYellowPen = new Pen(Color.getLightYellow());
            lightYellowPen.setMutable(false);
        }

        return lightYellowPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLime() }.
     *
     * @return A Pen object that has Color value equal to Color.Lime.
     */
    public static Pen getLime()
    {
        // First call builds and marks limePen; later calls return that same shared object.
        if (limePen == null)
        {
            limePen = new Pen(Color.getLime());
            limePen.setMutable(false);
        }

        return limePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLimeGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.LimeGreen.
     */
    public static Pen getLimeGreen()
    {
        // First call builds and marks limeGreenPen; later calls return that same shared object.
        if (limeGreenPen == null)
        {
            limeGreenPen = new Pen(Color.getLimeGreen());
            limeGreenPen.setMutable(false);
        }

        return limeGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getLinen() }.
     *
     * @return A Pen object that has Color value equal to Color.Linen.
     */
    public static Pen getLinen()
    {
        // First call builds and marks linenPen; later calls return that same shared object.
        if (linenPen == null)
        {
            linenPen = new Pen(Color.getLinen());
            linenPen.setMutable(false);
        }

        return linenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMagenta() }.
     *
     * @return A Pen object that has Color value equal to Color.Magenta.
     */
    public static Pen getMagenta()
    {
        // First call builds and marks magentaPen; later calls return that same shared object.
        if (magentaPen == null)
        {
            magentaPen = new Pen(Color.getMagenta());
            magentaPen.setMutable(false);
        }

        return magentaPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMaroon() }.
     *
     * @return A Pen object that has Color value equal to Color.Maroon.
     */
    public static Pen getMaroon()
    {
        // First call builds and marks maroonPen; later calls return that same shared object.
        if (maroonPen == null)
        {
            maroonPen = new Pen(Color.getMaroon());
            maroonPen.setMutable(false);
        }

        return maroonPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMediumAquamarine() }.
     *
     * @return A Pen object that has Color value equal to Color.MediumAquamarine.
     */
    public static Pen getMediumAquamarine()
    {
        // First call builds and marks mediumAquamarinePen; later calls return that same shared
        // object.
        if (mediumAquamarinePen == null)
        {
            mediumAquamarinePen = new Pen(Color.getMediumAquamarine());
            mediumAquamarinePen.setMutable(false);
        }

        return mediumAquamarinePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMediumBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.MediumBlue.
     */
    public static Pen getMediumBlue()
    {
        // First call builds and marks mediumBluePen; later calls return that same shared object.
        if (mediumBluePen == null)
        {
            mediumBluePen = new Pen(Color.getMediumBlue());
            mediumBluePen.setMutable(false);
        }

        return mediumBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMediumOrchid() }.
     *
     * @return A Pen object that has Color value equal to Color.MediumOrchid.
     */
    public static Pen getMediumOrchid()
    {
        // First call builds and marks mediumOrchidPen; later calls return that same shared object.
        if (mediumOrchidPen == null)
        {
            mediumOrchidPen = new Pen(Color.getMediumOrchid());
            mediumOrchidPen.setMutable(false);
        }

        return mediumOrchidPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMediumPurple() }.
     *
     * @return A Pen object that has Color value equal to Color.MediumPurple.
     */
    public static Pen getMediumPurple()
    {
        // First call builds and marks mediumPurplePen; later calls return that same shared object.
        if (mediumPurplePen == null)
        {
            mediumPurplePen = new Pen(Color.getMediumPurple());
            mediumPurplePen.setMutable(false);
        }

        return mediumPurplePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMediumSeaGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.MediumSeaGreen.
     */
    public static Pen getMediumSeaGreen()
    {
        // First call builds and marks mediumSeaGreenPen; later calls return that same shared
        // object.
        if (mediumSeaGreenPen == null)
        {
            mediumSeaGreenPen = new Pen(Color.getMediumSeaGreen());
            mediumSeaGreenPen.setMutable(false);
        }

        return mediumSeaGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMediumSlateBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.MediumSlateBlue.
     */
    public static Pen getMediumSlateBlue()
    {
        // First call builds and marks mediumSlateBluePen; later calls return that same shared
        // object.
        if (mediumSlateBluePen == null)
        {
            mediumSlateBluePen = new Pen(Color.getMediumSlateBlue());
            mediumSlateBluePen.setMutable(false);
        }

        return mediumSlateBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMediumSpringGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.MediumSpringGreen.
     */
    public static Pen getMediumSpringGreen()
    {
        // First call builds and marks mediumSpringGreenPen; later calls return that same shared
        // object.
        if (mediumSpringGreenPen == null)
        {
            mediumSpringGreenPen = new Pen(Color.getMediumSpringGreen());
            mediumSpringGreenPen.setMutable(false);
        }

        return mediumSpringGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMediumTurquoise() }.
     *
     * @return A Pen object that has Color value equal to Color.MediumTurquoise.
     */
    public static Pen getMediumTurquoise()
    {
        // First call builds and marks mediumTurquoisePen; later calls return that same shared
        // object.
        if (mediumTurquoisePen == null)
        {
            mediumTurquoisePen = new Pen(Color.getMediumTurquoise());
            mediumTurquoisePen.setMutable(false);
        }

        return mediumTurquoisePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMediumVioletRed() }.
     *
     * @return A Pen object that has Color value equal to Color.MediumVioletRed.
     */
    public static Pen getMediumVioletRed()
    {
        // First call builds and marks mediumVioletRedPen; later calls return that same shared
        // object.
        if (mediumVioletRedPen == null)
        {
            mediumVioletRedPen = new Pen(Color.getMediumVioletRed());
            mediumVioletRedPen.setMutable(false);
        }

        return mediumVioletRedPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMidnightBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.MidnightBlue.
     */
    public static Pen getMidnightBlue()
    {
        // First call builds and marks midnightBluePen; later calls return that same shared object.
        if (midnightBluePen == null)
        {
            midnightBluePen = new Pen(Color.getMidnightBlue());
            midnightBluePen.setMutable(false);
        }

        return midnightBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMintCream() }.
     *
     * @return A Pen object that has Color value equal to Color.MintCream.
     */
    public static Pen getMintCream()
    {
        // First call builds and marks mintCreamPen; later calls return that same shared object.
        if (mintCreamPen == null)
        {
            mintCreamPen = new Pen(Color.getMintCream());
            mintCreamPen.setMutable(false);
        }

        return mintCreamPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMistyRose() }.
     *
     * @return A Pen object that has Color value equal to Color.MistyRose.
     */
    public static Pen getMistyRose()
    {
        // First call builds and marks mistyRosePen; later calls return that same shared object.
        if (mistyRosePen == null)
        {
            mistyRosePen = new Pen(Color.getMistyRose());
            mistyRosePen.setMutable(false);
        }

        return mistyRosePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getMoccasin() }.
     *
     * @return A Pen object that has Color value equal to Color.Moccasin.
     */
    public static Pen getMoccasin()
    {
        // First call builds and marks moccasinPen; later calls return that same shared object.
        if (moccasinPen == null)
        {
            moccasinPen = new Pen(Color.getMoccasin());
            moccasinPen.setMutable(false);
        }

        return moccasinPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getNavajoWhite() }.
     *
     * @return A Pen object that has Color value equal to Color.NavajoWhite.
     */
    public static Pen getNavajoWhite()
    {
        // First call builds and marks navajoWhitePen; later calls return that same shared object.
        if (navajoWhitePen == null)
        {
            navajoWhitePen = new Pen(Color.getNavajoWhite());
            navajoWhitePen.setMutable(false);
        }

        return navajoWhitePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getNavy() }.
     *
     * @return A Pen object that has Color value equal to Color.Navy.
     */
    public static Pen getNavy()
    {
        // First call builds and marks navyPen; later calls return that same shared object.
        if (navyPen == null)
        {
            navyPen = new Pen(Color.getNavy());
            navyPen.setMutable(false);
        }

        return navyPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getOldLace() }.
     *
     * @return A Pen object that has Color value equal to Color.OldLace.
     */
    public static Pen getOldLace()
    {
        // First call builds and marks oldLacePen; later calls return that same shared object.
        if (oldLacePen == null)
        {
            oldLacePen = new Pen(Color.getOldLace());
            oldLacePen.setMutable(false);
        }

        return oldLacePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getOlive() }.
     *
     * @return A Pen object that has Color value equal to Color.Olive.
     */
    public static Pen getOlive()
    {
        // First call builds and marks olivePen; later calls return that same shared object.
        if (olivePen == null)
        {
            olivePen = new Pen(Color.getOlive());
            olivePen.setMutable(false);
        }

        return olivePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getOliveDrab() }.
     *
     * @return A Pen object that has Color value equal to Color.OliveDrab.
     */
    public static Pen getOliveDrab()
    {
        // First call builds and marks oliveDrabPen; later calls return that same shared object.
        if (oliveDrabPen == null)
        {
            oliveDrabPen = new Pen(Color.getOliveDrab());
            oliveDrabPen.setMutable(false);
        }

        return oliveDrabPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getOrange() }.
     *
     * @return A Pen object that has Color value equal to Color.Orange.
     */
    public static Pen getOrange()
    {
        // First call builds and marks orangePen; later calls return that same shared object.
        if (orangePen == null)
        {
            orangePen = new Pen(Color.getOrange());
            orangePen.setMutable(false);
        }

        return orangePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getOrangeRed() }.
     *
     * @return A Pen object that has Color value equal to Color.OrangeRed.
     */
    public static Pen getOrangeRed()
    {
        // First call builds and marks orangeRedPen; later calls return that same shared object.
        if (orangeRedPen == null)
        {
            orangeRedPen = new Pen(Color.getOrangeRed());
            orangeRedPen.setMutable(false);
        }

        return orangeRedPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getOrchid() }.
     *
     * @return A Pen object that has Color value equal to Color.Orchid.
     */
    public static Pen getOrchid()
    {
        // First call builds and marks orchidPen; later calls return that same shared object.
        if (orchidPen == null)
        {
            orchidPen = new Pen(Color.getOrchid());
            orchidPen.setMutable(false);
        }

        return orchidPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getPaleGoldenrod() }.
     *
     * @return A Pen object that has Color value equal to Color.PaleGoldenrod.
     */
    public static Pen getPaleGoldenrod()
    {
        // First call builds and marks paleGoldenrodPen; later calls return that same shared
        // object.
        if (paleGoldenrodPen == null)
        {
            paleGoldenrodPen = new Pen(Color.getPaleGoldenrod());
            paleGoldenrodPen.setMutable(false);
        }

        return paleGoldenrodPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getPaleGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.PaleGreen.
     */
    public static Pen getPaleGreen()
    {
        // First call builds and marks paleGreenPen; later calls return that same shared object.
        if (paleGreenPen == null)
        {
            paleGreenPen = new Pen(Color.getPaleGreen());
            paleGreenPen.setMutable(false);
        }

        return paleGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getPaleTurquoise() }.
     *
     * @return A Pen object that has Color value equal to Color.PaleTurquoise.
     */
    public static Pen getPaleTurquoise()
    {
        // First call builds and marks paleTurquoisePen; later calls return that same shared
        // object.
        if (paleTurquoisePen == null)
        {
            paleTurquoisePen = new Pen(Color.getPaleTurquoise());
            paleTurquoisePen.setMutable(false);
        }

        return paleTurquoisePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getPaleVioletRed() }.
     *
     * @return A Pen object that has Color value equal to Color.PaleVioletRed.
     */
    public static Pen getPaleVioletRed()
    {
        // First call builds and marks paleVioletRedPen; later calls return that same shared
        // object.
        if (paleVioletRedPen == null)
        {
            paleVioletRedPen = new Pen(Color.getPaleVioletRed());
            paleVioletRedPen.setMutable(false);
        }

        return paleVioletRedPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getPapayaWhip() }.
     *
     * @return A Pen object that has Color value equal to Color.PapayaWhip.
     */
    public static Pen getPapayaWhip()
    {
        // First call builds and marks papayaWhipPen; later calls return that same shared object.
        if (papayaWhipPen == null)
        {
            papayaWhipPen = new Pen(Color.getPapayaWhip());
            papayaWhipPen.setMutable(false);
        }

        return papayaWhipPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getPeachPuff() }.
     *
     * @return A Pen object that has Color value equal to Color.PeachPuff.
     */
    public static Pen getPeachPuff()
    {
        // First call builds and marks peachPuffPen; later calls return that same shared object.
        if (peachPuffPen == null)
        {
            peachPuffPen = new Pen(Color.getPeachPuff());
            peachPuffPen.setMutable(false);
        }

        return peachPuffPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getPeru() }.
     *
     * @return A Pen object that has Color value equal to Color.Peru.
     */
    public static Pen getPeru()
    {
        // First call builds and marks peruPen; later calls return that same shared object.
        if (peruPen == null)
        {
            peruPen = new Pen(Color.getPeru());
            peruPen.setMutable(false);
        }

        return peruPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getPink() }.
     *
     * @return A Pen object that has Color value equal to Color.Pink.
     */
    public static Pen getPink()
    {
        // First call builds and marks pinkPen; later calls return that same shared object.
        if (pinkPen == null)
        {
            pinkPen = new Pen(Color.getPink());
            pinkPen.setMutable(false);
        }

        return pinkPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getPlum() }.
     *
     * @return A Pen object that has Color value equal to Color.Plum.
     */
    public static Pen getPlum()
    {
        // First call builds and marks plumPen; later calls return that same shared object.
        if (plumPen == null)
        {
            plumPen = new Pen(Color.getPlum());
            plumPen.setMutable(false);
        }

        return plumPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getPowderBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.PowderBlue.
     */
    public static Pen getPowderBlue()
    {
        // First call builds and marks powderBluePen; later calls return that same shared object.
        if (powderBluePen == null)
        {
            powderBluePen = new Pen(Color.getPowderBlue());
            powderBluePen.setMutable(false);
        }

        return powderBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getPurple() }.
     *
     * @return A Pen object that has Color value equal to Color.Purple.
     */
    public static Pen getPurple()
    {
        // First call builds and marks purplePen; later calls return that same shared object.
        if (purplePen == null)
        {
            purplePen = new Pen(Color.getPurple());
            purplePen.setMutable(false);
        }

        return purplePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getRed() }.
     *
     * @return A Pen object that has Color value equal to Color.Red.
     */
    public static Pen getRed()
    {
        // First call builds and marks redPen; later calls return that same shared object.
        if (redPen == null)
        {
            redPen = new Pen(Color.getRed());
            redPen.setMutable(false);
        }

        return redPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getRosyBrown() }.
     *
     * @return A Pen object that has Color value equal to Color.RosyBrown.
     */
    public static Pen getRosyBrown()
    {
        // First call builds and marks rosyBrownPen; later calls return that same shared object.
        if (rosyBrownPen == null)
        {
            rosyBrownPen = new Pen(Color.getRosyBrown());
            rosyBrownPen.setMutable(false);
        }

        return rosyBrownPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getRoyalBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.RoyalBlue.
     */
    public static Pen getRoyalBlue()
    {
        // First call builds and marks royalBluePen; later calls return that same shared object.
        if (royalBluePen == null)
        {
            royalBluePen = new Pen(Color.getRoyalBlue());
            royalBluePen.setMutable(false);
        }

        return royalBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSaddleBrown() }.
     *
     * @return A Pen object that has Color value equal to Color.SaddleBrown.
     */
    public static Pen getSaddleBrown()
    {
        // First call builds and marks saddleBrownPen; later calls return that same shared object.
        if (saddleBrownPen == null)
        {
            saddleBrownPen = new Pen(Color.getSaddleBrown());
            saddleBrownPen.setMutable(false);
        }

        return saddleBrownPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSalmon() }.
     *
     * @return A Pen object that has Color value equal to Color.Salmon.
     */
    public static Pen getSalmon()
    {
        // First call builds and marks salmonPen; later calls return that same shared object.
        if (salmonPen == null)
        {
            salmonPen = new Pen(Color.getSalmon());
            salmonPen.setMutable(false);
        }

        return salmonPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSandyBrown() }.
     *
     * @return A Pen object that has Color value equal to Color.SandyBrown.
     */
    public static Pen getSandyBrown()
    {
        // First call builds and marks sandyBrownPen; later calls return that same shared object.
        if (sandyBrownPen == null)
        {
            sandyBrownPen = new Pen(Color.getSandyBrown());
            sandyBrownPen.setMutable(false);
        }

        return sandyBrownPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSeaGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.SeaGreen.
     */
    public static Pen getSeaGreen()
    {
        // First call builds and marks seaGreenPen; later calls return that same shared object.
        if (seaGreenPen == null)
        {
            seaGreenPen = new Pen(Color.getSeaGreen());
            seaGreenPen.setMutable(false);
        }

        return seaGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSeaShell() }.
     *
     * @return A Pen object that has Color value equal to Color.SeaShell.
     */
    public static Pen getSeaShell()
    {
        // First call builds and marks seaShellPen; later calls return that same shared object.
        if (seaShellPen == null)
        {
            seaShellPen = new Pen(Color.getSeaShell());
            seaShellPen.setMutable(false);
        }

        return seaShellPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSienna() }.
     *
     * @return A Pen object that has Color value equal to Color.Sienna.
     */
    public static Pen getSienna()
    {
        // First call builds and marks siennaPen; later calls return that same shared object.
        if (siennaPen == null)
        {
            siennaPen = new Pen(Color.getSienna());
            siennaPen.setMutable(false);
        }

        return siennaPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSilver() }.
     *
     * @return A Pen object that has Color value equal to Color.Silver.
     */
    public static Pen getSilver()
    {
        // First call builds and marks silverPen; later calls return that same shared object.
        if (silverPen == null)
        {
            silverPen = new Pen(Color.getSilver());
            silverPen.setMutable(false);
        }

        return silverPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSkyBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.SkyBlue.
     */
    public static Pen getSkyBlue()
    {
        // First call builds and marks skyBluePen; later calls return that same shared object.
        if (skyBluePen == null)
        {
            skyBluePen = new Pen(Color.getSkyBlue());
            skyBluePen.setMutable(false);
        }

        return skyBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSlateBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.SlateBlue.
     */
    public static Pen getSlateBlue()
    {
        // First call builds and marks slateBluePen; later calls return that same shared object.
        if (slateBluePen == null)
        {
            slateBluePen = new Pen(Color.getSlateBlue());
            slateBluePen.setMutable(false);
        }

        return slateBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSlateGray() }.
     *
     * @return A Pen object that has Color value equal to Color.SlateGray.
     */
    public static Pen getSlateGray()
    {
        // First call builds and marks slateGrayPen; later calls return that same shared object.
        if (slateGrayPen == null)
        {
            slateGrayPen = new Pen(Color.getSlateGray());
            slateGrayPen.setMutable(false);
        }

        return slateGrayPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSnow() }.
     *
     * @return A Pen object that has Color value equal to Color.Snow.
     */
    public static Pen getSnow()
    {
        // First call builds and marks snowPen; later calls return that same shared object.
        if (snowPen == null)
        {
            snowPen = new Pen(Color.getSnow());
            snowPen.setMutable(false);
        }

        return snowPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSpringGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.SpringGreen.
     */
    public static Pen getSpringGreen()
    {
        // First call builds and marks springGreenPen; later calls return that same shared object.
        if (springGreenPen == null)
        {
            springGreenPen = new Pen(Color.getSpringGreen());
            springGreenPen.setMutable(false);
        }

        return springGreenPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getSteelBlue() }.
     *
     * @return A Pen object that has Color value equal to Color.SteelBlue.
     */
    public static Pen getSteelBlue()
    {
        // First call builds and marks steelBluePen; later calls return that same shared object.
        if (steelBluePen == null)
        {
            steelBluePen = new Pen(Color.getSteelBlue());
            steelBluePen.setMutable(false);
        }

        return steelBluePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getTan() }.
     *
     * @return A Pen object that has Color value equal to Color.Tan.
     */
    public static Pen getTan()
    {
        // First call builds and marks tanPen; later calls return that same shared object.
        if (tanPen == null)
        {
            tanPen = new Pen(Color.getTan());
            tanPen.setMutable(false);
        }

        return tanPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getTeal() }.
     *
     * @return A Pen object that has Color value equal to Color.Teal.
     */
    public static Pen getTeal()
    {
        // First call builds and marks tealPen; later calls return that same shared object.
        if (tealPen == null)
        {
            tealPen = new Pen(Color.getTeal());
            tealPen.setMutable(false);
        }

        return tealPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getThistle() }.
     *
     * @return A Pen object that has Color value equal to Color.Thistle.
     */
    public static Pen getThistle()
    {
        // First call builds and marks thistlePen; later calls return that same shared object.
        if (thistlePen == null)
        {
            thistlePen = new Pen(Color.getThistle());
            thistlePen.setMutable(false);
        }

        return thistlePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getTomato() }.
     *
     * @return A Pen object that has Color value equal to Color.Tomato.
     */
    public static Pen getTomato()
    {
        // First call builds and marks tomatoPen; later calls return that same shared object.
        if (tomatoPen == null)
        {
            tomatoPen = new Pen(Color.getTomato());
            tomatoPen.setMutable(false);
        }

        return tomatoPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getTransparent() }. 
     *
     * @return A Pen object that has Color value equal to Color.Transparent. 
     */
    public static Pen getTransparent()
    {
        // First call builds and marks transparentPen; later calls return that same shared object.
        if (transparentPen == null)
        {
            transparentPen = new Pen(Color.getTransparent());
            transparentPen.setMutable(false);
        }

        return transparentPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getTurquoise() }.
     *
     * @return A Pen object that has Color value equal to Color.Turquoise.
     */
    public static Pen getTurquoise()
    {
        // First call builds and marks turquoisePen; later calls return that same shared object.
        if (turquoisePen == null)
        {
            turquoisePen = new Pen(Color.getTurquoise());
            turquoisePen.setMutable(false);
        }

        return turquoisePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getViolet() }.
     *
     * @return A Pen object that has Color value equal to Color.Violet.
     */
    public static Pen getViolet()
    {
        // First call builds and marks violetPen; later calls return that same shared object.
        if (violetPen == null)
        {
            violetPen = new Pen(Color.getViolet());
            violetPen.setMutable(false);
        }

        return violetPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getWheat() }.
     *
     * @return A Pen object that has Color value equal to Color.Wheat.
     */
    public static Pen getWheat()
    {
        // First call builds and marks wheatPen; later calls return that same shared object.
        if (wheatPen == null)
        {
            wheatPen = new Pen(Color.getWheat());
            wheatPen.setMutable(false);
        }

        return wheatPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getWhite() }.
     *
     * @return A Pen object that has Color value equal to Color.White.
     */
    public static Pen getWhite()
    {
        // First call builds and marks whitePen; later calls return that same shared object.
        if (whitePen == null)
        {
            whitePen = new Pen(Color.getWhite());
            whitePen.setMutable(false);
        }

        return whitePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getWhiteSmoke() }.
     *
     * @return A Pen object that has Color value equal to Color.WhiteSmoke.
     */
    public static Pen getWhiteSmoke()
    {
        // First call builds and marks whiteSmokePen; later calls return that same shared object.
        if (whiteSmokePen == null)
        {
            whiteSmokePen = new Pen(Color.getWhiteSmoke());
            whiteSmokePen.setMutable(false);
        }

        return whiteSmokePen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getYellow() }.
     *
     * @return A Pen object that has Color value equal to Color.Yellow.
     */
    public static Pen getYellow()
    {
        // First call builds and marks yellowPen; later calls return that same shared object.
        if (yellowPen == null)
        {
            yellowPen = new Pen(Color.getYellow());
            yellowPen.setMutable(false);
        }

        return yellowPen;
    }

    /**
     * Gets a Pen object that has Color value equal to {@link Color#getYellowGreen() }.
     *
     * @return A Pen object that has Color value equal to Color.YellowGreen.
     */
    public static Pen getYellowGreen()
    {
        // First call builds and marks yellowGreenPen; later calls return that same shared object.
        if (yellowGreenPen == null)
        {
            yellowGreenPen = new Pen(Color.getYellowGreen());
            yellowGreenPen.setMutable(false);
        }

        return yellowGreenPen;
    }

}
