/*
 * Holds a channel factory, the composable LazyMeasure, and packing helpers. When it fills in
 * defaults, LazyMeasure remembers an r1.g snap setup and a LazyFlingBehavior built from the state.
 * It then forwards everything to zf.e_2.a and registers a LazyMeasureAction carrying the resolved
 * values. writeLong stores a long little-endian in a byte array.
 */
package app.lazy;

import d4.h1_2;
import m1.f1_2;
import r2.q0_2;
import u1.h0_2;
import app.lazy.v_2;

public abstract class LazyMeasureKt {
    public static yc.i_2 createChannel(int capacity, int onBufferOverflow, int mask) {
        // mask bit 0 replaces capacity with 0, and bit 1 replaces onBufferOverflow with 1.
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            onBufferOverflow = 1;
        }

        // Capacity -2 with overflow 1 uses yc.l_2.b as the size; with any other overflow code it
        // becomes a yc.t_2 of capacity 1.
        if (capacity == -2) {
            if (onBufferOverflow == 1) {
                Object channel = yc.i_2.e;
                yc.m_2.c_2.getClass();
                int defaultCapacity = yc.l_2.b;
                return new yc.i_2(defaultCapacity);
            }
            return new yc.t_2(1, onBufferOverflow);
        }
        if (capacity == -1) {
            if (onBufferOverflow == 1) {
                return new yc.t_2(1, 2);
            }
            // Capacity -1 with an overflow code other than 1 goes to d7.u_2.j with the message,
            // then returns null.
            d7.u_2.j("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        if (capacity == 0) {
            if (onBufferOverflow == 1) {
                return new yc.i_2(0);
            }
            return new yc.t_2(1, onBufferOverflow);
        }
        // Integer.MAX_VALUE ignores the overflow code. Any other capacity, including those below
        // -2, builds yc.t_2 when overflow is not 1 and yc.i_2 otherwise.
        if (capacity == Integer.MAX_VALUE) {
            return new yc.i_2(Integer.MAX_VALUE);
        }
        if (onBufferOverflow != 1) {
            return new yc.t_2(capacity, onBufferOverflow);
        }
        return new yc.i_2(capacity);
    }

    /**
     * Composable entry that fills in defaults for unset arguments and delegates to zf.e_2.a.
     */
    public static final void LazyMeasure(LazyScrollState state, d3.q_2 modifier, u1.g0_2 measurePolicy, LazyDefaults defaults, float spacing, d3.g alignment, r1.g animationSpec,
                                         boolean reverse, v3.a_2 flingBehavior, r1.l_2 overscroll, o1.f_2 contentPadding, r2.q_2 composer, int changed) {
        composer.X(1860873769);
        // Change flags: bit 2 marks the state as changed, the constant marks the remaining arguments as static.
        int dirty = changed | (composer.f(state) ? 4 : 2) | 0x365b6d80;
        r1.l_2 overscrollValue;
        o1.f_2 contentPaddingValue;
        d3.g alignmentValue;
        v3.a_2 flingBehaviorValue;
        LazyDefaults defaultsValue;
        r1.g animationSpecValue;
        u1.g0_2 measurePolicyValue;

        // When composer.N returns false, the else branch only calls composer.Q and keeps the
        // passed arguments, and zf.e_2.a is not called.
        if (composer.N(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.S();
            int flags;
            // If bit 0 of changed is set and composer.x() is false, the passed arguments are kept.
            // Otherwise everything except state and modifier is replaced by a default.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                flags = dirty & 0xfe3fffff;
                measurePolicyValue = measurePolicy;
                defaultsValue = defaults;
                alignmentValue = alignment;
                animationSpecValue = animationSpec;
                flingBehaviorValue = flingBehavior;
                overscrollValue = overscroll;
                contentPaddingValue = contentPadding;
            } else {
                float zero = 0;
                h0_2 padding = new h0_2(zero, zero, zero, zero);
                spacing = 0;
                alignmentValue = d3.c.n;
                int stateFlags = dirty & 0xe | 0x30000;
                v_2 holder = new v_2();
                m1.q_2 decay = l1.a0_2.a(composer);
                Object ignored = f1_2.a;
                m1.h0_2 snapSpec = m1.c.n(1, (float) 1);
                z4.c density = (z4.c) composer.j(h1_2.h);
                z4.m_2 layoutDirection = (z4.m_2) composer.j(h1_2.n);
                // Example: changed 0 with composer.f(state) true makes dirty & 0xe equal 4. 4 ^ 6
                // is 2, not above 4, but 4 & 6 is 4, so the state term is true. The single |
                // operators make every later composer.f and composer.d call run even then.
                boolean invalid = ((stateFlags & 0xe ^ 6) > 4 && composer.f(state) || (stateFlags & 6) == 4) | composer.f(decay)
                        | composer.f(snapSpec) | composer.f(holder) | composer.f(density) | composer.d(layoutDirection.ordinal());
                Object remembered = composer.K();
                q0_2 empty = r2.m_2.a;
                // The value from composer.K() is reused unless an input changed or it equals
                // r2.m_2.a; in that case a new r1.g is built and handed to composer.f0.
                if (invalid || remembered == empty) {
                    q1.z_2 positionProvider = new q1.z_2(5, state, layoutDirection);
                    o8.n_2 snapProvider = new o8.n_2(state, positionProvider, holder);
                    float ignoredThreshold = r1.k.a;
                    r1.g created = new r1.g(snapProvider, decay, snapSpec);
                    composer.f0(created);
                    remembered = created;
                }
                animationSpecValue = (r1.g) remembered;
                flags = dirty & 0xfe3fffff;
                int connectionFlags = dirty & 0xe | 0x1b0;
                // Same state test as above, so a new LazyFlingBehavior is made only when state
                // changed or composer.K() returned r2.m_2.a.
                int connectionInvalid = (connectionFlags & 0xe ^ 6) > 4 && composer.f(state) || (connectionFlags & 6) == 4 ? 1 : 0;
                Object rememberedConnection = composer.K();
                if (connectionInvalid != 0 || rememberedConnection == empty) {
                    rememberedConnection = new LazyFlingBehavior(state);
                    composer.f0(rememberedConnection);
                }
                LazyFlingBehavior connection = (LazyFlingBehavior) rememberedConnection;
                contentPaddingValue = o1.q0_2.a(composer);
                defaultsValue = LazyDefaults.INSTANCE;
                overscrollValue = r1.l_2.a;
                flingBehaviorValue = connection;
                measurePolicyValue = padding;
                reverse = true;
            }
            composer.q();

            // flags << 3 & 0x70 moves dirty's bits 1 to 3, which hold the state marks, into bits 4
            // to 6 for state as the second argument.
            zf.e_2.a(modifier, state, measurePolicyValue, animationSpecValue, reverse, contentPaddingValue, spacing, defaultsValue, flingBehaviorValue, alignmentValue, overscrollValue, composer, 0x36186d86 | flags << 3 & 0x70, 1797510);
        } else {
            composer.Q();
            measurePolicyValue = measurePolicy;
            defaultsValue = defaults;
            alignmentValue = alignment;
            animationSpecValue = animationSpec;
            flingBehaviorValue = flingBehavior;
            overscrollValue = overscroll;
            contentPaddingValue = contentPadding;
        }
        r2.m1_2 scope = composer.r();
        if (scope != null) {
            // The callback carries the resolved values, so a later call through it gets the
            // defaults computed here rather than the caller's arguments.
            scope.d = new LazyMeasureAction(state, modifier, measurePolicyValue, defaultsValue, spacing, alignmentValue, animationSpecValue, reverse, flingBehaviorValue, overscrollValue, contentPaddingValue, changed);
        }
    }

    public static final long packFloatPair(double value) {
        // 4294967296L is 1L << 32, so the flag lands in the high word. Example: packIntPair(2)
        // converts 2 to 2.0f (bits 0x40000000), giving 0x1_40000000. Ints beyond 2^24 may lose
        // precision in that conversion.
        return packWithFlag((float) value, 4294967296L);
    }

    public static final long packIntPair(int value) {
        return packWithFlag(value, 4294967296L);
    }

    // Packs the float bits into the low word and ORs in the given flag bits.
    public static final long packWithFlag(float value, long flag) {
        long packed = flag | Float.floatToRawIntBits(value) & 4294967295L;
        z4.p_2[] units = z4.o_2.b;
        return packed;
    }

    public static void writeLong(int index, long value, byte[] bytes) {
        // Example: value 0x0102 writes 0x02 at index and 0x01 at index + 1. The array needs index
        // + 8 slots; a shorter one throws ArrayIndexOutOfBoundsException after the in-range bytes
        // are written.
        bytes[index] = (byte) (value & 255);
        bytes[index + 1] = (byte) ((value >> 8) & 255);
        bytes[index + 2] = (byte) ((value >> 16) & 255);
        bytes[index + 3] = (byte) ((value >> 24) & 255);
        bytes[index + 4] = (byte) ((value >> 32) & 255);
        bytes[index + 5] = (byte) ((value >> 40) & 255);
        bytes[index + 6] = (byte) ((value >> 48) & 255);
        bytes[index + 7] = (byte) ((value >> 56) & 255);
    }
}
