/*
 * Tracks failing routes: a failure adds the route and a clean report removes it, kept in order of
 * first failure.
 */
package net.core;

import java.util.LinkedHashSet;
import java.util.Set;

import net.soltezo.Failure;
import net.soltezo.Route;
import net.soltezo.RouteCallback;

/**
 * Keeps the routes whose last report carried a failure.
 */
public final class Registry implements RouteCallback {
    /** Guarded by this registry. */
    public final Set<Route> failed = new LinkedHashSet<>();

    @Override
    public synchronized void onRoute(Route route, Failure failure) {
        // Repeated failures add nothing, since a set holds each route once.
        if (failure != null) {
            failed.add(route);
        } else {
            failed.remove(route);
        }
    }
}
