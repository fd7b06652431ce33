/*
 * Models one PDF page with fixed width and height, owning a content stream that receives all
 * drawing operators. Drawing calls from the path-model renderer go through a text writer, a path
 * writer and a graphics renderer that share this stream; each call that draws graphics first ends
 * any open text block. Items with content or formatting are wrapped in a graphics save/restore
 * pair with an optional clip path. Links and bookmarks become link annotations, named destinations
 * and outlines in shared context tables. Writing emits the page dictionary, then the content
 * stream object.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.StreamSupplier;
import com.aspose.drawing.internal.pathmodel.BezierSegment;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.FormattedItem;
import com.aspose.drawing.internal.pathmodel.Hyperlink;
import com.aspose.drawing.internal.pathmodel.LabeledPoint;
import com.aspose.drawing.internal.pathmodel.LayoutHelper;
import com.aspose.drawing.internal.pathmodel.NamedPoint;
import com.aspose.drawing.internal.pathmodel.PolyLineSegment;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TextRun;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.internal.pathmodel.VisitException;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.pdf.action.Action;
import com.aspose.drawing.system.io.Stream;

public class PdfPage extends PdfObject 
{
    private final float                        width;

    private final float                        height;

    private final ContentStream                contents;

    private final PathWriter  pathWriter;

    private final TextContentWriter            graphicsWriter;

    private final GraphicsRenderer             imageWriter;

    private StringList                         annotations;

    public PdfPage(PdfContext context, float w, float h) 
    {
        super(context);
        this.width = w;
        this.height = h;
        this.contents = new ContentStream(context);
        this.pathWriter = new PathWriter(contents);
        this.graphicsWriter = new TextContentWriter(context, contents);
        this.imageWriter = new GraphicsRenderer(context, context.getDocumentSettings(), this.contents);
        // Resetting first means the y-flip below starts from a clean state for this page instead
        // of adding to the previous page's transform.
        context.getDestinationTable().resetState();
        // The matrix flips the y axis and shifts it by the page height, so the model's top-left
        // origin matches PDF's bottom-left origin. Destinations and annotation rectangles are
        // later mapped through this same table.
        context.getDestinationTable().concatMatrix(new Matrix2(1, 0, 0, -1, 0, height), this.contents);
        // add a destination pointing to this page
        XyzDestination destination = this.createDestination(PointF.getEmpty());
        // The page number is the current kid count plus one, so it is correct only while this page
        // has not yet been added to the pages tree.
        context.getAnnotations().addPageDestination(context.getPagesTree().getKidCount() + 1, destination);
    }

    /**
     * Builds the PDF painting operator for a figure. Brush and pen give "b" (closed) or "B"; brush
     * alone gives "f"; pen alone gives "s" or "S". Fill mode 0 adds "*" for the even-odd rule. For
     * example, a closed path with both brush and pen and fill mode 0 gives "b*". With neither, the
     * result is an empty string.
     */
    private static String buildPathOperator(StyledPath canvas)
    {
        TextBuilder tb = new TextBuilder();
        if (canvas.getBrush() != null && canvas.getPen() != null)
        {
            tb.append(canvas.isClosed() ? "b" : "B");
            if (canvas.getFillMode() == 0)
            {
                tb.append("*");
            }
        }
        else if (canvas.getBrush() != null)
        {
            tb.append("f");
            if (canvas.getFillMode() == 0)
            {
                tb.append("*");
            }
        }
        else if (canvas.getPen() != null)
        {
            tb.append(canvas.isClosed() ? "s" : "S");
        }
        return tb.toString();
    }

    // This method flushes buffered text content to output stream
    public void flushGraphics()
    {
        this.graphicsWriter.endText();
    }

    public void clip(FormattedItem text) 
    {
        this.graphicsWriter.endText();
        this.beginClip(text, false);
    }

    public void drawShape(TransformedCanvas text)
    {
        // Pairs with the beginClip written by clip; both pass false, so they save and restore
        // under the same condition.
        this.endClip(text, false);
        if (text.getTransform() != null)
        {
            this.addLinkAnnotation(text.getTransform());
        }
    }

    public void drawGroup(TextRun run) 
    {
        // The text and its link annotation are written inside the clip, so the annotation bounds
        // use the transform in force inside it.
        this.beginClip(run, false);
        this.graphicsWriter.writeText(run);
        if (run.getHyperlink() != null)
        {
            this.addLinkAnnotation(run.getHyperlink());
        }
        this.endClip(run, false);
    }

    /**
     * Sets up paint state before the figure's path is built. The call order is paintFigure, then
     * startFigure, the append calls, closeFigure, and finally finishFigure, which writes the
     * painting operator.
     */
    public void paintFigure(StyledPath canvas) 
    {
        this.graphicsWriter.endText();

        if (canvas.getPen() != null)
        {
            VisitException[] exc = new VisitException[]{null};
            // If the pen's compound array cannot be handled, the error handler decides. With no
            // handler set, the figure goes on and the error is ignored; a handler returning false
            // causes the exception to be thrown.
            boolean paintHandled = this.context.getPageState().checkCompoundArray(canvas.getPen(), exc);
            if (!paintHandled)
            {
                paintHandled = this.context.getOptions().getErrorHandler() == null
                        || this.context.getOptions().getErrorHandler().handle(exc[0]);
            }
            VisitException paintException = exc[0];
            if (!paintHandled)
            {
                throw paintException;
            }
        }

        // Required when the figure has formatting; finishFigure computes the same flag, so its
        // restore matches this save.
        this.beginClip(canvas, LayoutHelper.hasFormatting(canvas));

        if (canvas.getBrush() != null)
        {
            this.imageWriter.setPaint(canvas.getBrush(), false, canvas.getMatrix());
        }
        if (canvas.getPen() != null)
        {
            try
            {
                this.imageWriter.writeStrokeStyle(canvas.getPen());
            } catch (VisitException ex)
            {
                if (this.context.getOptions().getErrorHandler() != null)
                {
                    boolean handled = this.context.getOptions().getErrorHandler().handle(ex);
                    if (!handled)
                    {
                        throw ex;
                    }
                }
                else
                {
                    throw ex;
                }
            }
        }
    }

    public void finishFigure(StyledPath canvas)
    {
        this.contents.writeOperator(buildPathOperator(canvas));
        if (canvas.getTransform() != null)
        {
            this.addLinkAnnotation(canvas.getTransform());
        }
        // Comes after the painting operator, so the figure is painted with the clip and transform
        // set up in paintFigure.
        this.endClip(canvas, LayoutHelper.hasFormatting(canvas));
    }

    public void startFigure(ClosedPath path)
    {
        this.pathWriter.visit(path);
    }

    public void closeFigure(ClosedPath path)
    {
        this.pathWriter.endVisit(path);
    }

    public void appendPolyline(PolyLineSegment polyLine)
    {
        this.pathWriter.visit(polyLine);
    }

    public void appendCurve(BezierSegment curve) 
    {
        this.pathWriter.visit(curve);
    }

    public void drawImage(Slide image)
    {
        this.graphicsWriter.endText();
        RectangleF bounds = image.getBounds();
        // External Rectangle, we have to restore a source RectangleF, as we defined it by using margins values.
        if (!RelativeMargins.isNullOrZero(image.getHyperlink()))
        {
            bounds = image.getHyperlink().restoreRectangleF(bounds);
        }
        this.imageWriter.drawImage(image.getData(), image.getHyperlink(), bounds, image.getClickAction(), true, image);
        if (image.getEffects() != null)
        {
            this.addLinkAnnotation(image.getEffects());
        }
    }

    public final void drawImageData(Slide image, byte[][] data)
    {
        this.graphicsWriter.endText();
        RectangleF bounds = image.getBounds();
        // External Rectangle, we have to restore a source RectangleF, as we defined it by using margins values.
        if (!RelativeMargins.isNullOrZero(image.getHyperlink()))
        {
            bounds = image.getHyperlink().restoreRectangleF(bounds);
        }
        this.imageWriter.drawImageParts(data, image.getHyperlink(), bounds, image.getClickAction(), true, image);
        if (image.getEffects() != null)
        {
            this.addLinkAnnotation(image.getEffects());
        }
    }

    public final void drawImageStream(int imgFrameIndex, Size frameSize, SizeF cropRate, StreamSupplier<Stream> streamSupplier, StreamSupplier<Stream> alphaMaskSupplier)
    {
        this.graphicsWriter.endText();
        this.imageWriter.drawForm(imgFrameIndex, frameSize, cropRate, streamSupplier, alphaMaskSupplier);
    }

    /** 
     Adds reference to annotation to the page

     @param field the annotation whose reference is added
    */
    void addAnnotationRef(FormField field) 
    {
        this.getAnnotations().addItem(field.getReference());
    }

    @Override
    public void write(PdfWriter2 writer) 
    {
        // The /Contents entry already holds the stream's reference, so the stream object can
        // follow the page object.
        this.writePage(writer);
        this.contents.write(writer);
    }

    private void writePage(PdfWriter2 writer) 
    {
        writer.beginObject(this);

        writer.beginDictionary();

        writer.writePair("/Type", "/Page");
        writer.writePair("/Parent", this.context.getPagesTree().getReference());

        writer.writePair("/Contents", this.contents.getReference());

        writer.writeRectEntry("/MediaBox", new RectangleF(0, 0, this.width, this.height));

        // The transparency group is left out for PDF/A output.
        if (!context.isPdfA())
            writer.writePair("/Group", "<</Type/Group/S/Transparency/CS/DeviceRGB>>");

        // annotation references are written as an array
        if (this.annotations != null)
        {
            writer.writeRaw("/Annots");
            this.annotations.writeTo(writer);
        }

        writer.endDictionary();

        writer.endObject();
    }

    /**
     * Begins clipping
     *
     * @param clipItem the item that defines the clipping
     * @param required whether clipping is applied regardless of formatting
     */
    private void beginClip(FormattedItem clipItem, boolean required)
    {
        // Does nothing unless the item has content or clipping is required. endClip checks the
        // same condition, so each save gets exactly one restore.
        if (required || LayoutHelper.hasContent(clipItem))
        {
            // Text is closed first because a graphics state save must not appear inside an open
            // text block.
            this.graphicsWriter.endText();
            this.context.getDestinationTable().saveState(this.contents);
            if (LayoutHelper.hasTextContent(clipItem))
            {
                this.context.getDestinationTable().concatMatrix(clipItem.getMatrix(), this.contents);
            }
            if (LayoutHelper.hasCharacterFormat(clipItem))
            {
                // A separate PathWriter keeps the page writer's move-to flag intact if a figure is
                // in progress.
                PathWriter pathWriter = new PathWriter(this.contents);
                StyledPath path = clipItem.getCharFormat();
                // A non-identity matrix is applied to a copy, so the item's own path is not
                // changed. "W n" then sets the clip with the nonzero rule and ends the path
                // without painting it.
                if (path.getMatrix() != null && !path.getMatrix().isIdentity())
                {
                    path = path.copy();
                    path.applyTransform2(path.getMatrix());
                }
                path.accept(pathWriter);
                this.contents.writeOperator("W n");
            }
        }
    }

    /**
     * Ends clipping
     *
     * @param graphics the item whose clipping ends
     * @param required whether clipping is ended regardless of formatting
     */
    private void endClip(FormattedItem graphics, boolean required)
    {
        if (required || LayoutHelper.hasContent(graphics))
        {
            this.graphicsWriter.endText();
            this.context.getDestinationTable().restoreState(this.contents);
        }
    }

    /**
     * Adds a link annotation object to the page
     *
     * @param hyperlink the source data for the annotation
     */
    private void addLinkAnnotation(Hyperlink hyperlink)
    {
        // The rectangle goes through the destination table's current transform, so the result
        // depends on the save/restore level at the time of the call.
        RectangleF pdfBounds = this.context.getDestinationTable().transformRect(hyperlink.getBounds());
        Action action = Action.parse(hyperlink);
        LinkAnnotation annot = new LinkAnnotation(this.context, pdfBounds, action);

        // write a reference to annotation as page property
        this.getAnnotations().addItem(annot.getReference());

        // register the annotation so that it is written to the document
        this.context.getAnnotations().addAnnotation(annot);
    }

    public void drawGlyphs(NamedPoint bm)
    {
        // register a named destination at the bookmark location
        XyzDestination destination = this.createDestination(bm.getLocation());

        // A named destination is added for every bookmark; an outline entry is added only when the
        // depth limit is positive and the bookmark is not hidden.
        this.context.getAnnotations().addNamedDestination(bm.getText(), destination);

        int depthLimit = this.context.getOptions().getOutlineDepth();
        if (depthLimit > 0 && !bm.isHidden())
        {
            this.context.getOutlines().addOutline(bm.getText(), depthLimit, destination);
        }
    }

    public void drawTextRun(LabeledPoint dest)
    {
        XyzDestination XYZDestination = this.createDestination(dest.getLocation());

        int maxLevel = this.context.getOptions().getMaxOutlineLevel();
        // With a max level of 3, indexes 0, 1 and 2 get outline entries; index 3 and above get
        // only the destination.
        if (dest.getIndex() < maxLevel)
        {
            this.context.getOutlines().addOutline(dest.getLabel(), dest.getIndex(), XYZDestination);
        }
    }

    private XyzDestination createDestination(PointF location)
    {
        // Maps the model point through the current transform. Right after construction, that
        // transform is the page's y-flip.
        PointF point = this.context.getDestinationTable().transformPoint(location);
        return new XyzDestination(this.getReference(), point);
    }

    public float getWidth()
    {
        return this.width;
    }

    public float getHeight()
    {
        return this.height;
    }

    private StringList getAnnotations()
    {
        if (this.annotations == null)
        {
            this.annotations = new StringList();
        }
        return this.annotations;
    }
}
