/*
 * Builds maps from lists of ValuePairs. toMap returns the shared empty map for no pairs and an
 * immutable singleton map for one pair. For more pairs it fills a LinkedHashMap through
 * putAllPairs, so the map keeps the list's order.
 */
package app.collections;

import maps.MapSizing;

import checks.NullChecks;
import core.ValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PairsKt extends MapSizing {
   /**
    * Each pair's first becomes the key and its second the value. A later duplicate key overwrites
    * the earlier value but keeps that key's first position in a LinkedHashMap.
    */
   public static final void putAllPairs(ArrayList list, LinkedHashMap destination) {
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         ValuePair pair = (ValuePair)iterator.next();
         Object key = pair.first;
         Object value = pair.second;
         destination.put(key, value);
      }

   }

   public static final Map toMap(ArrayList list) {
      Map result = EmptyMapObject.INSTANCE;
      int size = list.size();
      if (size != 0) {
         if (size != 1) {
            // Capacity comes from MapSizing.capacityFor applied to the pair count, so the map is
            // sized for every pair before the first put.
            LinkedHashMap destination = new LinkedHashMap(MapSizing.capacityFor(list.size()));
            result = destination;
            putAllPairs(list, destination);
         } else {
            ValuePair pair = (ValuePair)list.get(0);
            NullChecks.checkParameterNotNull("pair", pair);
            // The singleton map cannot be added to, unlike the LinkedHashMap built for two or more
            // pairs.
            result = Collections.singletonMap(pair.first, pair.second);
            NullChecks.checkValueNotNull("singletonMap(pair.first, pair.second)", result);
         }
      }

      return result;
   }
}
