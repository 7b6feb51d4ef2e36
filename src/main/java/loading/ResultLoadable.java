package loading;

import android.net.Uri;

import source.LoadInfo;

/** A load whose outcome is a parsed result; its data source keeps the last uri it opened. */
public class ResultLoadable implements LoadTask {
    public final long taskId = LoadInfo.idSource.getAndIncrement();
    public final int type;
    public final DataSource dataSource = new DataSource();
    public Object result;

    public ResultLoadable(int type) {
        this.type = type;
    }

    public static final class DataSource {
        public Uri lastUri;
    }
}
