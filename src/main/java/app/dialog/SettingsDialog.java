/*
 * Builds the settings dialog with a music toggle, a privacy button and a back button, all routed
 * to one SettingsClickListener. onWindowCreated finds the views, wires both the music row and its
 * checkbox, and seeds the checkbox from the stored music preference.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.pelrano.basic.toys.CheckBoxer;
import com.calmedor.mobile.cardgames.solitaire.R;

import app.core.DialogHelper;
import app.game.GameGlobals;

public final class SettingsDialog extends DialogHelper {
    
    
    //views
    public final SettingsClickListener listener;
    /**
     * Forwards a checkbox click to the shared click listener as if the music row had been clicked,
     * so both routes run the same toggle-and-save path.
     */
    public final CheckBoxer.CheckListener checkListener;
    public View musicView;
    public CheckBoxer musicCheck;
    public View privateButton;
    public View backButton;
    
    public SettingsDialog(Activity acy, SettingsDialog.Listener listener) {
        // -1 is passed in the slot where MenuDialog gives its entry animation.
        super(acy, R.layout.dialog_settings, -1, R.style.DialogNoInput);
        this.listener = new SettingsClickListener(this, listener);
        this.checkListener = new CheckBoxer.CheckListener() {
            @Override
            public final void onPress() {
            
            }
    
            @Override
            public final void onClick(CheckBoxer p) {
                if (p != null) {
                    // A null CheckBoxer argument is ignored, and onPress above does nothing, so
                    // only a completed click toggles the setting.
                    SettingsDialog.this.listener.onClick(musicView);
                }
            }
        };
    }
    
    @Override
    public final void onWindowCreated(Window win) {
        musicView = win != null ? win.findViewById(R.id.btn_music) : null;
        if (musicView != null) {
            musicView.setOnClickListener(listener);
        }
        musicCheck = win != null ? (CheckBoxer) win.findViewById(R.id.v_check_music) : null;
        if (musicCheck != null) {
            musicCheck.setListener(checkListener);
        }
        // Each time the window is created, the checkbox shows the saved music state, and this is
        // set after its listener is attached.
        if (musicCheck != null) {
            musicCheck.setCheck(GameGlobals.stockHolder.isMusicOn());
        }
        privateButton = win != null ? win.findViewById(R.id.btn_private) : null;
        if (privateButton != null) {
            privateButton.setOnClickListener(listener);
        }
        backButton = win != null ? win.findViewById(R.id.btn_back) : null;
        if (backButton != null) {
            backButton.setOnClickListener(listener);
        }
    }
    
    public interface Listener {
    
    }
    
}
