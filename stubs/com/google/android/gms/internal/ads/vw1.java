// Stand-in for a future's completion callback: f on success, l on failure.
package com.google.android.gms.internal.ads;

public interface vw1 {
    void f(Object result);

    void l(Throwable throwable);
}
