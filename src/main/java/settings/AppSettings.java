/*
 * Empty interface, carrying a type and no methods.
 */
package settings;

public interface AppSettings {
}
