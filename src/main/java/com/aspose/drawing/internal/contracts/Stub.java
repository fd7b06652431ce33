/*
 * Exposes a static run method whose empty body makes each call a no-op.
 */
package com.aspose.drawing.internal.contracts;

public class Stub {
    public static void run() {

    }
}
