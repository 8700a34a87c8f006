package com.belvoro.xsteacher.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.belvoro.backend.Backend;
import com.belvoro.xsteacher.Jobs;
import com.belvoro.xsteacher.activity.LoginActivity;
import com.belvoro.xsteacher.base.PublicStaticData;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the account job tests share: taps, typing, the backend's answers and what it was sent. */
final class Steps {

    static final String LOGIN = "/findteacher/teacherPort/pwLogin", MINE = "/findteacher/teacherPort/perfectData";
    /** The last parts of the paths the backend was sent, in order; and their last parameters. */
    static final List<String> SENT = Collections.synchronizedList(new ArrayList<String>());
    static final Map<String, Map<String, String>> LAST = Collections.synchronizedMap(new HashMap<>());

    static {
        for (final Map.Entry<String, Backend.Route> e : new ArrayList<>(Jobs.BACKEND.routes.entrySet())) {
            final Backend.Route route = e.getValue();
            Jobs.BACKEND.routes.put(e.getKey(), (p, f) -> {
                String name = e.getKey().substring(e.getKey().lastIndexOf('/') + 1);
                LAST.put(name, p);
                SENT.add(name);
                return route.handle(p, f);
            });
        }
    }

    private static View view(Object root, int id) {
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    /** Types each text into the field of the id before it. */
    static void fill(Object root, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) view(root, (Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Runs the main looper until no request is on its way and every answer is handled. */
    static void settle() throws Exception {
        do {
            Jobs.idle();
        } while (OkHttpUtils.CLIENT.dispatcher().runningCallsCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        if (OkHttpUtils.CLIENT.dispatcher().runningCallsCount() > 0) {
            settle();
        }
    }

    /** Taps the view and lets the answers it asks for arrive. */
    static void tap(Object root, int id) throws Exception {
        view(root, id).performClick();
        settle();
    }

    static LoginActivity launch() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        return login;
    }

    /** Taps a view of the dialog shown last. */
    static void tapDialog(int id) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /** Logs in and opens the Me tab's entry. */
    static <T extends Activity> T fromMe(String phone, String pwd, int entry, Class<T> cls) throws Exception {
        Activity main = Jobs.login(phone, pwd);
        settle();
        tap(me(main), entry);
        T screen = next(main, cls);
        settle();
        return screen;
    }

    /** The values under the keys that the backend answers the logged-in teacher, space-joined. */
    static String holds(String path, String inner, String... keys) throws Exception {
        JsonObject o = ask(path, "tokenId", pref("tokenId")).getAsJsonObject("data");
        o = inner == null ? o : o.getAsJsonObject(inner);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            sb.append(' ').append(o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k));
        }
        return sb.substring(1);
    }

    /** The Me tab of the main screen (its title bar has ids of the screen's own). */
    static View me(Activity main) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main)
                .getSupportFragmentManager().getFragments()) {
            if (f instanceof com.belvoro.xsteacher.fragment.MeFragmnet) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Object root, int id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    static String pref(String key) {
        return PublicStaticData.sharedPreferences.getAll().get(key) + "";
    }

    /** How many requests went to the path's last part since the mark. */
    static int sent(int mark, String name) {
        return Collections.frequency(new ArrayList<>(SENT.subList(mark, SENT.size())), name);
    }

    /** Asks the backend stand-in itself, as another client would: the whole answer. */
    static JsonObject ask(String path, String... params) throws Exception {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            p.put(params[i], params[i + 1]);
        }
        return Jobs.BACKEND.gson.toJsonTree(Jobs.BACKEND.routes.get(path).handle(p, new HashMap<String, byte[]>())).getAsJsonObject();
    }

    static int code(String path, String... params) throws Exception {
        return ask(path, params).get("code").getAsInt();
    }

    /** A new account, registered as its owner would; with a name its profile is complete too. */
    static void teacher(String phone, String password, String name) throws Exception {
        ask("/findteacher/user/getVercode", "telephone", phone, "codeType", "1");
        ask("/findteacher/teacherPort/tRegister", "mobile", phone, "password", password, "newPassword", password,
                "code", Jobs.BACKEND.lastCode(phone, "1"));
        if (name == null) {
            return;
        }
        String token = ask("/findteacher/teacherPort/pwLogin", "mobile", phone, "password", password)
                .getAsJsonObject("data").get("tokenId").getAsString();
        ask("/findteacher/teacherPort/perfectDatas", "tokenId", token, "name", name, "sex", "1", "img", "",
                "teachAge", "", "school", "", "introduce", "");
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the album or camera asked for last with a real JPEG, as they would. Returns the ask. */
    static Intent photo(Activity a) throws Exception {
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction());
        File file = camera ? new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : new File(a.getFilesDir(), "album" + System.nanoTime() + ".jpg");
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        img.setRGB(1, 1, (int) System.nanoTime());
        file.getParentFile().mkdirs();
        ImageIO.write(img, "jpg", file);
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(file)));
        settle();
        return asked;
    }

    /** Hands the picker's answer back to the screen that asked for it. */
    static void answer(Activity from, Activity picker) throws Exception {
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Starts the activity the given one started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but got " + intent);
        }
        return Jobs.next(from);
    }
}
