/*
 * Routes the four game-screen buttons by view id: menu and settings open dialogs whose listeners
 * hold this object, while undo and hint call into AcyMain.
 */
package com.calmedor.mobile.cardgames.solitaire;

import android.view.View;

import app.dialog.MenuDialog;
import app.dialog.SettingsDialog;

public final class MainClickListener implements View.OnClickListener {
    public final AcyMain activity;

    public MainClickListener(AcyMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Ids outside these four are ignored.
        int id = v.getId();
        if (id == R.id.btn_menu) {
            new MenuDialog(activity, new BoardSizeHolder(this)).show();
        } else if (id == R.id.btn_settings) {
            new SettingsDialog(activity, new SettingsHolder(this)).show();
        } else if (id == R.id.btn_undo) {
            activity.useUndo();
        } else if (id == R.id.btn_hint) {
            activity.useHint();
        }
    }
}
