// Stand-in for androidx.lifecycle.ViewModel (renamed): the real class under the view model's name for it.
package unnamed;

public abstract class hg4 extends androidx.lifecycle.ViewModel {
}
