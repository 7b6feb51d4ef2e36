package rd;

/** Stand-in for kotlin.coroutines.CoroutineContext.Element. */
public interface f_2 {
}
