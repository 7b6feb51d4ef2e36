package source;

/**
 * A video encoder's input side. sourceStopped tells the encoder its source stopped, so the codec
 * makes a new input surface for the next recording.
 */
public class SourceHolder {
    public boolean sourceStopped;
}
