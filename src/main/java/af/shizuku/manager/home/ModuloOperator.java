/*
 * Uses Java's % when mode is 1, keeping the dividend's sign (-7 and 3 give -1), and defers to
 * IntOperator otherwise.
 */
package af.shizuku.manager.home;

import operators.IntOperator;

public final class ModuloOperator extends IntOperator {
    public final int mode;

    public ModuloOperator(int mode) {
        super(2, false);
        this.mode = mode;
    }

    @Override
    public int apply(int value, int divisor) {
        if (this.mode == 1) {
            return value % divisor;
        }
        return super.apply(value, divisor);
    }
}
