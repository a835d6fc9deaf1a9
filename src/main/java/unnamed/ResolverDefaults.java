package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

/**
 * Holds the default body of Resolver.resolveReportedUri, with the resolver passed explicitly.
 */
public final class ResolverDefaults {
  /**
   * Returns the reported uri to use with a given original uri. By default,
   * returns the input {@code uri} unchanged.
   *
   * @param uri The original uri.
   * @return The reported uri.
   */
  public static Uri $default$resolveReportedUri(ResolvingDataSource.Resolver resolver, Uri uri) {
    return uri;
  }
}
