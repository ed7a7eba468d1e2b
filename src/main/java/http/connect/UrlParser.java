package http.connect;

import java.net.MalformedURLException;
import java.net.URL;

public final class UrlParser {
	
	/**
	 * A URL that cannot be re-encoded is used exactly as given. A string that still fails to parse
	 * as a URL becomes an IllegalArgumentException carrying the original text.
	 */
	public static cb.d_2 parseUrl(String str) {
		cb.d_2 connection = new cb.d_2();
		cb.e_2.d(str, "url");
		try {
			cb.d_2.a_2 request = connection.a;
			String encoded;
			try {
				encoded = cb.d_2.a(new URL(str)).toExternalForm();
			} catch (Exception ignored) {
				encoded = str;
			}
			request.a = cb.d_2.c(new URL(encoded));
			return connection;
		} catch (MalformedURLException e) {
			String format = String.format("The supplied URL, '%s', is malformed. Make sure it is an absolute URL, and starts with 'http://' or 'https://'. See https://jsoup.org/cookbook/extracting-data/working" +
					"-with-urls", str);
			throw new IllegalArgumentException(format, e);
		}
	}
}
