/*
 * Kinds of recorder error: a source failure or an encoder failure.
 */
package app.camerax.recorder;

public enum ErrorCode { ERROR_SOURCE, ERROR_ENCODER }
