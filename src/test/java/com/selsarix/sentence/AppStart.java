/*
 * Runs the app inside one Robolectric test. start resolves the launcher activity, then repeatedly
 * builds and sets up an activity, lets the main looper run, reads the next activity it started,
 * steps through a Dexter permission activity when that is the one started, and records the current
 * activity through show. The screen counter ties printed headers and file names together,
 * numbering screens in visit order from 1. show draws the window, plus the latest dialog if it is
 * showing, and printTexts walks each drawn tree for its visible texts.
 */
package com.selsarix.sentence;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host for the README's start command: launches the manifest's LAUNCHER activity as
 * Android does, lets the main looper run, grants what a user grants when asked, follows the app to
 * each activity it opens by itself, and for each screen writes target/screens/N-Name.png and prints
 * the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int screen;

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // With no launcher activity, found is empty and get(0) throws, failing the run.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Intent next = launch.setClassName(launch.getPackage(), found.get(0).activityInfo.name);
        // The loop ends when the activity just set up started no other. The next activity is built
        // from the started intent itself.
        while (next != null) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            next = shadowOf(activity).getNextStartedActivity();
            // Only one permission hop is taken per activity. The permission activity gets the
            // grant and a granted result (0 is PERMISSION_GRANTED), then the original activity is
            // asked again for what it started afterwards.
            if (next != null && DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, next).setup().get();
                dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
                settle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            // The screen is recorded after its successor is read, so the capture includes any
            // dialog opened while settling.
            show(activity);
        }
    }

    private void settle() {
        // Ten steps of 500 ms let 5 seconds of main-looper time pass, so posted and delayed work
        // up to that point runs.
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void show(Activity activity) throws Exception {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + (++screen) + ": " + name);
        for (int r = 0; r < roots.size(); r++) {
            View root = roots.get(r);
            int width = 1080, height = 1920;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, r == 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            // The height is at least 1 because a bitmap cannot have zero height.
            Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example, screen 2 writes 2-Name.png and, with a dialog, 2-Name-dialog.png.
            File file = new File("target/screens/" + screen + "-" + name + (r == 0 ? "" : "-dialog") + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file);
            printTexts(root);
        }
    }

    private void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so neither it nor its children are
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass counts, such as a button or an edit field; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
