// Stand-in for a Compose composable lambda (renamed): a body run with the composer and its change flags.
package unnamed;

public interface ContentLambda {
    void invoke(UiComposer composer, int changed);
}
