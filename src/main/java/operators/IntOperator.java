package operators;

/**
 * A binary operation on ints, with the arity and flag its subclass passes (ModuloOperator: 2, false).
 * The base has no operation of its own: a subclass applies its own and defers here for the rest.
 */
public abstract class IntOperator {
    public final int arity;
    public final boolean flag;

    protected IntOperator(int arity, boolean flag) {
        this.arity = arity;
        this.flag = flag;
    }

    public int apply(int value, int other) {
        throw new UnsupportedOperationException(getClass().getName() + " has no operation for these operands");
    }
}
