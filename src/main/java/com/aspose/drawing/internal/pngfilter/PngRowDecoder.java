package com.aspose.drawing.internal.pngfilter;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.system.ArraySegment;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;

/**
 * Reverses filtration applied to data rows.
 */
public class PngRowDecoder {
  /**
   * Filter type byte of a row that is not copied to the output.
   */
  public static final byte END_MARKER = -1;

  /**
   * stride is the row length with its filter byte, rowBytes the length without it.
   */
  private final int stride, rowBytes, bytesPerPixel;
  private byte[] tail;

  /**
   * Constructor for the {@code PngRowDecoder} objects.
   *
   * @param rowLength Number of bytes per one row.
   * @param bitDepth Bits per sample.
   * @param samplesPerPixel Number of color components per pixel.
   */
  public PngRowDecoder(int rowLength, int bitDepth, int samplesPerPixel) {
    // Depths below 8 still count as one byte, so bytesPerPixel is at least samplesPerPixel.
    // Example: 16-bit RGBA gives 2 * 4 = 8.
    int bytesPerSample = bitDepth >= 8 ? (bitDepth >> 3) : 1;
    bytesPerPixel = bytesPerSample *
        samplesPerPixel;
    this.rowBytes = rowLength;
    this.stride = rowLength + 1; // +1 bcs of the filter type byte
  }

  /**
   * row holds consecutive rows of stride bytes each. offset points at the current row's filter
   * byte, and the row above must already be unfiltered. Row 0 is left as is, since its row above
   * counts as zero.
   */
  private static void unfilterUp(byte[] row, int rowNumber, int offset, int stride) {
    if (rowNumber == 0) {
      return;
    }

    for (int col = 1; col < stride; col++) {
      byte above = row[offset - stride + col];

      row[offset + col] = (byte) ((row[offset + col] & 0xff) +
          (above & 0xff));
    }
  }

  /**
   * Data from the last decoded row, without its filter byte, to the end of
   * the input.
   *
   * @return Returns the tail.
   */
  public byte[] getTail() {
    return tail;
  }

  /**
   * Reverses filter applied to data depending on PNG specification for PNG
   * format.
   *
   * @param row Data row.
   * @param rowNumber Row number.
   */
  public final void unfilterRow(byte[] row, int rowNumber) {
    // row holds the previous, already unfiltered row in its first stride bytes and the current row
    // after it, filter byte first.
    byte filterType = row[stride];

    if ((filterType & 0xFF) == 0) {
      return;
    }

    switch (filterType) {
      case 1:
        unfilterSub(row, stride, stride);
        return;
      case 2:
        unfilterUp(row, rowNumber, stride, stride);
        return;
      case 3:
        unfilterAverage(row, rowNumber, stride, stride);
        return;
      case 4:
        unfilterPaeth(row, rowNumber, stride, stride);
        return;
      default:
        throw new ArgumentException();
    }
  }

  /**
   * Unfilters the rows of {@code src} starting at {@code offset} and returns
   * the data of the rows from {@code rowIdx} on, without filter bytes.
   */
  public byte[] decode(byte[] src, int rowIdx, int offset) {
    // Here bpp is the row length with the filter byte, and stride is the length without it.
    int bpp = stride;
    int stride = rowBytes;
    // Only whole rows are decoded. Example: rowBytes 10 and 100 bytes after offset give h = 9,
    // with 1 byte left over.
    int h = (src.length - offset) / bpp;
    // Rows before rowIdx are still unfiltered, because later rows use them as the row above, but
    // they are not copied out.
    byte[] result = new byte[stride * (h - rowIdx)];

    int srcIdx = offset;
    int dstIdx = 0;

    final CancellationState cancellation = DefaultCancellationState.current();
    int y = 0;
    while (y < h) {
      if (y % 100 == 0 && cancellation.isCancelled())
        throw new ArraySegment("The operation has been interrupted.");

      byte filterType = src[srcIdx];
      switch (filterType) {
        // Skipped rows are neither unfiltered nor copied. y still advances, and a following Up,
        // Average or Paeth row uses their bytes as the row above.
        case END_MARKER:
          // the row is skipped
          break;
        case 0:
          // NoneFilter: do nothing
          break;
        case 1:
          unfilterSub(src, srcIdx, bpp);
          break;
        case 2:
          // y counts from offset, so the first row there is treated as having a zero row above.
          unfilterUp(src, y, srcIdx, bpp);
          break;
        case 3:
          unfilterAverage(src, y, srcIdx, bpp);
          break;
        case 4:
          unfilterPaeth(src, y, srcIdx, bpp);
          break;
        default:
          throw new ArgumentException("Invalid value: " + filterType);
      }

      if (filterType != END_MARKER && y >= rowIdx) {
        System.arraycopy(src, srcIdx + 1, result, dstIdx, stride);
        dstIdx += stride;
      }
      y++;
      srcIdx += bpp;
    }

    // copy tail
    int start = srcIdx + 1 - bpp;
    int captureLength = src.length - start;
    // The tail array is reused when the length matches, so the next decode overwrites what getTail
    // returned before.
    if (getTail() == null || getTail().length != captureLength) {
      setTail(new byte[src.length - start]);
    }

    System.arraycopy(src, start, getTail(), 0, getTail().length);

    return result;
  }

  private void setTail(byte[] tail) {
    this.tail = tail;
  }

  private void unfilterAverage(byte[] row, int rowNumber, int offset, int stride) {
    int bpp = this.bytesPerPixel;
    if (rowNumber == 0) {
      // In row 0 the first bpp bytes have no neighbours and stay unchanged.
      for (int col = 1 + bpp; col < stride; col++) {
        byte left = row[offset + col - bpp];
        row[offset + col] = (byte) ((row[offset + col] & 0xff) +
            ((left & 0xff) >> 1));
      }
    } else {
      for (int col = 1; col <= bpp; col++) {
        row[offset + col] = (byte) ((row[offset + col] & 0xff) +
            ((row[offset - stride + col] & 0xff) >> 1));
      }

      for (int col = 1 + bpp; col < stride; col++) {
        byte left = row[offset + col - bpp];
        byte above = row[offset - stride + col];
        // + binds tighter than >>, so this adds (left + above) / 2.
        row[offset + col] = (byte) ((row[offset + col] & 0xff) +
            ((left & 0xff) +
                (above & 0xff) >> 1));
      }
    }
  }

  private void unfilterPaeth(byte[] row, int rowNumber, int offset, int stride) {
    int bpp = this.bytesPerPixel;
    if (rowNumber == 0) {
      row[offset] = (byte) ((row[offset] & 0xff) + PaethPredictor.paeth(0, 0, 0));

      for (int col = 1 + bpp; col < stride; col++) {
        byte left = row[offset + col - bpp];
        row[offset + col] = (byte) ((row[offset + col] &
            0xff) +
            PaethPredictor
                .paeth(left & 0xff,
                    0, 0));
      }
    } else {
      // paeth(0, above, 0) returns above, so the first pixel is undone as Up.
      for (int col = 1; col <= bpp; col++) {
        byte above = row[offset - stride + col];
        row[offset + col] = (byte) ((row[offset + col] &
            0xff) +
            PaethPredictor
                .paeth(0, above &
                    0xff, 0));
      }

      for (int col = 1 + bpp; col < stride; col++) {
        byte left = row[offset + col - bpp];
        byte above = row[offset - stride + col];
        byte upLeft = row[offset - stride + col - bpp];

        row[offset + col] = (byte) ((row[offset + col] &
            0xff) +
            PaethPredictor
                .paeth(left &
                    0xff, above &
                    0xff,
                    upLeft &
                        0xff));

      }
    }
  }

  private void unfilterSub(byte[] row, int offset, int stride) {
    int bpp = this.bytesPerPixel;
    // Runs left to right, so each left byte is already restored. The first bpp bytes stay
    // unchanged.
    for (int col = 1 + bpp; col < stride; col++) {
      byte left = row[offset + col - bpp];
      row[offset + col] = (byte) ((row[offset + col] & 0xff) +
          (left & 0xff));
    }
  }
}
