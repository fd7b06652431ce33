/*
 * Static aggregate helpers over IGenericEnumerable sequences: a general fold, plus minimum,
 * maximum, sum, average and median for boxed ints, longs, floats, doubles and Decimal values, and
 * comparator-driven minBy and maxBy. Every method pulls one iterator from the sequence and walks
 * it once. In a finally block it then calls dispose when the iterator is a Disposable, so cleanup
 * also runs when a callback or the iterator throws. aggregateTyped and aggregate both funnel into
 * aggregateWithResult, which alone checks its arguments for null. The typed min and max helpers
 * return their starting sentinel on an empty sequence, while minBy and maxBy throw instead.
 */
package com.aspose.drawing.internal.aggregates;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.comparison.Comparer;
import com.aspose.drawing.internal.concurrency.TypeInstanceCache;
import com.aspose.drawing.internal.functional.FuncDelegates;
import com.aspose.drawing.internal.primitivelists.DoubleList;
import com.aspose.drawing.internal.primitivelists.FloatList;
import com.aspose.drawing.internal.uri.Decimal;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;

import java.util.Comparator;
import java.util.Iterator;

public final class EnumerableAggregates {

    /**
     * The class has only static members, and the private constructor keeps it from being
     * instantiated.
     */
    private EnumerableAggregates() {
    }

    /**
     * Folds with a seed taken from TypeInstanceCache.getInstance for cls, so the caller supplies
     * only the combining function; that seed is the first left argument passed to func.
     */
    public static <TSource> TSource aggregateTyped(Class<TSource> cls, IGenericEnumerable<TSource> enumerable, FuncDelegates.Func2<TSource, TSource, TSource> func) {
        return aggregate(enumerable, TypeInstanceCache.getInstance(cls), func);
    }

    /**
     * The result is the final accumulator itself, passed through an identity result selector; on
     * an empty sequence the seed comes back unchanged.
     */
    public static <TSource, TAccumulate> TAccumulate aggregate(IGenericEnumerable<TSource> enumerable, TAccumulate seed, FuncDelegates.Func2<TAccumulate, TSource, TAccumulate> func) {
        return aggregateWithResult(enumerable, seed, func, new FuncDelegates.Func1<TAccumulate, TAccumulate>() {
            @Override
            public TAccumulate invoke(TAccumulate value) {
                return value;
            }
        });
    }

    /**
     * Left fold: the accumulator starts at seed, and each element in iteration order replaces it
     * with func(accumulator, element). For elements 1, 2, 3 with seed 0 and addition, the
     * accumulator goes 0, 1, 3, 6 and resultSelector receives 6.
     */
    public static <TSource, TAccumulate, TResult> TResult aggregateWithResult(IGenericEnumerable<TSource> enumerable, TAccumulate seed, FuncDelegates.Func2<TAccumulate, TSource, TAccumulate> func, FuncDelegates.Func1<TAccumulate, TResult> resultSelector) {
        if (enumerable == null) {
            throw new ArgumentNullException("enumerable", "enumerable is null.");
        }
        if (func == null) {
            throw new ArgumentNullException("func", "func is null.");
        }
        if (resultSelector == null) {
            throw new ArgumentNullException("resultSelector", "resultSelector is null.");
        }
        // The iterator is requested only after all three arguments pass their null checks, so a
        // rejected call never starts iterating.
        Iterator<TSource> iterator = enumerable.iterator();
        try {
            while (iterator.hasNext()) {
                seed = func.invoke(seed, iterator.next());
            }
        } finally {
            // Disposal runs before resultSelector is invoked, so the selector sees only the
            // finished accumulator and never an open iterator.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return resultSelector.invoke(seed);
    }

    public static int minInt(IGenericEnumerable<Integer> enumerable) {
        Iterator<Integer> iterator = enumerable.iterator();
        // Starts at Integer.MAX_VALUE, so an empty sequence returns Integer.MAX_VALUE rather than
        // throwing; a sequence holding only that value gives the same result.
        int min = Integer.MAX_VALUE;
        try {
            while (iterator.hasNext()) {
                // intValue unboxes each element, so a null element throws NullPointerException
                // here.
                int intValue = iterator.next().intValue();
                if (intValue < min) {
                    min = intValue;
                }
            }
            // Returning inside try still runs the finally block, so the iterator is disposed after
            // the minimum is fixed.
            return min;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static long minLong(IGenericEnumerable<Long> enumerable) {
        Iterator<Long> iterator = enumerable.iterator();
        // Same scheme as minInt, with Long.MAX_VALUE as the start and the empty-sequence result.
        long min = Long.MAX_VALUE;
        try {
            while (iterator.hasNext()) {
                long longValue = iterator.next().longValue();
                if (longValue < min) {
                    min = longValue;
                }
            }
            return min;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static float minFloat(IGenericEnumerable<Float> enumerable) {
        Iterator<Float> iterator = enumerable.iterator();
        // Float.MAX_VALUE is the largest finite float, so an empty sequence returns it; NaN
        // elements never pass the < test and are skipped, while negative infinity is kept.
        float min = Float.MAX_VALUE;
        try {
            while (iterator.hasNext()) {
                float floatValue = iterator.next().floatValue();
                if (floatValue < min) {
                    min = floatValue;
                }
            }
            return min;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static double minDouble(IGenericEnumerable<Double> enumerable) {
        Iterator<Double> iterator = enumerable.iterator();
        // Same rules as minFloat, with Double.MAX_VALUE as the start and the empty-sequence
        // result.
        double min = Double.MAX_VALUE;
        try {
            while (iterator.hasNext()) {
                double doubleValue = iterator.next().doubleValue();
                if (doubleValue < min) {
                    min = doubleValue;
                }
            }
            return min;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Returns the element the comparer ranks lowest, keeping the first of several equal minima
     * because only a strictly negative compare replaces it. For 5, 2, 2 the first 2 is returned.
     * An empty sequence throws instead of returning the placeholder.
     */
    public static <T> T minBy(Class<?> cls, IGenericEnumerable<T> enumerable, Comparer<T> comparer) {
        Iterator<T> iterator = enumerable.iterator();
        // The default value for cls only fills the variable until the first element arrives and is
        // never returned.
        T result = (T) TypeHelper.defaultValue(cls);
        boolean found = false;
        try {
            while (iterator.hasNext()) {
                T next = iterator.next();
                // The found flag lets the first element be taken without a comparison, so the
                // comparer never sees the placeholder.
                if (found) {
                    if (comparer.compare(next, result) < 0) {
                        result = next;
                    }
                } else {
                    result = next;
                    found = true;
                }
            }
            if (found) {
                return result;
            }
            throw new com.aspose.drawing.internal.Exceptions.Exception("Enumerable is empty");
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static Decimal minX(IGenericEnumerable<Decimal> enumerable) {
        Iterator<Decimal> iterator = enumerable.iterator();
        // Starts from a copy of Decimal.MAX_VALUE, which is what an empty sequence returns; the
        // winner is the element object itself, not a copy.
        Decimal min = Decimal.MAX_VALUE.copy();
        try {
            while (iterator.hasNext()) {
                Decimal next = iterator.next();
                if (Decimal.lessThan(next, min)) {
                    min = next;
                }
            }
            return min;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static int maxInt(IGenericEnumerable<Integer> enumerable) {
        Iterator<Integer> iterator = enumerable.iterator();
        // Integer.MIN_VALUE is the empty-sequence result, and the strict > test keeps the first of
        // equal maxima.
        int max = Integer.MIN_VALUE;
        try {
            while (iterator.hasNext()) {
                int intValue = iterator.next().intValue();
                if (intValue > max) {
                    max = intValue;
                }
            }
            return max;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static Decimal maxX(IGenericEnumerable<Decimal> enumerable) {
        Iterator<Decimal> iterator = enumerable.iterator();
        // Mirror of minX: it starts from a copy of Decimal.MIN_VALUE and ranks values with
        // Decimal.greaterThan.
        Decimal max = Decimal.MIN_VALUE.copy();
        try {
            while (iterator.hasNext()) {
                Decimal next = iterator.next();
                if (Decimal.greaterThan(next, max)) {
                    max = next;
                }
            }
            return max;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static long maxLong(IGenericEnumerable<Long> enumerable) {
        Iterator<Long> iterator = enumerable.iterator();
        // Long.MIN_VALUE is returned when the sequence is empty.
        long max = Long.MIN_VALUE;
        try {
            while (iterator.hasNext()) {
                long longValue = iterator.next().longValue();
                if (longValue > max) {
                    max = longValue;
                }
            }
            return max;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static float maxFloat(IGenericEnumerable<Float> enumerable) {
        Iterator<Float> iterator = enumerable.iterator();
        // This is the negative of Float.MAX_VALUE, the lowest finite float, so an empty sequence
        // returns it; NaN elements fail the > test and are skipped.
        float max = -3.4028235E38f;
        try {
            while (iterator.hasNext()) {
                float floatValue = iterator.next().floatValue();
                if (floatValue > max) {
                    max = floatValue;
                }
            }
            return max;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static double maxDouble(IGenericEnumerable<Double> enumerable) {
        Iterator<Double> iterator = enumerable.iterator();
        // The negative of Double.MAX_VALUE is returned when the sequence is empty, and NaN
        // elements are skipped as in maxFloat.
        double max = -1.7976931348623157E308d;
        try {
            while (iterator.hasNext()) {
                double doubleValue = iterator.next().doubleValue();
                if (doubleValue > max) {
                    max = doubleValue;
                }
            }
            return max;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Same walk as minBy, but with a java.util.Comparator and a strictly positive test, so the
     * first of equal maxima wins; an empty sequence throws.
     */
    public static <T> T maxBy(Class<?> cls, IGenericEnumerable<T> enumerable, Comparator<T> comparator) {
        Iterator<T> iterator = enumerable.iterator();
        T result = (T) TypeHelper.defaultValue(cls);
        boolean found = false;
        try {
            while (iterator.hasNext()) {
                T next = iterator.next();
                if (found) {
                    if (comparator.compare(next, result) > 0) {
                        result = next;
                    }
                } else {
                    result = next;
                    found = true;
                }
            }
            if (found) {
                return result;
            }
            throw new com.aspose.drawing.internal.Exceptions.Exception("Enumerable is empty");
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Same arithmetic as sumInt, but the total is boxed; int addition wraps on overflow, so
     * Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
     */
    public static Integer sumBoxed(IGenericEnumerable<Integer> enumerable) {
        int sum = 0;
        Iterator<Integer> iterator = enumerable.iterator();
        try {
            while (iterator.hasNext()) {
                sum += iterator.next().intValue();
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Boxing happens after the finally block has disposed the iterator.
        return Integer.valueOf(sum);
    }

    public static float averageFloat(IGenericEnumerable<Float> enumerable) {
        Iterator<Float> iterator = enumerable.iterator();
        try {
            float sum = 0.0f;
            int count = 0;
            while (iterator.hasNext()) {
                sum += iterator.next().floatValue();
                count++;
            }
            // An empty sequence yields 0 instead of 0/0, which would be NaN. For 1, 2, 4 the sum 7
            // divided by the count 3 gives about 2.333.
            return count == 0 ? 0.0f : sum / count;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static double averageDouble(IGenericEnumerable<Double> enumerable) {
        Iterator<Double> iterator = enumerable.iterator();
        try {
            double sum = 0.0d;
            int count = 0;
            while (iterator.hasNext()) {
                sum += iterator.next().doubleValue();
                count++;
            }
            // Same empty-sequence rule as averageFloat: zero elements give 0.0.
            return count == 0 ? 0.0d : sum / count;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Copies every element into a FloatList, sorts it and picks the middle. For 3, 1, 2, 5 the
     * sorted list is 1, 2, 3, 5 with count 4 and middle 2, so the result is (3 + 2) / 2 = 2.5. For
     * 4, 1, 9 it is the element at index 1 of 1, 4, 9, which is 4.
     */
    public static float medianFloat(IGenericEnumerable<Float> enumerable) {
        FloatList floatList = new FloatList();
        Iterator<Float> iterator = enumerable.iterator();
        try {
            while (iterator.hasNext()) {
                floatList.add(iterator.next().floatValue());
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Sorting waits until the iterator is disposed, so the source is released before the list
        // work starts.
        floatList.sort();
        int count = floatList.size();
        int middle = count / 2;
        return count % 2 == 0 ? (floatList.get(middle) + floatList.get(middle - 1)) / 2.0f : floatList.get(middle);
    }

    /**
     * Double version of medianFloat with the same index arithmetic: an even count averages the
     * elements at middle - 1 and middle.
     */
    public static double medianDouble(IGenericEnumerable<Double> enumerable) {
        DoubleList doubleList = new DoubleList();
        Iterator<Double> iterator = enumerable.iterator();
        try {
            while (iterator.hasNext()) {
                doubleList.add(iterator.next().doubleValue());
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        doubleList.sort();
        int count = doubleList.size();
        int middle = count / 2;
        return count % 2 == 0 ? (doubleList.get(middle) + doubleList.get(middle - 1)) / 2.0d : doubleList.get(middle);
    }

    public static int sumInt(IGenericEnumerable<Integer> enumerable) {
        Iterator<Integer> iterator = enumerable.iterator();
        try {
            // The int accumulator wraps silently on overflow instead of throwing.
            int sum = 0;
            while (iterator.hasNext()) {
                sum += iterator.next().intValue();
            }
            return sum;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static long sumLong(IGenericEnumerable<Long> enumerable) {
        Iterator<Long> iterator = enumerable.iterator();
        try {
            // The long accumulator also wraps on overflow.
            long sum = 0;
            while (iterator.hasNext()) {
                sum += iterator.next().longValue();
            }
            return sum;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static float sumFloat(IGenericEnumerable<Float> enumerable) {
        Iterator<Float> iterator = enumerable.iterator();
        try {
            // Float sums round at each step, so the result can depend on element order.
            float sum = 0.0f;
            while (iterator.hasNext()) {
                sum += iterator.next().floatValue();
            }
            return sum;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Same as sumFloat but in double precision, and the result is returned boxed.
     */
    public static Double sumDouble(IGenericEnumerable<Double> enumerable) {
        Iterator<Double> iterator = enumerable.iterator();
        try {
            double sum = 0.0d;
            while (iterator.hasNext()) {
                sum += iterator.next().doubleValue();
            }
            return Double.valueOf(sum);
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    public static Decimal sumX(IGenericEnumerable<Decimal> enumerable) {
        Iterator<Decimal> iterator = enumerable.iterator();
        // The starting zero is the Decimal that TypeHelper.toDecimal(0, 9) builds, and an empty
        // sequence returns it; each step builds a new sum through Decimal.add.
        Decimal sum = TypeHelper.toDecimal(0, 9);
        try {
            while (iterator.hasNext()) {
                sum = Decimal.add(sum, iterator.next());
            }
            return sum;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Same walk as minX, but values are ranked through compareTo instead of Decimal.lessThan; an
     * empty sequence again returns the copy of Decimal.MAX_VALUE.
     */
    public static Decimal minCompareX(IGenericEnumerable<Decimal> enumerable) {
        Iterator<Decimal> iterator = enumerable.iterator();
        Decimal min = Decimal.MAX_VALUE.copy();
        try {
            while (iterator.hasNext()) {
                Decimal next = iterator.next();
                if (next.compareTo(min) < 0) {
                    min = next;
                }
            }
            return min;
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
