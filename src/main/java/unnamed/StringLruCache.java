/*
 * Process-wide string-to-string cache with least-recently-used eviction; each get or put moves its
 * entry to the newest end.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class StringLruCache {
	// Access-ordered map that keeps at most 30 entries
	public static LinkedHashMap<String, String> cache = new LinkedHashMap<String, String >(15,0.5f,true){
		@Override
		public boolean removeEldestEntry(Map.Entry<String, String> eldest) {
			int size = size();
			LinkedHashMap<String, String> map = StringLruCache.cache;
			// Checked after each insert: the 31st entry pushes out the one accessed least
			// recently.
			return size > 30;
		}
	};
}
