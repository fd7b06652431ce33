/*
 * Checks how HttpPrefix splits a listener prefix into the secure flag, host, port and path, and
 * which prefixes validate rejects.
 */
package com.aspose.drawing.internal.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

import org.junit.jupiter.api.Test;

/** The rules of a listener prefix: how it is checked and split into host, port and path. */
class HttpPrefixTest {

    @Test
    void prefixWithPortSplitsIntoHostPortAndPath() {
        HttpPrefix prefix = new HttpPrefix("https://example.test:8443/app/");
        assertTrue(prefix.isSecure());
        assertEquals("example.test", prefix.getHost());
        assertEquals(8443, prefix.getPort());
        // The path "/app/" comes back without its trailing slash.
        assertEquals("/app", prefix.getPath());
    }

    @Test
    void prefixWithoutPortTakesTheSchemesPort() {
        HttpPrefix prefix = new HttpPrefix("http://example.test/");
        // With no port in the prefix, http gives 80, and the root path stays "/".
        assertEquals(80, prefix.getPort());
        assertEquals("/", prefix.getPath());
    }

    @Test
    void validateRefusesMalformedPrefixes() {
        // The cases rejected: the ftp scheme, a port above 65535, no path after the port, and a
        // path without a trailing slash.
        assertThrows(ArgumentException.class, () -> HttpPrefix.validate("ftp://example.test/"));
        assertThrows(ArgumentException.class, () -> HttpPrefix.validate("http://example.test:70000/"));
        assertThrows(ArgumentException.class, () -> HttpPrefix.validate("http://example.test:80"));
        assertThrows(ArgumentException.class, () -> HttpPrefix.validate("http://example.test/app"));
        // A prefix with a valid port and a path ending in a slash passes without throwing.
        HttpPrefix.validate("http://example.test:8080/app/");
    }
}
