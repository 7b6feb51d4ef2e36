/*
 * Gives an item an integer score.
 */
package codec;

public interface CodecScorer {
    int score(Object item);
}
