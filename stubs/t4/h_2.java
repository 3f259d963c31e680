// Stand-in for Play services' com.google.android.gms.tasks.Task (an already completed task).
package t4;

public final class h_2<T> {
}
