/*
 * Extends ProtectedBase with a timestamp held in an AtomicLong for atomic reads and updates.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class TimestampedBase extends ProtectedBase {
    public AtomicLong timestamp = new AtomicLong(System.currentTimeMillis()); // 时间戳,初始为创建时间
}
