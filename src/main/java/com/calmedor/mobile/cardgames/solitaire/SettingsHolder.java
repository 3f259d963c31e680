/*
 * Lets the settings dialog's callback reach AcyMain through host.activity.
 */
package com.calmedor.mobile.cardgames.solitaire;

import app.dialog.SettingsDialog;

/**
 * The settings dialog's callback: leads back to the main screen through its click listener.
 */
public final class SettingsHolder implements SettingsDialog.Listener {
    public final MainClickListener host;

    public SettingsHolder(MainClickListener host) {
        this.host = host;
    }
}
