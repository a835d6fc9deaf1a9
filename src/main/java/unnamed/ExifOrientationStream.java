package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Inserts an EXIF FFE1 segment carrying the given orientation into a JPG stream,
 * right after the first two bytes of the stream.
 */
public final class ExifOrientationStream extends FilterInputStream {

    public static final byte[] exifHeader = new byte[]{
            (byte) 0xFF,
            (byte) 0xE1,
            (byte) 0x00, // segment length: 16bit
            (byte) 0x1C,
            'E',
            'x',
            'i',
            'f',
            '\0',
            '\0',
            'M', // Motorola byte order
            'M',
            '\0',
            '\0',
            '\0',
            '\0',
            '\0',
            '\b',
            '\0',
            '\u0001',
            '\u0001',
            '\u0012', // tag id: 16bit
            '\0',
            '\u0002', // tag type: 16bit
            '\0',
            '\0',
            '\0',
            '\u0001', // tag length: 32bit
            '\0' // payload data
    };

    public static final int exifHeaderLength = exifHeader.length;
    public static final int exifHeaderEnd = exifHeaderLength + 2;

    public final byte orientation;

    public int position;

    /**
     * @param inputStream Stream of JPG file
     * @param orientation Value between -1 and 8 (-1 <= orientation <= 8).
     */
    public ExifOrientationStream(InputStream inputStream, int orientation) {
        super(inputStream);

        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public void mark(int readlimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read() throws IOException {
        int val;

        if (position < 2) { // At the beginning, always read the stream as-is.
            val = super.read();

        } else if (position > exifHeaderEnd) {
            // Past the inserted segment, always read the stream as-is.
            val = super.read();

        } else if (position == exifHeaderEnd) {
            // After the header, add the orientation value.
            val = orientation;

        } else {
            // In the middle, read the byte from the EXIF header.
            val = exifHeader[position - 2] & 0xFF;
        }

        if (val != -1) {
            position++;
        }

        return val;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long skipped = super.skip(byteCount);

        if (skipped > 0) {
            position += skipped;
        }

        return skipped;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // The first two bytes of the JPG are read from the stream as-is, then
        // the EXIF header and the orientation are copied in, and everything
        // after that is read from the stream unchanged.
        int numberOfBytes;

        if (position > exifHeaderEnd) {
            numberOfBytes = super.read(buffer, byteOffset, byteCount);

        } else if (position == exifHeaderEnd) {
            buffer[byteOffset] = orientation;
            numberOfBytes = 1;

        } else if (position < 2) {
            numberOfBytes = super.read(buffer, byteOffset, 2 - position);

        } else {
            numberOfBytes = Math.min(exifHeaderEnd - position, byteCount);
            System.arraycopy(exifHeader, position - 2, buffer, byteOffset, numberOfBytes);
        }

        if (numberOfBytes > 0) {
            position += numberOfBytes;
        }

        return numberOfBytes;
    }

}
