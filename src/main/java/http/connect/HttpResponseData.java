package http.connect;

import java.io.InputStream;

import javax.annotation.Nullable;

/**
 * A named data item; getFileName and getInputStream may return null.
 */
public interface HttpResponseData {
	
	@Nullable
	String getFileName();
	
	@Nullable
	InputStream getInputStream();
	
	String getName();
	
	boolean isBinary();
	
	String value();
}
