/*
 * Exposes one shared, stateless instance, a, that implements b1_2 by forwarding each call to i4_2.
 * Most methods fetch the object returned by i4_2.e() anew on every call, invoke the same-named
 * method on it with the arguments unchanged, and return its result. A, a, isEnabled, j and y
 * instead call static methods of i4_2 directly, and u routes through g.
 */
package io.sentry;

import options.OptionsConfiguration;
import serialization.RecordBatch;

/** Delegates every call to {@link i4_2}. */
public final class d4_2 implements b1_2 {

  /**
   * The only field; since the class keeps no state, this one instance can be shared by all
   * callers.
   */
  public static final d4_2 a = new d4_2();

  @Override
  public final void A() {
    i4_2.k();
  }

  @Override
  public final io.sentry.protocol.w_2 B(io.sentry.protocol.j_2 event) {
    return i4_2.e().B(event);
  }

  @Override
  public final io.sentry.protocol.w_2 C(y4_2 payload, i0_2 hint) {
    return i4_2.e().C(payload, hint);
  }

  @Override
  public final void a(boolean enabled) {
    // The enabled argument is not passed on; i4_2.d() is called without it.
    i4_2.d();
  }

  @Override
  public final void b(long timeoutMillis) {
    i4_2.e().b(timeoutMillis);
  }

  @Override
  public final l1_2 c() {
    return i4_2.e().c();
  }

  @Override
  public final u0_2 clone() {
    return i4_2.e().clone();
  }

  @Override
  public final io.sentry.transport.n_2 d() {
    return i4_2.e().d();
  }

  @Override
  public final boolean e() {
    return i4_2.e().e();
  }

  @Override
  public final void f(Throwable throwable, t6_2 context, String name) {
    i4_2.e().f(throwable, context, name);
  }

  @Override
  public final void g(f_2 entry, i0_2 hint) {
    i4_2.e().g(entry, hint);
  }

  @Override
  public final j1_2 h() {
    return i4_2.e().h();
  }

  @Override
  public final io.sentry.protocol.w_2 i(n3_2 feedback) {
    return i4_2.e().i(feedback);
  }

  @Override
  public final boolean isEnabled() {
    // Answered by the static i4_2.i() rather than by the object from i4_2.e(), unlike most methods
    // here.
    return i4_2.i();
  }

  @Override
  public final void j() {
    i4_2.l();
  }

  @Override
  public final io.sentry.protocol.w_2 k(RecordBatch batch, i0_2 hint) {
    return i4_2.e().k(batch, hint);
  }

  @Override
  public final void l() {
    i4_2.e().l();
  }

  @Override
  public final void m() {
    i4_2.e().m();
  }

  @Override
  public final SentryOptions n() {
    return i4_2.e().n();
  }

  @Override
  public final io.sentry.protocol.w_2 o(io.sentry.protocol.j_2 event) {
    return i4_2.e().o(event);
  }

  @Override
  public final l1_2 p(c7_2 transactionContext, d7_2 profilingTraceData) {
    return i4_2.e().p(transactionContext, profilingTraceData);
  }

  @Override
  public final void q(a4_2 handler) {
    i4_2.e().q(handler);
  }

  @Override
  public final io.sentry.protocol.w_2 r(io.sentry.protocol.j_2 event) {
    return i4_2.e().r(event);
  }

  @Override
  public final io.sentry.protocol.w_2 t(Throwable throwable, i0_2 hint) {
    return i4_2.e().t(throwable, hint);
  }

  @Override
  public final void u(f_2 entry) {
    // Supplies a fresh empty i0_2 hint and reuses g, so this overload reaches the same delegate
    // method as g.
    g(entry, new i0_2());
  }

  @Override
  public final io.sentry.logger.a_2 v() {
    return i4_2.e().v();
  }

  @Override
  public final io.sentry.protocol.w_2 w(
      io.sentry.protocol.f0_2 transaction,
      a7_2 traceContext,
      i0_2 hint,
      q3_2 profilingState) {
    return i4_2.e().w(transaction, traceContext, hint, profilingState);
  }

  @Override
  public final z0_2 x() {
    return i4_2.e().x();
  }

  @Override
  public final void y(OptionsConfiguration configuration) {
    // The configuration goes to the static i4_2.m rather than to the object from i4_2.e().
    i4_2.m(configuration);
  }

  // The given name is forwarded.
  @Override
  public final b1_2 z(String name) {
    return i4_2.e().z(name);
  }
}
