package unnamed;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * BufferedSource接口
 *
 */
public interface BufferedSource extends Source,ReadableByteChannel{

    /*
    * 缓存
    * */
    Buffer2 buffer();

    /*
    * 是否到达Source的底部
    * */
    boolean exhausted() throws IOException;

    /*
    * 阻塞读取字节
    * */
    void require(long byteCount) throws IOException;

    /*
    * 读取数据
    * */
    byte readByte() throws IOException;

    /*
     * 读取short
     * */
    short readShort() throws IOException;

    /*
     * 读取小端的short
     * */
    short readShortLe() throws IOException;

    /*
     * 读取int类型数
     * */
    int readInt() throws IOException;

    /*
     * 读取int类型数
     * */
    int readIntLe() throws IOException;

    /*
     * 读取long类型数
     * */
    long readLong() throws IOException;

    /*
     * 读取long类型数
     * */
    long readLongLe() throws IOException;

    /**
     * 读取byteCount字节并解码为UTF-8字符串
     * */
    String readUtf8(long byteCount)throws IOException;

    /**
     * Removes all bytes from {@code this}, decodes them as {@code charset}, and returns the string.
     */
    String readString(Charset charset) throws IOException;

    /**
     * byte会被解码为UTF-8编码
     */
    String readUtf8Line() throws IOException;

    /**
     * 读取所有{@code sink}，从{@code  this}将字节移到{@code sink}中。返回传输的字节总数。
     */
    long readAll(Sink sink) throws IOException;

    /**
     * 从底层数据源读取字节，直到下一个是字节为止
     */
    long indexOf(byte b) throws IOException;

    /**
     * 判断从offset开始的字节是否与bytes相同
     * */
    boolean rangeEquals(long offset, ByteString bytes) throws IOException;

    /**
     * 读取a字节String
     * */
    ByteString readByteString(long byteCount)throws IOException;

    /**
     * 跳过byteCount字节
     * */
    void skip(long byteCount)throws IOException;

    /**
     * 读取byteCount字节并返回字节数组
     * */
    byte[] readByteArray(long byteCount)throws IOException;
}
