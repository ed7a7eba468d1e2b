/*
 * Empty interface with no members; implementing it only adds the type.
 */
package storage;

public interface PreferenceStore {
}
