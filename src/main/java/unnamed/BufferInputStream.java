/*
 * Adapts a Buffer to the InputStream API, reading from and consuming the buffer directly; close()
 * does nothing, so the buffer stays usable.
 */
package unnamed;

import java.io.InputStream;

public class BufferInputStream extends InputStream {
  public final Buffer source;

  public BufferInputStream(Buffer source) {
    this.source = source;
  }

  @Override
  public int available() {
    // Clamps the long byte count to int, so a buffer over 2^31-1 bytes reports Integer.MAX_VALUE.
    return (int) Math.min(source.size, Integer.MAX_VALUE);
  }

  @Override
  public void close() {
  }

  @Override
  public int read() {
    // Masks to 0–255 so a byte such as 0xFF is not confused with the -1 end marker.
    return source.size > 0 ? source.readByte() & 0xFF : -1;
  }

  @Override
  public int read(byte[] sink, int offset, int byteCount) {
    return source.read(sink, offset, byteCount);
  }

  @Override
  public String toString() {
    return source + ".inputStream()";
  }
}
