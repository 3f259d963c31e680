/*
 * Handles clicks in SettingsDialog. The music row toggles its checkbox, stores the new state in
 * shared preferences, and asks the card deck source to refresh against the host activity. The back
 * and privacy buttons dismiss the dialog, and privacy first opens AcyPrivacy.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.pelrano.basic.toys.CheckBoxer;
import com.calmedor.mobile.cardgames.solitaire.AcyPrivacy;
import com.calmedor.mobile.cardgames.solitaire.SettingsHolder;

import java.util.Objects;

import app.data.Preferences;
import app.game.GameGlobals;

public final class SettingsClickListener implements View.OnClickListener {
    
    public final SettingsDialog dialog;
    public final SettingsDialog.Listener callback;
    
    public SettingsClickListener(SettingsDialog dialog, SettingsDialog.Listener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(View v) {
        SettingsDialog p = dialog;
        SettingsDialog.Listener cber = callback;
        if (Objects.equals(v, p.musicView)) {
            CheckBoxer check = p.musicCheck;
            if (check != null) {
                // The stored value is read back after the toggle, so a checkbox that was on writes
                // false.
                check.setCheck(!check.getCheck());
                Preferences preferences = GameGlobals.stockHolder;
                boolean state = check.getCheck();
                preferences.sharedPreferences.edit().putBoolean(Preferences.MUSIC_KEY, state).apply();
                check.getCheck();
                SettingsHolder holder = (SettingsHolder) cber;
                GameGlobals.cardDeckSource.refresh(holder.host.activity);
            }
        } else {
            // Any view other than back or privacy returns without dismissing; back skips the
            // privacy launch and goes straight to the dismiss.
            if (!Objects.equals(v, p.backButton)) {
                if (!Objects.equals(v, p.privateButton)) {
                    return;
                }
                p.activity.startActivity(new Intent(p.activity, AcyPrivacy.class));
            }
            p.dismiss2();
        }
    }
}
