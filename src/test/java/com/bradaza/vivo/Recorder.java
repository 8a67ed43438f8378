/*
 * Host-side callback recorder for the Vivo tests and the example. Each callback appends its name
 * and arguments, joined by spaces, to calls, so a test compares one list of strings. The static
 * helpers read log lines Robolectric captured and private fields of objects the tests cannot reach
 * otherwise.
 */
package com.bradaza.vivo;

import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.bradaza.gcframework.callback.GCChannelCallback;
import com.bradaza.gcframework.callback.GCChannelLoginCallback;
import com.bradaza.gcframework.callback.GCChannelLogoutCalback;
import com.bradaza.gcframework.callback.GCChannelPayCallback;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The host's side of every callback: keeps each call with its arguments, in order. */
public class Recorder implements GCChannelCallback, GCChannelLoginCallback, GCChannelLogoutCalback,
        GCChannelPayCallback, GCADChannelCallback {
    /**
     * Built by string concatenation, so a null argument appears as the text null.
     */
    public final List<String> calls = new ArrayList<>();

    /**
     * This one-string onSuccess serves both GCChannelCallback and GCChannelLogoutCalback, which
     * declare the same signature, so their entries look alike.
     */
    @Override public void onSuccess(String result) { calls.add("onSuccess " + result); }
    /**
     * Likewise one method answers init, login and payment failures.
     */
    @Override public void onFailed(String result) { calls.add("onFailed " + result); }
    @Override public void onCancel(String result) { calls.add("onCancel " + result); }
    /**
     * Overloads differ by arity: three strings for login, two for payment.
     */
    @Override public void onSuccess(String openId, String userName, String ext) {
        calls.add("onSuccess " + openId + " " + userName + " " + ext);
    }
    @Override public void onSuccess(String orderId, String result) { calls.add("onSuccess " + orderId + " " + result); }
    @Override public void onAdLoadSuccess() { calls.add("onAdLoadSuccess"); }
    @Override public void onAdShown() { calls.add("onAdShown"); }
    @Override public void onAdClicked() { calls.add("onAdClicked"); }
    @Override public void onAdCompleted() { calls.add("onAdCompleted"); }
    @Override public void onRewarded() { calls.add("onRewarded"); }
    @Override public void onAdError(int code, String msg) { calls.add("onAdError " + code + " " + msg); }

    /** What was logged under the tag, e.g. by a stand-in SDK, in order. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Keeps only the message text, dropping level and throwable, so assertions compare plain
        // strings.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** A private field, for what a person does on a stand-in's screen (a click). */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the object's own runtime class, not its superclasses, and
        // throws NoSuchFieldException for an unknown name.
        Field field = owner.getClass().getDeclaredField(name);
        // Needed to read a private field.
        field.setAccessible(true);
        return field.get(owner);
    }
}
