/*
 * A marker interface: a CoroutineScope with no members of its own.
 */
package concurrency;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
