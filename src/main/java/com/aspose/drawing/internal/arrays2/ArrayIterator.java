package com.aspose.drawing.internal.arrays2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A basic immutable Iterator over an array.
 * <p/>
 * hasNext() advances to the next element, next() returns the current one.
 */
public class ArrayIterator<T> implements Iterator<T>
{

  private final T[] items;

  /**
   * -1 sits before the first element. -2 marks the iteration as finished, and hasNext keeps
   * returning false from then on.
   */
  private int index = -1;

  private int step = 1;

  public ArrayIterator(T[] items)
  {

    this.items = items;
  }

  /**
   * index is the position before the first element returned. Pass -1 with step 1, or items.length
   * with step -1 to walk backwards.
   */
  public ArrayIterator(T[] items, int index, int step)
  {
    this.items = items;
    this.index = index;
    this.step = step;
  }

  @Override
  public boolean hasNext()
  {
    int next = index + step;

    // Each call moves forward by step, so two calls without next skip an element. The check next
    // >= 0 stops a negative step at the front.
    if (index != -2 && next < items.length && next >= 0)
    {
      index = next;
      return true;
    }

    // mark the iteration as finished

    index = -2;
    return false;
  }

  @Override
  public T next()
  {
    // Throws before the first successful hasNext and after the iteration has finished.
    if (index < 0)
    {
      throw new NoSuchElementException();
    }
    return this.items[index];
  }

  @Override
  public void remove()
  {
    throw new UnsupportedOperationException();
  }
}
