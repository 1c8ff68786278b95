package task;

/**
 * What runs once the drama SDK has started.
 */
public interface InitTaskCallback {
    /**
     * Called after a successful start. There is no method for a failed start.
     */
    void success();
}
