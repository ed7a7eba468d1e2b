package http.connect;

import java.io.IOException;

/** Exception indicating that fetching a URL returned an HTTP error status. */
public final class HttpStatusException extends IOException {
	
	public HttpStatusException() {
	}
	
	/**
	 * The message embeds both values, e.g. "Status=404, URL=[...]".
	 */
	public HttpStatusException(int statusCode, String url) {
		super("HTTP error fetching URL. Status=" + statusCode + ", URL=[" + url + "]");
	}
}
