package com.aspose.drawing.internal;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.drawing2d.RegionData;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.codec.Crc32;
import com.aspose.drawing.internal.raster2.FloatRectangle;
import com.aspose.drawing.internal.raster2.IntRect;
import com.aspose.drawing.internal.raster2.PathData;
import com.aspose.drawing.internal.raster2.Region2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the integer regions that RegionBase holds and the binary region data of
 * RegionData: a little-endian block of the data size (the bytes after the first eight), a CRC-32
 * of the bytes after it, the version 0xDBC01002, the count of combining nodes, then the node
 * tree in prefix order (an operation node is followed by its two operands).
 */
public final class RegionHelper {
    private static final int VERSION = 0xDBC01002;
    private static final int NODE_RECT = 0x10000000;
    private static final int NODE_PATH = 0x10000001;
    private static final int NODE_EMPTY = 0x10000002;
    private static final int NODE_INFINITE = 0x10000003;
    private static final int OP_UNION = 2;

    private RegionHelper() {
    }

    /**
     * The smallest integer rectangle that covers the float rectangle: left and top are floored,
     * right and bottom are raised to the next integer.
     */
    public static IntRect convertRectToIntegerRect(FloatRectangle rect) {
        IntRect[] result = new IntRect[]{new IntRect()};
        rect.writeToScaled(result);
        return result[0];
    }

    /**
     * Builds the integer region that the binary region data describes.
     */
    public static Region2 createSkiaRegionFromRegionData(RegionData regionData) {
        byte[] data = regionData.getData();
        if (data == null || data.length < 16) {
            throw new ArgumentException("The region data is too short.");
        }
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Size and checksum come first; the version and the node count are not needed to walk
        // the tree.
        buffer.position(16);
        return readNode(buffer);
    }

    /**
     * Writes the region as binary region data: an empty node, the infinite node, or the union of
     * the region's rectangles.
     */
    public static byte[] createRegionData(Region2 region) {
        List<IntRect> rects = new ArrayList<IntRect>();
        boolean infinite = false;
        if (!region.isEmpty()) {
            IntRect bounds = region.getBounds();
            Rectangle inf = RegionBase.getInfinite();
            infinite = region.isRectangle() && bounds.left == inf.getLeft() && bounds.top == inf.getTop()
                    && bounds.right == inf.getRight() && bounds.bottom == inf.getBottom();
            if (!infinite) {
                for (Region2.RegionIterator it = new Region2.RegionIterator(region, bounds); !it.isDone(); it.next()) {
                    rects.add(it.current());
                }
            }
        }
        int unions = Math.max(0, rects.size() - 1);
        int nodeBytes = rects.isEmpty() ? 4 : unions * 4 + rects.size() * 20;
        ByteBuffer buffer = ByteBuffer.allocate(16 + nodeBytes).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(8 + nodeBytes);
        buffer.putInt(0);
        buffer.putInt(VERSION);
        buffer.putInt(unions);
        if (rects.isEmpty()) {
            buffer.putInt(infinite ? NODE_INFINITE : NODE_EMPTY);
        } else {
            // A left-deep union tree in prefix order: all operation nodes, then the operands.
            for (int i = 0; i < unions; i++) {
                buffer.putInt(OP_UNION);
            }
            for (IntRect r : rects) {
                buffer.putInt(NODE_RECT);
                buffer.putFloat(r.left);
                buffer.putFloat(r.top);
                buffer.putFloat(r.width());
                buffer.putFloat(r.height());
            }
        }
        byte[] data = buffer.array();
        Crc32 crc = new Crc32();
        crc.updateBytes(data, 8, data.length - 8);
        buffer.putInt(4, crc.getValue());
        return data;
    }

    private static Region2 readNode(ByteBuffer buffer) {
        int type = buffer.getInt();
        switch (type) {
            case NODE_RECT: {
                float x = buffer.getFloat();
                float y = buffer.getFloat();
                float w = buffer.getFloat();
                float h = buffer.getFloat();
                return new Region2(convertRectToIntegerRect(new FloatRectangle(x, y, x + w, y + h)));
            }
            case NODE_PATH: {
                int length = buffer.getInt();
                int end = buffer.position() + length;
                PathData path = readPath(buffer);
                buffer.position(end);
                Region2 region = new Region2();
                region.clipPath(path, new Region2(convertRectToIntegerRect(path.computeBounds())));
                return region;
            }
            case NODE_EMPTY:
                return new Region2();
            case NODE_INFINITE: {
                Rectangle inf = RegionBase.getInfinite();
                IntRect rect = new IntRect();
                rect.setBounds(inf.getLeft(), inf.getTop(), inf.getRight(), inf.getBottom());
                return new Region2(rect);
            }
            default:
                if (type < 1 || type > 5) {
                    throw new ArgumentException("Unknown region node type " + type + ".");
                }
                return combine(type, readNode(buffer), readNode(buffer));
        }
    }

    /**
     * Applies a combining node: 1 intersect, 2 union, 3 xor, 4 exclude (left less right),
     * 5 complement (right less left).
     */
    private static Region2 combine(int op, Region2 left, Region2 right) {
        switch (op) {
            case 1:
                left.combineWithRegion(right, Region2.INTERSECT);
                return left;
            case 2:
                left.combineWithRegion(right, Region2.UNION);
                return left;
            case 3:
                left.combineWithRegion(right, Region2.XOR);
                return left;
            case 4:
                left.combineWithRegion(right, Region2.DIFFERENCE);
                return left;
            default:
                left.combineWithRegion(right, Region2.REVERSE_DIFFERENCE);
                return left;
        }
    }

    /**
     * Reads a path object: version, point count, flags (0x4000 points as 16-bit integers, 0x1000
     * run-length point types, 0x0800 relative points), the points and one type byte a point.
     */
    private static PathData readPath(ByteBuffer buffer) {
        buffer.getInt();
        int count = buffer.getInt();
        int flags = buffer.getInt();
        if ((flags & 0x0800) != 0) {
            throw new ArgumentException("Relative path points are not supported in region data.");
        }
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            if ((flags & 0x4000) != 0) {
                xs[i] = buffer.getShort();
                ys[i] = buffer.getShort();
            } else {
                xs[i] = buffer.getFloat();
                ys[i] = buffer.getFloat();
            }
        }
        byte[] types = new byte[count];
        if ((flags & 0x1000) != 0) {
            // Each run is a count byte (the low six bits) and the type that it repeats.
            for (int i = 0; i < count; ) {
                int run = buffer.get() & 0x3F;
                byte t = buffer.get();
                for (int k = 0; k < run && i < count; k++) {
                    types[i++] = t;
                }
            }
        } else {
            buffer.get(types);
        }
        PathData path = new PathData();
        for (int i = 0; i < count; i++) {
            int kind = types[i] & 0x07;
            if (kind == 0) {
                path.moveTo(xs[i], ys[i]);
            } else if (kind == 3 && i + 2 < count) {
                path.cubicTo(xs[i], ys[i], xs[i + 1], ys[i + 1], xs[i + 2], ys[i + 2]);
                i += 2;
            } else {
                path.lineTo(xs[i], ys[i]);
            }
            if ((types[i] & 0x80) != 0) {
                path.closeFigure();
            }
        }
        return path;
    }
}
