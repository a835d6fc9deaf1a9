/*
 * Expands an array value into its elements and passes each one, in index order, to the wrapped
 * handler with the same target.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.annotation.Nullable;

public class ArrayParamHandler extends ParamHandler<Object> {

    public final ParamHandler delegate;

    public ArrayParamHandler(ParamHandler delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void apply(ParamTarget target, @Nullable Object value) throws IOException {
        // A null array adds nothing, and an empty array makes no delegate calls.
        if (value == null) {
            return;
        }
        final int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            delegate.apply(target, Array.get(value, i));
        }
    }
}
