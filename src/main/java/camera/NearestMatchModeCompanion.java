/*
 * An empty final class with no members and no state.
 */
package camera;

public final class NearestMatchModeCompanion {
}
