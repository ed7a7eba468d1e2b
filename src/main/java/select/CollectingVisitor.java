/*
 * A jsoup NodeVisitor. A traversal calls head on every node as it enters it, depth first, so found
 * fills in document order.
 */
package select;

import html.PageElement;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/** Adds each element under root that the matcher accepts to found, in document order. */
public final class CollectingVisitor implements NodeVisitor {
   public final Matcher matcher;
   public final PageElement root;
   public final ElementList found;

   public CollectingVisitor(Matcher matcher, PageElement root, ElementList found) {
      this.matcher = matcher;
      this.root = root;
      this.found = found;
   }

   @Override
   public void head(Node node, int depth) {
      // Text and comment nodes are skipped, and each Element gets a new PageElement wrapper before
      // matching.
      if (node instanceof Element) {
         PageElement element = new PageElement((Element) node);
         if (matcher.matches(root, element)) {
            found.add(element);
         }
      }
   }
}
