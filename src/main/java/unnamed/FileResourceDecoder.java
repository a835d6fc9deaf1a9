/*
 * Decodes any File by wrapping it unchanged in a FileResource. canDecode accepts every source, and
 * decode ignores the requested width, height and options.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public class FileResourceDecoder implements ResourceDecoder<File>
{

    @Override
    public boolean canDecode(@NonNull File source, @NonNull LoadOptions options)
            throws IOException
    {
        return true;
    }

    @Override
    public Resource decode(@NonNull File source,
                           int width,
                           int height,
                           @NonNull LoadOptions options)
            throws IOException
    {
        return new FileResource(source);
    }
}
