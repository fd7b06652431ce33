/*
 * Checks that setting the title on a Dublin Core namespace adds dc:title and leaves the dc:subject
 * array that was set before it unchanged.
 */
package com.aspose.drawing.internal.dublincore;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Dublin Core properties set on the XMP namespace. */
class DublinCoreNamespaceTest
{
    @Test
    void setTitleStoresTheTitleAndLeavesTheSubjects()
    {
        DublinCoreNamespace namespace = new DublinCoreNamespace();
        namespace.setSubjects(new String[] {"maps"});
        namespace.setTitle("Annual report");

        assertTrue(namespace.containsAttribute("dc:title"));
        // getAttribute returns a plain object, so the cast is needed before the arrays are
        // compared.
        assertArrayEquals(new String[] {"maps"}, (String[]) namespace.getAttribute("dc:subject"));
    }
}
