/*
 * Pins the default charset to UTF-8, whatever the platform's default is.
 */
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetDefaults {
   public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
