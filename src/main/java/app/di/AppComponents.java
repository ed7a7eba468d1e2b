package app.di;

import config.UpdateConfig;
import inject.Lazy;
import platform.AppContext;
import settings.AppSettings;
import storage.PreferenceStore;

/**
 * Bundles the app context, settings and two Lazy holders so providers can take one object instead
 * of four.
 */
public final class AppComponents {
   public final AppSettings appInfo;
   public final Lazy<UpdateConfig> updateModelLazy;
   public final AppContext updateModelProvider;
   public final Lazy<PreferenceStore> updateModelCache;

   public AppComponents(AppContext updateModelProvider, AppSettings appInfo, Lazy<UpdateConfig> updateModelLazy, Lazy<PreferenceStore> updateModelCache) {
      this.updateModelProvider = updateModelProvider;
      this.appInfo = appInfo;
      this.updateModelLazy = updateModelLazy;
      this.updateModelCache = updateModelCache;
   }
}
