package com.aspose.drawing.internal.socket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.net.LingerOption;

import org.junit.jupiter.api.Test;

/** The rules of the socket handles that need no peer: which sockets the factory makes, and options. */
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

    @Test
    void lingerOptionIsSetAndReadBack() {
        int[] error = new int[1];
        SocketHandle tcp = SocketFactory.create(2, 1, 6, error);
        tcp.setOptionData(65535, 128, new LingerOption(true, 5), null, 0, error);
        assertEquals(0, error[0]);
        Object[] value = new Object[1];
        tcp.setOptionValues(65535, 128, value, error);
        assertEquals(0, error[0]);
        LingerOption linger = (LingerOption) value[0];
        assertTrue(linger.isEnabled());
        assertEquals(5, linger.getLingerTime());
        tcp.close(error);
    }
}
