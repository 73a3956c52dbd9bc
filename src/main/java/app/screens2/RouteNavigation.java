/*
 * Builds a navigation route from a fixed prefix plus the item id and hands it, with the stored
 * navigator, to navigate. The kind value picks the prefix: 0 is user, 1 is post, 2 is chat, 3 is
 * progreso, and anything else is prs. Each call is independent, so one instance can serve as a
 * reusable click handler that always yields the same route.
 */
package app.screens2;

import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;

public final class RouteNavigation implements Function0 {

    public final int kind;
    public final NavHostController navigator;
    public final int itemId;

    public RouteNavigation(NavHostController navigator, int itemId, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        // Example: kind 1 with itemId 42 produces "post/42". Any kind outside 0..3, negatives
        // included, falls to the prs/ branch.
        switch (this.kind) {
            case 0: {
                String route = "user/" + this.itemId;
                this.navigator.navigate(route);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String route = "post/" + this.itemId;
                this.navigator.navigate(route);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String route = "chat/" + this.itemId;
                this.navigator.navigate(route);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                String route = "progreso/" + this.itemId;
                this.navigator.navigate(route);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String route = "prs/" + this.itemId;
                this.navigator.navigate(route);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
