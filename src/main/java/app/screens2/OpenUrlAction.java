/*
 * Opens the stored url with an ACTION_VIEW intent when invoked and returns kotlin.Unit.INSTANCE, so whichever
 * installed app handles that url takes over.
 */
package app.screens2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0 {

    public final Context context;
    public final String url;
    public final int kind;

    public OpenUrlAction(Context context, String url, int kind) {
        this.kind = kind;
        this.context = context;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            // Kind only chooses among branches that build the same intent, so kind 0, kind 1 and
            // every other value all open the same url in the same way.
            case 0: {
                // Android needs the new-task flag to start an activity from a Context that may not
                // be an Activity; if no app handles the url, startActivity throws and the error
                // reaches the caller.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
