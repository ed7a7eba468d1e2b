// Replacement for the R8-renamed AndroidX helper class p_2: view lookup, coroutine launch,
// a null check and the premium flag.
package androidx.activity;

import android.view.View;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class p_2 {
    // Premium: no billing exists here, so this stays false unless a test sets it.
    public static boolean r;

    public static View i(View view, int id) {
        return view.findViewById(id);
    }

    // launch(scope, context, block); bit 1 of mask: default context, bit 2: default start.
    public static Job j(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }

    public static void e(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
