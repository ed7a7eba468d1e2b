// Replacement for an R8-renamed Kotlin library class: the random generator base, kotlin.random.Random.
package ha;

import kotlin.random.Random;

public abstract class c_2 extends Random {
}
