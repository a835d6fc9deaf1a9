/*
 * Buffers writes in a byte array asked from the pool at 64 * 1024 bytes and passes them to the
 * wrapped stream a full buffer at a time. Single bytes and small arrays are copied into the
 * buffer, while a write at least as large as the buffer that finds it empty goes straight to the
 * wrapped stream. flush drains the remaining bytes, and close flushes, closes the wrapped stream
 * and puts the array back into the pool.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;

/** 将写入先缓冲起来再批量写入底层输出流的输出流，缓冲数组取自池 */
public final class PooledBufferedOutputStream extends OutputStream {
    @NonNull public final OutputStream out;//底层输出流

    public MemoryCache pool;//缓存字节数组的池
    public byte[] buffer;//缓冲字节数组
    public int count;//缓冲区中已写入的字节数

    public PooledBufferedOutputStream(@NonNull OutputStream out, @NonNull MemoryCache pool) {
        this.out = out;
        this.pool = pool;
        this.buffer = pool.get(64 * 1024, byte[].class);//从池中获取缓存
    }

    @Override
    public void write(int oneByte) throws IOException {
        byte[] buffer = this.buffer;
        int count = this.count;
        // count is advanced before the store, so the byte lands at the old count; when this fills
        // the array, the whole array is written out and count restarts at zero.
        this.count = count + 1;
        buffer[count] = (byte) oneByte;
        if (this.count == buffer.length && this.count > 0) {
            out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
    }

    @Override
    public void write(@NonNull byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int offset = 0;//buffer的偏移量
        do {//写入一个字节数组
            int currByteCount = byteCount - offset;//剩余字节大小
            int currByteOffset = byteOffset + offset;//当前偏移指向的字节

            // Large write with empty buffer. Skip it.
            if (this.count == 0 && currByteCount >= this.buffer.length) {
                out.write(buffer, currByteOffset, currByteCount);//直接写入底层流
                return;
            }
            //可以加多少字节(>=0)
            int availableByteCount = this.buffer.length - this.count;
            int copiedCount = Math.min(currByteCount, availableByteCount);
            //数组拷贝，将buffer复制到 this.buffer中。
            System.arraycopy(buffer, currByteOffset, this.buffer, this.count, copiedCount);
            this.count += copiedCount;//当前buffer字节个数
            offset += copiedCount;//偏移buffer偏移量

            // A full buffer is written out before the loop goes on, so the next pass starts with
            // count zero and can take the direct path.
            if (this.count == this.buffer.length && count > 0) {
                out.write(this.buffer, 0, this.count);
                this.count = 0;//缓冲区满时写入底层流
            }
        } while (offset < byteCount);//剩余字节大小
    }

    @Override public void flush() throws IOException {
        if (count > 0) {//写入底层流
            out.write(buffer, 0, count);
            count = 0;
        }
        out.flush();//刷新底层
    }

    @Override public void close() throws IOException {
        try {//确保底层流被关闭
            flush();//将缓冲数据写入底层
        } finally {
            out.close();//最后再关闭底层
        }
        // The array goes back to the pool only after the wrapped stream closes without an
        // exception from flush or close; nulling the field keeps it from being put back twice.
        byte[] buffer = this.buffer;
        if (buffer != null) {//将缓冲数组归还到池中
            this.pool.put(buffer);
            this.buffer = null;
        }
    }
}
