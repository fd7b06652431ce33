/*
 * Serves one solid brush per named color through static getters. Each getter builds a new
 * SolidBrush from the Color getter of the same name and returns it typed as Brush. The class holds
 * no fields, and its private constructor leaves the getters as the only way in, callable in any
 * order.
 */
package com.aspose.drawing;

public final class Brushes
{
    // Disable default constructor
    private Brushes()
    {

    }


    /**
     * Wraps Color.getTransparent() unchanged; this class applies no alpha or other adjustment of
     * its own.
     */
    public static Brush getTransparent()
    {
        return new SolidBrush(Color.getTransparent());
    }

    /**
     * Two calls such as x = getAliceBlue() and y = getAliceBlue() give two objects, so x == y is
     * false.
     */
    public static Brush getAliceBlue()
    {
        return new SolidBrush(Color.getAliceBlue());
    }

    public static Brush getAntiqueWhite()
    {
        return new SolidBrush(Color.getAntiqueWhite());
    }

    /**
     * Built from Color.getAqua() only; whether its color equals the one behind getCyan is decided
     * in Color, not here.
     */
    public static Brush getAqua()
    {
        return new SolidBrush(Color.getAqua());
    }

    public static Brush getAquamarine()
    {
        return new SolidBrush(Color.getAquamarine());
    }

    /**
     * The caller holds the only reference to the returned brush, so its lifetime is wholly the
     * caller's to manage.
     */
    public static Brush getAzure()
    {
        return new SolidBrush(Color.getAzure());
    }

    public static Brush getBeige()
    {
        return new SolidBrush(Color.getBeige());
    }

    public static Brush getBisque()
    {
        return new SolidBrush(Color.getBisque());
    }

    /**
     * Color.getBlack() is read again on every call rather than captured once when this class
     * loads.
     */
    public static Brush getBlack()
    {
        return new SolidBrush(Color.getBlack());
    }

    public static Brush getBlanchedAlmond()
    {
        return new SolidBrush(Color.getBlanchedAlmond());
    }

    /**
     * Declared as Brush, but the object is a SolidBrush, so casting this result to SolidBrush
     * succeeds.
     */
    public static Brush getBlue()
    {
        return new SolidBrush(Color.getBlue());
    }

    /**
     * The SolidBrush constructor receives a Color value, not a name, so the name of this getter
     * plays no part at run time.
     */
    public static Brush getBlueViolet()
    {
        return new SolidBrush(Color.getBlueViolet());
    }

    public static Brush getBrown()
    {
        return new SolidBrush(Color.getBrown());
    }

    public static Brush getBurlyWood()
    {
        return new SolidBrush(Color.getBurlyWood());
    }

    /**
     * Nothing is cached: a loop of 100 passes that calls this on each pass creates 100 separate
     * brushes.
     */
    public static Brush getCadetBlue()
    {
        return new SolidBrush(Color.getCadetBlue());
    }

    public static Brush getChartreuse()
    {
        return new SolidBrush(Color.getChartreuse());
    }

    public static Brush getChocolate()
    {
        return new SolidBrush(Color.getChocolate());
    }

    /**
     * With no fields in this class, calling this has no side effect here beyond allocating one
     * brush.
     */
    public static Brush getCoral()
    {
        return new SolidBrush(Color.getCoral());
    }

    /**
     * Calling dispose() on this result runs Brush's final, empty method, which SolidBrush cannot
     * override, so it does nothing.
     */
    public static Brush getCornflowerBlue()
    {
        return new SolidBrush(Color.getCornflowerBlue());
    }

    public static Brush getCornsilk()
    {
        return new SolidBrush(Color.getCornsilk());
    }

    public static Brush getCrimson()
    {
        return new SolidBrush(Color.getCrimson());
    }

    /**
     * Calls Color.getCyan() and nothing else; it has no link to getAqua beyond whatever Color
     * returns.
     */
    public static Brush getCyan()
    {
        return new SolidBrush(Color.getCyan());
    }

    public static Brush getDarkBlue()
    {
        return new SolidBrush(Color.getDarkBlue());
    }

    public static Brush getDarkCyan()
    {
        return new SolidBrush(Color.getDarkCyan());
    }

    /**
     * No shared state is read or written, so concurrent callers each receive their own independent
     * brush.
     */
    public static Brush getDarkGoldenrod()
    {
        return new SolidBrush(Color.getDarkGoldenrod());
    }

    public static Brush getDarkGray()
    {
        return new SolidBrush(Color.getDarkGray());
    }

    public static Brush getDarkGreen()
    {
        return new SolidBrush(Color.getDarkGreen());
    }

    /**
     * If SolidBrush lets its state be changed, a change to this brush stays with this one
     * instance.
     */
    public static Brush getDarkKhaki()
    {
        return new SolidBrush(Color.getDarkKhaki());
    }

    public static Brush getDarkMagenta()
    {
        return new SolidBrush(Color.getDarkMagenta());
    }

    /**
     * The result can be passed wherever a Brush is expected, since the SolidBrush is handed out
     * through the Brush type.
     */
    public static Brush getDarkOliveGreen()
    {
        return new SolidBrush(Color.getDarkOliveGreen());
    }

    public static Brush getDarkOrange()
    {
        return new SolidBrush(Color.getDarkOrange());
    }

    public static Brush getDarkOrchid()
    {
        return new SolidBrush(Color.getDarkOrchid());
    }

    /**
     * Same single-expression pattern as every getter here: one Color call, one constructor call,
     * no branch and no null check.
     */
    public static Brush getDarkRed()
    {
        return new SolidBrush(Color.getDarkRed());
    }

    public static Brush getDarkSalmon()
    {
        return new SolidBrush(Color.getDarkSalmon());
    }

    public static Brush getDarkSeaGreen()
    {
        return new SolidBrush(Color.getDarkSeaGreen());
    }

    public static Brush getDarkSlateBlue()
    {
        return new SolidBrush(Color.getDarkSlateBlue());
    }

    /**
     * Hoisting a call like this out of a hot loop and reusing the brush saves one allocation per
     * pass.
     */
    public static Brush getDarkSlateGray()
    {
        return new SolidBrush(Color.getDarkSlateGray());
    }

    public static Brush getDarkTurquoise()
    {
        return new SolidBrush(Color.getDarkTurquoise());
    }

    public static Brush getDarkViolet()
    {
        return new SolidBrush(Color.getDarkViolet());
    }

    /**
     * The brush is returned straight after construction; any exception from Color.getDeepPink() or
     * the SolidBrush constructor reaches the caller unchanged.
     */
    public static Brush getDeepPink()
    {
        return new SolidBrush(Color.getDeepPink());
    }

    public static Brush getDeepSkyBlue()
    {
        return new SolidBrush(Color.getDeepSkyBlue());
    }

    public static Brush getDimGray()
    {
        return new SolidBrush(Color.getDimGray());
    }

    /**
     * Holding on to the result keeps that one object alive; later calls neither return nor refresh
     * it.
     */
    public static Brush getDodgerBlue()
    {
        return new SolidBrush(Color.getDodgerBlue());
    }

    public static Brush getFirebrick()
    {
        return new SolidBrush(Color.getFirebrick());
    }

    public static Brush getFloralWhite()
    {
        return new SolidBrush(Color.getFloralWhite());
    }

    /**
     * A caller wanting a copy can call this again instead of cloning, as each call already builds
     * a fresh brush.
     */
    public static Brush getForestGreen()
    {
        return new SolidBrush(Color.getForestGreen());
    }

    /**
     * Calls Color.getFuchsia(); getMagenta calls Color.getMagenta(), and any sameness between the
     * two colors lies in Color.
     */
    public static Brush getFuchsia()
    {
        return new SolidBrush(Color.getFuchsia());
    }

    public static Brush getGainsboro()
    {
        return new SolidBrush(Color.getGainsboro());
    }

    public static Brush getGhostWhite()
    {
        return new SolidBrush(Color.getGhostWhite());
    }

    public static Brush getGold()
    {
        return new SolidBrush(Color.getGold());
    }

    public static Brush getGoldenrod()
    {
        return new SolidBrush(Color.getGoldenrod());
    }

    /**
     * Uses Color.getGray(); getDarkGray, getDimGray and getLightGray each call their own Color
     * getter, so these brushes are built separately.
     */
    public static Brush getGray()
    {
        return new SolidBrush(Color.getGray());
    }

    public static Brush getGreen()
    {
        return new SolidBrush(Color.getGreen());
    }

    public static Brush getGreenYellow()
    {
        return new SolidBrush(Color.getGreenYellow());
    }

    /**
     * Storing this result in a static field would make one brush shared by all its users; this
     * method itself shares nothing.
     */
    public static Brush getHoneydew()
    {
        return new SolidBrush(Color.getHoneydew());
    }

    public static Brush getHotPink()
    {
        return new SolidBrush(Color.getHotPink());
    }

    public static Brush getIndianRed()
    {
        return new SolidBrush(Color.getIndianRed());
    }

    /**
     * Callers comparing brushes should compare what they wrap, since each call here yields a fresh
     * reference.
     */
    public static Brush getIndigo()
    {
        return new SolidBrush(Color.getIndigo());
    }

    public static Brush getIvory()
    {
        return new SolidBrush(Color.getIvory());
    }

    public static Brush getKhaki()
    {
        return new SolidBrush(Color.getKhaki());
    }

    /**
     * getLavender and getLavenderBlush call different Color getters, so they yield separate
     * brushes with separately sourced colors.
     */
    public static Brush getLavender()
    {
        return new SolidBrush(Color.getLavender());
    }

    public static Brush getLavenderBlush()
    {
        return new SolidBrush(Color.getLavenderBlush());
    }

    public static Brush getLawnGreen()
    {
        return new SolidBrush(Color.getLawnGreen());
    }

    public static Brush getLemonChiffon()
    {
        return new SolidBrush(Color.getLemonChiffon());
    }

    /**
     * Derives nothing from getBlue: this calls Color.getLightBlue() directly, as each light
     * variant here calls its own Color getter.
     */
    public static Brush getLightBlue()
    {
        return new SolidBrush(Color.getLightBlue());
    }

    public static Brush getLightCoral()
    {
        return new SolidBrush(Color.getLightCoral());
    }

    public static Brush getLightCyan()
    {
        return new SolidBrush(Color.getLightCyan());
    }

    public static Brush getLightGoldenrodYellow()
    {
        return new SolidBrush(Color.getLightGoldenrodYellow());
    }

    public static Brush getLightGreen()
    {
        return new SolidBrush(Color.getLightGreen());
    }

    public static Brush getLightGray()
    {
        return new SolidBrush(Color.getLightGray());
    }

    public static Brush getLightPink()
    {
        return new SolidBrush(Color.getLightPink());
    }

    public static Brush getLightSalmon()
    {
        return new SolidBrush(Color.getLightSalmon());
    }

    public static Brush getLightSeaGreen()
    {
        return new SolidBrush(Color.getLightSeaGreen());
    }

    /**
     * Returns at once with no lookup table or switch, so the cost is one Color call and one
     * construction.
     */
    public static Brush getLightSkyBlue()
    {
        return new SolidBrush(Color.getLightSkyBlue());
    }

    public static Brush getLightSlateGray()
    {
        return new SolidBrush(Color.getLightSlateGray());
    }

    public static Brush getLightSteelBlue()
    {
        return new SolidBrush(Color.getLightSteelBlue());
    }

    public static Brush getLightYellow()
    {
        return new SolidBrush(Color.getLightYellow());
    }

    /**
     * Calls Color.getLime(); getLimeGreen and getGreen each use a different Color getter, so none
     * is derived from another here.
     */
    public static Brush getLime()
    {
        return new SolidBrush(Color.getLime());
    }

    public static Brush getLimeGreen()
    {
        return new SolidBrush(Color.getLimeGreen());
    }

    public static Brush getLinen()
    {
        return new SolidBrush(Color.getLinen());
    }

    /**
     * Pairs with getFuchsia only through Color; this method calls nothing but Color.getMagenta()
     * and the SolidBrush constructor.
     */
    public static Brush getMagenta()
    {
        return new SolidBrush(Color.getMagenta());
    }

    public static Brush getMaroon()
    {
        return new SolidBrush(Color.getMaroon());
    }

    public static Brush getMediumAquamarine()
    {
        return new SolidBrush(Color.getMediumAquamarine());
    }

    public static Brush getMediumBlue()
    {
        return new SolidBrush(Color.getMediumBlue());
    }

    public static Brush getMediumOrchid()
    {
        return new SolidBrush(Color.getMediumOrchid());
    }

    /**
     * The medium variants, this one included, call their own Color getters; none adjusts another
     * color here.
     */
    public static Brush getMediumPurple()
    {
        return new SolidBrush(Color.getMediumPurple());
    }

    public static Brush getMediumSeaGreen()
    {
        return new SolidBrush(Color.getMediumSeaGreen());
    }

    public static Brush getMediumSlateBlue()
    {
        return new SolidBrush(Color.getMediumSlateBlue());
    }

    public static Brush getMediumSpringGreen()
    {
        return new SolidBrush(Color.getMediumSpringGreen());
    }

    public static Brush getMediumTurquoise()
    {
        return new SolidBrush(Color.getMediumTurquoise());
    }

    /**
     * Adding a color here means one more getter of this exact form, matching a Color getter of the
     * same name.
     */
    public static Brush getMediumVioletRed()
    {
        return new SolidBrush(Color.getMediumVioletRed());
    }

    public static Brush getMidnightBlue()
    {
        return new SolidBrush(Color.getMidnightBlue());
    }

    public static Brush getMintCream()
    {
        return new SolidBrush(Color.getMintCream());
    }

    public static Brush getMistyRose()
    {
        return new SolidBrush(Color.getMistyRose());
    }

    public static Brush getMoccasin()
    {
        return new SolidBrush(Color.getMoccasin());
    }

    public static Brush getNavajoWhite()
    {
        return new SolidBrush(Color.getNavajoWhite());
    }

    /**
     * An IdentityHashMap keyed by these brushes gets a new key per call, since every call returns
     * a new object.
     */
    public static Brush getNavy()
    {
        return new SolidBrush(Color.getNavy());
    }

    public static Brush getOldLace()
    {
        return new SolidBrush(Color.getOldLace());
    }

    public static Brush getOlive()
    {
        return new SolidBrush(Color.getOlive());
    }

    public static Brush getOliveDrab()
    {
        return new SolidBrush(Color.getOliveDrab());
    }

    public static Brush getOrange()
    {
        return new SolidBrush(Color.getOrange());
    }

    public static Brush getOrangeRed()
    {
        return new SolidBrush(Color.getOrangeRed());
    }

    public static Brush getOrchid()
    {
        return new SolidBrush(Color.getOrchid());
    }

    /**
     * The Color call runs before the constructor, so SolidBrush receives the value
     * Color.getPaleGoldenrod() returned on this same call.
     */
    public static Brush getPaleGoldenrod()
    {
        return new SolidBrush(Color.getPaleGoldenrod());
    }

    public static Brush getPaleGreen()
    {
        return new SolidBrush(Color.getPaleGreen());
    }

    public static Brush getPaleTurquoise()
    {
        return new SolidBrush(Color.getPaleTurquoise());
    }

    public static Brush getPaleVioletRed()
    {
        return new SolidBrush(Color.getPaleVioletRed());
    }

    public static Brush getPapayaWhip()
    {
        return new SolidBrush(Color.getPapayaWhip());
    }

    /**
     * A caller that drops the result leaves the brush to garbage collection, as this class keeps
     * no reference to it.
     */
    public static Brush getPeachPuff()
    {
        return new SolidBrush(Color.getPeachPuff());
    }

    public static Brush getPeru()
    {
        return new SolidBrush(Color.getPeru());
    }

    public static Brush getPink()
    {
        return new SolidBrush(Color.getPink());
    }

    public static Brush getPlum()
    {
        return new SolidBrush(Color.getPlum());
    }

    public static Brush getPowderBlue()
    {
        return new SolidBrush(Color.getPowderBlue());
    }

    public static Brush getPurple()
    {
        return new SolidBrush(Color.getPurple());
    }

    /**
     * getRed, getDarkRed, getIndianRed and getOrangeRed share no object; each builds its own brush
     * from its own Color getter.
     */
    public static Brush getRed()
    {
        return new SolidBrush(Color.getRed());
    }

    public static Brush getRosyBrown()
    {
        return new SolidBrush(Color.getRosyBrown());
    }

    public static Brush getRoyalBlue()
    {
        return new SolidBrush(Color.getRoyalBlue());
    }

    public static Brush getSaddleBrown()
    {
        return new SolidBrush(Color.getSaddleBrown());
    }

    /**
     * getSalmon, getDarkSalmon and getLightSalmon each allocate independently, so this class never
     * hands one brush to two of them.
     */
    public static Brush getSalmon()
    {
        return new SolidBrush(Color.getSalmon());
    }

    public static Brush getSandyBrown()
    {
        return new SolidBrush(Color.getSandyBrown());
    }

    public static Brush getSeaGreen()
    {
        return new SolidBrush(Color.getSeaGreen());
    }

    /**
     * Nothing here depends on call order: calling this before or after any other getter still
     * builds a new brush the same way.
     */
    public static Brush getSeaShell()
    {
        return new SolidBrush(Color.getSeaShell());
    }

    public static Brush getSienna()
    {
        return new SolidBrush(Color.getSienna());
    }

    public static Brush getSilver()
    {
        return new SolidBrush(Color.getSilver());
    }

    public static Brush getSkyBlue()
    {
        return new SolidBrush(Color.getSkyBlue());
    }

    public static Brush getSlateBlue()
    {
        return new SolidBrush(Color.getSlateBlue());
    }

    public static Brush getSlateGray()
    {
        return new SolidBrush(Color.getSlateGray());
    }

    /**
     * Disposal of one returned brush cannot affect another, since no two calls hand out the same
     * object.
     */
    public static Brush getSnow()
    {
        return new SolidBrush(Color.getSnow());
    }

    public static Brush getSpringGreen()
    {
        return new SolidBrush(Color.getSpringGreen());
    }

    public static Brush getSteelBlue()
    {
        return new SolidBrush(Color.getSteelBlue());
    }

    public static Brush getTan()
    {
        return new SolidBrush(Color.getTan());
    }

    /**
     * The getter takes no arguments and never returns null, because its value comes from a
     * constructor expression.
     */
    public static Brush getTeal()
    {
        return new SolidBrush(Color.getTeal());
    }

    public static Brush getThistle()
    {
        return new SolidBrush(Color.getThistle());
    }

    /**
     * The brush type is fixed at SolidBrush; no getter in this class returns another Brush
     * subclass.
     */
    public static Brush getTomato()
    {
        return new SolidBrush(Color.getTomato());
    }

    public static Brush getTurquoise()
    {
        return new SolidBrush(Color.getTurquoise());
    }

    public static Brush getViolet()
    {
        return new SolidBrush(Color.getViolet());
    }

    public static Brush getWheat()
    {
        return new SolidBrush(Color.getWheat());
    }

    /**
     * Each call creates a brush from Color.getWhite(); a white fill used across many shapes can
     * reuse one result instead.
     */
    public static Brush getWhite()
    {
        return new SolidBrush(Color.getWhite());
    }

    public static Brush getWhiteSmoke()
    {
        return new SolidBrush(Color.getWhiteSmoke());
    }

    public static Brush getYellow()
    {
        return new SolidBrush(Color.getYellow());
    }

    /**
     * The returned brush lives as long as the caller keeps it; this method holds no reference
     * after returning.
     */
    public static Brush getYellowGreen()
    {
        return new SolidBrush(Color.getYellowGreen());
    }
}
