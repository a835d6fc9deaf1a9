/*
 * Reads image orientation through a header parser, then rewinds the stream so the next reader
 * starts from the marked position again.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public class RewindableStream implements ImageTypeParser {
    public final InputStream stream;
    public final ArrayPool arrayPool;

    public RewindableStream(InputStream is, ArrayPool arrayPool) {
        this.stream = is;
        this.arrayPool = arrayPool;
    }

    @Override
    public int parseWithRewind(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(stream, arrayPool);
        } finally {
            // Runs even when parsing throws; reset() relies on an earlier mark() on this stream.
            stream.reset();
        }
    }

}
