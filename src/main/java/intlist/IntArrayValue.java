package intlist;

import java.io.Serializable;

import com.google.common.base.Preconditions;

/**
 * Holds the given array by reference, so later writes to it change this value's equals, hashCode
 * and toString.
 */
public final class IntArrayValue implements Serializable {
  public static final int EMPTY_LENGTH;

  public final int[] values;

  public final int length;

  static {
    EMPTY_LENGTH = 0;
    new IntArrayValue(new int[0]);
  }

  public IntArrayValue(int[] values) {
    this.values = values;
    length = values.length;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof IntArrayValue) {
      IntArrayValue that = (IntArrayValue) object;
      // Checking length first rejects arrays of different sizes without scanning them.
      if (this.length != that.length) {
        return false;
      }
      for (int i = 0; i < length; i++) {
        Preconditions.checkElementIndex(i, this.length);
        Preconditions.checkElementIndex(i, that.length);
        if (this.values[i] != that.values[i]) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    // Same formula as List.hashCode; for example, {1, 2} gives (31 + 1) * 31 + 2 = 994.
    for (int i = 0; i < length; i++) {
      hash *= 31;
      hash += Integer.hashCode(values[i]);
    }
    return hash;
  }

  /**
   * Returns a string representation of the contents of the specified array.
   *
   * <p>The written form of an {@code IntArrayValue} is the same as that of an {@link
   * java.util.ArrayList ArrayList} containing the same elements.
   *
   * @return a string representation of this array
   */
  @Override
  public String toString() {
    if (length == 0) {
      return "[]";
    }
    // Assumes about five characters per element; the builder grows if the numbers are longer.
    StringBuilder builder = new StringBuilder(length * 5);
    builder.append('[').append(values[0]);
    for (int i = 1; i < length; i++) {
      builder.append(", ").append(values[i]);
    }
    return builder.append(']').toString();
  }
}
