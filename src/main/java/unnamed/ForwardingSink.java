/*
 * Sink base class that passes writes, flushes, timeout lookups and close straight to a wrapped
 * sink, so subclasses override only the calls they need to intercept.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    /**
     * A null delegate is rejected here, so every forwarding method can dereference it without
     * checking.
     */
    public ForwardingSink(Sink delegate2) {
        if (delegate2 != null) {
            this.delegate = delegate2;
            return;
        }
        throw new IllegalArgumentException("delegate == null");
    }

    @Override
    public void write(Buffer2 source, long byteCount) throws IOException {
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public String toString() {
        // Shows the runtime subclass name wrapping the delegate's own text.
        return getClass().getSimpleName() + "(" + this.delegate.toString() + ")";
    }
}
