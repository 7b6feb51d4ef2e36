package player;

/**
 * The player's internal side that delivers messages; SwitchRunnable does not keep it.
 */
public class PlayerCallbackHost {
}
