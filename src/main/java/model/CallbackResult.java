package model;

/** A use case's session config: the config and stream spec it was built from. */
public record CallbackResult(Object config, Object spec) {}
