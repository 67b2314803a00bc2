package com.selriro.xuanshang;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selriro.xuanshang.ui.activity.agreement.AgreementActivity;
import com.selriro.xuanshang.ui.activity.launch.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): the launcher under Robolectric against the
 * API stand-in; prints the texts of the first screen (and, when it is the agreement, of the
 * screen after accepting it) and saves each as a PNG under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + server.getBaseUrl());
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Activity screen = show("first-screen");
        if (screen instanceof AgreementActivity) {
            click(screen.findViewById(R.id.btn_ok));
            await(() -> shadowOf(app).peekNextStartedActivity() != null);
            show("after-agreement");
        }
    }

    /** Opens the screen the app started last, prints its texts and saves it as target/NAME.png. */
    private Activity show(String name) throws Exception {
        Activity screen = build(shadowOf(app).getNextStartedActivity());
        System.out.println(name + ": " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        return screen;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
