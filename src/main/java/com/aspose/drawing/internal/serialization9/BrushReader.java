/*
 * Rebuilds a brush object from a serialized node. readBrush looks at the name of the first child
 * under the current scope's root and hands off to one reader per brush kind, and each reader pulls
 * named values through the shared AttributeReader. Every reader fills a single-element result
 * array and returns whether it succeeded; on failure the slot is set to null. Required values are
 * chained with short-circuit &&, and the optional values that follow are applied one by one only
 * when present. Texture image bytes come from the reader's resource table by integer id.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.HatchStyle;
import com.aspose.drawing.drawing2d.WrapMode;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.GradientStop;
import com.aspose.drawing.internal.brushes2.HatchBrush2;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.Path;
import com.aspose.drawing.internal.brushes2.Segment;
import com.aspose.drawing.internal.customdraw.NodeScope;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.StyledPath;

class BrushReader
{
    private static final String transformKey = "Transform";
    private static final String wrapModeKey = "WrapMode";

    /**
     * The position of each name here is the case number used in readBrush, so reordering this list
     * changes which reader runs for a given element name.
     */
    private static final StringIndexMap brushTypeNames = new StringIndexMap("SolidBrush", "TextureBrush", "HatchBrush", "LinearGradientBrush", "PathGradientBrush");

    /**
     * Source of every named value read below, and of the resource table used to look up texture
     * image bytes.
     */
    private final AttributeReader reader;

    public BrushReader(AttributeReader reader)
    {
        this.reader = reader;
    }

    /**
     * Returns true with a brush in result[0] when the node's name is a known brush kind and that
     * kind's reader succeeds; otherwise result[0] is null and false is returned. The current
     * NodeScope's root must have at least one child.
     */
    public boolean readBrush(Brush2[] result)
    {
        // Only the first child is inspected. It is wrapped in its own scope, and the finally block
        // disposes that scope whether the selected reader returns or throws.
        NodeScope child = new NodeScope(NodeScope.getCurrent().getRoot().getChild(0));
        try
        {
            switch (brushTypeNames.indexOf(child.getRoot().getName()))
            {
                case 0:
                    {
                        return readSolidBrush(result);
                    }

                case 1:
                    {
                        return readTextureBrush(result);
                    }

                case 2:
                    {
                        return readHatchBrush(result);
                    }

                case 3:
                    {
                        return readLinearGradientBrush(result);
                    }

                case 4:
                    {
                        return readPathGradientBrush(result);
                    }

                default:
                    {
                        result[0] = null;
                        return false;
                    }

            }

        }
        finally
        {
            child.dispose();
        }
    }

    /**
     * Color is the only value and it is required; if it cannot be read, result[0] is null and
     * false is returned.
     */
    private boolean readSolidBrush(Brush2[] result)
    {
        ArgbColor[] color = new ArgbColor[] {null};
        if (reader.readColor("Color", color))
        {
            result[0] = new PaintBrush(color[0]);
            return true;
        }

        result[0] = null;
        return false;
    }

    /**
     * ResourceId is the only required value. Every later value is optional, and when one is absent
     * the brush keeps its own setting for it.
     */
    private boolean readTextureBrush(Brush2[] result)
    {
        int[] resourceId = new int[] {0};
        if (reader.readInt("ResourceId", resourceId))
        {
            // The id indexes raw image bytes held in the resource table, and those bytes are
            // passed straight to the ImageBrush constructor.
            byte[] value = reader.getResourceTable().getData(resourceId[0]);
            ImageBrush imageBrush = new ImageBrush(value);

            Matrix2[] transform = new Matrix2[] {null};
            if (reader.readMatrix("Transform", transform))
                imageBrush.setSettings(transform[0]);

            int[] wrapMode = new int[] {0};
            if (reader.readEnum("WrapMode", WrapMode.class, wrapMode))
                imageBrush.setMode(wrapMode[0]);

            float[] opacity = new float[] {0};
            if (reader.readFloat("Opacity", opacity))
                imageBrush.setMinimum(opacity[0]);

            // The reader may put a different RectangleF into the array slot, so the slot's value
            // is copied back into the local before use; the bounds are set only if the read
            // reported success.
            RectangleF imageArea = new RectangleF();
            RectangleF[] imageAreaRef = new RectangleF[] {imageArea};
            boolean hasImageArea = reader.readRectangleF("ImageArea", imageAreaRef);
            imageAreaRef[0].CloneTo(imageArea);
            if (hasImageArea)
                imageBrush.setBounds(imageArea);

            ArgbColor[][] colorMap = new ArgbColor[][] {null};
            if (reader.readColorList("ColorMap", colorMap))
                imageBrush.setPaints(colorMap[0]);

            result[0] = imageBrush;
            return true;
        }

        result[0] = null;
        return false;
    }

    /**
     * All three values are required. Because the reads are chained with &&, a failed
     * BackgroundColor read stops the chain and the later values are never read. For example, if
     * BackgroundColor is present but ForegroundColor is absent, flag is false and result[0] is
     * null.
     */
    private boolean readHatchBrush(Brush2[] result)
    {
        ArgbColor[] backgroundColor = new ArgbColor[] {null};
        ArgbColor[] foregroundColor = new ArgbColor[] {null};
        // The starting value 4 is only what the slot holds before the read. It reaches the brush
        // only if every read in the chain, including HatchStyle, returns true.
        int[] hatchStyle = new int[] {4};

        boolean flag = reader.readColor("BackgroundColor", backgroundColor)
            && reader.readColor("ForegroundColor", foregroundColor)
            && reader.readEnum("HatchStyle", HatchStyle.class, hatchStyle);

        ArgbColor background = backgroundColor[0];
        ArgbColor foreground = foregroundColor[0];
        int style = hatchStyle[0];

        if (flag)
        {
            // The arguments go in the order style, foreground, background, which is not the order
            // the values were read in.
            result[0] = new HatchBrush2(style, foreground, background);
            return true;
        }

        result[0] = null;
        return false;
    }

    /**
     * Rectangle, Angle and IsScaled are required, in that order, and they build the gradient.
     * Every later value is an optional override applied after construction.
     */
    private boolean readLinearGradientBrush(Brush2[] result)
    {
        RectangleF rectangle = new RectangleF();
        RectangleF[] rectangleRef = new RectangleF[] {rectangle};
        double[] angle = new double[] {0.0d};
        boolean[] isScaled = new boolean[] {false};

        boolean flag = reader.readRectangleF("Rectangle", rectangleRef)
            && reader.readDouble("Angle", angle)
            && reader.readBoolean("IsScaled", isScaled);

        // Copies whatever RectangleF the reader left in the slot back into the local, because the
        // reader may replace the array element rather than fill in the existing one.
        rectangleRef[0].CloneTo(rectangle);
        double angleValue = angle[0];
        boolean isScaledValue = isScaled[0];

        if (flag)
        {
            Path path = new Path(rectangle, angleValue, isScaledValue);

            PointF[] startPF = new PointF[] {new PointF()};
            PointF[] endPF = new PointF[] {new PointF()};
            // Start and end points are applied as a pair. If StartPoint is read but EndPoint is
            // missing, neither point is set.
            if (reader.readPointF("StartPoint", startPF)
                && reader.readPointF("EndPoint", endPF))
            {
                path.setStartPoint(startPF[0]);
                path.setEndPoint(endPF[0]);
            }

            ArgbColor[] colorBegin = new ArgbColor[] {null};
            if (reader.readColor("StartColor", colorBegin))
                path.setFill(colorBegin[0]);

            // The slot is seeded with the start colour, but setStroke runs only when the EndColor
            // read itself returns true.
            ArgbColor[] colorEnd = new ArgbColor[] {colorBegin[0]};
            if (reader.readColor("EndColor", colorEnd))
                path.setStroke(colorEnd[0]);

            Matrix2[] matrix = new Matrix2[] {null};
            if (reader.readMatrix("Transform", matrix))
                path.setSettings(matrix[0]);

            int[] wrapMode = new int[] {0};
            if (reader.readEnum("WrapMode", WrapMode.class, wrapMode))
                path.setMode(wrapMode[0]);

            // BlendFactors goes to setXValues and BlendPositions goes to setYValues. Each read is
            // independent, so one can be set without the other.
            float[][] blendFactors = new float[][] {null};
            if (reader.readFloatArray("BlendFactors", blendFactors))
                path.setXValues(blendFactors[0]);

            float[][] blendPositions = new float[][] {blendFactors[0]};
            if (reader.readFloatArray("BlendPositions", blendPositions))
                path.setYValues(blendPositions[0]);

            GradientStop[][] interpolations = new GradientStop[][] {null};
            if (reader.readGradientStops("InterpolationColors", interpolations))
                path.setEntries(interpolations[0]);

            result[0] = path;
            return true;
        }

        result[0] = null;
        return false;
    }

    /**
     * Path and CenterPoint are required. The gradient shape is the first child of the read Path
     * element, so that element must have at least one child.
     */
    private boolean readPathGradientBrush(Brush2[] result)
    {
        PointF point = new PointF();
        StyledPath[] element = new StyledPath[] {null};
        PointF[] pointRef = new PointF[] {point};
        boolean flag = reader.readElement("Path", element)
            && reader.readPointF("CenterPoint", pointRef);
        StyledPath node = element[0];
        pointRef[0].CloneTo(point);

        if (flag)
        {
            // getChild(0) is cast to StyledPath, so the first child of the read element must be a
            // StyledPath.
            Segment segment = new Segment((StyledPath)node.getChild(0), point);

            float[][] blendFactors = new float[][] {null};
            if (reader.readFloatArray("BlendFactors", blendFactors))
                segment.setXValues(blendFactors[0]);

            float[][] blendPositions = new float[][] {blendFactors[0]};
            if (reader.readFloatArray("BlendPositions", blendPositions))
                segment.setYValues(blendPositions[0]);

            Matrix2[] matrix = new Matrix2[] {null};
            if (reader.readMatrix("Transform", matrix))
                segment.setSettings(matrix[0]);

            int[] wrapMode = new int[] {0};
            if (reader.readEnum("WrapMode", WrapMode.class, wrapMode))
                segment.setMode(wrapMode[0]);

            ArgbColor[] centerColors = new ArgbColor[] {null};
            if (reader.readColor("CenterColor", centerColors))
                segment.setPaint(centerColors[0]);

            GradientStop[][] interpolations = new GradientStop[][] {null};
            if (reader.readGradientStops("InterpolationColors", interpolations))
                segment.setEntries(interpolations[0]);

            ArgbColor[][] surroundColors = new ArgbColor[][] {null};
            if (reader.readColorList("SurroundColors", surroundColors))
                segment.setPaints(surroundColors[0]);

            // FocusScales uses the same copy-back step as the other value types and is passed to
            // setSecondPoint only when the read succeeds.
            PointF scaleFactors = new PointF();
            PointF[] scaleFactorsRef = new PointF[] {scaleFactors};
            boolean hasFocusScales = reader.readPointF("FocusScales", scaleFactorsRef);
            scaleFactorsRef[0].CloneTo(scaleFactors);
            if (hasFocusScales)
                segment.setSecondPoint(scaleFactors);

            result[0] = segment;
            return true;
        }

        result[0] = null;
        return false;
    }
}
