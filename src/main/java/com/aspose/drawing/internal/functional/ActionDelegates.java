package com.aspose.drawing.internal.functional;

/**
 * Static class that groups {@see ActionDelegates} together.
 *
 */
public final class ActionDelegates {
    /**
     * Represents an action with two arguments
     *
     * @param <T1> argument 1 type
     * @param <T2> argument 2 type
     */
    public interface TwoArgAction<T1, T2> {
        /**
         * Executes action with the given arguments
         *
         * @param arg1 first argument
         * @param arg2 second argument
         */
        void invoke(T1 arg1, T2 arg2);
    }

    /**
     * Represents an action with six arguments
     *
     * @param <T1> argument 1 type
     * @param <T2> argument 2 type
     */
    public interface SixArgAction<T1, T2, T3, T4, T5, T6> {
        /**
         * Executes action with the given arguments
         *
         * @param arg1 first argument
         * @param arg2 second argument
         */
        void invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6);
    }

    /**
     * Represents an action with four arguments
     *
     * @param <T1> argument 1 type
     * @param <T2> argument 2 type
     * @param <T3> argument 3 type
     */
    public interface FourArgAction< T1, T2, T3, T4> {
        /**
         * Executes action with the given arguments
         *
         * @param arg1 first argument
         * @param arg2 second argument
         * @param arg3 third argument
         */
        void invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4);
    }

    /**
     * Represents an action with three arguments
     *
     * @param <T1> argument 1 type
     * @param <T2> argument 2 type
     */
    public interface ThreeArgAction<T1, T2, T3> {
        /**
         * Executes action with the given arguments
         *
         * @param arg1 first argument
         * @param arg2 second argument
         * @param arg3 third argument
         */
        void invoke(T1 arg1, T2 arg2, T3 arg3);
    }

    /**
     * Represents an action with five arguments
     *
     * @param <T1> first argument type
     * @param <T2> second argument type
     * @param <T3> third argument type
     * @param <T4> fourth argument type
     * @param <T5> fifth argument type
     */
    public interface FiveArgAction<T1, T2, T3, T4, T5> {
        /**
         * Executes action with the given arguments
         *
         * @param arg1 first argument
         * @param arg2 second argument
         * @param arg3 third argument
         * @param arg4 fourth argument
         * @param arg5 fifth argument
         */
        void invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5);
    }

    /**
     * Represents an action without input provided
     */
    public interface NoArgAction {
        /**
         * Executes void operation
         */
        void invoke();
    }
}
