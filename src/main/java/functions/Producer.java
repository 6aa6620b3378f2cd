package functions;

/**
 * A lambda of no arguments that produces a value.
 */
public interface Producer {
    Object invoke();
}
