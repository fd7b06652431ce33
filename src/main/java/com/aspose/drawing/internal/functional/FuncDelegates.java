package com.aspose.drawing.internal.functional;

/**
 * Static class that groups {@see FuncDelegates} together.
 *
 */
public final class FuncDelegates {
    /**
     * The private constructor keeps this holder from being instantiated. Each nested interface
     * declares exactly one abstract method, so it can be implemented with a lambda or a method
     * reference.
     */
    private FuncDelegates()
    {
    }
    /**
     * Represents a function with four arguments and a return value.
     *
     * @param <T1>    argument 1 type
     * @param <T2>    argument 2 type
     * @param <T3>    argument 3 type
     * @param <T4>    argument 4 type
     * @param <TResult> result type
     */
    public interface Func4<T1, T2, T3, T4, TResult> {
        /**
         * Executes the instance operation with the provided arguments and returns the result
         *
         * @param arg1 argument 1
         * @param arg2 argument 2
         * @param arg3 argument 3
         * @param arg4 argument 4
         * @return result
         */
        TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4);
    }

    /**
     * Represents a function with three arguments and a return value.
     *
     * @param <T1>    argument 1 type
     * @param <T2>    argument 2 type
     * @param <T3>    argument 3 type
     * @param <TResult> result type
     */
    public interface Func3<T1, T2, T3, TResult> {
        /**
         * Executes the instance operation with the provided arguments and returns the result
         *
         * @param arg1 argument 1
         * @param arg2 argument 2
         * @param arg3 argument 3
         * @return result
         */
        TResult invoke(T1 arg1, T2 arg2, T3 arg3);
    }

    /**
     * Represents a function with two arguments and a return value.
     *
     * @param <T1>    argument 1 type
     * @param <T2>    argument 2 type
     * @param <TResult> result type
     */
    public interface Func2<T1, T2, TResult> {
        /**
         * Executes the instance operation with the provided arguments and returns the result
         *
         * @param arg1 argument 1
         * @param arg2 argument 2
         * @return result
         */
        TResult invoke(T1 arg1, T2 arg2);
    }

    /**
     * Represents a function with one argument and a return value.
     *
     * @param <T>       argument 1 type
     * @param <TResult> result type
     */
    public interface Func1<T, TResult> {
        /**
         * Executes the instance operation with the provided argument and returns result
         *
         * @param arg1 argument 1
         * @return result
         */
        TResult invoke(T arg1);
    }

    /**
     * Represents a function with no arguments and a return value.
     *
     * @param <TResult> result type
     */
    public interface Func0<TResult> {
        /**
         * Executes the instance operation and returns result
         *
         * @return result
         */
        TResult invoke();
    }
}
