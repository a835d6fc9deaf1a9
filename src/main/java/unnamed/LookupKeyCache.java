/*
 * Only declares two fields: an atomic slot for a LookupKey, and a map from LookupKey to a list of
 * classes.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LookupKeyCache {
    public final AtomicReference<LookupKey> keyRef = new AtomicReference<>();
    public final ArrayMap<LookupKey, List<Class<?>>> cache = new ArrayMap<>();
}
