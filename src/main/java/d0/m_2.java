package d0;

/** A checkbox list's owner: e is told each entry's key and new checked state. */
public final class m_2 {
    public final kotlin.jvm.functions.Function2<String, Boolean, ?> e;

    public m_2(kotlin.jvm.functions.Function2<String, Boolean, ?> e) {
        this.e = e;
    }
}
