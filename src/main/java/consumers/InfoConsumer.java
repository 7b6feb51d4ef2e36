package consumers;

/** Takes each window layout info the window layout component reports. */
public interface InfoConsumer {
    void accept(Object info);
}
