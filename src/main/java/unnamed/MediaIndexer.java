package unnamed;

/** Indexes the media library. Built by SwitchingProvider; no job calls into it yet. */
public final class MediaIndexer {
    public final IndexState indexState;
    public final MediaStoreReader mediaStoreReader;
    public final RuntimeConfig runtimeConfig;
    public final IndexerConfig indexerConfig;

    /**
     * Keeps the four collaborators as given. Nothing is indexed here, and null arguments are not
     * rejected.
     */
    public MediaIndexer(IndexState indexState, MediaStoreReader mediaStoreReader, RuntimeConfig runtimeConfig, IndexerConfig indexerConfig) {
        this.indexState = indexState;
        this.mediaStoreReader = mediaStoreReader;
        this.runtimeConfig = runtimeConfig;
        this.indexerConfig = indexerConfig;
    }
}
