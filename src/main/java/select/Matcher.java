/*
 * Element predicates that take the search root and a candidate. ClassMatcher tests class
 * membership and TagMatcher tests the tag name; both ignore root.
 */
package select;

import html.PageElement;

public abstract class Matcher {
   public abstract boolean matches(PageElement root, PageElement element);

   public static final class ClassMatcher extends Matcher {
      public final String className;

      public ClassMatcher(String className) {
         this.className = className;
      }

      @Override
      public boolean matches(PageElement root, PageElement element) {
         return element.hasClass(className);
      }
   }

   public static final class TagMatcher extends Matcher {
      public final String tagName;

      public TagMatcher(String tagName) {
         this.tagName = tagName;
      }

      @Override
      public boolean matches(PageElement root, PageElement element) {
         // normalName is jsoup's lower-cased tag name, so tagName must be lower case. For example,
         // div matches a <DIV> element, while DIV never matches anything.
         return element.element.normalName().equals(tagName);
      }
   }
}
