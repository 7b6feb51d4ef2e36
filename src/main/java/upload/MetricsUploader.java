package upload;

/** Uploads the client metrics read from metricsStore. */
public final class MetricsUploader {
    public final Object metricsStore;

    public MetricsUploader(Object metricsStore) {
        this.metricsStore = metricsStore;
    }
}
