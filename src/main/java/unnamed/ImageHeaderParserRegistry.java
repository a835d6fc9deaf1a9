/*
 * Holds a mutable, initially empty list of Glide image header parsers.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class ImageHeaderParserRegistry {
    public final List<ImageHeaderParser> parsers = new ArrayList();
}
