// Stand-in for the ads request log's JSON helpers: e writes the headers as name/value pairs.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class r30 {
    // Guards the request log.
    public static final Object b = new Object();

    public static void e(JsonWriter writer, Map headers) throws IOException {
        writer.name("headers").beginArray();
        for (Object header : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) header;
            writer.beginObject().name("name").value(String.valueOf(entry.getKey()))
                    .name("value").value(String.valueOf(entry.getValue())).endObject();
        }
        writer.endArray();
    }
}
