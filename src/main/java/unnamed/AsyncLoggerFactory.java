/*
 * Hands out one DelegatingLogger per name, built on first request with the shared event queue and
 * the current postInitialization flag.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class AsyncLoggerFactory implements ILoggerFactory {

  public boolean postInitialization = false;

  public final Map<String, DelegatingLogger> loggers = new HashMap<>();
  public final LinkedBlockingQueue<ErrorInfo> eventQueue = new LinkedBlockingQueue<>();

  @Override
  public synchronized Logger getLogger(String name) {
    DelegatingLogger slogger = loggers.get(name);
    if (slogger == null) {
      slogger = new DelegatingLogger(name, this.eventQueue, this.postInitialization);
      loggers.put(name, slogger);
    }
    return slogger;
  }

}
