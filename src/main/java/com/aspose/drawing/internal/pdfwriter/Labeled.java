/*
 * Gives an object a text label that callers read through getLabel.
 */
package com.aspose.drawing.internal.pdfwriter;

interface Labeled {
    String getLabel();
}
