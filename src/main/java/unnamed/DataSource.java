package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * A source that is opened with a DataSpec and released by close. Both calls may throw IOException.
 */
public interface DataSource extends DataSourceBase {

    void addTransferListener(TransferListener listener);

    long open(DataSpec dataSpec) throws IOException;

    Uri getUri();

    Map getResponseHeaders();

    void close() throws IOException;
}
