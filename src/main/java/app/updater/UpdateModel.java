/*
 * Update announcement parsed from the fetched JSON. It holds a title and message, a download link,
 * a Play Store reference, a nested UpdateMode, a hash, a version name and code, and a force flag.
 * The JSON names come from the JsonName annotations, and playstore and update_mode differ from
 * their field names. The no-argument constructor leaves every field null or false except
 * updateMode, which starts as an empty UpdateMode. equals, hashCode and toString all cover the
 * same nine fields in the same order.
 */
package app.updater;

import annotations.JsonName;
import checks.NullChecks;

public final class UpdateModel {
   @JsonName("title")
   public final String title;
   @JsonName("message")
   public final String message;
   @JsonName("download")
   public final String download;
   @JsonName("playstore")
   public final String playStore;
   @JsonName("update_mode")
   public final UpdateMode updateMode;
   @JsonName("hash")
   public final String hash;
   @JsonName("versionName")
   public final String versionName;
   /**
    * A boxed Long, so an absent version code can stay null instead of reading as 0.
    */
   @JsonName("versionCode")
   public final Long versionCode;
   /**
    * The only non-final field, so force can be changed after the model is built.
    */
   @JsonName("force")
   public boolean force;

   public UpdateModel() {
      // A fresh empty UpdateMode instead of null, so a default model still has targeting rules
      // with empty lists.
      UpdateMode updateMode = new UpdateMode(null);
      this.title = null;
      this.message = null;
      this.download = null;
      this.playStore = null;
      this.updateMode = updateMode;
      this.hash = null;
      this.versionName = null;
      this.versionCode = null;
      this.force = false;
   }

   @Override
   public String toString() {
      return "UpdateModel(title=" + this.title + ", message=" + this.message + ", download=" + this.download + ", playStore=" + this.playStore + ", updateMode=" + this.updateMode + ", hash=" + this.hash + ", versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", force=" + this.force + ")";
   }

   @Override
   public int hashCode() {
      String text = this.title;
      // Each null field contributes 0 to the hash. versionCodeHash starts at 0 and is replaced
      // only when a code is present.
      int versionCodeHash = 0;
      int titleHash;
      if (text != null) {
         titleHash = text.hashCode();
      } else {
         titleHash = 0;
      }

      text = this.message;
      int messageHash;
      if (text != null) {
         messageHash = text.hashCode();
      } else {
         messageHash = 0;
      }

      text = this.download;
      int downloadHash;
      if (text != null) {
         downloadHash = text.hashCode();
      } else {
         downloadHash = 0;
      }

      text = this.playStore;
      int playStoreHash;
      if (text != null) {
         playStoreHash = text.hashCode();
      } else {
         playStoreHash = 0;
      }

      UpdateMode mode = this.updateMode;
      int updateModeHash;
      if (mode != null) {
         updateModeHash = mode.hashCode();
      } else {
         updateModeHash = 0;
      }

      text = this.hash;
      int hashHash;
      if (text != null) {
         hashHash = text.hashCode();
      } else {
         hashHash = 0;
      }

      text = this.versionName;
      int versionNameHash;
      if (text != null) {
         versionNameHash = text.hashCode();
      } else {
         versionNameHash = 0;
      }

      Long code = this.versionCode;
      if (code != null) {
         versionCodeHash = code.hashCode();
      }

      // Folds the eight field hashes in declaration order with factor 31, then multiplies once
      // more and adds 1 for force. For example, if every field hashed to 0, the result would be 1
      // with force set and 0 without.
      int result = (((((((titleHash * 31 + messageHash) * 31 + downloadHash) * 31 + playStoreHash) * 31 + updateModeHash) * 31 + hashHash) * 31 + versionNameHash) * 31 + versionCodeHash) * 31;
      boolean force = this.force;
      return result + (force ? 1 : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpdateModel) {
            UpdateModel model = (UpdateModel)other;
            // All nine fields must match, including force. updateMode is compared with
            // UpdateMode's own equals, so its lists are compared by content.
            if (NullChecks.areEqual(this.title, model.title) && NullChecks.areEqual(this.message, model.message) && NullChecks.areEqual(this.download, model.download) && NullChecks.areEqual(this.playStore, model.playStore) && NullChecks.areEqual(this.updateMode, model.updateMode) && NullChecks.areEqual(this.hash, model.hash) && NullChecks.areEqual(this.versionName, model.versionName) && NullChecks.areEqual(this.versionCode, model.versionCode) && this.force == model.force) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
