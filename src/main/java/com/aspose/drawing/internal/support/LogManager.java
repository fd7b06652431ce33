package com.aspose.drawing.internal.support;

/**
 * The library's logger, whose error log goes to the debug log.
 */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private final Logger logger = new Logger();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * The logs of the library.
     */
    public static final class Logger {
        private final Log errorLog = new Log();

        Logger() {
        }

        public Log getErrorLog() {
            return errorLog;
        }
    }

    /**
     * A log of messages with the exceptions behind them.
     */
    public static final class Log {
        Log() {
        }

        public void write(String message, Throwable exception) {
            com.aspose.drawing.internal.logging.DebugLog.debugWithThrowable(message, exception);
        }
    }
}
