/*
 * Contract for a media data source that is opened with a DataSpec, read through DataReader and
 * then closed. It also exposes the URI, the response headers and transfer listeners.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.Map;

public interface DataSource extends DataReader {

    void addTransferListener(TransferListener listener);

    long open(DataSpec dataSpec) throws IOException;

    Uri getUri();

    Map getResponseHeaders();

    void close() throws IOException;
}
