/*
 * Single-method callback that receives one Triple value per invocation.
 */
package com.aspose.drawing.internal.encoding2;

public interface Callback
{
    void invoke(Triple value);
}
