/*
 * A checked exception that carries only a message and is thrown by player message targets.
 */
package player;

public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
