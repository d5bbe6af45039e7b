package com.mj.triz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cards.flip.CardFlipFragment;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens the way the app does and reads back what they show and start. */
final class Screens {

    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets view animations, such as a card flip, run to their end. */
    static void idleAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The intent of the activity started last, taken off Robolectric's list. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and shows the activity that an intent names, as Android would. */
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The flip card that the pager shows for a 1-based card number. */
    static CardFlipFragment flipCard(FragmentActivity pager, int number) {
        for (Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("cardNumber") == number)
                return (CardFlipFragment) fragment;
        }
        throw new AssertionError("no page for card " + number);
    }

    /** The side, front or back, that a flip card shows. */
    static Fragment side(CardFlipFragment card) {
        return card.getChildFragmentManager().findFragmentById(0x7f080042);
    }

    /** Waits, bounded, for Glide to put a decoded image, not a placeholder, into the view. */
    static void awaitImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 200 && !decoded(view.getDrawable()); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("no image loaded", decoded(view.getDrawable()));
    }

    private static boolean decoded(Drawable drawable) {
        return drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() == -1;
    }
}
