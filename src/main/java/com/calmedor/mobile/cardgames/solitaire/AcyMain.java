/*
 * Game screen: onCreate wires the views and one click listener, sets up billing, registers itself
 * as the engine listener, then resumes or deals a game and shows both counters. Music follows
 * resume and pause through MusicPlayer. Undo and hint spend a GameGlobals counter only when the
 * engine reports success, and the engine calls back here to redraw the board and show the won
 * dialog.
 */
package com.calmedor.mobile.cardgames.solitaire;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import app.core.ImageCropActivity;
import app.data.GameSession;
import app.dialog.WonDialog;
import app.game.GameEngine;
import app.game.GameGlobals;
import app.game.MainCallback;

import gp.BillingActivity;
import gp.BillingViewModel;

/**
 * The game screen: the board, the menu and settings buttons, and undo and hint with their counters.
 */
public final class AcyMain extends ImageCropActivity implements GameEngine.Listener {
    /**
     * Labels for the undo and hint counters; ResetListener also writes them.
     */
    public TextView firstCountView, secondCountView;
    public BoardView boardView;
    public boolean gameInProgress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_main);
        boardView = findViewById(R.id.board);
        firstCountView = findViewById(R.id.tv_undo_count);
        secondCountView = findViewById(R.id.tv_hint_count);
        // One listener serves all four buttons and dispatches on the view id.
        MainClickListener clickListener = new MainClickListener(this);
        for (int id : new int[]{R.id.btn_menu, R.id.btn_settings, R.id.btn_undo, R.id.btn_hint}) {
            findViewById(id).setOnClickListener(clickListener);
        }
        // Replaced on every onCreate; adding it as a lifecycle observer makes it follow this
        // activity's lifecycle.
        BillingActivity.viewModel = new BillingViewModel(getApplication());
        getLifecycle().addObserver(BillingActivity.viewModel);

        GameEngine engine = GameGlobals.gameEngine;
        GameSession session = GameGlobals.wasteHolder;
        // Set before loadState or newGame, so any board callbacks they raise reach this screen.
        engine.listener = this;
        session.load();
        // A game saved by Quit is resumed once; otherwise a new one is dealt.
        if (session.resumable && engine.loadState()) {
            session.resumable = false;
            session.save();
        } else {
            session.newGame();
        }
        firstCountView.setText(String.valueOf(GameGlobals.firstCount));
        secondCountView.setText(String.valueOf(GameGlobals.secondCount));
        gameInProgress = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameGlobals.cardDeckSource.refresh(this);
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, so the player is released whenever the screen leaves the
        // foreground; onResume builds a new one.
        GameGlobals.cardDeckSource.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if still this instance, since a newer AcyMain may already have set itself
        // in its own onCreate.
        if (GameGlobals.gameEngine.listener == this) {
            GameGlobals.gameEngine.listener = null;
        }
        super.onDestroy();
    }

    public final void useUndo() {
        // Short-circuit: with no undos left the engine is not asked, and a failed undo costs
        // nothing; e.g. 5 becomes 4 only after a successful undo.
        if (GameGlobals.firstCount > 0 && GameGlobals.gameEngine.undo()) {
            GameGlobals.firstCount--;
            firstCountView.setText(String.valueOf(GameGlobals.firstCount));
        } else {
            Toast.makeText(this, R.string.no_undo, Toast.LENGTH_SHORT).show();
        }
    }

    public final void useHint() {
        if (GameGlobals.secondCount > 0 && GameGlobals.gameEngine.hint()) {
            GameGlobals.secondCount--;
            secondCountView.setText(String.valueOf(GameGlobals.secondCount));
        } else {
            Toast.makeText(this, R.string.no_hint, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBoardChanged() {
        boardView.invalidate();
    }

    @Override
    public final void onGameWon(int score) {
        GameGlobals.wasteHolder.running = false;
        // A new MainCallback carries this activity to the dialog's listener.
        new WonDialog(this, String.valueOf(score), new MainCallback(this)).show();
    }
}
