package model;

/** A use case's config. */
public class ImageCaptureValue {}
