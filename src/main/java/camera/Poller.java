package camera;

import app.task.DispatchingHandler;
import channels.MessageChannel;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.Map;

/**
 * The instance manager: keeps each instance shared with the Dart side under its identifier. One
 * that the Dart side created is held strongly; one created here is held weakly, and poll() tells
 * the Dart side to drop those that were garbage collected here.
 */
public class Poller {
    public final ApiRegistrar registrar;
    private final Map<Long, Object> strongInstances = new HashMap<>();
    private final Map<Object, Long> identifiers = new WeakHashMap<>();
    private final Map<Reference<Object>, Long> weakReferences = new HashMap<>();
    private final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    private long nextIdentifier = 65536;

    public Poller(ApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public void addInstance(long identifier, Object instance) {
        if (weakReferences.containsValue(identifier)) {
            throw new IllegalArgumentException("Identifier " + identifier + " is already added.");
        }
        strongInstances.put(identifier, instance);
        addWeak(identifier, instance);
    }

    private void addWeak(long identifier, Object instance) {
        identifiers.put(instance, identifier);
        weakReferences.put(new WeakReference<>(instance, queue), identifier);
    }

    public boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }

    public long addHostCreatedInstance(Object instance) {
        long identifier = nextIdentifier++;
        addWeak(identifier, instance);
        return identifier;
    }

    /** Capture request options from the Dart side's map; a null value leaves its key unset. */
    public static Map<Object, Object> toOptions(Map<?, ?> map) {
        Map<Object, Object> options = new HashMap<>();
        map.forEach((key, value) -> {
            if (value != null) {
                options.put(key, value);
            }
        });
        return Collections.unmodifiableMap(options);
    }

    /**
     * Drops the strong reference of every instance whose weak reference was enqueued, and asks the
     * Dart side to remove its own.
     */
    public void poll() {
        Reference<?> reference;
        while ((reference = queue.poll()) != null) {
            Long identifier = weakReferences.remove(reference);
            if (identifier != null) {
                strongInstances.remove(identifier);
                new MessageChannel(registrar.binaryMessenger,
                        "dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference",
                        registrar.getCodec(), null)
                        .send(Collections.singletonList(identifier), new DispatchingHandler(new ReferenceRemoval(identifier), 0));
            }
        }
    }

}
