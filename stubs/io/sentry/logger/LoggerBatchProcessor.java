package io.sentry.logger;

/** Stand-in for Sentry's LoggerBatchProcessor: a(processor) flushes the queued logs. */
public class LoggerBatchProcessor {
    public int flushes;

    public static void a(LoggerBatchProcessor processor) {
        processor.flushes++;
    }
}
