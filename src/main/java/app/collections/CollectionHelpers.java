/*
 * Returns a Collection's own size, and 10 for any other Iterable, without iterating it.
 */
package app.collections;

import java.util.Collection;

public class CollectionHelpers {
   public static final int sizeOrDefault(Iterable iterable) {
      int size;
      if (iterable instanceof Collection) {
         size = ((Collection)iterable).size();
      } else {
         size = 10;
      }

      return size;
   }
}
