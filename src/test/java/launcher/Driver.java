package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of running the app under Robolectric: starts the launcher activity, starts each activity the
 * app asks for, plays a user's actions (tap, type, choose, back, permission answers...) and prints what the
 * screen shows. Used by the launcher and by the job tests; app logic stays in the app.
 */
public class Driver {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private com.onesignal.OSNotification lastPush;
    private final PrintStream out;
    private final List<String> leaving = new ArrayList<>();
    private String lastToast;

    public Driver(PrintStream out) {
        this.out = out;
    }

    /** How long an action waits for what it acts on (a busy machine answers late). */
    private static final long WAIT = 15000;

    /** Starts the manifest's launcher activity. */
    public Activity start() {
        // a phone has a SIM country (the app picks the hotel's phone number by it)
        shadowOf((android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE)).setSimCountryIso("mx");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(intent);
        settle(300);
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            intents.add(intent);
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and waits for background work for up to millis, following started activities. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // the app's clock moves on with the real one, so delayed work (splash, timers) runs as it would
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            followIntents();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        followIntents();
    }

    /** Runs the app until what is asked for is there, for up to WAIT ms; null if it never comes. */
    public <T> T await(java.util.function.Supplier<T> what) {
        long end = System.currentTimeMillis() + WAIT;
        for (T found = what.get(); ; found = what.get()) {
            if (found != null || System.currentTimeMillis() > end) return found;
            settle(100);
        }
    }

    private void followIntents() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName c = next.getComponent();
            if (c != null && c.getPackageName().equals(app.getPackageName())) {
                launch(next);
            } else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                leaving.add(describe(next));
            }
        }
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
            Intent started = intents.remove(intents.size() - 1);
            top.pause().stop().destroy();
            if (!stack.isEmpty()) {
                Activity below = current();
                try {  // an activity started for a result hands it back, as Android does
                    shadowOf(below).receiveResult(started, shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code: nothing to hand back
                }
                stack.get(stack.size() - 1).restart().start().resume();
            }
        }
    }

    private static String describe(Intent i) {
        StringBuilder b = new StringBuilder(String.valueOf(i.getAction()));
        if (i.getData() != null) b.append(' ').append(i.getData());
        if (i.getType() != null) b.append(" type=").append(i.getType());
        if (Intent.ACTION_CHOOSER.equals(i.getAction()) && i.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            b.append(" -> ").append(describe((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)));
        }
        if (i.getExtras() != null && i.getExtras().containsKey(Intent.EXTRA_TEXT)) {
            b.append(" text=").append(i.getExtras().get(Intent.EXTRA_TEXT));
        }
        return b.toString();
    }

    /** The last shown dialog that still shows (a progress dialog shown and hidden later does not hide it); one that an
     * activity below the current one shows is not on screen. */
    private Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && activityOf(shown.get(i).getContext()) == current()) return shown.get(i);
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && activityOf(latest.getContext()) == null ? latest : null;
    }

    private static Activity activityOf(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The window that takes the user's input: a showing dialog, else the current activity. */
    public View root() {
        Dialog d = showingDialog();
        if (d != null && d.isShowing()) return d.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    /** Finds a shown view by id name or, failing that, by its visible text (exact, then ignoring case), waiting for it to show. */
    public View find(String key) {
        View v = await(() -> lookup(key));
        if (v == null) throw new IllegalArgumentException("no view shown with id or text: " + key);
        return v;
    }

    private View lookup(String key) {
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        View root = root();
        if (id != 0) {
            View v = findShown(root, id);
            if (v != null) return v;
        }
        View v = findText(root, key, false);
        return v != null ? v : findText(root, key, true);
    }

    private static View findShown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findShown(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View findText(View v, String text, boolean ignoreCase) {
        if (v instanceof TextView && v.isShown()) {
            String t = String.valueOf(((TextView) v).getText()).trim();
            if (ignoreCase ? t.equalsIgnoreCase(text) : t.equals(text)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text, ignoreCase);
                if (f != null) return f;
            }
        }
        return null;
    }

    public void tap(String key) {
        Object found = await(() -> {
            Object item = menuItem(key);
            return item != null ? item : lookup(key);
        });
        if (found == null) throw new IllegalArgumentException("no view shown with id or text: " + key);
        if (found instanceof android.view.MenuItem) {
            bar().getMenu().performIdentifierAction(((android.view.MenuItem) found).getItemId(), 0);
            settle(300);
            return;
        }
        View v = (View) found;
        View target = v;
        while (!takesTap(target) && target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(target);
                list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
                settle(300);
                return;
            }
            if (parent instanceof RecyclerView) {
                // a card of a list: the user's tap lands on the part of the card that takes it
                View clickable = findClickable(target);
                if (clickable != null) target = clickable;
                break;
            }
            target = parent;
        }
        (takesTap(target) ? target : v).performClick();
        settle(300);
    }

    /** A view that handles a tap itself: one with a click listener, a check box or switch, a tab of a TabLayout (performClick selects it). */
    private static boolean takesTap(View v) {
        return v.hasOnClickListeners() || v instanceof CompoundButton || v instanceof com.google.android.material.tabs.TabLayout.TabView;
    }

    private androidx.appcompat.widget.Toolbar bar() {
        if (root() != current().getWindow().getDecorView()) return null;  // a dialog takes the input
        androidx.appcompat.widget.Toolbar bar = findType(root(), androidx.appcompat.widget.Toolbar.class);
        return bar != null && bar.isShown() ? bar : null;
    }

    /** A shown item of the toolbar's menu (its overflow included) by id name or title, as the user picks it there. */
    private android.view.MenuItem menuItem(String key) {
        androidx.appcompat.widget.Toolbar bar = bar();
        if (bar == null) return null;
        android.view.Menu menu = bar.getMenu();
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (int i = 0; i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.isEnabled() && ((id != 0 && item.getItemId() == id) || String.valueOf(item.getTitle()).equalsIgnoreCase(key))) {
                return item;
            }
        }
        return null;
    }

    public void type(String key, String text) {
        View v = find(key);
        if (v instanceof com.google.android.material.textfield.TextInputLayout) {
            v = ((com.google.android.material.textfield.TextInputLayout) v).getEditText();
        }
        if (!(v instanceof EditText)) throw new IllegalArgumentException(key + " is not a text field");
        v.requestFocus();
        ((EditText) v).setText(text);
        settle(100);
    }

    /** Picks item pos of a spinner or list, or taps row pos of a recycler view. */
    public void choose(String key, int pos) {
        View v = find(key);
        if (!(v instanceof RecyclerView || v instanceof AdapterView)) v = innerList(v);  // a widget wrapping its list
        final View list = v;
        await(() -> list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null && ((RecyclerView) list).getAdapter().getItemCount() > pos
                || list instanceof AdapterView && ((AdapterView<?>) list).getCount() > pos ? list : null);  // its rows come with the network's answer
        if (v instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) v;
            r.scrollToPosition(pos);
            settle(50);
            RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(pos);
            if (h == null) throw new IllegalArgumentException("no row " + pos + " in " + key);
            View clickable = findClickable(h.itemView);
            (clickable != null ? clickable : h.itemView).performClick();
        } else if (v instanceof AbsListView) {
            AbsListView l = (AbsListView) v;
            View row = l.getChildAt(pos - l.getFirstVisiblePosition());
            l.performItemClick(row, pos, l.getItemIdAtPosition(pos));
        } else if (v instanceof android.widget.AbsSpinner) {
            ((android.widget.AbsSpinner) v).setSelection(pos, false);  // Android's own path, as the spinner's popup takes it
        } else if (v instanceof AdapterView) {
            ((AdapterView<?>) v).setSelection(pos);
        } else {
            throw new IllegalArgumentException(key + " is not a list or spinner");
        }
        settle(300);
    }

    private static View innerList(View v) {
        if (v instanceof RecyclerView || v instanceof AdapterView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View inner = innerList(((ViewGroup) v).getChildAt(i));
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** The phone turns: the activity on top is made again from its saved state, as the system does. */
    public void rotate() {
        stack.set(stack.size() - 1, stack.get(stack.size() - 1).recreate());
        settle(300);
    }

    public void back() {
        // A dialog that back cannot close (the app's loading dialog) is waited out first, as a user waits for it.
        await(() -> { Dialog w = showingDialog(); return w != null && w.isShowing() && !shadowOf(w).isCancelable() ? null : Boolean.TRUE; });
        Dialog d = showingDialog();
        if (d != null && d.isShowing()) d.onBackPressed();
        else current().onBackPressed();
        settle(300);
    }

    /** Answers the last permission request of the current activity, waiting for it to be asked. */
    public void permission(boolean grant) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = await(() -> shadowOf(current()).getLastRequestedPermission());
        if (req == null) throw new IllegalStateException("no permission was asked for");
        Activity a = current();
        int[] results = new int[req.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) shadowOf(app).grantPermissions(req.requestedPermissions);
        else shadowOf(app).denyPermissions(req.requestedPermissions);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        settle(300);
    }

    /** Moves a seek bar to value as a finger does: touches the bar where that value lies and lifts. */
    public void slide(String key, int value) {
        View v = find(key);
        if (!(v instanceof android.widget.SeekBar)) throw new IllegalArgumentException(key + " is not a seek bar");
        android.widget.SeekBar bar = (android.widget.SeekBar) v;
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float x = bar.getPaddingLeft() + track * (value - bar.getMin()) / (float) (bar.getMax() - bar.getMin()), y = bar.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle(300);
    }

    /** Ends the video that is playing, as the player would at its end. */
    public void videoEnd() {
        VideoView v = findType(root(), VideoView.class);
        if (v == null) throw new IllegalStateException("no video on screen");
        shadowOf(v).getOnCompletionListener().onCompletion(null);
        settle(2000);
    }

    private static View findClickable(View v) {
        if (v.hasOnClickListeners() && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findClickable(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    private static <T extends View> T findType(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T f = findType(g.getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The push service's part: hands a push (JSON: title, body, additionalData, launchURL) to the app's
     * extender service and received handler, as a delivered notification. */
    public void push(String json) throws org.json.JSONException {
        org.json.JSONObject o = new org.json.JSONObject(json);
        com.onesignal.OSNotificationPayload payload = new com.onesignal.OSNotificationPayload();
        payload.notificationID = o.optString("notificationID", String.valueOf(System.nanoTime()));
        payload.title = o.optString("title", null);
        payload.body = o.optString("body", null);
        payload.additionalData = o.optJSONObject("additionalData");
        payload.launchURL = o.optString("launchURL", null);
        Intent service = new Intent("com.onesignal.NotificationExtender").setPackage(app.getPackageName());
        for (android.content.pm.ResolveInfo r : app.getPackageManager().queryIntentServices(service, 0)) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends com.onesignal.NotificationExtenderService> cls =
                        (Class<? extends com.onesignal.NotificationExtenderService>) Class.forName(r.serviceInfo.name);
                com.onesignal.OSNotificationReceivedResult received = new com.onesignal.OSNotificationReceivedResult();
                received.payload = payload;
                Robolectric.buildService(cls).create().get().processNotification(received);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        lastPush = new com.onesignal.OSNotification();
        lastPush.payload = payload;
        if (com.onesignal.OneSignal.receivedHandler != null) com.onesignal.OneSignal.receivedHandler.notificationReceived(lastPush);
        settle(1000);
    }

    /** The stand-in's desk endpoint WHAT, on the host the maintenance setting points at. */
    private static java.net.URL deskUrl(String what) throws java.io.IOException {
        return new java.net.URL(System.getProperty("pb.maintenanceUrl").replace("/mantenimiento.json", "/desk/" + what));
    }

    /** The backend's staff (front desk, operations) act on the stand-in: POST /desk/WHAT with a JSON body. */
    public void desk(String what, String json) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) deskUrl(what).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) throw new IllegalStateException("desk " + what + ": HTTP " + c.getResponseCode());
        c.getInputStream().close();
        settle(100);
    }

    /** The user opens the link of the last mail the backend sent to this address (the mail app hands it to the app). */
    public void openMail(String to) throws java.io.IOException {
        String link = null;
        try (java.io.Reader r = new java.io.InputStreamReader(deskUrl("outbox").openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            for (com.google.gson.JsonElement m : new com.google.gson.JsonParser().parse(r).getAsJsonArray())
                if (to.equalsIgnoreCase(m.getAsJsonObject().get("para").getAsString())) link = m.getAsJsonObject().get("liga").getAsString();
        }
        if (link == null) throw new IllegalStateException("no mail to " + to);
        // the launcher activity is the one whose VIEW filter takes the link
        launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))
                .setComponent(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent()));
        settle(1000);
    }

    /** The user taps the last delivered push. */
    public void openPush() {
        if (lastPush == null) throw new IllegalStateException("no push was delivered");
        com.onesignal.OSNotificationOpenResult result = new com.onesignal.OSNotificationOpenResult();
        result.notification = lastPush;
        result.action = new com.onesignal.OSNotificationAction();
        result.action.type = com.onesignal.OSNotificationAction.ActionType.Opened;
        com.onesignal.OneSignal.openedHandler.notificationOpened(result);
        settle(1500);
    }

    /** The camera's part: the QR scanner on screen reads text. */
    public void scan(String text) {
        me.dm7.barcodescanner.zxing.ZXingScannerView v = findType(root(), me.dm7.barcodescanner.zxing.ZXingScannerView.class);
        if (v == null) throw new IllegalStateException("no scanner on screen");
        v.scan(text);
        settle(1000);
    }

    /** The card scanner's part: it reads a card (number, month, year, code) and hands it back. */
    public void card(String number, int month, int year, String cvv, String postalCode) {
        Activity a = current();
        if (!(a instanceof io.card.payment.CardIOActivity)) throw new IllegalStateException("the card scanner is not open");
        a.setResult(Activity.RESULT_OK, new Intent().putExtra("io.card.payment.scanResult",
                new io.card.payment.CreditCard(number, month, year, cvv, postalCode, null)));
        a.finish();
        settle(1000);
    }

    /** Saves what the user sees (the current window) as a PNG. */
    public void shot(String file) throws java.io.IOException {
        View v = root();
        int w = v.getWidth() > 0 ? v.getWidth() : 480, h = v.getHeight() > 0 ? v.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        try (FileOutputStream f = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        out.println("saved " + file);
    }

    /** What {@link #screen()} would print now, for checks. */
    public String screenText() {
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        new Driver(new PrintStream(buf), this).screen();
        return buf.toString();
    }

    private Driver(PrintStream out, Driver of) {
        this.out = out;
        stack.addAll(of.stack);
        leaving.addAll(of.leaving);
    }

    /** Prints the resumed activity, its visible fragments, the visible texts, any dialog or toast, and intents that left the app. */
    public void screen() {
        Activity a = current();
        out.println("== activity: " + (a == null ? "none" : a.getClass().getSimpleName()));
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                printFragment(f, "   ");
            }
        }
        if (a != null) printTexts(a.getWindow().getDecorView(), "   ");
        Dialog d = showingDialog();
        if (d != null && d.isShowing()) {
            out.println("== dialog:");
            printTexts(d.getWindow().getDecorView(), "   ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) out.println("== toast: " + toast);
        lastToast = toast;
        for (String l : leaving) out.println("== leaves the app: " + l);
    }

    /** An action that acts begins: intents that left the app before it are no longer what the screen shows. */
    public void act() {
        leaving.clear();
    }

    private void printFragment(Fragment f, String indent) {
        if (!f.isVisible()) return;
        out.println(indent + "fragment: " + f.getClass().getSimpleName());
        for (Fragment c : f.getChildFragmentManager().getFragments()) printFragment(c, indent + "  ");
    }

    private void printTexts(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            String hint = v instanceof EditText && ((EditText) v).getHint() != null ? " (" + ((EditText) v).getHint() + ")" : "";
            if ((t != null && t.length() > 0) || !hint.isEmpty()) {
                out.println(indent + idName(v) + String.valueOf(t).replace('\n', ' ') + hint);
            }
            if (((TextView) v).getError() != null) out.println(indent + idName(v) + "error: " + ((TextView) v).getError());
        }
        if (v instanceof com.google.android.material.textfield.TextInputLayout && ((com.google.android.material.textfield.TextInputLayout) v).getError() != null) {
            out.println(indent + idName(v) + "error: " + ((com.google.android.material.textfield.TextInputLayout) v).getError());
        }
        if (v instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) v);
            String html = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                    : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
            out.println(indent + idName(v) + "web: " + (html != null ? android.text.Html.fromHtml(html, 0).toString().trim().replaceAll("\\s+", " ") : web.getLastLoadedUrl()));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i), indent);
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return "[" + app.getResources().getResourceEntryName(v.getId()) + "] ";
        } catch (android.content.res.Resources.NotFoundException e) {
            return "";
        }
    }
}
