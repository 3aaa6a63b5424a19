package com.oplus.rom.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start under Robolectric, the Android host: Robolectric creates the Application named in the manifest
 * (attachBaseContext, onCreate), the stand-ins of the other programs are registered ({@link Hosts}), then the
 * component that the system property {@code start} names is started and what it shows or answers is printed:
 * <pre>
 * mvn -q test -Dtest=Start -Dstart="activity com.oplus.rom.about.LanguageSupportedActivity key=value ..."
 * mvn -q test -Dtest=Start -Dstart="activity oplus.intent.action.AI_PLANNER_SUMMARY enter_type=enter_notifications"
 * mvn -q test -Dtest=Start -Dstart="service com.oplus.rom.aiplanner.AIPlannerProcessService"
 * mvn -q test -Dtest=Start -Dstart="global com.oplus.eyeprotect.ai_intelligent_eye_protect_support=1 ;
 *     service com.oplus.rom.tiredanalysis.TiredAnalysisMessengerService 1000 1:StartAnalysisReason=0"
 * mvn -q test -Dtest=Start -Dstart="broadcast android.content.action.AI_PLANNER_SUMMARY_EXECUTION"
 * mvn -q test -Dtest=Start -Dstart="provider com.oplus.rom.provider.VisibilityProvider getVisibilityAttr [arg]"
 * mvn -q test -Dtest=Start -Dstart="feature NAME ; global KEY=VALUE ; insert content://AUTHORITY/PATH col=value ; activity ..."
 * </pre>
 * An activity's window is saved as a PNG under target/start/ and its view tree is printed with ids and texts. The
 * extras are string extras; a service's words WHAT[:key=value,...] are sent to its Messenger in turn, and the replies
 * printed. Not named *Test: `mvn test` runs it only when asked with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Start {
    @Test
    public void start() throws Exception {
        String spec = System.getProperty("start", "").trim();
        if (spec.isEmpty()) {
            throw new IllegalArgumentException("name the component: -Dstart=\"activity|service|broadcast|provider ...\"");
        }
        String[] steps = spec.split("\\s*;\\s*");
        // settings steps are written before the Application is created (it is created lazily, on first use), as
        // settings made before the app's process starts
        for (int i = 0; i < steps.length - 1; i++) {
            if (steps[i].matches("(global|system)\\s.*")) {
                settings(Arrays.asList(steps[i].split("\\s+")));
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName() + " created");
        Hosts.register(app);
        for (int i = 0; i < steps.length - 1; i++) {
            if (!steps[i].matches("(global|system)\\s.*")) {
                prepare(app, Arrays.asList(steps[i].split("\\s+")));
            }
        }
        List<String> words = Arrays.asList(steps[steps.length - 1].split("\\s+"));
        String kind = words.get(0);
        String target = words.size() > 1 ? words.get(1) : "";
        List<String> rest = words.subList(Math.min(2, words.size()), words.size());
        switch (kind) {
            case "activity":
                activity(app, intent(app, target, rest));
                break;
            case "service":
                List<String> messages = new ArrayList<>();
                List<String> intentExtras = new ArrayList<>();
                for (String word : rest) {
                    (word.matches("\\d+(:.*)?") ? messages : intentExtras).add(word);
                }
                service(app, intent(app, target, intentExtras), messages);
                break;
            case "broadcast":
                broadcast(app, intent(app, target, rest));
                break;
            case "provider":
                Bundle extras = new Bundle();
                String arg = null;
                for (String word : rest.subList(Math.min(1, rest.size()), rest.size())) {
                    if (word.contains("=")) {
                        extras.putString(word.substring(0, word.indexOf('=')), word.substring(word.indexOf('=') + 1));
                    } else {
                        arg = word;
                    }
                }
                Bundle result = app.getContentResolver().call(Uri.parse("content://" + target),
                        rest.isEmpty() ? "" : rest.get(0), arg, extras);
                System.out.println("call returned " + describe(result));
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
        shadowOf(Looper.getMainLooper()).idle();
        report(app);
    }

    /** An explicit intent when target names a class of the app, else an intent with target as its action. */
    private static Intent intent(Context context, String target, List<String> extras) {
        Intent intent;
        try {
            Class.forName(target);
            intent = new Intent().setComponent(new ComponentName(context, target));
        } catch (ClassNotFoundException e) {
            intent = new Intent(target).setPackage(context.getPackageName());
        }
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static void activity(Context context, Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalArgumentException("no activity answers " + intent.getAction());
            }
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        }
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("activity " + cls.getName() + (activity.isFinishing() ? " (finishing)" : " (resumed)"));
        View root = activity.getWindow().getDecorView();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/" + cls.getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window saved to " + png.getAbsolutePath());
        printTree(root, "");
    }

    private static void service(Context context, Intent intent, List<String> messages)
            throws RemoteException, ReflectiveOperationException {
        @SuppressWarnings("unchecked")
        Class<? extends android.app.Service> cls =
                (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
        android.app.Service service = Robolectric.buildService(cls, intent).create().get();
        IBinder binder = service.onBind(intent);
        System.out.println("service " + cls.getName() + " bound: "
                + (binder == null ? "null" : binder.getClass().getName() + " " + binder.getInterfaceDescriptor()));
        if (!messages.isEmpty()) {
            send(new Messenger(binder), messages);
        }
    }

    private static void printTree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** What the component left behind: notifications, started activities and services, sent broadcasts. */
    private static void report(Application app) {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("started activity: " + started);
        }
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("started service: " + started);
        }
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            System.out.println("broadcast: " + sent);
        }
        for (String call : Hosts.serverNotifications.calls) {
            System.out.println("server app call: " + call);
        }
    }

    private static String describe(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            text.append(' ').append(key).append('=').append(bundle.get(key));
        }
        return text.append(" }").toString();
    }

    /** Sends each WHAT[:key=value,...] to the service's Messenger (whole numbers as ints) and prints the replies. */
    private static void send(Messenger service, List<String> messages) throws RemoteException {
        Messenger replies = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                System.out.println("reply " + msg.what + " " + describe(msg.getData()));
            }
        });
        for (String word : messages) {
            String[] parts = word.split(":", 2);
            Message msg = Message.obtain(null, Integer.parseInt(parts[0]));
            msg.replyTo = replies;
            for (String pair : parts.length > 1 ? parts[1].split(",") : new String[0]) {
                String key = pair.substring(0, pair.indexOf('='));
                String value = pair.substring(pair.indexOf('=') + 1);
                if (value.matches("-?\\d+")) {
                    msg.getData().putInt(key, Integer.parseInt(value));
                } else {
                    msg.getData().putString(key, value);
                }
            }
            System.out.println("send " + word);
            service.send(msg);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void broadcast(Context context, Intent intent) throws InterruptedException {
        context.sendBroadcast(intent);
        // a receiver may hand its work to background threads: give them a few seconds
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** A settings step: {@code global KEY=VALUE ...} or {@code system KEY=VALUE ...}, written before the app starts. */
    private static void settings(List<String> words) {
        for (String pair : words.subList(1, words.size())) {
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (words.get(0).equals("global")) {
                Settings.Global.putString(null, key, value);
            } else {
                Settings.System.putString(null, key, value);
            }
        }
    }

    /**
     * A step before the component, after the settings steps: {@code feature NAME ...} declares device features and
     * starts the Application again, {@code broadcast ACTION|CLASS [key=value ...]} sends a broadcast and lets its
     * receiver work, {@code insert URI column=value ...} inserts a row through the provider.
     */
    private static void prepare(Application app, List<String> words) throws InterruptedException {
        List<String> rest = words.subList(1, words.size());
        switch (words.get(0)) {
            case "feature":
                for (String feature : rest) {
                    shadowOf(app.getPackageManager()).setSystemFeature(feature, true);
                }
                app.onCreate();
                break;
            case "broadcast":
                broadcast(app, intent(app, rest.get(0), rest.subList(1, rest.size())));
                break;
            case "insert":
                ContentValues values = new ContentValues();
                for (String pair : rest.subList(1, rest.size())) {
                    values.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
                System.out.println("inserted " + app.getContentResolver().insert(Uri.parse(rest.get(0)), values));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + words.get(0));
        }
    }
}
