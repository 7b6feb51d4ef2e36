/*
 * A task that, when run, sets the adapter owner's request to the one captured at construction, so
 * the assignment happens on whichever thread runs it.
 */
package camera;

public final class PostEvent implements Runnable {
    public final EventSinkAdapter adapter;
    public final int kind;
    public final d0.y1_2 request;

    public PostEvent(EventSinkAdapter adapter, int kind, d0.y1_2 request) {
        this.adapter = adapter;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        adapter.owner.request = request;
    }
}
