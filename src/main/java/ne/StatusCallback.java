package ne;

/**
 * Result of an HttpHelper post: "ok", "nok", or the response body when returnsBody() is true.
 */
public abstract class StatusCallback {

    public abstract void onStatus(String status);

    public boolean returnsBody() {
        return false;
    }
}
