package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.pak.PakEntry;
import com.aspose.drawing.internal.pak.PakReader;
import com.aspose.drawing.internal.pak.ResourceLoader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Subclasses name one resource; every properties entry in it is searched for a key.
 */
abstract class PropertyLookup {

    /**
     * Abstract method to get resource base name
     * @return String value of resource base
     */
    public abstract String getResourceBase();

    /**
     * Abstract method to get resource name
     * @return String value of resource name
     */
    public abstract String getResourceName();

    /**
     * Method to look up a property value in the properties entries of the resource
     * @param propertyName String value of property name
     * @return String value of property, or an empty string if it is not found
     */
    public String lookupProperty(String propertyName) {
        // Entries are searched in the order read, and the first entry holding the key wins.
        for (PakEntry entry : PakReader.readEntries(ResourceLoader.openResource(getResourceBase(), getResourceName()))) {
            Properties properties = new Properties();
            try {
                properties.load(entry.getStream().toInputStream());
            } catch (IOException e) {
                // A stream that fails to load leaves its properties empty or partial, and the
                // search moves on.
                e.printStackTrace();
            }
            for (Enumeration i = properties.keys(); i.hasMoreElements(); ) {
                String name = (String) i.nextElement();
                if (name.equals(propertyName)) {
                    return properties.getProperty(name);
                }
            }
        }
        // Also reached when propertyName is null, since no key equals null.
        return "";
    }
}
