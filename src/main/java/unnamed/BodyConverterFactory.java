/*
 * Supplies built-in Retrofit converters for raw bodies: a request typed as RequestBody passes
 * through unchanged, and a response is matched by its exact declared type to one of several
 * stateless singleton converters. A raw ResponseBodyBase is either buffered into memory and
 * closed, or, under @Streaming, returned open for the caller to read. Void and Unit responses
 * close the body and return no content. Returning null from either factory method lets Retrofit
 * try the next registered factory.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public final class BodyConverterFactory extends Converter.Factory {
  /**
   * Cleared the first time resolving Unit throws NoClassDefFoundError, so later lookups skip the
   * Unit check instead of failing again.
   */
  public boolean rxAvailable = true;

  public static final class RequestBodyConverter implements Converter<RequestBody, RequestBody> {
    public static final RequestBodyConverter INSTANCE = new RequestBodyConverter();

    @Override
    public RequestBody convert(RequestBody value) {
      return value;
    }
  }

  public static final class BufferingResponseConverter implements Converter<ResponseBodyBase, ResponseBodyBase> {
    public static final BufferingResponseConverter INSTANCE = new BufferingResponseConverter();

    @Override
    public ResponseBodyBase convert(ResponseBodyBase value) throws IOException {
      try {
        // Buffer the entire body to avoid future I/O.
        return Utils.buffer(value);
      } finally {
        // Closed whether or not buffering succeeds, so the original body is released either way;
        // the returned copy is read from memory.
        value.close();
      }
    }
  }

  public static final class IdentityResponseConverter implements Converter<ResponseBodyBase, ResponseBodyBase> {
    public static final IdentityResponseConverter INSTANCE = new IdentityResponseConverter();

    @Override
    public ResponseBodyBase convert(ResponseBodyBase value) {
      return value;
    }
  }

  public static final class ToStringConverter implements Converter<Object, String> {
    public static final ToStringConverter INSTANCE = new ToStringConverter();

    @Override
    public String convert(Object value) {
      // A null value throws NullPointerException here.
      return value.toString();
    }
  }

  public static final class VoidResponseConverter implements Converter<ResponseBodyBase, Void> {
    public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

    @Override
    public Void convert(ResponseBodyBase value) {
      // Only closes the body; a Void result carries no content, so nothing is read.
      value.close();
      return null;
    }
  }

  public static final class UnitResponseConverter implements Converter<ResponseBodyBase, Unit> {
    public static final UnitResponseConverter INSTANCE = new UnitResponseConverter();

    @Override
    public Unit convert(ResponseBodyBase value) {
      value.close();
      return Unit.INSTANCE;
    }
  }

  @Override
  @Nullable
  public Converter<?, RequestBody> requestBodyConverter(
      Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Matches by raw type and subtype, so a parameterized or subclassed request body still passes
    // through unchanged.
    if(RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
      return BodyConverterFactory.RequestBodyConverter.INSTANCE;
    }
    return null;
  }

  @Override
  @Nullable
  public Converter<ResponseBodyBase, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // Exact comparison: a subclass of ResponseBodyBase is not matched here and falls through to
    // the later checks.
    if(type == ResponseBodyBase.class) {
      return Utils.isAnnotationPresent(annotations, Streaming.class)
          ? BodyConverterFactory.IdentityResponseConverter.INSTANCE
          : BodyConverterFactory.BufferingResponseConverter.INSTANCE;
    }
    if(type == Void.class) {
      return BodyConverterFactory.VoidResponseConverter.INSTANCE;
    }
    if(rxAvailable) {
      try {
        // Referencing Unit.class can raise NoClassDefFoundError when that class is absent at
        // runtime; the catch below records this.
        if(type == Unit.class) {
          return BodyConverterFactory.UnitResponseConverter.INSTANCE;
        }
      } catch(NoClassDefFoundError ignored) {
        rxAvailable = false;
      }
    }
    return null;
  }
}
