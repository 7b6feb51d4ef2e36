package loading;

/** Something a load runs. */
public interface LoadTask {
}
