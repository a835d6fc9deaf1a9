/*
 * Routes Android-style priority logging to a single shared Logger. A static initializer gets that
 * logger from LoggerFactory when the class loads. When LoggerFactory.new__2 is set, it also finds
 * the calling class on the stack and reports a name mismatch through Util.do__3. log then forwards
 * DEBUG to ERROR messages to that logger.
 */
package unnamed;

import android.util.Log;

public class AndroidLogger extends ErrorLogger.Handler {
    public static Logger logger;
    static {
        int initializationState = LoggerFactory.do__3;
        Logger created = LoggerFactory.getLogger(AndroidLogger.class.getName());
        // Report when the logger name does not match the class that asked for it
        if (LoggerFactory.new__2) {
            // The stack-inspecting object is built at most once and cached in Util.do__3.
            // Util.if__3 records the attempt, so a creation that failed with SecurityException is
            // not retried.
            Util.if_ securityManager = Util.do__3;
            if (securityManager == null && !Util.if__3) {
                try {
                    securityManager = new Util.if_(null);
                } catch (SecurityException e) {
                    // no security manager available, caller cannot be determined
                }
                Util.do__3 = securityManager;
                Util.if__3 = true;
            }
            Class<?> callingClass = null;
            if (securityManager != null) {
                Class<?>[] classContext = securityManager.getClassContext();
                String utilName = Util.class.getName();
                int index;
                // Finds the first frame whose class is Util. The caller is two frames past it, so
                // Util at index 1 gives the caller at index 3.
                for (index = 0; index < classContext.length && !utilName.equals(classContext[index].getName()); index++) {
                }
                int callerIndex;
                // Both frames must exist. Otherwise the caller stays unknown.
                if (index < classContext.length && (callerIndex = index + 2) < classContext.length) {
                    callingClass = classContext[callerIndex];
                }
            }
            // isAssignableFrom is true when callingClass is AndroidLogger or one of its
            // supertypes, so such callers raise no warning.
            if (callingClass != null && !callingClass.isAssignableFrom(AndroidLogger.class)) {
                Util.do__3(String.format("Detected logger name mismatch. Given name: \"%s\"; computed name: \"%s\".",
                        created.getName(), callingClass.getName()));
                Util.do__3("See http://www.slf4j.org/codes.html#loggerNameMismatch for an explanation");
            }
        }
        logger = created;
    }
    @Override
    public void log(int priority, String tag, String msg, Throwable throwable) {
        // VERBOSE is dropped here, and any priority other than DEBUG, INFO, WARN or ERROR falls
        // through the switch and logs nothing.
        if (priority == Log.VERBOSE) {
            return;
        }

        String text = LogUtils.joinMessage(tag, ": ", msg);
        switch (priority) {
            case Log.DEBUG:
                logger.debug(text);
                break;
            case Log.INFO:
                logger.info(text);
                break;
            case Log.WARN:
                logger.warn(text);
                break;
            case Log.ERROR:
                logger.error(text);
                break;
        }
    }
}
