/*
 * Walks a FixedList forward and backward with a cursor that sits between elements, reading each
 * element on demand; add and set are refused.
 */
package unnamed;

import java.util.ListIterator;

public final class ListSliceIterator extends ListIteratorBase implements ListIterator {
  public final int size;
  public int cursor;
  public final FixedList list;

  /**
   * The size is captured once here, so the iterator's bounds stay fixed from construction, and
   * start is checked against that size.
   */
  public ListSliceIterator(FixedList list, int start) {
    super((byte)0);
    int size = list.size();
    Checks.positionIndex(start, size);
    this.size = size;
    this.cursor = start;
    this.list = list;
  }

  public final Object elementAt(int index) {
    return this.list.get(index);
  }

  @Override
  public final void add(Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    return this.cursor < this.size;
  }

  @Override
  public final boolean hasPrevious() {
    return this.cursor > 0;
  }

  /**
   * Returns the element at the cursor, then advances. For example, with size 3 and cursor 2 it
   * returns index 2 and leaves the cursor at 3, so hasNext becomes false.
   */
  @Override
  public final Object next() {
    if (this.hasNext()) {
      int index = this.cursor++;
      return this.elementAt(index);
    } else {
      Failures.noSuchElement();
      return null;
    }
  }

  @Override
  public final int nextIndex() {
    return this.cursor;
  }

  /**
   * Steps the cursor back before reading, so previous right after next returns the same element.
   */
  @Override
  public final Object previous() {
    if (this.hasPrevious()) {
      return this.elementAt(--this.cursor);
    } else {
      Failures.noSuchElement();
      return null;
    }
  }

  @Override
  public final int previousIndex() {
    return this.cursor - 1;
  }

  @Override
  public final void set(Object element) {
    throw new UnsupportedOperationException();
  }
}
