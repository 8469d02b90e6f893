/*
 * Keeps a stack of live screens: show builds an activity through setup and pushes it, and each tap
 * acts on the top of the stack. After the main looper drains, a newly started intent pushes
 * another screen, while a top that is finishing gets popped. print and collect read the top
 * screen's views depth-first, and add the latest dialog only when it belongs to that screen. The
 * stack is the only shared state, so show has to run before any tap reads its top.
 */
package aadhar.update.download.aadharcardupdate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android's launcher would, with Robolectric as the host; not a test, so plain
 * mvn test leaves it out. The system property taps names, in order, the ids of the views to tap
 * (systemBack is the system back key); after each step the screen's texts are printed, and the
 * last screen is drawn to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * The head is the visible screen: push and peek both work there, so the most recently shown
     * activity is the one peeked.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // An unset property gives "", and splitting that yields one empty string. That piece, and
        // empty pieces from doubled commas as in "a,,b", are skipped below.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            Activity top = screens.peek();
            if (tap.equals("systemBack")) {
                // Both the press and the release are sent, because an activity's default back
                // handling acts on the tracked key's release, not its press.
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                // getIdentifier returns 0 for an unknown name. That case is mapped to null, so an
                // unknown id and a view missing from this screen give the same message and end the
                // run before any drawing.
                int id = top.getResources().getIdentifier(tap, "id", top.getPackageName());
                View view = id == 0 ? null : top.findViewById(id);
                if (view == null) {
                    System.out.println("No view with the id " + tap + " on this screen.");
                    return;
                }
                view.performClick();
            }
            // Work posted by click handlers, such as starting screens or dialog setup, runs only
            // once the paused main looper is idled. That is why the started intent and the
            // finishing state are read after this.
            shadowOf(Looper.getMainLooper()).idle();
            // Only one started intent is taken per tap. show prints the new screen itself, which
            // is why print runs only on the other branch.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                show(next);
            } else {
                // A screen that finished without starting another is popped, revealing the one
                // beneath, and print then shows that screen.
                if (top.isFinishing()) {
                    screens.pop();
                    if (screens.isEmpty()) {
                        System.out.println("The app has ended.");
                        return;
                    }
                }
                print();
            }
        }
        // The bitmap takes the decor view's size. At the configured xhdpi each dp is 2 pixels, so
        // a full 360 by 640 dp window gives 720 by 1280.
        View root = screens.peek().getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void show(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component, so the intent must name an
        // explicit component. asSubclass throws ClassCastException if that class is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
        print();
    }

    private void print() {
        List<CharSequence> texts = new ArrayList<>();
        collect(screens.peek().getWindow().getDecorView(), texts);
        // An interstitial shows as a dialog over the screen that opened it.
        Dialog ad = ShadowDialog.getLatestDialog();
        Context owner = ad == null ? null : ad.getContext();
        // A dialog's context may wrap the activity, for example in a themed context. Wrappers are
        // unwrapped until an Activity, or a context that is not a wrapper, is reached.
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // Identity ties the dialog to the top screen. When owner matches, ad cannot be null,
        // because a null ad leaves owner null while the top screen here is never null.
        if (owner == screens.peek() && ad.isShowing()) {
            collect(ad.getWindow().getDecorView(), texts);
        }
        System.out.println(screens.peek().getClass().getSimpleName() + ": " + texts);
    }

    private static void collect(View view, List<CharSequence> texts) {
        // Hidden views and empty texts are skipped. isShown also checks every ancestor, so a
        // visible text inside a gone parent is left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
