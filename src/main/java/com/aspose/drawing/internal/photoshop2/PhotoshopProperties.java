/*
 * Supplies twenty-one Photoshop metadata names, each built by StringExtensions.concat from the
 * photoshop prefix and a colon-led local name. All values are fixed once the class initializes,
 * and nothing else is stored.
 */
package com.aspose.drawing.internal.photoshop2;

import com.aspose.drawing.internal.system.StringExtensions;

/**
 * Final with a private constructor, so only its static fields are used.
 */
public final class PhotoshopProperties {
    /**
     * Field names are camel case, but most local names here are all lower case; for example,
     * authorsPosition takes ":authorsposition". The suffix text, not the field name, decides the
     * name.
     */
    public static final String authorsPosition = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":authorsposition"});
    public static final String captionWriter = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":captionwriter"});
    public static final String category = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":category"});
    public static final String city = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":city"});
    /**
     * This local name keeps an upper-case M, ":colorMode", and that case is carried into the name
     * as written.
     */
    public static final String colorMode = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":colorMode"});
    public static final String country = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":country"});
    public static final String credit = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":credit"});
    public static final String dateCreated = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":datecreated"});
    public static final String documentAncestors = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":documentancestors"});
    public static final String headline = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":headline"});
    public static final String history = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":history"});
    public static final String iccProfile = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":iccprofile"});
    public static final String instructions = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":instructions"});
    /**
     * Same local name ":source" as DublinCoreProperties.source; the two differ only by prefix,
     * photoshop versus dc.
     */
    public static final String source = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":source"});
    public static final String state = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":state"});
    public static final String supplementalCategories = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":supplementalcategories"});
    public static final String textLayers = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":textlayers"});
    public static final String transmissionReference = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":transmissionreference"});
    public static final String urgency = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":urgency"});
    /**
     * layerName and layerText use lower-case suffixes, like most fields above.
     */
    public static final String layerName = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":layername"});
    public static final String layerText = StringExtensions.concat(new String[]{PhotoshopNamespace.prefix, ":layertext"});

    private PhotoshopProperties() {
        //not called
    }
}
