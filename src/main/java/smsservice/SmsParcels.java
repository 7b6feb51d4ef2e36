/*
 * Declares only a public int constant set to zero and has no other members.
 */
package smsservice;

public final class SmsParcels {
    public static final int classMarker = 0;
}
