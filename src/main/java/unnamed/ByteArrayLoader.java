/*
 * Turns a byte array model into load data whose fetcher passes the bytes through a pluggable
 * decoder. StreamFactory and ByteBufferFactory each build a loader with a decoder that wraps the
 * array as an InputStream or as a ByteBuffer. buildLoadData pairs an ObjectKey of the array with a
 * ByteArrayFetcher. The fetcher decodes and delivers the result synchronously inside loadData.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A generic {@link ModelLoader} that converts byte arrays into InputStreams or ByteBuffers.
 */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
  public ByteArrayLoader(ByteArrayDecoder<Data> decoder) {
    this.decoder = decoder;
  }

  /** Decodes the {@code byte[]}s provided by the factories into the appropriate data type. */
  public interface ByteArrayDecoder<Data> {
    /**
     * Called from the fetcher's loadData with the same array that was passed to buildLoadData.
     */
    Data decode(byte[] model);

    Class<Data> getDataClass();
  }

  /** Loads data from byte arrays using the given decoder. */
  public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {

    public ByteArrayFetcher(byte[] data, ByteArrayDecoder<Data> decoder) {
      this.data = data;
      this.decoder = decoder;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
      // The result is delivered on the calling thread before loadData returns and priority is
      // ignored, so cleanup and cancel have nothing to release or stop.
      callback.onDataReady(decoder.decode(data));
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return decoder.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // Reports LOCAL no matter where the bytes came from, since the fetcher only reads an array
      // it already holds.
      return DataSource.LOCAL;
    }

    public final byte[] data;
    public final ByteArrayDecoder<Data> decoder;
  }

  /** Factory for producing {@link InputStream}s from {@code byte[]}s. */
  public static class StreamFactory implements ModelLoaderFactory<byte[], InputStream> {
    @NonNull
    @Override
    public ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new ByteArrayLoader<>(
          new ByteArrayLoader.ByteArrayDecoder<InputStream>() {
            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }

            @Override
            public InputStream decode(byte[] model) {
              // ByteArrayInputStream reads straight from the given array without copying it, so
              // any later change to the array shows in the stream.
              return new ByteArrayInputStream(model);
            }
          });
    }
  }

  /** Factory for producing {@link ByteBuffer}s from {@code byte[]}s. */
  public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {

    @NonNull
    @Override
    public ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new ByteArrayLoader<>(
          new ByteArrayLoader.ByteArrayDecoder<ByteBuffer>() {
            @Override
            public Class<ByteBuffer> getDataClass() {
              return ByteBuffer.class;
            }

            @Override
            public ByteBuffer decode(byte[] model) {
              // ByteBuffer.wrap shares the array rather than copying it, so the buffer and the
              // model see each other's writes.
              return ByteBuffer.wrap(model);
            }
          });
    }
  }

  public final ByteArrayDecoder<Data> decoder;

  @Override
  public LoadData<Data> buildLoadData(
          @NonNull byte[] model, int width, int height, @NonNull Options options) {
    // Width, height and options play no part here, so a request of any size for an array gets the
    // same kind of fetcher.
    return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, decoder));
  }

  @Override
  public boolean handles(@NonNull byte[] model) {
    // Accepts every byte array, including an empty one.
    return true;
  }
}
