/*
 * Unpacks variable-width LZW codes, most significant bit first, from byte chunks supplied by the
 * reader. When the current chunk runs out, readCode pulls the next one; a reader failure becomes a
 * failed result that carries the reader's message.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.geometry2.CacheKey;
import com.aspose.drawing.internal.geometry2.PathProvider;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;

public class LzwBitDecoder extends LzwDecoderBase {
  private final PathProvider reader;
  private byte[] buffer;
  private int bufferLength;
  private int bits;
  /**
   * Eight minus the number of unread bits kept at the low end of bits; the starting value of 8
   * means no bits are buffered.
   */
  private int bitsLeft = 8;
  private int bufferPos;

  public LzwBitDecoder(PathProvider reader, int initialCodeSize) {
    super(initialCodeSize, 2);
    if (reader == null) {
      throw new ArgumentNullException("bufferReader");
    }
    this.reader = reader;
  }

  @Override
  protected int computeMaxCode(int earlyChange) {
    return earlyChange - 1;
  }

  @Override
  protected StreamDescriptor readCode() {
    bitsLeft += getCurrentBits();

    StreamDescriptor descriptor = new StreamDescriptor();
    CacheKey stream;
    descriptor.setFlag(true);
    while (bitsLeft > 8) {
      if (bufferPos < bufferLength) {
        bits = (bits << 8) | buffer[bufferPos++] & 255;
        bitsLeft -= 8;
      } else {
        stream = reader.getPath();
        // A nonzero length from the reader marks a failure, and its name becomes the error text;
        // on success its bytes and offset become the new chunk and its fill.
        if (stream.length != 0) {
          descriptor.setFlag(false);
          descriptor.setName(stream.name);
          break;
        }

        buffer = stream.bytes;
        bufferLength = stream.offset;
        bufferPos = 0;
      }
    }

    // Example with 9-bit codes from the empty state: bitsLeft becomes 17, two bytes are shifted in
    // and bitsLeft drops to 1, so the top 9 of the 16 buffered bits are returned and 7 remain for
    // the next code.
    descriptor.setNumber((bits >> (8 - bitsLeft)) & getCurrentMask());
    return descriptor;
  }
}
