package d0;

/** A control's state whose action (d) DialogActionClickListener action 3 runs on a tap. */
public final class f1_2 {
    public final kotlin.jvm.functions.Function0 d;

    public f1_2(kotlin.jvm.functions.Function0 d) {
        this.d = d;
    }
}
