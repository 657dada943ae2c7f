// From src/main/java/af/shizuku/manager/home/HomeDeferredAction.java: its composer constructor (mode 6) and modes 5-9 and default, Compose runtime/foundation internals merged in by R8 (composer fields M/G/o/v, q1.* bring-into-view requests, r2.*/s2.*/w1.*/y1.*/z1.* state and node classes, unmapped). Modes 0 (the home detail state through app.snippets.TaskCoroutine kind 3), 1 (TCP port), 2 (root compatibility setup), 3 (the API switch) and 4 (the settings search's back action) stay.
    /**
     * This constructor always sets mode 6; scope is not stored.
     */
    public HomeDeferredAction(r2.q_2 composer, s2.a_2 incoming, w1_2 group, r2.t0_2 scope) {
        mode = 6;
        this.first = composer;
        this.second = incoming;
        this.third = group;
    }
                case 5:
                    {
                        q1.h_2 node = (q1.h_2) firstValue;
                        g2_2 holder = (g2_2) secondValue;
                        q1.d_2 request = (q1.d_2) thirdValue;
                        // Drains pending requests from the end. A request whose rectangle is null,
                        // or which J0 rejects, is resumed and removed. The loop stops at the first
                        // request J0 accepts, or when the vector is empty.
                        q1.a_2 requests = node.v;
                        int flag;
                        while (true) {
                            t2.b_2 vector = requests.a_3;
                            int size = vector.f;
                            flag = 1;
                            if (size == 0) {
                                break;
                            }
                            if (size == 0) {
                                s4.h_2.f("MutableVector is empty.");
                                return null;
                            }
                            q1.g pending = (q1.g) vector.d[size - 1];
                            j3.c candidate = (j3.c) pending.a.invoke();
                            if (candidate == null ? false : !node.J0(candidate, node.z)) {
                                break;
                            }
                            t2.b_2 vector2 = requests.a_3;
                            ((q1.g) vector2.l(vector2.f - 1)).b.resumeWith(unit);
                        }
                        // flag is always 1 here, so x is cleared only when I0 yields a rectangle
                        // that J0 accepts.
                        if (node.x) {
                            j3.c candidate = node.I0();
                            if ((candidate == null || !node.J0(candidate, node.z) ? 0 : flag) != 0) {
                                node.x = false;
                            }
                        }
                        // holder.e is computed only after the queue has been drained.
                        holder.e = q1.h_2.H0(node, request);
                        return unit;
                    }
                case 6:
                    {
                        r2.q_2 composer = (r2.q_2) firstValue;
                        s2.a_2 incoming = (s2.a_2) secondValue;
                        w1_2 group = (w1_2) thirdValue;
                        // Swaps in incoming, group and null ids and owner, then restores them in
                        // reverse order on every exit path. First box.e is restored, then G, o and
                        // v, and box.b comes last.
                        s2.b_2 box = composer.M;
                        s2.a_2 previous = box.b;
                        w1_2 savedGroup;
                        int[] savedIds;
                        j1.u_2 savedOwner;
                        Throwable firstError;
                        Throwable secondError;
                        l2: {
                            boolean wasEnabled;
                            try {
                                box.b = incoming;
                                savedGroup = composer.G;
                                savedIds = composer.o;
                                savedOwner = composer.v;
                                composer.o = null;
                                composer.v = null;
                                try {
                                    composer.G = group;
                                    wasEnabled = box.e;
                                } catch (Throwable innerCatch) {
                                    firstError = innerCatch;
                                    break l2;
                                }
                            } catch (Throwable outerCatch) {
                                secondError = outerCatch;
                                box.b = previous;
                                throw secondError;
                            }
                            try {
                                box.e = false;
                                throw null;
                            } catch (Throwable throwable) {
                                try {
                                    box.e = wasEnabled;
                                    throw throwable;
                                } catch (Throwable caught) {
                                    firstError = caught;
                                }
                            }
                        }
                        try {
                            composer.G = savedGroup;
                            composer.o = savedIds;
                            composer.v = savedOwner;
                            // The saved group, ids and owner are put back before the error
                            // propagates.
                            throw firstError;
                        } catch (Throwable caught) {
                            secondError = caught;
                        }
                        box.b = previous;
                        throw secondError;
                    }
                case 7:
                    {
                        r2.a_2 child = (r2.a_2) firstValue;
                        a2_2 reader = (a2_2) secondValue;
                        s2.k0_2 provider = (s2.k0_2) thirdValue;
                        if (child != null) {
                            // When child is given, the reader is first moved by c(child) minus t.
                            reader.a(reader.c(child) - reader.t);
                        }
                        List list2 = zd.d_2.i(reader, null, reader.t, null);
                        c3.b_2 frame = (c3.b_2) wb.k.p0(list2);
                        Integer num = frame != null ? frame.a : null;
                        List namedGroups = provider.a(num);
                        // Only when a frame key exists and the provider returns groups is the list
                        // rebuilt. A c3.b_2 with a null first field and that key is placed in
                        // front of rest.
                        if (num != null && !namedGroups.isEmpty()) {
                            c3.b_2 last = (c3.b_2) wb.k.j0(namedGroups);
                            List rest = wb.k.h0(namedGroups);
                            last.getClass();
                            namedGroups = wb.k.r0(Collections.singletonList(new c3.b_2(null, num)), rest);
                        }
                        return wb.k.r0(list2, namedGroups);
                    }
                case 8:
                    {
                        r2.c0_2 state = (r2.c0_2) firstValue;
                        w1.q_2 switchState = (w1.q_2) secondValue;
                        w1.c callback = (w1.c) thirdValue;
                        // The state is read once, and the same value goes to both the modifiers
                        // and the result.
                        w1.g value = (w1.g) state.getValue();
                        b3.d0_2 modifiers = new b3.d0_2((qc.d_2) ((x1.y_2) switchState.e.e).getValue(), value);
                        return new w1.i_2(switchState, value, callback, modifiers);
                    }
                case 9:
                    {
                        j2_2 firstState = (r2.u0_2) firstValue;
                        j2_2 secondState = (r2.u0_2) secondValue;
                        kc.a_2 countProvider = (kc.a_2) thirdValue;
                        // countProvider must return a Number; its int value is passed.
                        return new y1.n_2((kc.r_2) firstState.getValue(), (kc.l_2) secondState.getValue(), ((Number) countProvider.invoke()).intValue());
                    }
                default:
                    {
                        z1.e_2 responder = (z1.e_2) firstValue;
                        j3.c candidate = z1.e_2.H0(responder, (c4.h1_2) secondValue, (c4.h0_2) thirdValue);
                        if (candidate != null) {
                            q1.h_2 node = responder.r;
                            // A zero z here is reported as use before the parents are placed.
                            if (z4.l_2.a(node.z, 0L)) {
                                t1.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                            }
                            // The XOR flips the top bit of each 32-bit half of the packed value.
                            result = candidate.i(node.L0(candidate, node.z) ^ 0x8000000080000000L);
                        }
                        // The result is null when no rectangle was found.
                        return result;
                    }
