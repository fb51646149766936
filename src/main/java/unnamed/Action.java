package unnamed;

/**
 * Represents a functional action or function without input parameters and without a return value.
 */
public interface Action {

    /**
     * Executes the action or function.
     */
    void perform();
}
