// Stand-in for an object the ads request log writes as JSON.
package com.google.android.gms.internal.ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface q30 {
    void b(JsonWriter writer) throws IOException;
}
