package core;

/** The result of a surface request. */
public class TextureFrame {}
