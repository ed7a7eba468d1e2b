/*
 * A singleton empty list whose size is always 0, so every get throws IndexOutOfBoundsException,
 * and the mutators inherited from AbstractList throw UnsupportedOperationException.
 */
package app.collections;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The one shared empty, unmodifiable list.
 */
public final class EmptyListObject extends AbstractList implements RandomAccess {
   public static final EmptyListObject INSTANCE = new EmptyListObject();

   @Override
   public Object get(int index) {
      throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
   }

   @Override
   public int size() {
      return 0;
   }
}
