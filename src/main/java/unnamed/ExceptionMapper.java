/*
 * Function that turns a Throwable into an ErrorPublisher wrapping the Emitter from
 * Emitter.handleException, passed through RxUtils.onAssembly.
 */
package unnamed;

import java.util.Objects;

public class ExceptionMapper<T> implements ThrowingFunction {

    @Override
    public Object apply(Object obj) throws Exception {
        Throwable r = (Throwable) obj;
        Emitter emitter = Emitter.handleException(r);
        // If handleException returns null, this throws NullPointerException with "exception is
        // null".
        Objects.requireNonNull(emitter, "exception is null");
        FunctionUtils.ErrorHolder<Throwable> holder = new FunctionUtils.ErrorHolder(emitter);
        return RxUtils.onAssembly(new ErrorPublisher(holder));
    }
}
