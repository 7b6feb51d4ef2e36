/*
 * A callback that receives each UpdateEvent of a camera's state.
 */
package cameraimpl;

public interface UpdateListener {
    void onUpdate(UpdateEvent event);
}
