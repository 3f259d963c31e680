/*
 * Animator listener whose start and end callbacks do nothing, used as CheckBoxer's animator
 * listener.
 */
package com.pelrano.basic.toys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class IdleAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
