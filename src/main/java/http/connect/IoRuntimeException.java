package http.connect;

import java.io.IOException;

/**
 * Wraps an IOException in an unchecked exception so it can pass through methods that declare none.
 */
public final class IoRuntimeException extends RuntimeException {
	public IoRuntimeException(IOException e) {
		super(e);
	}
}
