package io.sentry;

/**
 * Stand-in for Sentry's scope, as far as its trace propagation context.
 */
public interface IScope {
    SpanContext getPropagationContext();
}
