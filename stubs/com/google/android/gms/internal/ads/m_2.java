// Replacement for an R8-renamed Kotlin library class: listOf(element) (CollectionsJVM).
package com.google.android.gms.internal.ads;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class m_2 {
    public static List l(Object element) {
        return CollectionsKt.listOf(element);
    }
}
