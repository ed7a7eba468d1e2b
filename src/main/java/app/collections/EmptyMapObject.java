/*
 * A singleton empty map whose entry set is the JDK's empty set; AbstractMap builds get, size and
 * containsKey on that set, and put throws.
 */
package app.collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The one shared empty, unmodifiable map.
 */
public final class EmptyMapObject extends AbstractMap {
   public static final EmptyMapObject INSTANCE = new EmptyMapObject();

   @Override
   public Set entrySet() {
      return Collections.emptySet();
   }
}
