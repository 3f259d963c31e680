/*
 * Shows a win dialog that cannot be cancelled, with the given score text and an again button. Both
 * the root view and that button send clicks to one WonDialogClickListener.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calmedor.mobile.cardgames.solitaire.R;

import app.core.DialogHelper;

public final class WonDialog extends DialogHelper {
    
    /**
     * Text for the score view, fixed at construction and shown as given.
     */
    public final String score;
    public View rootView;
    public TextView scoreView;
    public View againButton;
    
    public final WonDialogClickListener listener;
    
    public WonDialog(Activity acy, String score, WonDialog.Listener callback) {
        super(acy, R.layout.dialog_game_won, -1, R.style.DialogNoInput);
        this.score = score;
        this.listener = new WonDialogClickListener(this, callback);
    }
    
    @Override
    public final void onWindowCreated(Window win) {
        applyWindowSize(true);
        Window w = dialog.getWindow();
        w.setDimAmount(0.4F);
        // Back presses and outside touches cannot close it, so it goes away only through the click
        // listener; the backdrop behind it is dimmed to 0.4.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window I = win;
        rootView = I != null ? I.findViewById(R.id.root) : null;
        I = win;
        scoreView = I != null ? (TextView) I.findViewById(R.id.tv_score) : null;
        I = win;
        againButton = I != null ? I.findViewById(R.id.btn_again) : null;
        
        // A missing score view or button is skipped rather than wired.
        if (scoreView != null) scoreView.setText(score);
        if (rootView != null) rootView.setOnClickListener(listener);
        if (againButton != null) againButton.setOnClickListener(listener);
    }

    public interface Listener {
    
    }
}
