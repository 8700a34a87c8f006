package com.belvoro.xsteacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.backend.Backend;
import com.belvoro.xsteacher.activity.LoginActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in on loopback (HttpUrl reads its address from the
 * xsteacher.url setting when it loads), and waiting for answers that arrive on the main thread.
 */
public final class Jobs {

    public static final Backend BACKEND = new Backend();

    static {
        try {
            System.setProperty("xsteacher.url", BACKEND.start(0));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Jobs() {
    }

    /** The seeded teacher of the backend stand-in, real-name status approved. */
    public static final String PHONE = "13800000000", PASSWORD = "123456";

    /** Logs in on the launcher's password tab and returns the screen that the login opens. */
    public static Activity login(String phone, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_pwd_et_phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd_et_verification_code)).setText(password);
        login.findViewById(R.id.login_pwd_tv_login).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return next(login);
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Gives the backend's answers time to arrive and runs the main looper. */
    public static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
