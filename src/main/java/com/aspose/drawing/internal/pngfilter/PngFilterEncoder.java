package com.aspose.drawing.internal.pngfilter;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.pooling.ArrayPool;
import com.aspose.drawing.internal.system.ArraySegment;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.uri.Disposable;

/**
 * PNG rows filter.
 */
public class PngFilterEncoder implements ImageRenderer, Disposable {
  private final ImageRenderer source;
  /**
   * rowLength excludes the filter byte; every filtered row is rowLength + 1 bytes, filter type
   * first.
   */
  private final int rows, bytesPerPixel, filterType, rowLength;
  private ArrayPool<Byte> buffers;

  public ImageRenderer getSource() {
    return source;
  }

  /**
   * Initializes a filtration pass over data with the provided parameters.
   *
   * @param source
   *            Renderer that receives the filtered rows.
   * @param rowLength
   *            Number of bytes per one row without the filter byte.
   * @param rows
   *            Expected number of rows; when it differs from the height of
   *            the drawn area, the first row is left unfiltered.
   * @param bytesPerPixel
   *            Bytes per pixel.
   * @param filterType
   *            Filter type to apply.
   */
  public PngFilterEncoder(ImageRenderer source, int rowLength, int rows, int bytesPerPixel,
                          int filterType) {
    this.source = source;
    this.rowLength = rowLength;
    this.rows = rows;
    this.bytesPerPixel = bytesPerPixel;
    this.filterType = filterType;
    // Each filtered row is rented from this pool and handed back with releaseBytes once drawn or
    // discarded.
    buffers = new ArrayPool<Byte>(Byte.class, Integer.MAX_VALUE, 3);
  }

  /**
   * Releases the pooled row buffers.
   */
  @Override
  public final void dispose() {
    buffers.clear();
  }

  /**
   * Feeds source one filtered row at a time, as a rectangle one row high and rowLength wide. Row y
   * of raw starts at y * rowLength. Every filter reads the unfiltered raw rows, so rows need not
   * be filtered in order. The row array goes back to the pool as soon as source.drawImage returns,
   * so source must not keep it.
   */
  @Override
  public void drawImage(RectangleInt area, byte[] raw, IntPoint desiredSize, IntPoint scaleFactor) {
    final CancellationState cancellation = DefaultCancellationState.current();
    byte[] row;
    int h_ck = area.getHeight();
    // When the drawn height differs from rows, row 0 is written with filter None and the rest with
    // the configured filter.
    if (rows != h_ck) { // special case for first row
      row = filterRowNone(raw, 0);
      source.drawImage(new RectangleInt(0, 0, rowLength, 1), row, desiredSize, scaleFactor);
      buffers.releaseBytes(row);
      for (int y = 1; y < h_ck; y++) {
        // Checks for cancellation only on rows 1, 101, 201 and so on.
        if (y % 100 == 1 && cancellation.isCancelled())
          throw new ArraySegment("The operation has been interrupted.");

        row = filterRow(raw, y);
        source.drawImage(new RectangleInt(0, y, rowLength, 1), row, desiredSize, scaleFactor);
        buffers.releaseBytes(row);
      }
    } else {
      for (int y = 0; y < h_ck; y++) {
        if (cancellation != null) {
          if (cancellation.isCancelled())
            throw new ArraySegment("The operation has been interrupted.");
        }

        row = filterRow(raw, y);
        source.drawImage(new RectangleInt(0, y, rowLength, 1), row, desiredSize, scaleFactor);
        buffers.releaseBytes(row);
      }
    }
  }

  @Override
  public void drawImageWithOptions(RectangleInt x, byte[] raw, IntPoint y, IntPoint z,
                        RenderContext context) {
    throw new NotImplementedException();
  }

  /**
   * Applies the configured filter to the specified row.
   *
   * @param srcData Data to filter.
   * @param rowNumber Number of row to filter.
   * @return Filtered row.
   */
  public byte[] filterRow(byte[] srcData, int rowNumber) {
    // Values 0 to 4 are the PNG filter type bytes. Value 5 picks one of them per row and is never
    // written itself. Any other value throws.
    switch (filterType) {
      case 0:
        return filterRowNone(srcData, rowNumber);
      case 1:
        return filterRowSub(srcData, rowNumber);
      case 2:
        return filterRowUp(srcData, rowNumber);
      case 3:
        return filterRowAverage(srcData, rowNumber);
      case 4:
        return filterRowPaeth(srcData, rowNumber);
      case 5:
        return filterRowAdaptive(srcData, rowNumber);

      default:
        throw new ArgumentOutOfRangeException();
    }

  }

  /**
   * Tries all filters on the row and selects the output with minimum sum of
   * unsigned values of the filtered data.
   *
   * @param srcData
   *            Data to filter.
   * @param rowNumber
   *            Number of row to filter.
   * @return Filtered row.
   */
  private byte[] filterRowAdaptive(byte[] srcData, int rowNumber) {
    // Every filter call rents a buffer. After keepSmallerSum, otherCandidate always holds the
    // array that lost, so releasing it leaves only the winner rented.
    FilterCandidate bestCandidate = new FilterCandidate();
    FilterCandidate otherCandidate = new FilterCandidate();

    /* filterType 0 */
    bestCandidate.setRow(filterRowNone(srcData, rowNumber));
    /* filterType 1 */
    otherCandidate.setRow(filterRowSub(srcData, rowNumber));
    // The comparison is strict, so on equal sums the earlier filter wins: None before Sub, Up,
    // Average and Paeth.
    bestCandidate.keepSmallerSum(otherCandidate);
    buffers.releaseBytes(otherCandidate.data);
    /* filterType 2 */
    otherCandidate.setRow(filterRowUp(srcData, rowNumber));
    bestCandidate.keepSmallerSum(otherCandidate);
    buffers.releaseBytes(otherCandidate.data);
    /* filterType 3 */
    otherCandidate.setRow(filterRowAverage(srcData, rowNumber));
    bestCandidate.keepSmallerSum(otherCandidate);
    buffers.releaseBytes(otherCandidate.data);
    /* filterType 4 */
    otherCandidate.setRow(filterRowPaeth(srcData, rowNumber));
    bestCandidate.keepSmallerSum(otherCandidate);
    buffers.releaseBytes(otherCandidate.data);

    return bestCandidate.data;
  }

  /**
   * A filtered row together with the sum of its values.
   */
  private static class FilterCandidate {
    /**
     * Holds filtered data.
     */
    public byte[] data;

    /**
     * Sum of the filtered data values.
     */
    public int sum;

    /**
     * Set the data of the row.
     *
     * @param row
     *            The row to set.
     */
    public final void setRow(byte[] row) {
      this.data = row;
      this.sum = sumOfAbs(row);
    }

    /**
     * If the other candidate has a smaller sum, takes its data and sum and
     * hands the old data of this candidate over to it; otherwise does nothing.
     *
     * @param candidate
     *            The other candidate.
     */
    public final void keepSmallerSum(FilterCandidate candidate) {
      // Strictly greater, so a tie keeps this candidate's data.
      if (this.sum > candidate.sum) {
        byte[] swap = this.data;
        this.data = candidate.data;
        this.sum = candidate.sum;
        candidate.data = swap;
      }
    }

    /**
     * Sums the unsigned values of the row's bytes, skipping the leading
     * filter type byte.
     *
     * @param data
     *            The row to count.
     * @return The sum of the unsigned byte values.
     */
    private static int sumOfAbs(byte[] data) {
      // Index 0 is the filter type byte and is skipped, so the filter number does not affect the
      // choice. At most 255 per byte, so the int cannot overflow for rows up to 8,421,504 data
      // bytes.
      int result = 0;
      for (int b = 1; b < data.length; b++) {
        result += data[b] & 0xff;
      }
      return result;
    }
  }

  private byte[] filterRowAverage(byte[] srcData, int rowNumber) {
    byte[] result;

    final int stride = rowLength;
    final int bpp = bytesPerPixel;
    result = ArrayUtil.unboxBytes(buffers.rent(stride + 1));

    result[0] = 3;

    // Row 0 has no row above, so the predictor is half the left byte only. The first bpp bytes
    // have neither neighbour and are copied unchanged.
    if (rowNumber == 0) {
      System.arraycopy(srcData, 0, result, 1, bpp);

      for (int col = bpp; col < stride; col++) {
        // subtract half of the left byte
        result[col + 1] = (byte) ((srcData[col] & 0xff) -
            (((srcData[col - bpp]) & 0xff) / 2));
      }
      return result;
    }

    // The first pixel has no left neighbour, so its predictor is half the byte above.
    for (int col = 0; col < bpp; col++) {
      // subtract half of the byte above
      result[col + 1] = (byte) ((srcData[rowNumber * stride + col]
          & 0xff) -
          (((srcData[(rowNumber - 1) * stride + col]) & 0xff) / 2));
    }

    for (int col = bpp; col < stride; col++) {
      // subtract average of left and up
      int a = srcData[rowNumber * stride + col - bpp] & 0xff;
      int b = srcData[(rowNumber - 1) * stride + col] & 0xff;

      // The byte cast wraps the difference modulo 256. Example: x 10, left 200, above 100 gives 10
      // - 150 = -140, stored as 116.
      result[col + 1] = (byte) ((srcData[rowNumber * stride + col]
          & 0xff) - ((a + b) / 2));
    }

    return result;

  }

  private byte[] filterRowNone(byte[] srcData, int rowNumber) {

    final int stride = rowLength;
    byte[] result = ArrayUtil.unboxBytes(buffers.rent(stride + 1));
    // Row data starts at rowNumber * stride in srcData and lands after the filter byte.
    System.arraycopy(srcData, rowNumber * stride, result, 1, stride); // no filter
    result[0] = 0; // filter type None

    return result;
  }

  private byte[] filterRowPaeth(byte[] srcData, int rowNumber) {
    byte[] result;

    final int stride = rowLength;
    final int bpp = bytesPerPixel;
    result = ArrayUtil.unboxBytes(buffers.rent(stride + 1));

    result[0] = 4;

    int a, b;

    // With above and upper left both zero, paeth(a, 0, 0) returns a, so row 0 comes out as Sub.
    // The first pixel predicts 0 and is copied.
    if (rowNumber == 0) {
      // a = left, b = above, c = upper left
      // a = b = c = 0
      for (int col = 0; col < bpp; col++) {
        result[col + 1] = (byte) (((srcData[col] & 0xff)) -
            PaethPredictor.paeth(0, 0, 0)); // a = left, b = above, c = upper left
      }

      for (int col = bpp; col < stride; col++) {
        a = srcData[col - bpp] & 0xff; // a = left
        result[col + 1] = (byte) (((srcData[col] & 0xff)) -
            PaethPredictor.paeth(a, 0, 0)); // a = left, b = above, c = upper left
      }

      return result;
    }

    // the first pixel has no left neighbour
    for (int col = 0; col < bpp; col++) {
      // paeth(0, b, 0) returns b, so the first pixel is filtered as Up.
      b = srcData[(rowNumber - 1) * stride + col] & 0xff;
      result[col + 1] = (byte) (((srcData[rowNumber * stride + col] & 0xff)) -
          PaethPredictor.paeth(0, b, 0)); // a = left, b = above, c = upper left
    }

    for (int col = bpp; col < stride; col++) {
      a = srcData[rowNumber * stride + col - bpp] & 0xff; // a = left
      b = srcData[(rowNumber - 1) * stride + col] & 0xff; // b = above
      int c = srcData[(rowNumber - 1) * stride + col - bpp] & 0xff; // c = upper left
      result[col + 1] = (byte) (((srcData[rowNumber * stride + col] & 0xff)) -
          PaethPredictor.paeth(a, b, c)); // a = left, b = above, c = upper left
    }

    return result;
  }

  private byte[] filterRowSub(byte[] srcData, int rowNumber) {
    byte[] result;

    final int stride = rowLength;
    final int bpp = bytesPerPixel;
    result = ArrayUtil.unboxBytes(buffers.rent(stride + 1));

    // The first bpp bytes have no left neighbour and are copied unchanged. Sub never reads the row
    // above, so row 0 needs no special case.
    for (int i = 1; i <= bpp; i++) {
      result[i] = srcData[(rowNumber * stride) + i - 1];
    }

    for (int col = bpp; col < stride; col++) {
      // subtract only the
      // "a" part (first term) in this case.
      result[col + 1] = (byte) (((srcData[(rowNumber * stride) + col]) & 0xff) -
          ((srcData[(rowNumber * stride) + col - bpp]) & 0xff));
    }

    result[0] = 1;
    return result;

  }

  private byte[] filterRowUp(byte[] srcData, int rowNumber) {
    byte[] result;

    final int stride = rowLength;
    result = ArrayUtil.unboxBytes(buffers.rent(stride + 1));

    result[0] = 2; // filter type Up

    if (rowNumber == 0) {
      // Row 0 has a zero row above, so the data is copied unchanged.
      System.arraycopy(srcData, 0, result, 1, stride); // no row above
      return result;
    }

    for (int col = 0; col < stride; col++) {
      result[col + 1] = (byte) (((srcData[col + (stride * rowNumber)]) & 0xff) -
          ((srcData[col + (stride * (rowNumber - 1))]) & 0xff));
    }

    return result;
  }
}
