/*
 * Size-bounded cache of Resource entries that weighs each entry by getSize(), counting a null
 * entry as 1. When an entry is removed and a listener is set, it hands the resource to the
 * listener's recycler, which requires the listener to be a LoadEngine.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SizedLruCache extends SizeBoundedCache implements EmptyMarker {
  public EmptyMarker.EmptyMarkerInterface listener;

  public SizedLruCache(long sizeInComputerUnits) {
    super(sizeInComputerUnits);
  }

  @Override
  public void entryRemoved(@NonNull Object key, @Nullable Object item) {
    Resource resource = (Resource) item;
    if(listener != null && resource != null) {
      ((LoadEngine) listener).recycler.recycle(resource, true);
    }
  }

  @Override
  public int sizeOf(@Nullable Object item) {
    Resource resource = (Resource) item;
    return resource == null ? 1 : resource.getSize();
  }
}
