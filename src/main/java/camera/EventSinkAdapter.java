/*
 * Forwards each request it receives to the owner's sink as a PostEvent tagged with this adapter
 * and 0.
 */
package camera;

public final class EventSinkAdapter implements d0.o0_2 {
    public final EventOwner owner;

    public EventSinkAdapter(EventOwner eventOwner) {
        this.owner = eventOwner;
    }

    @Override
    public final void a(d0.y1_2 request) {
        this.owner.sink.post(new PostEvent(this, 0, request));
    }
}
