// Replacement for an R8-renamed Kotlin library class: the platform's default random generator.
package ha;

import java.util.concurrent.ThreadLocalRandom;

public final class b_2 extends c_2 {
    // The upper bitCount bits of a random int; 0 when bitCount is 0.
    @Override
    public int nextBits(int bitCount) {
        return (ThreadLocalRandom.current().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
