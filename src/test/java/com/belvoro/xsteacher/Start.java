package com.belvoro.xsteacher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belvoro.xsteacher.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: plays Android's part under Robolectric. The backend stand-in runs on loopback, the
 * manifest's Application class and launcher activity start, the screen's texts are printed and a
 * picture of the window is saved to target/start.png. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + Jobs.BACKEND.baseUrl);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Jobs.idle();
        View window = activity.getWindow().getDecorView();
        System.out.println("Screen texts: " + Jobs.texts(window));
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window picture: target/start.png");
    }
}
