/*
 * Abstract response body exposing length, content type and a BufferedSource; string() reads the
 * whole source as text and closes it.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

public abstract class ResponseBodyBase implements Closeable {

  public abstract long contentLength();

  @Nullable
  public  abstract CallAdapter contentType();
  public abstract BufferedSource source();

  /** Returns the response as a string decoded with the charset of the Content-Type header. */
  public  final String string() throws IOException {
    BufferedSource source = source();
    try {
      CallAdapter contentType = contentType();
      Charset charset = ProxyUtil.UTF_8;
      if (contentType != null) {
        // UTF-8 is used unless the content type names a charset that Charset.forName accepts; an
        // illegal or unsupported name is ignored.
        try {
          String charsetName =contentType.charsetName;

          if (charsetName != null) {
            charset = Charset.forName(charsetName);
          }

        } catch (IllegalArgumentException e) {
        }
      }

      // The chosen charset goes through ProxyUtil.bomAwareCharset with the source before decoding,
      // and the finally block closes the source quietly even on failure.
      return source.readString(ProxyUtil.bomAwareCharset(source, charset));
    } finally {
      ProxyUtil.closeQuietly(source);
    }
  }


  @Override
  public  void close() {
    ProxyUtil.closeQuietly(source());
  }
}
