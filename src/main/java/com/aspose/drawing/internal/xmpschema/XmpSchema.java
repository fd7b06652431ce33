/*
 * Groups properties for one prefix and namespace URI and is itself an XMP value. setProperty adds
 * or replaces entries in a dictionary whose keys compare case-insensitively. toXmpString walks
 * that dictionary and formats each entry with a non-null value, using its key, its value and the
 * character code 10. It then disposes the iterator if the iterator is Disposable.
 */
package com.aspose.drawing.internal.xmpschema;

import com.aspose.drawing.internal.xmpvalue.XmpValueBase;

public class XmpSchema extends XmpValueBase {
    /**
     * Subclasses can read and write this map directly. Keys use ordinal case-insensitive
     * comparison, so Title and title are the same entry.
     */
    protected final
    com.aspose.drawing.system.collections.Generic.Dictionary<String, Object>
    properties;
    private final String prefix;
    private final String namespaceUri;

    public XmpSchema(String prefix, String namespaceUri) {
        // Both prefix and namespace URI must be non-empty, and the dictionary is created only
        // after both checks pass.
        if (com.aspose.drawing.internal.uri.StringFormatter.isNullOrEmpty(prefix)) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("prefix");
        }

        if (com.aspose.drawing.internal.uri.StringFormatter.isNullOrEmpty(namespaceUri)) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("namespaceUri");
        }

        this.prefix = prefix;
        this.namespaceUri = namespaceUri;
        this.properties = new com.aspose.drawing.system.collections.Generic.Dictionary<String, Object>(
                com.aspose.drawing.internal.uri.StringComparer.getOrdinalIgnoreCase());
    }

    public String getPrefix() {
        return prefix;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public void setProperty(String propertyName, Object value) {
        // Checks containsKey first, so a new key is added and an existing key in any letter case
        // has its value replaced.
        if (!properties.containsKey(propertyName)) {
            properties.addItem(propertyName, value);
        } else {
            properties.set_Item(propertyName, value);
        }
    }

    @Override
    public String toXmpString() {
        com.aspose.drawing.internal.encoding3.TextBuilder sb = new com.aspose.drawing.internal.encoding3.TextBuilder();
        java.util.Iterator<?> iterator = properties.iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.drawing.system.collections.Generic.KeyValuePair<String, Object> propertyInfo =
                        (com.aspose.drawing.system.collections.Generic.KeyValuePair<String, Object>) iterator.next();
                // Entries with null values are skipped, so setProperty(name, null) keeps the key
                // but produces no output.
                if (propertyInfo.getValue() != null) {
                    sb.appendFormat("", new Object[]{propertyInfo.getKey(), propertyInfo.getValue(),
                                                     (char) 10});
                }
            }
        } finally {
            // Runs even if formatting throws, and disposes the iterator only when it implements
            // Disposable.
            if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(iterator,
                                                                            com.aspose.drawing.internal.uri.Disposable.class)) {
                ((com.aspose.drawing.internal.uri.Disposable) iterator).dispose();
            }
        }

        return sb.toString();
    }
}
