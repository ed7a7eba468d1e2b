/*
 * Passes a URL string to UrlParser.parseUrl and returns its result unchanged.
 */
package web;

import http.connect.UrlParser;

public final class PageLoader {
   public static cb.d_2 connect(String url) {
      return UrlParser.parseUrl(url);
   }
}
