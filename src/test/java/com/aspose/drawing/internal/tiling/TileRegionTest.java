package com.aspose.drawing.internal.tiling;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.tiles.RegionWriter;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/**
 * A tiled TIFF region is put together from the tiles it crosses, as the tile decoders do it.
 */
class TileRegionTest {

    private static final int WIDTH = 100;
    private static final int HEIGHT = 80;
    private static final int TILE = 64;

    /** The pixel value an image position holds in the test image. */
    private static int pixel(int x, int y) {
        return y * 1000 + x;
    }

    /** Serves the requested part of each tile, in tile-local coordinates, and logs the tile ids. */
    private static final class Tiles implements IntTileSource {
        final List<Integer> ids = new ArrayList<>();

        @Override
        public int[] fetchIntTile(int tileIndex, int column, int row, RectangleInt part) {
            ids.add(tileIndex);
            int[] data = new int[part.getWidth() * part.getHeight()];
            int i = 0;
            for (int y = part.getTop(); y < part.getBottom(); y++) {
                for (int x = part.getLeft(); x < part.getRight(); x++) {
                    data[i++] = pixel(column * TILE + x, row * TILE + y);
                }
            }
            return data;
        }
    }

    /** Reads a region and returns the image as the writer received it (-1 where nothing came). */
    private static int[] read(RectangleInt region, Tiles tiles) {
        int[] image = new int[WIDTH * HEIGHT];
        java.util.Arrays.fill(image, -1);
        new IntTileRegionReader(WIDTH, TILE, TILE, (rect, pixels, from, to) -> {
            int i = 0;
            for (int y = rect.getTop(); y < rect.getBottom(); y++) {
                for (int x = rect.getLeft(); x < rect.getRight(); x++) {
                    image[y * WIDTH + x] = pixels[i++];
                }
            }
        }).readTiles(region, tiles);
        return image;
    }

    @Test
    void regionAcrossFourTilesTakesEachPartFromItsTile() {
        Tiles tiles = new Tiles();
        RectangleInt region = new RectangleInt(60, 50, 10, 20);
        int[] image = read(region, tiles);

        // Tiles are numbered row by row, two to a row for a width of 100.
        assertEquals(List.of(0, 1, 2, 3), tiles.ids);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                boolean inside = x >= 60 && x < 70 && y >= 50 && y < 70;
                assertEquals(inside ? pixel(x, y) : -1, image[y * WIDTH + x], "at " + x + "," + y);
            }
        }
    }

    @Test
    void regionInOneTileColumnIsReadBandByBand() {
        Tiles tiles = new Tiles();
        int[] image = read(new RectangleInt(70, 60, 30, 10), tiles);

        // The last tile column is only 36 pixels wide; rows 60..63 and 64..69 come from two tiles.
        assertEquals(List.of(1, 3), tiles.ids);
        assertEquals(pixel(70, 60), image[60 * WIDTH + 70]);
        assertEquals(pixel(99, 63), image[63 * WIDTH + 99]);
        assertEquals(pixel(99, 69), image[69 * WIDTH + 99]);
        assertEquals(-1, image[70 * WIDTH + 99]);
    }

    @Test
    void narrowWritesAreGatheredUntilTheBandIsCovered() {
        RegionWriter band = new RegionWriter(new RectangleInt(0, 8, 4, 2));

        band.loadUnsupportedPixels(new RectangleInt(0, 8, 3, 2), new int[] {1, 2, 3, 5, 6, 7},
                IntPoint.empty(), IntPoint.empty());
        assertFalse(band.isCovered());

        band.loadUnsupportedPixels(new RectangleInt(3, 8, 1, 2), new int[] {4, 8},
                IntPoint.empty(), IntPoint.empty());
        assertTrue(band.isCovered());
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8}, band.getIntData());
    }
}
