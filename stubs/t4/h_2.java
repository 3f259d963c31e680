// Stand-in for Play services' com.google.android.gms.tasks.Task (an already completed task).
package t4;

public final class h_2<T> {
    private final T result;

    private h_2(T result) {
        this.result = result;
    }

    public static <T> h_2<T> forResult(T result) {
        return new h_2<>(result);
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }
}
