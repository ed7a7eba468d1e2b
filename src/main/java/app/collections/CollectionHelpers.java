package app.collections;

import com.google.android.gms.internal.ads.m_2;

import java.util.Collection;

public class CollectionHelpers extends m_2 {
   /**
    * Collections report their real size. Any other iterable yields 10.
    */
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
