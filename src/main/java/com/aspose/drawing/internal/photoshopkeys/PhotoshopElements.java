/*
 * Holds the prefixed property names of the photoshop XMP namespace as string constants, each
 * "photoshop:" followed by a local name; the class has no instances or behaviour, so callers only
 * read these fields.
 */
package com.aspose.drawing.internal.photoshopkeys;

/**
 * Qualified names of the Photoshop XMP schema properties.
 */
public final class PhotoshopElements
{
    /**
     * Holds the DocumentAncestors property name.
     */
    public static final String ANCESTORS = "photoshop:DocumentAncestors";

    public static final String CAPTION_WRITER = "photoshop:CaptionWriter";

    public static final String CATEGORY = "photoshop:Category";

    public static final String CITY = "photoshop:City";

    public static final String COLOR_MODE = "photoshop:ColorMode";

    public static final String COUNTRY = "photoshop:Country";

    public static final String CREDIT = "photoshop:Credit";

    public static final String DATE_CREATED = "photoshop:DateCreated";

    public static final String HEADLINE = "photoshop:Headline";

    public static final String HISTORY = "photoshop:History";

    public static final String ICC_PROFILE = "photoshop:ICCProfile";

    public static final String INSTRUCTIONS = "photoshop:Instructions";

    /**
     * Holds the LayerName property name, paired with LOCALIZED_TEXT_SECOND, which holds LayerText.
     */
    public static final String LOCALIZED_TEXT_FIRST = "photoshop:LayerName";

    public static final String LOCALIZED_TEXT_SECOND = "photoshop:LayerText";

    public static final String SOURCE = "photoshop:Source";

    public static final String STATE = "photoshop:State";

    public static final String SUPPLEMENTAL_CATEGORIES = "photoshop:SupplementalCategories";

    public static final String TRANSMISSION_REFERENCE = "photoshop:TransmissionReference";

    public static final String URGENCY = "photoshop:Urgency";

    /**
     * Holds the TextLayers property name.
     */
    public static final String XML_FRAGMENT = "photoshop:TextLayers";

    private PhotoshopElements()
    {
    }
}
