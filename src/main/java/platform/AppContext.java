/*
 * Empty interface: implementing it adds a type and no methods.
 */
package platform;

public interface AppContext {
}
