/*
 * Converts a HashMap into a list of key/value ValuePairs. It also inherits the PairsKt helpers,
 * which build a map back from such pairs. The list holds the entries in the map's iteration order.
 */
package app.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import core.ValuePair;

import kotlin.collections.CollectionsKt;

public final class MapToListKt extends PairsKt {
   /**
    * Turns entries into ValuePairs in the map's iteration order. An empty map returns
    * EmptyListObject.INSTANCE, and a single entry is passed to listOf.
    */
   public static final List toPairList(HashMap map) {
      int size = map.size();
      EmptyListObject empty = EmptyListObject.INSTANCE;
      if (size == 0) {
         return empty;
      }

      Iterator iterator = map.entrySet().iterator();
      // The first entry is read before asking for a second, so a one-entry map never allocates an
      // ArrayList.
      if (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         if (iterator.hasNext()) {
            // The list is sized to the map, so adding every entry never grows it. The first entry,
            // already read, goes in before the loop.
            List list = new ArrayList(map.size());
            list.add(new ValuePair(entry.getKey(), entry.getValue()));

            do {
               entry = (Map.Entry)iterator.next();
               list.add(new ValuePair(entry.getKey(), entry.getValue()));
            } while (iterator.hasNext());

            return list;
         }

         return CollectionsKt.listOf(new ValuePair(entry.getKey(), entry.getValue()));
      }

      // Reached only if the iterator yields nothing although the size was nonzero.
      return empty;
   }
}
