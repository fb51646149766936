package unnamed;

/** Settings of one media indexer. Built by ServiceFactory3; no job calls into it yet. */
public final class IndexerConfig {
}
