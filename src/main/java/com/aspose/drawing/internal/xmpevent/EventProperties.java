/*
 * Holds the qualified XMP property names of resource events as static string constants, each built
 * by concatenating the "stEvt" prefix with a colon and local name, such as "stEvt:action".
 */
package com.aspose.drawing.internal.xmpevent;

import com.aspose.drawing.internal.uri.StringExtensions;

/**
 * Qualified XMP property names of resource events.
 */
public final class EventProperties {
    private EventProperties() {
    }

    /**
     * The prefix is written out as a literal rather than read from EventNamespace.namespace, so
     * the two must be kept equal by hand.
     */
    public static final String action = StringExtensions.concat(new String[]{"stEvt", ":action"});
    public static final String changed = StringExtensions.concat(new String[]{"stEvt", ":changed"});
    public static final String instanceId = StringExtensions.concat(new String[]{"stEvt", ":instanceID"});
    public static final String parameters = StringExtensions.concat(new String[]{"stEvt", ":parameters"});
    public static final String softwareAgent = StringExtensions.concat(new String[]{"stEvt", ":softwareAgent"});
    public static final String when = StringExtensions.concat(new String[]{"stEvt", ":when"});
}
