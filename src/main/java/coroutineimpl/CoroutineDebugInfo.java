/*
 * Annotation kept in class files and readable by reflection at run time, allowed only on types;
 * its four members record where a coroutine class comes from in the source.
 */
package coroutineimpl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where a coroutine class comes from: f the source file, l its suspension lines, c the class, m the method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CoroutineDebugInfo {
   String f();

   int[] l();

   String c();

   String m();
}
