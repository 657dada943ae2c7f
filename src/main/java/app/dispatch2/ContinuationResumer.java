package app.dispatch2;

public final class ContinuationResumer implements kc.l_2 {
    public final int kind;
    public final wc.h_2 continuation;

    public ContinuationResumer(wc.h_2 continuation, int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Any value other than 1 resumes with false, and only when c() returns true; a
                // value of 1 resumes nothing.
                if (((Number) obj).intValue() != 1) {
                    wc.h_2 continuation = this.continuation;
                    if (continuation.c()) {
                        continuation.resumeWith(Boolean.FALSE);
                    }
                }
                return vb.q_2.a;
            default: {
                // The throwable is not read; the continuation always resumes with Unit.
                Throwable cause = (Throwable) obj;
                wc.h_2 continuation = this.continuation;
                vb.q_2 unit = vb.q_2.a;
                continuation.resumeWith(unit);
                return unit;
            }
        }
    }
}
