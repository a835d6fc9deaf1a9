/*
 * Captures one logging call as an event. The constructor records the logger's name and context,
 * the level, the message and the arguments. When no throwable is passed, a trailing Throwable
 * argument becomes the event's throwable. The throwable is wrapped in a ThrowableProxy, and if the
 * context enables packaging data, that data is computed once over the cause chain.
 * getFormattedMessage later fills the {} placeholders with the arguments on demand and caches the
 * result, and toString puts the level in front of it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;

public class FormattedLogEvent implements ConversionEvent {
    /**
     * Placeholder values. When the constructor takes a trailing Throwable as the event's
     * throwable, that element is removed here. When a throwable is passed explicitly, the array is
     * kept as given.
     */
    public transient Object[] argumentArray;
    public LoggerContextVo loggerContextVO;
    public String message;
    public ThrowableProxy throwableProxy;
    public long timeStamp;
    /**
     * Filled on the first call to getFormattedMessage. It is transient like the arguments, so a
     * deserialized event falls back to the raw message.
     */
    public transient String formattedMessage;
    public transient String fqcn;
    public transient Level level;

    public String loggerName;
    public NameNode marker;
    public LoggerContext loggerContext;

    public FormattedLogEvent(String fqcn, Logger2 logger, Level level, String message, Throwable throwable, Object[] argArray) {
        this.fqcn = fqcn;
        this.loggerName = logger.getName();
        LoggerContext loggerContext = logger.getLoggerContext();
        this.loggerContextVO = loggerContext.loggerContextVO;
        this.loggerContext = loggerContext;
        this.level = level;
        this.message = message;
        this.argumentArray = argArray;

        if (throwable == null) {
            // a trailing Throwable argument is taken as the event's throwable and dropped from the arguments
            Object lastArgument;
            if (argArray != null && argArray.length != 0 && (lastArgument = argArray[argArray.length - 1]) instanceof Throwable) {
                throwable = (Throwable) lastArgument;
            } else {
                throwable = null;
            }
            if (throwable != null) {
                if (argArray == null || argArray.length == 0) {
                    throw new IllegalStateException("non-sensical empty or null argument array");
                }
                // Example: arguments [a, b, ex] become [a, b], and ex becomes the event's
                // throwable.
                int trimmedLength = argArray.length - 1;
                Object[] trimmed = new Object[trimmedLength];
                System.arraycopy(argArray, 0, trimmed, 0, trimmedLength);
                this.argumentArray = trimmed;
            }
        }

        if (throwable != null) {
            this.throwableProxy = new ThrowableProxy(throwable, Collections.newSetFromMap(new IdentityHashMap(1)));
            // Packaging data is computed only when the logger context enables it. The
            // packagingDataCalculated flag limits it to once per proxy.
            if (logger.getLoggerContext().packagingDataEnabled) {
                ThrowableProxy proxy = this.throwableProxy;
                if (!proxy.packagingDataCalculated) {
                    // The calculator is created lazily, and only for a proxy that wraps a
                    // throwable.
                    if (proxy.throwable != null && proxy.packagingDataCalculator == null) {
                        proxy.packagingDataCalculator = new PackagingDataCalculator();
                    }
                    PackagingDataCalculator calculator = proxy.packagingDataCalculator;
                    if (calculator != null) {
                        // The flag is set before the walk, so a repeat call does not compute the
                        // data again.
                        proxy.packagingDataCalculated = true;
                        // walk the cause chain, including each level's suppressed throwables
                        for (; proxy != null; proxy = proxy.cause) {
                            calculator.calculate(proxy.stackTraceElementProxies);
                            ThrowableProxy[] suppressed = proxy.suppressed;
                            if (suppressed != null) {
                                for (ThrowableProxy suppressedProxy : suppressed) {
                                    calculator.calculate(suppressedProxy.stackTraceElementProxies);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The timestamp is taken at the end of construction, after the throwable work is done.
        this.timeStamp = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "[" + this.level + "] " + this.getFormattedMessage();
    }

    /**
     * Formats on the first call and caches the result. Later calls return the cached string even
     * if message or argumentArray change.
     */
    public String getFormattedMessage() {
        if (this.formattedMessage != null) {
            return this.formattedMessage;
        } else {
            Object[] argArray = this.argumentArray;
            String msg;
            // With no arguments the raw message is returned unchanged, placeholders included.
            if (argArray != null) {
                String pattern = this.message;
                Object lastArgument;
                Throwable throwableCandidate;
                // A trailing Throwable is dropped again here. This matters when the constructor
                // got an explicit throwable and so left the argument array whole.
                if (argArray != null && argArray.length != 0 && (lastArgument = argArray[argArray.length - 1]) instanceof Throwable) {
                    throwableCandidate = (Throwable) lastArgument;
                } else {
                    throwableCandidate = null;
                }
                if (throwableCandidate != null) {
                    if (argArray == null || argArray.length == 0) {
                        throw new IllegalStateException("non-sensical empty or null argument array");
                    }
                    int trimmedLength = argArray.length - 1;
                    Object[] trimmed = new Object[trimmedLength];
                    System.arraycopy(argArray, 0, trimmed, 0, trimmedLength);
                    argArray = trimmed;
                }
                FormattingResult result;
                format: {
                    // A null pattern gives a null formatted message.
                    if (pattern == null) {
                        result = new FormattingResult(null, argArray, throwableCandidate);
                    } else if (argArray != null) {
                        // The capacity allows 50 characters beyond the pattern for substituted
                        // values.
                        StringBuilder builder = new StringBuilder(pattern.length() + 50);
                        int start = 0;
                        // Each pass uses one argument at the next placeholder. When no
                        // placeholders are left, the rest of the pattern is copied and any extra
                        // arguments are ignored.
                        for (int index = 0; index < argArray.length; index++) {
                            int placeholder = pattern.indexOf("{}", start);
                            if (placeholder == -1) {
                                // If the first search finds no placeholder, the pattern is
                                // returned untouched.
                                if (start == 0) {
                                    result = new FormattingResult(pattern, argArray, throwableCandidate);
                                    break format;
                                }
                                builder.append(pattern, start, pattern.length());
                                result = new FormattingResult(builder.toString(), argArray, throwableCandidate);
                                break format;
                            }
                            // "\{}" stands for a literal "{}", "\\{}" for a backslash followed by a value
                            boolean escaped = placeholder != 0 && pattern.charAt(placeholder - 1) == '\\';
                            if (escaped) {
                                boolean doubleEscaped = placeholder >= 2 && pattern.charAt(placeholder - 2) == '\\';
                                if (!doubleEscaped) {
                                    // An escaped placeholder uses no argument, so index is stepped
                                    // back. Example: the pattern a\{}b{} with argument 5 gives
                                    // a{}b5.
                                    index--;
                                    builder.append(pattern, start, placeholder - 1);
                                    builder.append('{');
                                    placeholder++;
                                } else {
                                    // Of the two backslashes only one is kept, followed by the
                                    // value. Example: the pattern a\\{} with argument 5 gives a\5.
                                    builder.append(pattern, start, placeholder - 1);
                                    ParameterFormatter.appendParameter(builder, argArray[index], new HashMap<>());
                                    placeholder += 2;
                                }
                            } else {
                                builder.append(pattern, start, placeholder);
                                ParameterFormatter.appendParameter(builder, argArray[index], new HashMap<>());
                                placeholder += 2;
                            }
                            start = placeholder;
                        }
                        // Copies whatever follows the last placeholder that was filled.
                        builder.append(pattern, start, pattern.length());
                        result = new FormattingResult(builder.toString(), argArray, throwableCandidate);
                    } else {
                        result = new FormattingResult(pattern);
                    }
                }
                msg = result.message;
            } else {
                msg = this.message;
            }
            // The result is cached, including a null result from a null pattern.
            this.formattedMessage = msg;

            return this.formattedMessage;
        }
    }
}
