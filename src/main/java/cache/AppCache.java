/*
 * A singleton created lazily; because getInstance is synchronized, two threads calling it at once
 * share one instance.
 */
package cache;

/**
 * The app-wide cache; one instance, created on first use.
 */
public final class AppCache {
   private static AppCache instance;

   public static synchronized AppCache getInstance() {
      if (instance == null) {
         instance = new AppCache();
      }
      return instance;
   }
}
