/*
 * Gathers writes of bytes, numbers and text in an in-memory Buffer2 and passes them on to a
 * wrapped Sink. Each write method refuses to run once closed, appends to the buffer and then calls
 * emit, which hands on only the complete-segment byte count the buffer reports, so a partly filled
 * tail stays behind. flush hands on everything and flushes the sink, while close hands on what
 * remains, closes the sink and marks this object closed even when either step throws.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

/** 缓冲输出流 */
public final class RealBufferedSink implements ByteSink {
    public final Sink sink;
    /**
     * Holds the bytes not yet passed to sink.
     */
    public final Buffer2 buffer = new Buffer2();//缓存区
    public boolean closed;//是否关闭

    public RealBufferedSink(Sink sink) {
        Objects.requireNonNull(sink, "sink == null");
        this.sink = sink;
    }

    //关闭缓存输出流：1.如果已关闭，则返回；2.通过sink写入数据到目标；3.关闭sink；4.标记缓存输出流已关闭
    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        // The first failure is kept and the sink is still closed after a failed final write; a
        // close error is dropped when a write error came first.
        Throwable thrown = null;
        try {
            final Buffer2 buffer2 = buffer;
            if (buffer2.size > 0) {//缓冲区有数据
                sink.write2(buffer2, buffer2.size);//通过sink写入缓冲区的数据到目标
            }
        } catch (Throwable e) {
            thrown = e;
        }
        try {
            sink.close();//关闭sink
        } catch (Throwable e) {
            if (thrown == null) {
                thrown = e;
            }
        }
        closed = true;//标记已关闭
        if (thrown != null) {
            // Rethrows the kept Throwable as it is, checked or not, although the method declares
            // only IOException.
            sneakyRethrow(thrown);
        }
    }

    /** 读取全部并写入缓存区 */
    @Override
    public ByteSink writeAll(ByteString source) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeAll(source);
        return emit();
    }

    /** 读取全部并写入缓存区 */
    @Override
    public ByteSink write(byte[] byteArray) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.write(byteArray);
        return emit();
    }

    /** 从字节数组中读取 {byteCount} 字节并写入缓冲区 */
    @Override
    public ByteSink write(byte[] source, int offset, int byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.write(source, offset, byteCount);
        return emit();
    }

    /** 读取全部并写入缓存区 */
    @Override
    public int write(ByteBuffer source) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // Returns the count the buffer reports taking from source, not what emit then passed on.
        int result = buffer.write(source);
        emit();
        return result;
    }

    /** 从 source 读取一段字节并写入当前 buffer */
    @Override
    public void write2(Buffer2 source, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.write2(source, byteCount);
        emit();
    }

    /** 写入一个 int 值 */
    @Override
    public ByteSink writeInt(int i) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeInt(i);
        return emit();
    }

    /** 写入一个 short 值 */
    @Override
    public ByteSink writeShort(int s) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeShort(s);
        return emit();
    }

    /** 写入一个 long 值 */
    @Override
    public ByteSink writeLong(long v) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeLong(v);
        return emit();
    }

    @Override//写入 值v 的十进制数值
    public ByteSink writeDecimalLong(long v) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeDecimalLong(v);
        return emit();
    }

    //写入UTF-8字符串
    @Override
    public ByteSink writeUtf8(String string) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeUtf8(string);
        return emit();
    }

    /**
     * Reflects only whether this object was closed; the wrapped sink's state is not checked.
     */
    @Override
    public boolean isOpen() {
        return !closed;
    }

    /**
     * Unlike emit, hands on every buffered byte, including an incomplete tail segment, before
     * flushing the wrapped sink.
     */
    @Override
    public void flush() throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        final Buffer2 buffer2 = buffer;
        long byteCount = buffer2.size;
        if (byteCount > 0) {
            sink.write2(buffer2, byteCount);
        }
        sink.flush();
    }


    @Override
    public ByteSink writeByte(int b) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeByte(b);
        return emit();
    }

    //确保刷新所有已完整缓存的数据
    @Override
    public ByteSink emit() throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // Example: with one full segment and part of a second buffered, only the full segment's
        // bytes go to the sink now; the rest waits for more writes, flush or close.
        long byteCount = buffer.completeSegmentByteCount();
        if (byteCount > 0) {
            sink.write2(buffer, byteCount);
        }
        return this;
    }

    /**
     * Timeouts come from the wrapped sink; this class adds none of its own.
     */
    @Override
    public Timeout timeout() {
        return sink.timeout();
    }

    /** 返回对缓存区的引用 */
    @Override
    public Buffer2 buffer2() {
        // Bytes written straight into this buffer reach the sink only on the next emit, flush or
        // close.
        return buffer;
    }

    @Override
    public String toString() {
        return "buffer(" + sink + ")";
    }

    /** 以非受检方式重新抛出异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
