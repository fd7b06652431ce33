package com.aspose.drawing.internal.arrays2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.IOException;
import com.aspose.drawing.internal.Exceptions.SecurityException;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Argument checks, and the retry of file work that fails for a while (a file held open by another
 * process, say): a failure of one of the listed exception classes is tried again a few times
 * before the work is given up.
 */
public final class ExceptionInfo {
    /**
     * The exception classes whose failures are worth a retry: input/output and access errors.
     */
    public static final List<Class> retryExceptions = new List<Class>();

    /**
     * How often the work is tried in all.
     */
    private static final int ATTEMPTS = 3;

    /**
     * The pause between two tries, in milliseconds.
     */
    private static final long PAUSE = 50;

    static {
        retryExceptions.add(IOException.class);
        retryExceptions.add(java.io.IOException.class);
        retryExceptions.add(java.io.UncheckedIOException.class);
        retryExceptions.add(SecurityException.class);
    }

    private ExceptionInfo() {
    }

    /**
     * Work without a result.
     */
    public interface RetryAction {
        void run();
    }

    /**
     * Work with a result.
     */
    public interface RetryFunction<T> {
        T call();
    }

    /**
     * @throws ArgumentNullException when the value is null
     */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new ArgumentNullException(name);
        }
    }

    /**
     * Runs the action, trying again after a failure of a listed class; when every try fails that
     * way the failure action, if any, runs instead. Other failures pass on at once.
     */
    public static void retry(final RetryAction action, List<Class> exceptions, RetryAction onFailure) {
        retry(new RetryFunction<Object>() {
            @Override
            public Object call() {
                action.run();
                return null;
            }
        }, exceptions, onFailure, null);
    }

    /**
     * Runs the function and returns its result, trying again after a failure of a listed class;
     * when every try fails that way the failure action, if any, runs and the fallback is returned.
     * Other failures pass on at once.
     */
    public static <T> T retry(RetryFunction<T> function, List<Class> exceptions, RetryAction onFailure, T fallback) {
        for (int attempt = 1; ; attempt++) {
            try {
                return function.call();
            } catch (RuntimeException e) {
                if (!isListed(e, exceptions)) {
                    throw e;
                }
                if (attempt >= ATTEMPTS) {
                    break;
                }
                try {
                    Thread.sleep(PAUSE);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        if (onFailure != null) {
            onFailure.run();
        }
        return fallback;
    }

    private static boolean isListed(Throwable e, List<Class> exceptions) {
        if (exceptions != null) {
            for (Class cls : exceptions) {
                if (cls.isInstance(e) || (e.getCause() != null && cls.isInstance(e.getCause()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The method in which the failure arose, as its stack trace names it.
     */
    public static String getRetryAction(Throwable e) {
        StackTraceElement[] trace = e.getStackTrace();
        return trace.length == 0 ? "?" : trace[0].getMethodName();
    }

    /**
     * The class in which the failure arose, as its stack trace names it.
     */
    public static String getRetryFunction(Throwable e) {
        StackTraceElement[] trace = e.getStackTrace();
        return trace.length == 0 ? "?" : trace[0].getClassName();
    }
}
