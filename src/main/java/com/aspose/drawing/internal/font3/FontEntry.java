/*
 * Mutable record for one font face: its family name, full name, the FontSource it came from and a
 * preferred flag. FontResolver keys these entries by full name, lets a preferred entry replace an
 * earlier one, and groups faces by family name.
 */
package com.aspose.drawing.internal.font3;

class FontEntry
{
    private String familyName ;
    private String fullName ;

    private FontSource source ;

    private boolean preferred ;

    FontEntry(String familyName, String fullName) {
        this.familyName = familyName;
        this.fullName = fullName;
    }

    String getFamilyName() {
        return familyName;
    }


    void setFamilyName(String value) {
        familyName = value;
    }


    String getFullName() {
        return fullName;
    }


    void setFullName(String value) {
        fullName = value;
    }


    FontSource getSource() {
        return source;
    }


    void setSource(FontSource value) {
        source = value;
    }


    boolean isPreferred() {
        return preferred;
    }


    void setPreferred(boolean value) {
        preferred = value;
    }
}
