package unnamed;

/** Settings of one media indexer. Built by SwitchingProvider; no job calls into it yet. */
public final class IndexerConfig {
}
