/*
 * A Kotlin no-argument function that builds a new Codec on each invoke, whatever its kind.
 */
package channels;

import kotlin.jvm.functions.Function0;

/** Builds the pigeon codec (kind 1). */
public final class CodecProvider implements Function0 {
    public final int kind;

    public CodecProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new Codec();
    }
}
