/*
 * Wraps an IGenericEnumerable together with its element class and builds LINQ-style operations
 * over it. Select, where, skip, take and selectMany return new instances over private classes that
 * act as both sequence and cursor. Each of these gets its source enumerator when the operator is
 * called, and its iterator() returns that same object, so the sequence keeps one position across
 * enumerations. Terminal methods walk the source directly, with shortcuts for SystemArray and List
 * sources, and dispose the enumerator in a finally block when it is Disposable. Disposables
 * registered with withDisposable sit in the pending buffer, move by drain into the results of
 * selectMany, skip, the rewrap paths of ofType and cast, and are released only by the enumerator
 * that iterator() hands out while the buffer holds them; numeric aggregates project elements with
 * select and delegate to EnumerableAggregates.
 */
package com.aspose.drawing.internal.aggregates;

import com.aspose.drawing.internal.comparison.ItemComparer;
import com.aspose.drawing.internal.linq.SelectManyEnumerable;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public final class LinqEnumerable<T> implements IGenericEnumerable<T> {
    /**
     * Argument name reported by the null checks of firstMatch, firstOrDefaultMatch, lastMatch and
     * lastOrDefaultMatch; the other methods pass the literal instead.
     */
    private static final String PREDICATE_NAME = "predicate";
    /**
     * Message of the ArgumentException thrown by first and last, on both their array and iterator
     * paths, when there is no element.
     */
    private static final String EMPTY_MESSAGE = "Enumerable is empty";
    /**
     * Raw class of the elements: it selects the primitive branches of max and cast, sizes the
     * arrays built in toArray, supplies the fallback of the OrDefault methods and is the subject
     * of the subtype tests in ofType and cast.
     */
    private final Class elementType;
    private final IGenericEnumerable<T> source;
    /**
     * Disposables to be released with the next enumerator from iterator(); replaced by operators
     * that drain another instance's buffer into a new result.
     */
    private ItemBuffer pending = new ItemBuffer();

    /**
     * Starts with the empty buffer created by the field initializer.
     */
    public LinqEnumerable(Class<T> elementType, IGenericEnumerable<T> source) {
        this.elementType = elementType;
        this.source = source;
    }

    /**
     * Adopts the given buffer without copying it; ofType and skip pass one freshly drained from
     * the instance they were called on.
     */
    public LinqEnumerable(Class<T> elementType, IGenericEnumerable<T> source,
                          ItemBuffer pending) {
        this.elementType = elementType;
        this.source = source;
        this.pending = pending;
    }

    /**
     * Projects each element lazily through SelectEnumerator; the result keeps this sequence's
     * element class, whereas selectTo sets it explicitly, and the pending disposables stay on this
     * instance.
     */
    public <TTo> LinqEnumerable<TTo> select(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, TTo>
                    selector) {
        return new LinqEnumerable<TTo>(this.elementType, new LinqEnumerable.SelectEnumerator(this.source, selector));
    }

    /**
     * Same lazy projection as select, but the result carries the given element class, which cast
     * relies on so that arrays and defaults of the new sequence use the target type.
     */
    public <TTo> LinqEnumerable<TTo> selectTo(Class<TTo> elementType,
                                              com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, TTo>
                                                      selector) {
        return new LinqEnumerable<TTo>(elementType, new LinqEnumerable.SelectEnumerator(this.source, selector));
    }

    public LinqEnumerable<T> where(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Boolean>
                    predicate) {
        // Checked eagerly, before any enumerator exists; select has no such check, so a null
        // selector there only surfaces when an element is fetched.
        if (predicate == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("predicate");
        } else {
            // The source enumerator is obtained now, inside the WhereEnumerator constructor, not
            // at first enumeration.
            return new LinqEnumerable<T>(this.elementType, new LinqEnumerable.WhereEnumerator(this.source, predicate));
        }
    }

    /**
     * Projects through select, then returns EnumerableAggregates.minInt of the projections; the
     * long, float and double variants below follow the same pattern.
     */
    public java.lang.Integer minOfInt(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Integer>
                    selector) {
        return EnumerableAggregates.minInt(this.select(selector));
    }

    public long minOfLong(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Long> selector) {
        return EnumerableAggregates.minLong(this.select(selector));
    }

    public float minOfFloat(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Float> selector) {
        return EnumerableAggregates.minFloat(this.select(selector));
    }

    public double minOfDouble(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Double>
                    selector) {
        return EnumerableAggregates.minDouble(this.select(selector));
    }

    /**
     * When the element class equals the requested type or extends it, every element already
     * qualifies, so the source is rewrapped without filtering and the pending disposables move to
     * the result; otherwise elements are filtered by runtime class and then cast. Example:
     * elementType String with type CharSequence takes the rewrap path, while elementType Object
     * with type String filters.
     */
    @SuppressWarnings("unchecked")
    public <TTo> LinqEnumerable<TTo> ofType(final Class<TTo> type) {
        IGenericEnumerable ienumerableT = source;
        if (ienumerableT != null && (elementType.equals(type) || type.isAssignableFrom(elementType))) {
            LinqEnumerable<?> result = new LinqEnumerable<>(type, ienumerableT, this.pending.drain());
            return (LinqEnumerable<TTo>) result;
        }
        return where(new com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, Boolean>() {
            public Boolean invoke(T item) {
                // Null elements are dropped, and the test uses each item's own class, so a String
                // held in an Object sequence is kept when String is requested.
                return item != null && type.isAssignableFrom(item.getClass());
            }
        }).cast(type);
    }

    /**
     * Converts in one of three ways: rewrap when the element class already fits, per-item
     * conversion when the element class maps to a primitive runtime type, and otherwise an
     * unchecked cast of each element.
     */
    @SuppressWarnings("unchecked")
    public <TTo> LinqEnumerable<TTo> cast(Class<TTo> targetType) {
        IGenericEnumerable elementsGeneric = com.aspose.drawing.internal.arrays4.TypeHelper
                .castTo(source, IGenericEnumerable.class);
        // Rewrapping needs castTo to yield a non-null enumerable and the element class to equal or
        // extend the target.
        if (elementsGeneric != null && (elementType.equals(targetType) || targetType.isAssignableFrom(elementType))) {
            LinqEnumerable<?> result = new LinqEnumerable<>(targetType, elementsGeneric);
            // Assigned after construction because this two-argument constructor starts with a new
            // empty buffer.
            result.pending = this.pending.drain();
            return (LinqEnumerable<TTo>) result;
        } else if (com.aspose.drawing.internal.arrays4.TypeHelper.getRuntimeType(elementType).isPrimitive()) {
            // Primitive element types are converted value by value.
            final com.aspose.drawing.internal.uri.RuntimeType[] toType = new com.aspose.drawing.internal.uri.RuntimeType[]{com.aspose.drawing.internal.arrays4.TypeHelper
                    .getRuntimeType(targetType)};
            // The target runtime type is looked up once and reused; each item goes through
            // Base64Encoder.convert with the current culture.
            return selectTo(targetType, new com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, TTo>() {
                @SuppressWarnings({"unchecked"})
                public TTo invoke(final T item) {
                    return (TTo) com.aspose.drawing.internal.uri.Base64Encoder.convert(item, toType[0],
                            com.aspose.drawing.internal.globalization.Culture.getCurrent());
                }
            });
        }
        // The cast to TTo is unchecked and erased, so an element of another type is not rejected
        // here but only where the caller uses it as TTo.
        return selectTo(targetType, new com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, TTo>() {
            @SuppressWarnings("unchecked")
            public TTo invoke(final T item) {
                return (TTo) item;
            }
        });
    }

    /**
     * Branches compare against the primitive class constants such as Integer.TYPE, so passing a
     * wrapper class like Integer.class falls through to the comparer branch.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public T sumAs(Class<?> targetType) {
        if (targetType == Integer.TYPE) {
            Integer value = EnumerableAggregates.minInt((IGenericEnumerable) source);
            return (T) value;
        } else if (targetType == Long.TYPE) {
            Long value = EnumerableAggregates.minLong((IGenericEnumerable) source);
            return (T) value;
        } else if (targetType == Float.TYPE) {
            Float value = EnumerableAggregates.minFloat((IGenericEnumerable) source);
            return (T) value;
        } else if (targetType == Double.TYPE) {
            Double value = EnumerableAggregates.minDouble((IGenericEnumerable) source);
            return (T) value;
        } else {
            // ItemComparer.getDefault is not typed to T, hence the unchecked cast.
            ItemComparer<T> comparer = (ItemComparer<T>) ItemComparer.getDefault();
            return maxWith(comparer);
        }
    }

    public int minInt(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Integer>
                    selector) {
        return EnumerableAggregates.maxInt(this.select(selector));
    }

    public long minLong(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Long> selector) {
        return EnumerableAggregates.maxLong(this.select(selector));
    }

    public float minFloat(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Float> selector) {
        return EnumerableAggregates.maxFloat(this.select(selector));
    }

    public double minDouble(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Double>
                    selector) {
        return EnumerableAggregates.maxDouble(this.select(selector));
    }

    /**
     * Chooses the numeric helper from the element class; only the primitive constants match, so a
     * sequence declared with Integer.class takes the default-comparer path instead.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public T max() {
        if (elementType == Integer.TYPE) {
            Integer result = EnumerableAggregates.maxInt((IGenericEnumerable<Integer>) source);
            return (T) result;
        } else if (elementType == Long.TYPE) {
            Long result = EnumerableAggregates.maxLong((IGenericEnumerable<Long>) source);
            return (T) result;
        } else if (elementType == Float.TYPE) {
            Float result = EnumerableAggregates.maxFloat((IGenericEnumerable<Float>) source);
            return (T) result;
        } else if (elementType == Double.TYPE) {
            Double result = EnumerableAggregates.maxDouble((IGenericEnumerable<Double>) source);
            return (T) result;
        } else {
            ItemComparer<T> comparer = (ItemComparer<T>) ItemComparer.getDefault();
            return minWith(comparer);
        }
    }

    /**
     * Flattens the sequences returned by selector into one through SelectManyEnumerable under the
     * given element class; unlike select it rejects a null selector up front, and it moves the
     * pending disposables to the result.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <TTo> LinqEnumerable<TTo> selectMany(Class<TTo> elementType,
                                                com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, IGenericEnumerable<TTo>>
                                                        selector) {
        if (selector == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("selector");
        }
        LinqEnumerable<TTo> result = new LinqEnumerable<TTo>(elementType, new SelectManyEnumerable(this.source, selector));
        result.pending = this.pending.drain();
        return result;
    }

    @SuppressWarnings("unchecked")
    public T minWith(ItemComparer<T> comparer) {
        // Checked before any enumeration, so a null comparer throws even for an empty sequence.
        if (comparer == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("comparer", "comparer is null.");
        } else {
            return (T) EnumerableAggregates.maxBy(elementType, source, (java.util.Comparator) comparer);
        }
    }

    @SuppressWarnings("unchecked")
    public T maxWith(ItemComparer<T> comparer) {
        if (comparer == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("comparer", "comparer is null.");
        } else {
            return EnumerableAggregates.minBy(elementType, source, comparer);
        }
    }

    public float maxFloat(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Float> selector) {
        return EnumerableAggregates.averageFloat(this.select(selector));
    }

    public double maxDouble(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Double>
                    selector) {
        return EnumerableAggregates.averageDouble(this.select(selector));
    }

    public float averageFloat(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Float> selector) {
        return EnumerableAggregates.medianFloat(this.select(selector));
    }

    public double averageDouble(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Double>
                    selector) {
        return EnumerableAggregates.medianDouble(this.select(selector));
    }

    /**
     * Short-circuits on the first element the predicate rejects, and an empty sequence yields
     * true; a null Boolean from the predicate fails on unboxing.
     */
    public boolean allMatch(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Boolean>
                    predicate) {
        if (predicate == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("predicate");
        } else {
            Iterator<T> enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    if (!predicate.invoke(enumerator.next())) {
                        return false;
                    }
                }
                return true;
            } finally {
                // Runs on every exit, including the early return and an exception thrown by the
                // predicate, so a Disposable enumerator is released on each path.
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
        }
    }

    /**
     * For a SystemArray source the length answers directly; otherwise one hasNext call decides,
     * without calling next, and the enumerator is then disposed.
     */
    public boolean any() {
        if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(source, SystemArray.class)) {
            return com.aspose.drawing.internal.arrays4.TypeHelper.<SystemArray>asType(source, SystemArray.class)
                    .getLength() > 0;
        }
        Iterator<T> enumerator = source.iterator();
        try {
            return enumerator.hasNext();
        } finally {
            if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }
    }

    /**
     * Stops at the first match; an empty sequence, or one with no match, gives false after a full
     * pass.
     */
    public boolean anyMatch(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Boolean>
                    predicate) {
        if (predicate == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("predicate");
        } else {
            Iterator<T> enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    if (predicate.invoke(enumerator.next())) {
                        return true;
                    }
                }
                return false;
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
        }
    }

    /**
     * SystemArray and the generic List imported here, not java.util.List, are answered from
     * getLength or size without iterating; every other source is walked to the end and counted.
     */
    public int count() {
        if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(source, SystemArray.class)) {
            return com.aspose.drawing.internal.arrays4.TypeHelper.<SystemArray>asType(source, SystemArray.class)
                    .getLength();
        } else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(source, List.class)) {
            List listT = (List) source;
            return listT.size();
        } else {
            int counter = 0;
            Iterator<T> enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    enumerator.next();
                    ++counter;
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
            return counter;
        }
    }

    /**
     * Walks the whole sequence counting items the predicate accepts; there is no array or list
     * shortcut since each element has to be tested.
     */
    public int countMatching(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Boolean>
                    predicate) {
        if (predicate == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("predicate");
        } else {
            int count = 0;
            Iterator<T> enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    if (predicate.invoke(enumerator.next())) {
                        ++count;
                    }
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
            return count;
        }
    }

    /**
     * Sums the Long projections with EnumerableAggregates.sumLong; the double variant below
     * mirrors it with sumDouble.
     */
    public java.lang.Long sumLongBoxed(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Long>
                    selector) {
        return EnumerableAggregates.sumLong(this.select(selector));
    }

    public java.lang.Double sumDoubleBoxed(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Double>
                    selector) {
        return EnumerableAggregates.sumDouble(this.select(selector));
    }

    /**
     * The first call after disposables were registered returns a BufferedEnumerator owning them;
     * the buffer is then emptied, so a later call gets the plain source enumerator and no
     * disposable is handed out twice.
     */
    @Override
    @SuppressWarnings("unchecked")
    public IGenericEnumerator<T> iterator() {
        if (!pending.items.isEmpty()) {
            // The registered disposables are handed to the enumerator, which disposes them with itself.
            IGenericEnumerator<T> result = new BufferedEnumerator<T>(source, pending.items);
            // Clearing here works only because BufferedEnumerator copied the list in its
            // constructor; otherwise it would be left with nothing to dispose.
            pending.items.clear();
            return result;
        } else {
            return source.iterator();
        }
    }

    /**
     * Registers a disposable to be released with the next enumerator from iterator(); null is
     * ignored and this instance is returned for chaining, while adding the same object twice makes
     * it disposed twice.
     */
    public LinqEnumerable<T> withDisposable(final Disposable disposable) {
        if (disposable != null) {
            pending.items.add(disposable);
        }
        return this;
    }

    public com.aspose.drawing.internal.uri.Decimal minObject(
            com.aspose.drawing.internal.functional.FuncDelegates
                    .Func1<T, com.aspose.drawing.internal.uri.Decimal>
                    selector) {
        return EnumerableAggregates.maxX(this.select(selector));
    }

    /**
     * Folds the unprojected source from seed through accumulator and maps the final accumulator
     * with resultSelector, all inside EnumerableAggregates.aggregateWithResult.
     */
    public <TAccumulate, TResult> TResult aggregate(final TAccumulate seed,
                                                    com.aspose.drawing.internal.functional.FuncDelegates.Func2<TAccumulate, T, TAccumulate> accumulator,
                                                    com.aspose.drawing.internal.functional.FuncDelegates.Func1<TAccumulate, TResult> resultSelector) {
        return EnumerableAggregates.aggregateWithResult(source, seed, accumulator, resultSelector);
    }

    /**
     * Result arrays are created by TypeHelper.newArray from the element class, so their runtime
     * component type follows elementType rather than T's erasure.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public T[] toArray() {
        if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(source, SystemArray.class)) {
            SystemArray array = com.aspose.drawing.internal.arrays4.TypeHelper
                    .<SystemArray>asType(source, SystemArray.class);
            // Example: a three-element SystemArray gives a new three-slot array, and all three
            // values are copied into it through SystemArray.copyTo.
            int length = array.getLength();
            T[] result = (T[]) com.aspose.drawing.internal.arrays4.TypeHelper
                    .newArray(elementType, new int[]{length});
            SystemArray.copyTo(array, SystemArray.setValueAt((Object) result), length);
            return result;
        } else if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(source, List.class)) {
            // A presized array of the element class is handed to the list's toArray, so no second
            // pass is needed to size it.
            List<T> listT = (List<T>) source;
            return listT.toArray(
                    (T[]) com.aspose.drawing.internal.arrays4.TypeHelper.newArray(elementType, new int[]{listT.size()}));
        } else {
            // Other sources are buffered into a list first because their length is only known
            // after a full pass.
            List<T> list = new List<T>();
            Iterator<T> enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    list.addItem(enumerator.next());
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
            return list
                    .toArray((T[]) com.aspose.drawing.internal.arrays4.TypeHelper.newArray(elementType, new int[]{0}));
        }
    }

    /**
     * Always walks the source, with no array or list shortcut, and returns a new list; the
     * enumerator is disposed even if iteration throws.
     */
    public List<T> toList() {
        List<T> list = new List<T>();
        Iterator<T> enumerator = source.iterator();
        try {
            while (enumerator.hasNext()) {
                list.addItem(enumerator.next());
            }
        } finally {
            if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }
        return list;
    }

    /**
     * Throws ArgumentException with EMPTY_MESSAGE on an empty sequence; arrays are read at index
     * 0, other sources through a single hasNext and next.
     */
    @SuppressWarnings("unchecked")
    public T first() {
        if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(source, SystemArray.class)) {
            SystemArray array = com.aspose.drawing.internal.arrays4.TypeHelper
                    .<SystemArray>asType(source, SystemArray.class);
            if (array.getLength() == 0) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentException(EMPTY_MESSAGE);
            }
            return (T) array.getValue(0);
        } else {
            Iterator<T> enumerator = source.iterator();
            try {
                if (enumerator.hasNext()) {
                    return enumerator.next();
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
            // Reached only when hasNext was false; the finally block has already disposed the
            // enumerator before this throws.
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException(EMPTY_MESSAGE);
        }
    }

    /**
     * Same lookup as first, but an empty sequence yields TypeHelper.defaultValue(elementType)
     * instead of throwing.
     */
    @SuppressWarnings("unchecked")
    public T firstOrDefault() {
        if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(source, SystemArray.class)) {
            SystemArray array = com.aspose.drawing.internal.arrays4.TypeHelper
                    .<SystemArray>asType(source, SystemArray.class);
            if (array.getLength() == 0) {
                return (T) com.aspose.drawing.internal.arrays4.TypeHelper.defaultValue(elementType);
            } else {
                return (T) array.getValue(0);
            }
        } else {
            Iterator<T> enumerator = source.iterator();
            try {
                if (enumerator.hasNext()) {
                    return enumerator.next();
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
            return (T) com.aspose.drawing.internal.arrays4.TypeHelper.defaultValue(elementType);
        }
    }

    /**
     * Returns the first element the predicate accepts; when none does, including an empty
     * sequence, the enumerator is disposed and an ArgumentException is thrown.
     */
    public T firstMatch(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Boolean>
                    predicate) {
        if (predicate == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException(PREDICATE_NAME);
        } else {
            Iterator<T> enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    T item = enumerator.next();
                    if (predicate.invoke(item)) {
                        return item;
                    }
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
            throw new com.aspose.drawing.internal.Exceptions.ArgumentException(
                    "Enumerable doesn't contain the item you are looking for");
        }
    }

    /**
     * Same scan as firstMatch, but falls back to the element class's default value when nothing
     * matches.
     */
    @SuppressWarnings("unchecked")
    public T firstOrDefaultMatch(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Boolean>
                    predicate) {
        if (predicate == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException(PREDICATE_NAME);
        } else {
            Iterator<T> enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    T item = enumerator.next();
                    if (predicate.invoke(item)) {
                        return item;
                    }
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
            return (T) com.aspose.drawing.internal.arrays4.TypeHelper.defaultValue(elementType);
        }
    }

    /**
     * Arrays are read at getLength() - 1; other sources are walked to the end, keeping the latest
     * element.
     */
    @SuppressWarnings("unchecked")
    public T last() {
        if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(source, SystemArray.class)) {
            SystemArray array = com.aspose.drawing.internal.arrays4.TypeHelper
                    .<SystemArray>asType(source, SystemArray.class);
            if (array.getLength() == 0) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentException(EMPTY_MESSAGE);
            }
            return (T) array.getValue(array.getLength() - 1);
        } else {
            // The flag separates an empty sequence from one whose last element happens to equal
            // the initial value of result, which must be returned rather than rejected.
            boolean found = false;
            T result = (T) com.aspose.drawing.internal.arrays4.TypeHelper.defaultValue(elementType);
            Iterator<T> enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    T item = enumerator.next();
                    found = true;
                    result = item;
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }

            if (!found) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentException(EMPTY_MESSAGE);
            }
            return result;
        }
    }

    /**
     * Scans the whole sequence and overwrites result on each match, so the last accepted element
     * wins; with no match an ArgumentException is thrown. Example: an "is even" predicate over 1,
     * 2, 3, 4, 5 returns 4.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public T lastMatch(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Boolean>
                    predicate) {
        if (predicate == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException(PREDICATE_NAME);
        } else {
            boolean found = false;
            T result = (T) com.aspose.drawing.internal.arrays4.TypeHelper.defaultValue(elementType);
            Iterator<T> enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    T item = enumerator.next();
                    if (predicate.invoke(item)) {
                        result = item;
                        found = true;
                    }
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }

            if (!found) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentException(
                        "Enumerable doesn't contain the item you are looking for");
            }
            return result;
        }
    }

    /**
     * Unlike last, no flag is needed here, because an empty sequence simply leaves the default in
     * result.
     */
    @SuppressWarnings("unchecked")
    public T lastOrDefault() {
        if (com.aspose.drawing.internal.arrays4.TypeHelper.isInstanceOf(source, SystemArray.class)) {
            SystemArray array = com.aspose.drawing.internal.arrays4.TypeHelper
                    .<SystemArray>asType(source, SystemArray.class);
            if (array.getLength() == 0) {
                return (T) com.aspose.drawing.internal.arrays4.TypeHelper.defaultValue(elementType);
            }
            return (T) array.getValue(array.getLength() - 1);
        } else {
            T result = (T) com.aspose.drawing.internal.arrays4.TypeHelper.defaultValue(elementType);
            Iterator<T> enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    result = enumerator.next();
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }

            return result;
        }
    }

    /**
     * Keeps the latest accepted element while scanning everything; when nothing matches, the
     * element class's default is returned.
     */
    @SuppressWarnings("unchecked")
    public T lastOrDefaultMatch(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Boolean>
                    predicate) {
        if (predicate == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException(PREDICATE_NAME);
        } else {
            T result = (T) com.aspose.drawing.internal.arrays4.TypeHelper.defaultValue(elementType);
            Iterator<T> enumerator = source.iterator();
            try {
                while (enumerator.hasNext()) {
                    T item = enumerator.next();
                    if (predicate.invoke(item)) {
                        result = item;
                    }
                }
            } finally {
                if (com.aspose.drawing.internal.arrays4.TypeHelper.isOfType(enumerator, Disposable.class)) {
                    ((Disposable) enumerator).dispose();
                }
            }
            return result;
        }
    }

    /**
     * Pending disposables are drained out of this instance into the sequence returned by skip.
     */
    public LinqEnumerable<T> skip(int count) {
        // SkipEnumerator discards the first count items in its constructor, so the source is
        // advanced at the moment skip is called, not at first enumeration.
        return new LinqEnumerable<T>(this.elementType, new LinqEnumerable.SkipEnumerator(this.source, count,
                new ItemBuffer()), this.pending.drain());
    }

    /**
     * The pending disposables are not moved here and stay on this instance.
     */
    public LinqEnumerable<T> take(int count) {
        return new LinqEnumerable<T>(this.elementType, new LinqEnumerable.TakeEnumerator((IGenericEnumerable) this.source,
                count));
    }

    public com.aspose.drawing.internal.uri.Decimal toLookup(
            com.aspose.drawing.internal.functional.FuncDelegates
                    .Func1<T, com.aspose.drawing.internal.uri.Decimal> keySelector) {
        return EnumerableAggregates.sumX(this.select(keySelector));
    }

    public int averageInt(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Integer>
                    keySelector) {
        return EnumerableAggregates.sumInt(this.select(keySelector));
    }

    public com.aspose.drawing.internal.uri.Decimal sumObject(
            com.aspose.drawing.internal.functional.FuncDelegates
                    .Func1<T, com.aspose.drawing.internal.uri.Decimal> keySelector) {
        return EnumerableAggregates.minCompareX(this.select(keySelector));
    }

    public float productFloat(
            com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Float>
                    selector) {
        return EnumerableAggregates.sumFloat(this.select(selector));
    }

    /**
     * Acts as both sequence and cursor: the source enumerator is taken once in the constructor and
     * iterator() returns this, so a repeated enumeration continues from the current position
     * unless reset is called.
     */
    private static class SelectEnumerator<T, TTo> implements IGenericEnumerable<TTo>,
                                                             IGenericEnumerator<TTo> {
        private final com.aspose.drawing.internal.functional.FuncDelegates
                .Func1<T, TTo> selector;
        private final IGenericEnumerator<T> source;

        SelectEnumerator(IGenericEnumerable<T> source,
                         com.aspose.drawing.internal.functional.FuncDelegates
                                 .Func1<T, TTo> selector) {
            this.selector = selector;
            this.source = source.iterator();
        }

        public final TTo next() {
            // The selector runs on each next call, so its side effects happen per element fetched,
            // and hasNext alone never invokes it.
            return this.selector.invoke(this.source.next());
        }

        public final boolean hasNext() {
            return this.source.hasNext();
        }

        public final void reset() {
            this.source.reset();
        }

        public final IGenericEnumerator<TTo> iterator() {
            return this;
        }

        /**
         * Forwards to the source enumerator, which this object obtained and therefore owns.
         */
        public final void dispose() {
            this.source.dispose();
        }

        public void remove() {
            throw new java.lang.UnsupportedOperationException();
        }
    }

    /**
     * Here hasNext does the work: it pulls source items until the predicate accepts one and stores
     * it in current, and next only returns that stored item. Callers therefore need exactly one
     * hasNext before each next, since another hasNext moves on to the following match.
     */
    private static class WhereEnumerator<T> implements IGenericEnumerable<T>,
                                                       IGenericEnumerator<T> {
        private final com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Boolean> predicate;
        private T current;
        private final IGenericEnumerator<T> source;

        WhereEnumerator(IGenericEnumerable<T> source,
                        com.aspose.drawing.internal.functional.FuncDelegates.Func1<T, java.lang.Boolean> predicate) {
            this.predicate = predicate;
            this.source = source.iterator();
        }

        public final T next() {
            return this.current;
        }

        public final boolean hasNext() {
            while (this.source.hasNext()) {
                T item = this.source.next();
                if (this.predicate.invoke(item)) {
                    this.current = item;
                    return true;
                }
            }

            return false;
        }

        public final void reset() {
            this.source.reset();
        }

        public final IGenericEnumerator<T> iterator() {
            return this;
        }

        public final void dispose() {
            this.source.dispose();
        }

        public void remove() {
            throw new java.lang.UnsupportedOperationException();
        }
    }

    /**
     * Wraps one source enumerator, discards up to count items at construction and again after each
     * reset, and then passes hasNext and next through unchanged.
     */
    private static class SkipEnumerator<T> implements IGenericEnumerable<T>,
                                                      IGenericEnumerator<T> {
        private final IGenericEnumerator<T> source;
        private final int count;
        private final ItemBuffer comparer;

        SkipEnumerator(IGenericEnumerable<T> source, int count, ItemBuffer comparer) {
            this.source = source.iterator();
            this.count = count;
            this.comparer = comparer;
            skipItems();
        }

        public final T next() {
            return this.source.next();
        }

        public final boolean hasNext() {
            return this.source.hasNext();
        }

        /**
         * Rewinds the source and then re-applies the skip, so after reset the sequence again
         * starts after the same number of items.
         */
        public final void reset() {
            source.reset();
            skipItems();
        }

        public final IGenericEnumerator<T> iterator() {
            return this;
        }

        public final void dispose() {
            this.source.dispose();
        }

        /**
         * Counts down from count even after the source runs out, skipping only while hasNext is
         * true. Example: count 3 over two items consumes both and the third round finds nothing; a
         * count of zero or less skips nothing.
         */
        private void skipItems() {
            int localCount = this.count;
            while (localCount-- > 0) {
                if (this.source.hasNext()) {
                    source.next();
                }
            }
        }

        public void remove() {
            throw new java.lang.UnsupportedOperationException();
        }
    }

    /**
     * Stops after limit items by counting hasNext calls; count is zeroed at construction and on
     * reset.
     */
    private static class TakeEnumerator<T> implements IGenericEnumerable<T>,
                                                      IGenericEnumerator<T> {
        private final IGenericEnumerator<T> source;
        private final int limit;
        private int count;

        TakeEnumerator(IGenericEnumerable<T> source, int count) {
            this.source = source.iterator();
            this.limit = count;
            this.resetCount();
        }

        public final T next() {
            return this.source.next();
        }

        public final boolean hasNext() {
            // Each hasNext call uses one slot of the limit before asking the source, so one
            // hasNext per next is expected. Example: with limit 2, calls one and two return the
            // source's answer and call three returns false without touching the source; a limit of
            // zero or less yields nothing.
            if (this.count < this.limit) {
                ++this.count;
                return this.source.hasNext();
            } else {
                return false;
            }
        }

        public final void reset() {
            this.source.reset();
            this.resetCount();
        }

        public final IGenericEnumerator<T> iterator() {
            return this;
        }

        public final void dispose() {
            this.source.dispose();
        }

        private void resetCount() {
            this.count = 0;
        }

        public void remove() {
            throw new java.lang.UnsupportedOperationException();
        }
    }

    /**
     * Cursor returned by iterator() while disposables are pending; it passes hasNext, next and
     * reset through to the source and, when disposed, releases its disposables together with the
     * source.
     */
    private static class BufferedEnumerator<T> extends
            com.aspose.drawing.internal.imaging2.DisposableBase implements
            IGenericEnumerator<T> {
        private final IGenericEnumerator<T> source;
        private final java.util.List<Disposable> disposables;

        BufferedEnumerator(IGenericEnumerable<T> source, java.util.List<Disposable> disposables) {
            this.source = source.iterator();
            // Takes its own copy because iterator() clears the pending list right after
            // constructing this object.
            this.disposables = new java.util.ArrayList<Disposable>();
            this.disposables.addAll(disposables);
        }

        public T next() {
            return source.next();
        }

        public boolean hasNext() {
            return source.hasNext();
        }

        public void reset() {
            source.reset();
        }

        public void remove() {
            throw new java.lang.UnsupportedOperationException();
        }

        @Override
        protected void onDisposed() {
            // Disposes the registered objects in order, then the source enumerator, then the base
            // state; an exception from any of them skips the steps after it.
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
            this.source.dispose();
            super.onDisposed();
        }
    }
}
