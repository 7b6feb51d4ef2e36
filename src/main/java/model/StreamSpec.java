package model;

/** An image capture use case's config. */
public class StreamSpec {}
