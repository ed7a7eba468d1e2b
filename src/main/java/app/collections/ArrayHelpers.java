/*
 * Static array helpers. One copies a range between object arrays, and bits of a mask can switch
 * its optional arguments to default values. The other is a linear search that reports whether a
 * string, or null, is present.
 */
package app.collections;

import checks.NullChecks;

public class ArrayHelpers {
   public static void copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
      // Bit 2 resets the offset to 0, bit 4 resets the start to 0 and bit 8 sets the end to the
      // source length. For example, mask 12 copies the whole source starting at the given offset.
      if ((mask & 2) != 0) {
         destinationOffset = 0;
      }

      if ((mask & 4) != 0) {
         startIndex = 0;
      }

      if ((mask & 8) != 0) {
         endIndex = source.length;
      }

      NullChecks.checkParameterNotNull("<this>", source);
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
   }

   public static final boolean contains(Object[] array, String value) {
      NullChecks.checkParameterNotNull("<this>", array);
      // Only the first match is recorded. A null value is found by identity against null elements.
      int index = -1;
      if (value == null) {
         for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
               index = i;
               break;
            }
         }
      } else {
         for (int i = 0; i < array.length; i++) {
            if (NullChecks.areEqual(value, array[i])) {
               index = i;
               break;
            }
         }
      }

      return index >= 0;
   }
}
