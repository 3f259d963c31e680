// Stand-in for Play services' com.google.android.gms.tasks.Task (an already completed task).
package com.google.android.gms.tasks;

public final class Task<T> {
}
