package http.connect;

import java.io.IOException;

/** Exception indicating that the HTTP server returned a mime-type we don't support parsing. **/
public final class UnsupportedMimeTypeException extends IOException {
	public final String mimeType;
	public final String url;
	
	public UnsupportedMimeTypeException(String mimeType, String url) {
		super("Unhandled content type. Must be text/*, application/xml, or application/*+xml");
		this.mimeType = mimeType;
		this.url = url;
	}
	
	/**
	 * The fixed message omits the offending values, so toString appends the mime type and URL.
	 */
	@Override
	public final String toString() {
		return super.toString() + ". Mimetype=" + this.mimeType + ", URL=" + this.url;
	}
}
