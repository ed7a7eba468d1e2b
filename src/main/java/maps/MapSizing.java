/*
 * Java-callable entry to Kotlin's mapCapacity, which gives the capacity for presizing a HashMap.
 */
package maps;

import kotlin.collections.MapsKt;

public class MapSizing {
   /**
    * The initial capacity that holds expectedSize entries under the default load factor without
    * rehashing.
    */
   public static int capacityFor(int expectedSize) {
      return MapsKt.mapCapacity(expectedSize);
   }
}
