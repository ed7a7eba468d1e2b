// Replacement for an R8-renamed Kotlin library class: the reader's forEachLine (TextStreams).
package com.google.android.gms.internal.ads;

import java.io.Reader;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

public class f40 {
    public static void b(Reader reader, Function1<? super String, Unit> action) {
        TextStreamsKt.forEachLine(reader, action);
    }
}
