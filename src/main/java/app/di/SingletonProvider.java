/*
 * Supplies the shared AppCache instance through the ValueProvider interface.
 */
package app.di;

import androidx.activity.p_2;
import cache.AppCache;
import provider.ValueProvider;

public final class SingletonProvider implements ValueProvider {
   public final AppComponents components;

   public SingletonProvider(AppComponents components) {
      this.components = components;
   }

   @Override
   public final Object get() {
      // The components are only touched here. getClass throws a NullPointerException if they are
      // null.
      this.components.getClass();
      AppCache cache = AppCache.getInstance();
      p_2.e(cache);
      return cache;
   }
}
