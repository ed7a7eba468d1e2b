/*
 * An empty marker interface with no members.
 */
package config;

public interface UpdateConfig {
}
