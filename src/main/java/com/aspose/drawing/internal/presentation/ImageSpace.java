package com.aspose.drawing.internal.presentation;

/**
 * The image space setting that pdfwriter.PdfOptions carries through getImageSpace and
 * setImageSpace. No code reads any member of it, so it holds none: it is the type of that
 * setting alone.
 */
public class ImageSpace
{
}
