// Stand-in for androidx.media3.extractor.SniffFailure (renamed): a marker for why sniffing rejected the input.
package unnamed;

public interface SniffFailure {
}
