/*
 * Gives the menu dialog's callback a path to AcyMain through host.activity.
 */
package com.calmedor.mobile.cardgames.solitaire;

import app.dialog.MenuDialog;

/**
 * The menu's callback: leads back to the main screen through its click listener.
 */
public final class BoardSizeHolder implements MenuDialog.Listener {
    public final MainClickListener host;

    public BoardSizeHolder(MainClickListener host) {
        this.host = host;
    }
}
