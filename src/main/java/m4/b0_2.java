package m4;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Glide VideoDecoder.MediaInitializer under its shrunk name: o = initializeRetriever, r = initializeExtractor. */
public interface b0_2<T> {
    void o(MediaMetadataRetriever retriever, T data);

    void r(MediaExtractor extractor, T data) throws IOException;
}
