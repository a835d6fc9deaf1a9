/*
 * Delivers change events without replaying the last value. Each observer is wrapped in a gate that
 * records the version at subscription time, and setValue raises the version before dispatch. The
 * wrappers map links each caller's observer to its wrapper, so removeObserver can find it.
 */
package com.galvonor.recorder.bridge;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * LiveData for events: an observer gets only the values set after it subscribed, never the one
 * held when it subscribes.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {
    /**
     * Counts setValue calls. A wrapper passes values on only once this count is above the one it
     * captured.
     */
    public int version = 0;
    public final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            // When the argument is a wrapper rather than a caller's observer, its entry is found
            // and dropped by value.
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    public Observer<T> wrap(final Observer<? super T> observer) {
        final int start = version;
        Observer<T> wrapper = new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // Example: an observer subscribing at version 3 skips the replay of the value held
                // at version 3, and the next setValue, version 4, reaches it.
                if (version > start) {
                    observer.onChanged(value);
                }
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
