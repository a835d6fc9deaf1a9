package unnamed;

/**
 * The image loader that a BitmapCache and an ImageRequestOptions are made for.
 */
public class ImageSource {
}
