package io.sentry;

/**
 * Stand-in for Sentry's span context: the trace a span belongs to.
 */
public class SpanContext {
}
