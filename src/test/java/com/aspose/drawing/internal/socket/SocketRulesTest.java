package com.aspose.drawing.internal.socket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The rules of the socket handles that need no peer: which sockets the factory makes */
class SocketRulesTest {

    @Test
    void factoryRefusesUnsupportedSocketKinds() {
        int[] error = new int[1];
        assertNull(SocketFactory.create(23, 1, 6, error));
        assertEquals(10044, error[0]);
        SocketHandle udp = SocketFactory.create(2, 2, 17, error);
        assertEquals(0, error[0]);
        assertTrue(udp instanceof UdpSocketImpl);
        udp.close(error);
    }
}
