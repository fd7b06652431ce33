/*
 * Maps ICMP result names to integer codes twice: once through the registered SimpleEnum, and again
 * as plain int constants that callers can compare and switch on. The class cannot be instantiated;
 * it exists only for these values and the registration run in its static block.
 */
package com.aspose.drawing.internal.network;

public final class IcmpStatus extends com.aspose.drawing.system.Enum {
    static {
        // The static block runs when the class is first initialized and registers each name with
        // its Integer value, so the name table and the int constants below must be edited together
        // whenever a code is added or changed.
        register(new SimpleEnum(IcmpStatus.class, Integer.class) {{
            // Unknown uses -1, below Success at 0; the remaining codes lie between 11002 and 11045
            // and skip some numbers, such as 11011 and 11017.
            addConstant("Unknown", -1);
            addConstant("Success", 0);
            addConstant("DestinationNetworkUnreachable", 11002);
            addConstant("DestinationHostUnreachable", 11003);
            addConstant("DestinationProhibited", 11004);
            addConstant("DestinationProtocolUnreachable", 11004);
            addConstant("DestinationPortUnreachable", 11005);
            addConstant("NoResources", 11006);
            addConstant("BadOption", 11007);
            addConstant("HardwareError", 11008);
            addConstant("PacketTooBig", 11009);
            addConstant("TimedOut", 11010);
            addConstant("BadRoute", 11012);
            addConstant("TtlExpired", 11013);
            addConstant("TtlReassemblyTimeExceeded", 11014);
            addConstant("ParameterProblem", 11015);
            addConstant("SourceQuench", 11016);
            addConstant("BadDestination", 11018);
            addConstant("DestinationUnreachable", 11040);
            addConstant("TimeExceeded", 11041);
            addConstant("BadHeader", 11042);
            addConstant("UnrecognizedNextHeader", 11043);
            addConstant("IcmpError", 11044);
            addConstant("DestinationScopeMismatch", 11045);


        }});
    }

    /**
     * Each constant repeats the value registered for the same name above; code that stores an ICMP
     * status as an int compares against these.
     */
    public static final int UNKNOWN = -1;
    public static final int SUCCESS = 0;
    public static final int DESTINATION_NETWORK_UNREACHABLE = 11002;
    public static final int DESTINATION_HOST_UNREACHABLE = 11003;
    public static final int DESTINATION_PROHIBITED = 11004;
    public static final int DESTINATION_PROTOCOL_UNREACHABLE = 11004;
    public static final int DESTINATION_PORT_UNREACHABLE = 11005;
    public static final int NO_RESOURCES = 11006;
    public static final int BAD_OPTION = 11007;
    public static final int HARDWARE_ERROR = 11008;
    public static final int PACKET_TOO_BIG = 11009;
    public static final int TIMED_OUT = 11010;
    public static final int BAD_ROUTE = 11012;
    public static final int TTL_EXPIRED = 11013;
    public static final int TTL_REASSEMBLY_TIME_EXCEEDED = 11014;
    public static final int PARAMETER_PROBLEM = 11015;
    public static final int SOURCE_QUENCH = 11016;
    public static final int BAD_DESTINATION = 11018;
    public static final int DESTINATION_UNREACHABLE = 11040;
    public static final int TIME_EXCEEDED = 11041;
    public static final int BAD_HEADER = 11042;
    public static final int UNRECOGNIZED_NEXT_HEADER = 11043;
    public static final int ICMP_ERROR = 11044;
    public static final int DESTINATION_SCOPE_MISMATCH = 11045;

    private IcmpStatus() {
    }
}
