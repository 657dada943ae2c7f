package app.font.preference;

/**
 * Modular arithmetic for BikeParameters, which Bouncy Castle keeps private in its BIKE ring.
 */
public final class f_2 {

    /**
     * Returns 2^-n modulo the odd r (r below 2^16), by Montgomery halving: rInv is -r^-1 modulo
     * 2^32. Each step adds the multiple of r that clears the low bits, then shifts them out.
     */
    public static int f(int r, int rInv, int n) {
        long p = 1;
        long modulus = r & 0xFFFFFFFFL;
        while (n > 0) {
            int k = Math.min(n, 32);
            long mask = k == 32 ? 0xFFFFFFFFL : (1L << k) - 1;
            long q = (rInv * p) & mask;
            p = (q * modulus + p) >>> k;
            n -= k;
        }
        return (int) p;
    }
}
