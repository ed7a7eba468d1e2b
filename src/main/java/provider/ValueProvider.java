/*
 * One-method interface whose get returns a value typed only as Object.
 */
package provider;

public interface ValueProvider {
   Object get();
}
