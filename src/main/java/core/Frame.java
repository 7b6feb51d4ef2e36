package core;

/** An event of an output surface. */
public class Frame {}
