/*
 * Update targeting rules read from JSON under the names manufacturer, sdkVersion and all. It has
 * value-style equality, hashing and a text form. Both constructors start with empty lists and all
 * set to false, and the one-argument constructor ignores its parameter.
 */
package app.updater;

import java.util.ArrayList;

import annotations.JsonName;
import checks.NullChecks;

public final class UpdateMode {
   @JsonName("manufacturer")
   public final ArrayList<String> manufacturers;
   @JsonName("sdkVersion")
   public final ArrayList<Integer> sdkVersions;
   @JsonName("all")
   public final boolean all;

   public UpdateMode() {
      this(null);
   }

   @Override
   public String toString() {
      return "UpdateMode(manufacturer=" + this.manufacturers + ", sdkVersion=" + this.sdkVersions + ", all=" + this.all + ")";
   }

   @Override
   public int hashCode() {
      // Folds the two list hashes and then the flag with factor 31, counting all as 1 or 0. For
      // example, two empty lists and all true give (1*31+1)*31+1 = 993.
      int result = this.manufacturers.hashCode() * 31;
      result = (this.sdkVersions.hashCode() + result) * 31;
      boolean all = this.all;
      return result + (all ? 1 : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpdateMode) {
            UpdateMode mode = (UpdateMode)other;
            // The lists compare element by element in order, so modes with the same entries in the
            // same order are equal.
            if (NullChecks.areEqual(this.manufacturers, mode.manufacturers) && NullChecks.areEqual(this.sdkVersions, mode.sdkVersions) && this.all == mode.all) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public UpdateMode(Object unused) {
      ArrayList<String> manufacturers = new ArrayList<>();
      ArrayList<Integer> sdkVersions = new ArrayList<>();
      this.manufacturers = manufacturers;
      this.sdkVersions = sdkVersions;
      this.all = false;
   }
}
