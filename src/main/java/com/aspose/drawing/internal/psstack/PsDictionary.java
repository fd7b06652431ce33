/*
 * Declares no members of its own, so instances hold no state.
 */
package com.aspose.drawing.internal.psstack;

public class PsDictionary {

}
