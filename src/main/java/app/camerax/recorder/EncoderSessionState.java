/*
 * States an encoder session passes through, from uninitialized to released.
 */
package app.camerax.recorder;

public enum EncoderSessionState { NOT_INITIALIZED, INITIALIZING, PENDING_RELEASE, READY, RELEASED }
