// Replacement for the R8-renamed node walk (jsoup's traversal) that visits every node under a root.
package com.google.android.gms.internal.measurement;

import html.PageElement;

import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

public final class e9_2 {
    public static void c(NodeVisitor visitor, PageElement root) {
        NodeTraversor.traverse(visitor, root.element);
    }
}
