/*
 * Wraps a jsoup Element. getContent returns jsoup's text(), which is the whitespace-normalised
 * text of the element and all its descendants.
 */
package html;

import org.jsoup.nodes.Element;

public final class PageElement {
   public final Element element;

   public PageElement(Element element) {
      this.element = element;
   }

   public boolean hasClass(String className) {
      return element.hasClass(className);
   }

   public String getContent() {
      return element.text();
   }
}
