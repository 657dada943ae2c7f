/*
 * Declares a contract whose methods take sessions, envelopes, transactions, feedback or record
 * batches, often with z0_2 scope or i0_2 hint arguments; five return a w_2. Only e has a default
 * body, returning true.
 */
package io.sentry;

import serialization.RecordBatch;

public interface e1_2 {

  void c(s6_2 session, i0_2 hint);

  io.sentry.protocol.w_2 f(i0_2 hint, z0_2 scope, y4_2 payload);

  io.sentry.transport.n_2 d();

  void g(k5_2 envelope, z0_2 scope);

  void b(long timeoutMillis);

  io.sentry.protocol.w_2 h(
      io.sentry.protocol.f0_2 transaction,
      a7_2 traceContext,
      z0_2 scope,
      i0_2 hint,
      q3_2 profilingState);

  void a(boolean enabled);

  default boolean e() {
    return true;
  }

  io.sentry.protocol.w_2 i(n3_2 feedback);

  boolean isEnabled();

  io.sentry.protocol.w_2 j(
      io.sentry.protocol.j_2 event,
      z0_2 scope);

  io.sentry.protocol.w_2 k(
      RecordBatch batch,
      i0_2 hint);

}
