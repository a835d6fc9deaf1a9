package unnamed;

import java.io.IOException;

/**
 * A {@linkplain Sink sink} that skips over everything written to it.
 */
public final class NullSink implements Sink {

  @Override
  public Timeout timeout() {
    return Timeout.NONE;
  }

  @Override
  public void write2(Buffer2 source, long byteCount) throws IOException {
    // Skipping consumes the bytes from the source, so the writer's buffer empties as if the bytes
    // were written.
    source.skip(byteCount);
  }

  @Override
  public void flush() throws IOException {
  }

  @Override
  public void close() throws IOException {
  }
}
