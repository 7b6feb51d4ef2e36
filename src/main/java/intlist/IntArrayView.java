/*
 * Presents the slice [start, end) of an int array as a fixed-size List<Integer> without copying
 * it. Reads and set work directly on the shared array, so a change made through either one is seen
 * by the other. Sub-lists are new views over the same array with shifted bounds, and equals
 * compares element by element against another view.
 */
package intlist;

import com.google.android.gms.internal.mlkit_vision_face_bundled.u0_2;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

import com.google.common.base.Preconditions;

public final class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {
  public final int[] array;
  public final int start;
  public final int end;

  /**
   * Bounds are not checked here, so callers must supply 0 <= start <= end <= array.length.
   */
  public IntArrayView(int start, int end, int[] array) {
    this.array = array;
    this.start = start;
    this.end = end;
  }

  @Override
  public int size() {
    return end - start;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public Integer get(int index) {
    Preconditions.checkElementIndex(index, size());
    // The index is relative to the view: with start 2, get(0) reads array[2].
    return array[start + index];
  }

  @Override
  public Integer set(int index, Integer element) {
    Preconditions.checkElementIndex(index, size());
    int oldValue = array[start + index];
    // Unboxing a null element throws NullPointerException before the array changes.
    array[start + index] = element;
    return oldValue;
  }

  @Override
  public boolean contains(Object target) {
    return target instanceof Integer && u0_2.d(array, (Integer) target, start, end) != -1;
  }

  @Override
  public int indexOf(Object target) {
    if (target instanceof Integer) {
      int i = u0_2.d(array, (Integer) target, start, end);
      if (i >= 0) {
        // Turns the absolute array position back into a view index. For example, a match at 5 with
        // start 2 gives 2.
        return i - start;
      }
    }
    return -1;
  }

  @Override
  public int lastIndexOf(Object target) {
    if (target instanceof Integer) {
      int value = (Integer) target;
      // Scan backwards from the end of the view; -1 when not found.
      int i = -1;
      for (int j = end - 1; j >= start; j--) {
        if (array[j] == value) {
          i = j;
          break;
        }
      }
      if (i >= 0) {
        return i - start;
      }
    }
    return -1;
  }

  @Override
  public Spliterator<Integer> spliterator() {
    return Spliterators.spliterator(array, start, end, 0);
  }

  @Override
  public List<Integer> subList(int fromIndex, int toIndex) {
    // Indexes are relative to the view and must satisfy 0 <= from <= to <= size(). An empty range
    // returns an immutable empty list rather than a new view.
    Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
    if (fromIndex == toIndex) {
      return Collections.emptyList();
    }
    return new IntArrayView(start + fromIndex, start + toIndex, array);
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof IntArrayView) {
      IntArrayView that = (IntArrayView) object;
      int size = size();
      if (that.size() != size) {
        return false;
      }
      for (int i = 0; i < size; i++) {
        // Each side is offset by its own start, so views over different arrays or offsets are
        // equal when their elements match.
        if (array[start + i] != that.array[that.start + i]) {
          return false;
        }
      }
      return true;
    }
    // Any other object falls back to AbstractList's element-by-element comparison.
    return super.equals(object);
  }

  @Override
  public int hashCode() {
    // Uses the same 31-based formula as List.hashCode, so equal lists get equal hashes.
    int hash = 1;
    for (int i = start; i < end; i++) {
      hash *= 31;
      hash += Integer.hashCode(array[i]);
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(size() * 5);
    builder.append('[').append(array[start]);
    for (int i = start + 1; i < end; i++) {
      builder.append(", ").append(array[i]);
    }
    return builder.append(']').toString();
  }
}
