/*
 * Draws ints in a closed range from one Random shared by all callers.
 */
package app.couple.suit.util;

import java.util.Random;

public class RandomUtils {
    private static final Random random = new Random();

    /**
     * A random int from min to max, both inclusive.
     */
    public static int randomInt(int min, int max) {
        // nextInt's bound is exclusive, hence the + 1: randomInt(3, 5) draws 0 to 2 and returns 3,
        // 4 or 5.
        return min + random.nextInt(max - min + 1);
    }

    /**
     * The same as randomInt: both bounds inclusive.
     */
    public static int randomBetween(int min, int max) {
        return randomInt(min, max);
    }
}
