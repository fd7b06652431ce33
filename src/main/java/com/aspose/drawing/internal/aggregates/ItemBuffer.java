/*
 * Holds a list of disposables that can be cleared, shallow-copied into a fresh buffer, or drained,
 * which returns such a copy and then empties this one.
 */
package com.aspose.drawing.internal.aggregates;

import com.aspose.drawing.internal.collections.ListWrapper;
import com.aspose.drawing.internal.uri.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ItemBuffer {
  final List<Disposable> items = new ArrayList<>();
  private final ListWrapper view = new ListWrapper(items);

  public void clear() {
    items.clear();
  }

  public ItemBuffer copy() {
    ItemBuffer buffer = new ItemBuffer();
    buffer.items.addAll(items);
    return buffer;
  }

  public ItemBuffer drain() {
    ItemBuffer buffer = copy();
    clear();
    return buffer;
  }
}
