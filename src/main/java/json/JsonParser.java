/*
 * Keeps one Gson, built once with the JsonName naming rule, and reuses it for every parse. parse
 * is typed Object, but it yields an UpdateModel, or null for empty input.
 */
package json;

import annotations.JsonName;
import app.updater.UpdateModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Reads an UpdateModel, taking each field's key from its JsonName. */
public final class JsonParser {
   public final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
      JsonName name = field.getAnnotation(JsonName.class);
      return name != null ? name.value() : field.getName();
   }).create();

   public Object parse(String json) {
      return gson.fromJson(json, UpdateModel.class);
   }
}
