/*
 * Thin Java wrappers over kotlin.text. indexOf decodes Kotlin's default-argument mask itself
 * before forwarding.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions. The trailing int of indexOf and lastIndexOf is Kotlin's mask of arguments left
 * at their defaults (startIndex, ignoreCase): lastIndexOf searches from the end without ignoring case.
 */
public final class StringExtensions {
   public static CharSequence trim(CharSequence text) {
      // Kotlin's trim removes characters by isWhitespace, so Unicode spaces are removed too,
      // unlike with String.trim.
      return StringsKt.trim(text);
   }

   public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
      return StringsKt.contains(text, other, ignoreCase);
   }

   public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) {
      // Bit 2 puts startIndex back to 0 and bit 4 turns ignoreCase off. For example, defaults 6
      // searches from 0 case-sensitively, whatever was passed.
      return StringsKt.indexOf(text, string, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
   }

   public static int lastIndexOf(CharSequence text, String string, int defaults) {
      return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
   }
}
