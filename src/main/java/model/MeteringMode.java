/*
 * Names one metering mode, METERING_REPEATING, which is the enum's only constant.
 */
package model;

public enum MeteringMode { METERING_REPEATING }
