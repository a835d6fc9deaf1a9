/*
 * Decodes an InputStream to a bitmap resource on API 28 and up. It reads the whole stream into
 * memory, copies the bytes into a direct ByteBuffer, wraps that as an ImageDecoder source and
 * passes it, with the requested size and options, to a bitmap decoder built on ImageDecoder.
 */
package unnamed;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

@RequiresApi(api = 28)
public final class ImageDecoderStreamDecoder implements ResourceDecoder {
    public final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

    @Override
    public boolean handles(@NonNull Object obj, @NonNull Options loadOptions) throws IOException {
        // Accepts every stream; whether the bytes are a decodable image is only found out in
        // decode.
        InputStream inputStream = (InputStream) obj;
        return true;
    }

    @Override
    @Nullable
    public Resource decode(@NonNull Object obj, int i, int i2, @NonNull Options loadOptions) throws IOException {
        InputStream inputStream = (InputStream) obj;
        byte[] streamToBytes = streamToBytes(inputStream);
        return this.decoder.decode(createSource(directByteBuffer(streamToBytes)), i, i2, loadOptions);
    }

    private static ImageDecoder.Source createSource(ByteBuffer byteBuffer) {
        return ImageDecoder.createSource(byteBuffer);
    }

    private static ByteBuffer directByteBuffer(byte[] bArr) {
        // The position is reset to 0 after put, so the decoder reads the buffer from its first
        // byte.
        return (ByteBuffer) ((Buffer) ByteBuffer.allocateDirect(bArr.length).put(bArr)).position(0);
    }

    private static byte[] streamToBytes(InputStream inputStream) throws IOException {
        AtomicReference<byte[]> byteArray = ByteBufferUtil.BUFFER_REF;
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream(16384);
        // reuse the shared read buffer when it is free
        byte[] bArr = ByteBufferUtil.BUFFER_REF.getAndSet(null);
        if (bArr == null) {
            bArr = new byte[16384];
        }
        while (true) {
            int read = inputStream.read(bArr);
            if (read < 0) {
                break;
            }
            byteArrayOS.write(bArr, 0, read);
        }
        // Puts the buffer back so the next call can reuse it.
        ByteBufferUtil.BUFFER_REF.set(bArr);
        return byteArrayOS.toByteArray();
    }
}
