// Stand-in for the composer's saved provider updates (renamed), cleared during a nested recomposition.
package unnamed;

public interface Saved {
}
