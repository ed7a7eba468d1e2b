/*
 * Groups the app context, the settings and the Lazy holders for the update config and the
 * preference store into one set of final references. It is built once and handed to providers such
 * as SingletonProvider.
 */
package app.di;

import config.UpdateConfig;
import inject.Lazy;
import platform.AppContext;
import settings.AppSettings;
import storage.PreferenceStore;

public final class AppComponents {
   public final AppSettings settings;
   public final Lazy<UpdateConfig> updateConfig;
   public final AppContext appContext;
   public final Lazy<PreferenceStore> preferenceStore;

   public AppComponents(AppContext appContext, AppSettings settings, Lazy<UpdateConfig> updateConfig, Lazy<PreferenceStore> preferenceStore) {
      this.appContext = appContext;
      this.settings = settings;
      this.updateConfig = updateConfig;
      this.preferenceStore = preferenceStore;
   }
}
