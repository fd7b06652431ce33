/*
 * Registers node type names with integer values and mirrors them as int constants; the class
 * cannot be instantiated.
 */
package com.aspose.drawing.internal.network;

public final class NodeType extends com.aspose.drawing.system.Enum {
    static {
        register(new SimpleEnum(NodeType.class, Integer.class) {{
            // Unknown is 0, and each other value is a single bit: 1, 2, 4 and 8.
            addConstant("Unknown", 0);
            addConstant("Broadcast", 1);
            addConstant("Peer2Peer", 2);
            addConstant("Mixed", 4);
            addConstant("Hybrid", 8);
        }});
    }

    public static final int UNKNOWN = 0;
    public static final int BROADCAST = 1;
    public static final int PEER2PEER = 2;
    public static final int MIXED = 4;
    public static final int HYBRID = 8;

    private NodeType() {
    }
}
