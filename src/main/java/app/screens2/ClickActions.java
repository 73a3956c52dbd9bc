/*
 * Bundles several click handlers into one Function0, with kind picking the handler. The three
 * Object fields hold different types for each handler, so the objects stored at construction must
 * match the casts in that branch. Depending on the branch, a handler launches a task through
 * AdminSettingsKt or MembershipScreens, clears dialog state and calls back, shares a receipt as
 * plain text, or hands a route to navigate.
 */
package app.screens2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;

public final class ClickActions implements Function0 {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;

    public ClickActions(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                JSONObject settingsJson = new JSONObject();
                SnapshotStateMap settings = (SnapshotStateMap) first;
                // Copies every entry of the settings map into a fresh JSONObject. A key or value that
                // is not a String fails the cast, and a JSONException from put is rethrown
                // unchecked.
                Iterator it = settings.getEntries().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    try {
                        settingsJson.put((String) entry.getKey(), (String) entry.getValue());
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }
                AdminSettingsLoader adminSettingsLoader = new AdminSettingsLoader(settingsJson, null);
                // The JSON copy goes to AdminSettingsLoader, while the FollowUpClick built with
                // 9 keeps the original map and the LoadController and is passed as the third
                // argument.
                FollowUpClick onSaved = new FollowUpClick(9, settings, (LoadController) third);
                AdminSettingsKt.launchCoroutine((CoroutineScope) second, adminSettingsLoader, onSaved);
                return unit;
            case 1:
                ((MutableState) second).setValue(Boolean.FALSE);
                ((LoadController) third).reload();
                ((Function0) first).invoke();
                return unit;
            case 2:
                // This case is launched through launchWithDefault with no follow-up action. The
                // task reads the JSON from second and the state holder from third.
                FetchReceiptSuspend fetchReceiptSuspend = new FetchReceiptSuspend((JSONObject) second, (MutableState) third, null);
                MembershipScreens.launchWithDefault((CoroutineScope) first, fetchReceiptSuspend);
                return unit;
            case 3:
                PaymentCancelTask paymentCancelTask = new PaymentCancelTask((JSONObject) second, null);
                MembershipScreens.launchCoroutine((CoroutineScope) first, paymentCancelTask, new ReloadAction((LoadController) third, 5));
                return unit;
            case 4:
                // This case uses the second constructor's layout: the JSONObject is in first
                // and the CoroutineScope is in second.
                FetchReceiptSuspend loadRowTask = new FetchReceiptSuspend((JSONObject) first, (MutableState) third, null);
                MembershipScreens.launchWithDefault((CoroutineScope) second, loadRowTask);
                return unit;
            case 5:
                MembershipScreens.launchCoroutine((CoroutineScope) second, new VoidPaymentCoroutine((JSONObject) first, null), new ShowToastThenInvoke((Function0) third, 7));
                return unit;
            case 6:
                JSONObject receipt = (JSONObject) first;
                String receiptNo = JsonUtilsKt.optStringOrEmpty(receipt, "no");
                String gym = JsonUtilsKt.optStringOrEmpty(receipt, "gym");
                JSONObject user = receipt.optJSONObject("user");
                // userName stays null when "user" is absent or is not an object, and is then
                // replaced by an empty string.
                String userName = null;
                if (user != null) {
                    userName = JsonUtilsKt.optStringOrEmpty(user, "name");
                }
                if (userName == null) {
                    userName = "";
                }
                // Builds a multi-line text; e.g. for no 12 and gym A it starts "RECIBO 12 · A".
                // Next come the user name, then the plan name with the formatPrice result of the
                // String in second and the long "amount_c", then the paid and covered dates
                // through formatDate.
                String receiptText = "RECIBO " + receiptNo + " · " + gym + "\n" + userName + "\n" + JsonUtilsKt.optStringOrEmpty(receipt, "plan_name") + " · " + MembershipScreens.formatPrice((String) second, JsonUtilsKt.optLongOrZero(receipt, "amount_c")) + "\nPagado: " + MembershipScreens.formatDate(JsonUtilsKt.optStringOrEmpty(receipt, "paid_on")) + "\nCubre: " + MembershipScreens.formatDate(JsonUtilsKt.optStringOrEmpty(receipt, "period_start")) + " → " + MembershipScreens.formatDate(JsonUtilsKt.optStringOrEmpty(receipt, "period_end"));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", receiptText);
                ((Context) third).startActivity(Intent.createChooser(intent, "Compartir recibo").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return unit;
            case 7:
                MutableState chatDialogState = (MutableState) third;
                Object sharedState = InboxScreensKt.sharedState;
                // The dialog is cleared before the route that the concatenation builds from the row's "id"
                // and "chat/" is handed to navigate with null and 6.
                chatDialogState.setValue(Boolean.FALSE);
                String chatRoute = "chat/" + JsonUtilsKt.optIntOrZero((JSONObject) second, "id");
                ((NavHostController) first).navigate(chatRoute);
                return unit;
            case 8:
                MutableState dialogState = (MutableState) third;
                float cardPadding = ContentCards.cardPadding;
                // Clears the dialog, then passes the String in second to the Function1 in first.
                dialogState.setValue(Boolean.FALSE);
                ((Function1) first).invoke((String) second);
                return unit;
            default:
                ((Function0) first).invoke();
                String userRoute = "user/" + JsonUtilsKt.optIntOrZero((JSONObject) third, "id");
                ((NavHostController) second).navigate(userRoute);
                return unit;
        }
    }

    public ClickActions(CoroutineScope scope, JSONObject json, Object third, int kind) {
        this.kind = kind;
        this.second = scope;
        this.first = json;
        this.third = third;
    }

    /**
     * Layout for selector 1: the LoadController is in third, the callback in first and
     * the dialog state in second.
     */
    public ClickActions(LoadController loadController, Function0 callback, MutableState dialogState) {
        this.kind = 1;
        this.third = loadController;
        this.first = callback;
        this.second = dialogState;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Nothing is ever returned. The unchecked cast lets T be inferred as an unchecked type, so
        // no throws clause is needed, and the RuntimeException return type lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
