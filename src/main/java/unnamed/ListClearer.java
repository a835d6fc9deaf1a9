/*
 * Pool consumer that empties a pooled List; non-List objects throw ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class ListClearer implements ObjectPools.ObjectConsumer {
	@Override
	public void accept(@NonNull Object list ) { ((List)list).clear();
	}
}
