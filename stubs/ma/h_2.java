// Replacement for Kotlin's R8-renamed Strings helpers.
package ma;

import kotlin.text.StringsKt;

public class h_2 {
    // substringAfterLast('.'): the text after the last dot, or missingDelimiterValue without one.
    public static String D(String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, '.', missingDelimiterValue);
    }
}
