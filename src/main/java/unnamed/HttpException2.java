package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Objects;

import javax.annotation.Nullable;

/** Exception for an unexpected HTTP response. */
public class HttpException2 extends RuntimeException {

  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  public HttpException2(Response<?> response) {
    // A null response throws NullPointerException before the message is built; for example, 404
    // with "Not Found" gives "HTTP 404 Not Found".
    super("HTTP " + Objects.requireNonNull(response, "response == null").rawResponse.code + " "
        + response.rawResponse.message);
    RawResponse rawResponse = response.rawResponse;
    code = rawResponse.code;
    message = rawResponse.message;
    this.response = response;
  }

  private final int code;
  private final String message;
  /**
   * Transient, so it is null after the exception is serialized and read back.
   */
  public final transient Response<?> response;

  /** HTTP status code. */
  @SuppressWarnings("WeakerAccess") public int code() {
    return code;
  }

  /** HTTP status message. */
  public String message() {
    return message;
  }

  /**
   * The full HTTP response. This may be null if the exception was serialized.
   */
  @SuppressWarnings("WeakerAccess") public @Nullable Response<?> response() {
    return response;
  }
}
