// Stand-in for SimpleArrayMap, on a hash map.
package t;

import java.util.HashMap;

public class h_2<K, V> extends HashMap<K, V> {
}
