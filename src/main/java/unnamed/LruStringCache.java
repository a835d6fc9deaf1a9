/*
 * Shared string map that drops its least recently used entry once it holds more than 30 entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruStringCache {

    public static LinkedHashMap<String, String> CACHE
            = new LinkedHashMap<String, String>(15, 0.5f, true) {
        @Override
        public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            return size() > 30;
        }
    };


}
