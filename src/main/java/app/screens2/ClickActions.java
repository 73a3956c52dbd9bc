/*
 * Bundles several click handlers into one Function0, with $r8$classId picking the handler. The three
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
    public final int $r8$classId;
    public final Object $context;
    public final Object $jsonObject;
    public final Object $reciept;

    public ClickActions(Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.$reciept = obj;
        this.$context = obj2;
        this.$jsonObject = obj3;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The locals are named differently from the fields they read: obj3 is $reciept, obj is
        // $jsonObject and obj2 is $context.
        Object obj3 = this.$reciept;
        Object obj = this.$jsonObject;
        Object obj2 = this.$context;
        switch (this.$r8$classId) {
            case 0:
                JSONObject jSONObject2 = new JSONObject();
                SnapshotStateMap x_2Var = (SnapshotStateMap) obj3;
                // Copies every entry of the V.x_2's e into a fresh JSONObject. A key or value that
                // is not a String fails the cast, and a JSONException from put is rethrown
                // unchecked.
                Iterator it = x_2Var.getEntries().iterator();
                while (((Iterator) it).hasNext()) {
                    Map.Entry entry = (Map.Entry) ((Iterator) it).next();
                    try {
                        jSONObject2.put((String) entry.getKey(), (String) entry.getValue());
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                }
                AdminSettingsLoader adminSettingsLoader = new AdminSettingsLoader(jSONObject2, null);
                // The JSON copy goes to AdminSettingsLoader, while the FollowUpClick built with
                // 9 keeps the original V.x_2 and the LoadController and is passed as the third
                // argument.
                FollowUpClick a_2 = new FollowUpClick(9, x_2Var, (LoadController) obj);
                AdminSettingsKt.launchCoroutine((CoroutineScope) obj2, adminSettingsLoader, a_2);
                return unit;
            case 1:
                ((MutableState) obj2).setValue(Boolean.FALSE);
                ((LoadController) obj).reload();
                ((Function0) obj3).invoke();
                return unit;
            case 2:
                // This case is launched through launchWithDefault with no follow-up action. The
                // task reads the JSON from $context and the state holder from $jsonObject.
                FetchReceiptSuspend fetchReceiptSuspend = new FetchReceiptSuspend((JSONObject) obj2, (MutableState) obj, null);
                MembershipScreens.launchWithDefault((CoroutineScope) obj3, fetchReceiptSuspend);
                return unit;
            case 3:
                PaymentCancelTask paymentCancelTask = new PaymentCancelTask((JSONObject) obj2, null);
                MembershipScreens.launchCoroutine((CoroutineScope) obj3, paymentCancelTask, new ClosingActions((LoadController) obj, 5));
                return unit;
            case 4:
                // This case uses the second constructor's layout: the JSONObject is in $reciept
                // and the CoroutineScope is in $context.
                FetchReceiptSuspend loadRowTask = new FetchReceiptSuspend((JSONObject) obj3, (MutableState) obj, null);
                MembershipScreens.launchWithDefault((CoroutineScope) obj2, loadRowTask);
                return unit;
            case 5:
                MembershipScreens.launchCoroutine((CoroutineScope) obj2, new VoidPaymentCoroutine((JSONObject) obj3, null), new ShowToastThenInvoke((Function0) obj, 7));
                return unit;
            case 6:
                JSONObject jSONObject = (JSONObject) obj3;
                String optStringOrEmpty5 = JsonUtilsKt.optStringOrEmpty(jSONObject, "no");
                String optStringOrEmpty6 = JsonUtilsKt.optStringOrEmpty(jSONObject, "gym");
                JSONObject optJSONObject2 = jSONObject.optJSONObject("user");
                // userName stays null when "user" is absent or is not an object, and is then
                // replaced by an empty string.
                String userName = null;
                if (optJSONObject2 != null) {
                    userName = JsonUtilsKt.optStringOrEmpty(optJSONObject2, "name");
                }
                if (userName == null) {
                    userName = "";
                }
                // Builds a multi-line text; e.g. for no 12 and gym A it starts "RECIBO 12 · A".
                // Next come the user name, then the plan name with the formatPrice result of the
                // String in $context and the long "amount_c", then the paid and covered dates
                // through formatDate.
                String str3 = "RECIBO " + optStringOrEmpty5 + " · " + optStringOrEmpty6 + "\n" + userName + "\n" + JsonUtilsKt.optStringOrEmpty(jSONObject, "plan_name") + " · " + MembershipScreens.formatPrice((String) obj2, JsonUtilsKt.optLongOrZero(jSONObject, "amount_c")) + "\nPagado: " + MembershipScreens.formatDate(JsonUtilsKt.optStringOrEmpty(jSONObject, "paid_on")) + "\nCubre: " + MembershipScreens.formatDate(JsonUtilsKt.optStringOrEmpty(jSONObject, "period_start")) + " → " + MembershipScreens.formatDate(JsonUtilsKt.optStringOrEmpty(jSONObject, "period_end"));
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.TEXT", str3);
                ((Context) obj).startActivity(Intent.createChooser(intent2, "Compartir recibo").addFlags(268435456));
                return unit;
            case 7:
                MutableState chatDialogState = (MutableState) obj;
                Object sharedState = InboxScreensKt.sharedState;
                // The dialog is cleared before the route that the concatenation builds from the row's "id"
                // and "chat/" is handed to navigate with null and 6.
                chatDialogState.setValue(Boolean.FALSE);
                String chatRoute = "chat/" + JsonUtilsKt.optIntOrZero((JSONObject) obj2, "id");
                ((NavHostController) obj3).navigate(chatRoute);
                return unit;
            case 8:
                MutableState dialogState = (MutableState) obj;
                float cardPadding = Ripple6.cardPadding;
                // Clears the dialog, then passes the String in $context to the Function1 in $reciept.
                dialogState.setValue(Boolean.FALSE);
                ((Function1) obj3).invoke((String) obj2);
                return unit;
            default:
                ((Function0) obj3).invoke();
                String userRoute = "user/" + JsonUtilsKt.optIntOrZero((JSONObject) obj, "id");
                ((NavHostController) obj2).navigate(userRoute);
                return unit;
        }
    }

    public ClickActions(CoroutineScope d_2, JSONObject jSONObject, Object obj, int i) {
        this.$r8$classId = i;
        this.$context = d_2;
        this.$reciept = jSONObject;
        this.$jsonObject = obj;
    }

    /**
     * Layout for selector 1: the LoadController is in $jsonObject, the callback in $reciept and
     * the dialog state in $context.
     */
    public ClickActions(LoadController loadController, Function0 a_2, MutableState f0_2) {
        this.$r8$classId = 1;
        this.$jsonObject = loadController;
        this.$reciept = a_2;
        this.$context = f0_2;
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
