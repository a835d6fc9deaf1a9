/*
 * Adapts one fixed ByteBuffer to the image-type lookup interface, asking whichever Glide
 * ImageHeaderParser is passed in to read the buffer's header and name its image format.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferImageTypeReader implements ImageTypeResolver {
    public final ByteBuffer buffer;

    @Override
    public ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException {
        return parser.getType(buffer);
    }

    public ByteBufferImageTypeReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
