/*
 * Holds a binary messenger given at construction, next to a shared, lazily built codec from
 * CodecProvider(1).
 */
package camera;

public final class BinaryMessengerHolder {
    public static final kotlin.Lazy MESSAGE_CODEC = kotlin.LazyKt.lazy(new channels.CodecProvider(1));
    public final wc.f_2 binaryMessenger;

    public BinaryMessengerHolder(wc.f_2 binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }
}
