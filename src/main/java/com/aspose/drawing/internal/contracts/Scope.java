/*
 * Empty class; TraceSpan keeps a reference to one as its scope.
 */
package com.aspose.drawing.internal.contracts;

public class Scope {

}
