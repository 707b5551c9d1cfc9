package stub.server;

/** Thrown by an Api method to answer {"state": state} instead of 200. */
public class ApiError extends RuntimeException {
    public final int state;

    public ApiError(int state) {
        super("state " + state);
        this.state = state;
    }
}
