/*
 * Walks a tree of slide objects as a visitor and passes each one to a ContentBuilder, mostly into
 * its current layer. Page and canvas nodes open and close builder scopes in visit and endVisit
 * pairs. Text runs go in as text, or when isFilled says so are turned into glyph paths inside a
 * new canvas. Five field-like node types are turned into drawable objects by an AppearanceRenderer
 * when the builder's options are enabled, and those objects are walked by this same visitor. The
 * builder shares the resources package that getResources exposes.
 */
package com.aspose.drawing.internal.pdf.appearance;

import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.encoding2.ElementProperties;
import com.aspose.drawing.internal.encoding2.IndexedName;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.metafile4.TilingBrushFactory;
import com.aspose.drawing.internal.hw.OpcPackage;
import com.aspose.drawing.internal.pathmodel.LabeledPoint;
import com.aspose.drawing.internal.pathmodel.Marker;
import com.aspose.drawing.internal.pathmodel.NamedPoint;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.ShapeVisitor;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TextAnchor;
import com.aspose.drawing.internal.pathmodel.TextBlock;
import com.aspose.drawing.internal.pathmodel.TextBox;
import com.aspose.drawing.internal.pathmodel.TextField;
import com.aspose.drawing.internal.pathmodel.TextRun;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.system.collections.Generic.IGenericList;

public class ContentRenderer extends ShapeVisitor {
    /**
     * Handed to every Slide.transform call, so it is shared across all slides in one render.
     */
    private final TilingBrushFactory state;
    private final OpcPackage resources;
    private final ContentBuilder builder;
    /**
     * Turns field-like nodes into objects that are then visited here. It is built with the same
     * print settings as the builder.
     */
    private final AppearanceRenderer visitor;

    private String name;

    public ContentRenderer(ElementProperties properties, PrintSettings printSettings) {
        this.state = new TilingBrushFactory();
        this.resources = new OpcPackage();
        this.builder = new ContentBuilder(this.resources);
        this.builder.setProperties(properties);
        this.builder.setPrintSettings(printSettings);
        this.visitor = new AppearanceRenderer(printSettings);
    }

    /**
     * The object calls back the visit overload that matches its type.
     */
    public void accept(SlideObject slideObject) {
        slideObject.accept(this);
    }

    public void flush() {
        builder.flush();
    }

    @Override
    public void visit(PageSize pageSize) {
        // The page size is set twice, first from width and height and then from the size object.
        builder.setPageSize(pageSize.getWidth(), pageSize.getHeight());
        builder.setPageSize(pageSize.getSize());
    }

    @Override
    public void endVisit(PageSize pageSize) {
        // Closes the page that visit(PageSize) opened.
        builder.endPage();
    }

    @Override
    public void visit(TransformedCanvas canvas) {
        // Each canvas opened here is closed by endVisit on the same node.
        builder.getCurrentLayer().beginCanvas(canvas);
    }

    @Override
    public void endVisit(TransformedCanvas canvas) {
        builder.getCurrentLayer().endCanvas();
    }

    @Override
    public void visit(TextRun textRun) {
        // Runs for which isFilled is false are added as plain text with no path conversion.
        boolean filled = isFilled(textRun);
        if (!filled) {
            builder.getCurrentLayer().addTextRun(textRun);
            return;
        }

        // Otherwise the text is drawn as glyph paths inside a canvas
        TransformedCanvas canvas = new TransformedCanvas();
        StyledPath path = StyledPath.fromText(textRun.getText(), textRun.getFont(), textRun.getOutline(), textRun.getLineEdge());

        canvas.setTransform(textRun.getTransform());
        // With no matrix holder, a fresh Matrix2 is used so the translate below has a matrix to
        // act on.
        if (textRun.getMatrixHolder() == null) {
            canvas.setMatrix(new Matrix2());
        } else {
            canvas.setMatrix(textRun.getMatrixHolder().getMatrix());
        }
        // Moves the glyphs so their top sits one font height above the location's y. Example:
        // origin x 10, location y 50 and font height 12 translate by (10, 38).
        canvas.getMatrix().translate(textRun.getOrigin().getX(), textRun.getLocation().getY() - textRun.getFont().getHeight(), 1);

        canvas.setTransform(textRun.getHyperlink());
        canvas.setFilled(textRun.isFilled());
        for (int i = 0; i < path.size(); i++)
            canvas.addSegment(path.getSegment(i));

        // Sends the new canvas back through this visitor, so it takes the same canvas handling as
        // canvases in the input.
        canvas.accept(this);
    }

    /**
     * True if the end edge has a nonzero style, or the outline has a nonzero line style, or the
     * end edge exists with a non-empty end color while the outline is absent or the start color is
     * empty.
     */
    private boolean isFilled(TextRun textRun) {
        return ((textRun.getLineEdge() != null && textRun.getLineEdge().getEndEdge() != null
                && textRun.getLineEdge().getEndEdge().getEdgeStyle() != 0)
                || (textRun.getOutline() != null && textRun.getOutline().getLineStyle() != 0)
                || (((textRun.getOutline() == null || ArgbColor.isEqual(textRun.getStartEdge(), ArgbColor.getEmpty()))
                && (textRun.getLineEdge() != null && textRun.getLineEdge().getEndEdge() != null
                && ArgbColor.isNotEqual(textRun.getEndEdge(), ArgbColor.getEmpty())))));
    }

    @Override
    public void visit(StyledPath styledPath) {
        builder.getCurrentLayer().addPath(styledPath);
    }

    @Override
    public void endVisit(StyledPath styledPath) {
        builder.getCurrentLayer().endPath();
    }

    @Override
    public void visit(Slide slide) {
        // transform may return null, and then nothing is added to the layer.
        Slide transformed = slide.transform(this, state, false, builder
                .getState()
                .isFlattened());
        if (transformed != null)
            builder.getCurrentLayer().addImage(transformed);
    }

    @Override
    public void visit(NamedPoint namedPoint) {
        builder.addNamedPoint(namedPoint);
    }

    @Override
    public void visit(LabeledPoint labeledPoint) {
        builder.addLabeledPoint(labeledPoint);
    }

    @Override
    public void visit(TextField textField) {
        // When options are disabled, field-like nodes are dropped entirely. The same check guards
        // the four visits below.
        if (!builder.getState().getOptions().isEnabled())
            return;

        visitor.renderText(textField).accept(this);
    }

    @Override
    public void visit(Marker marker) {
        if (!builder.getState().getOptions().isEnabled())
            return;

        visitor.renderPushButton(marker).accept(this);
    }

    @Override
    public void visit(TextBox textBox) {
        if (!builder.getState().getOptions().isEnabled())
            return;

        visitor.renderComboBox(textBox).accept(this);
    }

    @Override
    public void visit(TextAnchor textAnchor) {
        if (!builder.getState().getOptions().isEnabled())
            return;

        visitor.renderRadioButton(textAnchor).accept(this);
    }

    @Override
    public void visit(TextBlock textBlock) {
        if (!builder.getState().getOptions().isEnabled())
            return;

        visitor.renderStaticText(textBlock).accept(this);
    }

    public OpcPackage getResources() {
        return this.resources;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Comes straight from the builder, so it reflects whatever the builder holds when this is
     * called.
     */
    public IGenericList<IndexedName> getLayers() {
        return builder.getLayers();
    }
}
