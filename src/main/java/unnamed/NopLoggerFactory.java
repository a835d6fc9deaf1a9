package unnamed;

/**
 * NopLoggerFactory is an trivial implementation of {@link LoggerFactory}, which always
 * returns the unique instance of NopLogger.
 */
public class NopLoggerFactory implements LoggerFactory {

    @Override
    public Logger getLogger(String name) {
        // The name is ignored; every caller gets the same logger.
        return NopLogger.NOP_LOGGER;
    }

}
