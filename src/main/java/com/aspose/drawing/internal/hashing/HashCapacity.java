package com.aspose.drawing.internal.hashing;

/**
 * Bucket counts for hash tables: primes, so that keys spread over the buckets.
 */
public final class HashCapacity {

    private HashCapacity() {
    }

    /**
     * The least prime that is not below min (2 for anything smaller).
     */
    public static int getSize(int min) {
        int candidate = Math.max(2, min);
        while (!isPrime(candidate)) {
            candidate++;
        }
        return candidate;
    }

    private static boolean isPrime(int value) {
        if (value < 4) {
            return value > 1;
        }
        if (value % 2 == 0) {
            return false;
        }
        for (int divisor = 3; (long) divisor * divisor <= value; divisor += 2) {
            if (value % divisor == 0) {
                return false;
            }
        }
        return true;
    }
}
