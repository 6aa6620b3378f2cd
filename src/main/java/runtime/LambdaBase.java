package runtime;

/**
 * Base of the step lambdas: keeps how many arguments the lambda takes.
 */
public abstract class LambdaBase {
    public final int arity;

    protected LambdaBase(int arity) {
        this.arity = arity;
    }
}
