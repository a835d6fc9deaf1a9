/*
 * Defines a sink that also extends WritableByteChannel, so it can go wherever a java.nio channel
 * is accepted. Each write method returns a ByteSink, which lets calls be chained.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface ByteSink extends Sink, WritableByteChannel {
    ByteSink emit() throws IOException;

    ByteSink write(byte[] source) throws IOException;

    ByteSink write(byte[] source, int offset, int byteCount) throws IOException;

    ByteSink writeAll(ByteString byteString) throws IOException;

    ByteSink writeByte(int value) throws IOException;

    ByteSink writeDecimalLong(long value) throws IOException;

    ByteSink writeInt(int value) throws IOException;

    ByteSink writeLong(long value) throws IOException;

    ByteSink writeShort(int value) throws IOException;

    ByteSink writeUtf8(String text) throws IOException;

    Buffer2 buffer2();

    @Override
    void flush() throws IOException;
}
