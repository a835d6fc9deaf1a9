/*
 * Wraps a ByteBuffer so the same bytes can be read again from the start. rewind resets the
 * position and returns the same buffer, and release does nothing. The nested factory casts any
 * data it is given to ByteBuffer.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 @desc: A {@link DataRewinder} implementation for {@link java.nio.ByteBuffer}s.
 */
public class ByteBufferRewinder implements DataRewinder {
  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override public void release() {

  }

  /**
   * Only the position goes back to zero; the limit is left as it is.
   */
  @NonNull @Override public Object rewind() throws IOException {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  public static class ByteBufferRewinderFactory implements DataRewinder.Factory {

    @NonNull @Override public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @NonNull @Override public DataRewinder build(Object data) {
      return new ByteBufferRewinder((ByteBuffer) data);
    }
  }
}
