/*
 * Builds the in-game menu dialog, which sits at the bottom of the screen and has new, restart,
 * quit, back and share buttons. The constructor wraps the caller's Listener in one
 * MenuDialogClickListener. onWindowCreated looks up each button in the window and attaches that
 * same listener, which tells the buttons apart by comparing views.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.calmedor.mobile.cardgames.solitaire.R;

import app.core.DialogHelper;

public final class MenuDialog extends DialogHelper {
    
    
    //views
    public final MenuDialogClickListener listener;
    public View newButton;
    public View restartButton;
    public View quitButton;
    public View backButton;
    public View shareButton;
    
    public MenuDialog(Activity acy, Listener listener) {
        super(acy, R.layout.dialog_menu, R.anim.dialog_from_bottom, R.style.DialogNoInput);
        this.listener = new MenuDialogClickListener(this, listener);
    }
    
    @Override
    public final void onWindowCreated(Window win) {
        // Window sizing and bottom gravity are set before the button lookups; WonDialog passes
        // true to applyWindowSize where this passes false.
        applyWindowSize(false);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        Window I = win;
        newButton = I != null ? I.findViewById(R.id.btn_new) : null;
        I = win;
        restartButton = I != null ? I.findViewById(R.id.btn_restart) : null;
        I = win;
        quitButton = I != null ? I.findViewById(R.id.btn_quit) : null;
        I = win;
        backButton = I != null ? I.findViewById(R.id.btn_back) : null;
        I = win;
        shareButton = I != null ? I.findViewById(R.id.btn_share) : null;
        
        // A button missing from the layout stays null and gets no listener; the click listener
        // compares with Objects.equals, so a null field never matches a real clicked view.
        if (newButton != null)
            newButton.setOnClickListener(listener);
        if (restartButton != null)
            restartButton.setOnClickListener(listener);
        if (quitButton != null)
            quitButton.setOnClickListener(listener);
        if (backButton != null)
            backButton.setOnClickListener(listener);
        if (shareButton != null)
            shareButton.setOnClickListener(listener);
    }
    
    public interface Listener {
    
    }
    
}
