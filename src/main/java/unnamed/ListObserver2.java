/*
 * Stateless singleton Observer; each emitted value is cast to List, so a non-null value of any
 * other type throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.galvonor.screenrecorder.App;

import java.util.List;

public final class ListObserver2 implements Observer {
	
	public static final ListObserver2 INSTANCE = new ListObserver2();
	
	@Override
	public final void onChanged(Object value) {

		final List history = (List) value;
		String tag = App.TAG2;
	}
}
