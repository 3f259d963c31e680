/*
 * Draws the board from GameGlobals.gameEngine with GameGlobals.cardDeckFactory and turns a lifted
 * finger into a stock or card tap. All geometry comes from the view width alone, and drawing and
 * hit testing share it, so both must change together.
 */
package com.calmedor.mobile.cardgames.solitaire;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import app.game.Card;
import app.game.CardPainter;
import app.game.GameEngine;
import app.game.GameGlobals;

/**
 * Seven columns: stock, waste, a gap and four foundations on top, the tableau below. A tap moves.
 */
public class BoardView extends View {
    private final RectF rect = new RectF();

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float gap() {
        // Worked for 640 px: gap 10, card width (640 - 80) / 7 = 80, card height 112, tableau top
        // 20 + 112 = 132.
        return getWidth() / 64f;
    }

    private float cardWidth() {
        return (getWidth() - 8 * gap()) / 7f;
    }

    private float tableauTop() {
        return 2 * gap() + 1.4f * cardWidth();
    }

    private static int column(int pile) {
        // Piles below FOUNDATION keep their index, piles from FOUNDATION up to TABLEAU move one
        // column right, and tableau piles map to their offset from TABLEAU.
        return pile < GameEngine.FOUNDATION ? pile : pile < GameEngine.TABLEAU ? pile + 1 : pile - GameEngine.TABLEAU;
    }

    private void place(int column, float top) {
        float left = gap() + column * (cardWidth() + gap());
        rect.set(left, top, left + cardWidth(), top + 1.4f * cardWidth());
    }

    /** How far the card after this one starts below it. */
    private float step(Card card) {
        // Face-down cards overlap more: at card width 80 the next card starts 16.8 px lower,
        // against 33.6 px after a face-up card.
        return (card.faceUp ? 0.3f : 0.15f) * 1.4f * cardWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        GameEngine engine = GameGlobals.gameEngine;
        CardPainter painter = GameGlobals.cardDeckFactory;
        for (int p = 0; p < GameEngine.PILE_COUNT; p++) {
            List<Card> pile = engine.piles.get(p);
            // Top-row piles sit one gap below the top edge; tableau piles start at tableauTop.
            place(column(p), p < GameEngine.TABLEAU ? gap() : tableauTop());
            painter.drawSlot(canvas, rect);
            if (p < GameEngine.TABLEAU) {
                if (!pile.isEmpty()) {
                    // Only the top card of a top-row pile is drawn, highlighted when the hint
                    // points at that pile.
                    painter.drawCard(canvas, pile.get(pile.size() - 1), rect, engine.hintPile == p);
                }
                continue;
            }
            for (int i = 0; i < pile.size(); i++) {
                // In the hinted tableau pile, every card from hintIndex to the end is highlighted.
                painter.drawCard(canvas, pile.get(i), rect, engine.hintPile == p && i >= engine.hintIndex);
                rect.offset(0, step(pile.get(i)));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only when the finger lifts; returning true for every event keeps the rest of the
        // gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            tap(event.getX(), event.getY());
        }
        return true;
    }

    public boolean tap(float x, float y) {
        GameEngine engine = GameGlobals.gameEngine;
        // Worked with 640 px: x = 105 gives floor(95 / 90) = 1, the waste column; a tap in the gap
        // right of a card still counts as that card's column.
        int column = (int) Math.floor((x - gap()) / (cardWidth() + gap()));
        if (column < 0 || column > 6) {
            return false;
        }
        if (y < tableauTop()) {
            if (column == 0) {
                return engine.tapStock();
            }
            // Column 1 is the waste, column 2 is the empty gap and returns false without calling
            // the engine, and columns 3 to 6 undo the one-column shift made in column().
            int pile = column == 1 ? GameEngine.WASTE : column - 1;
            return column != 2 && engine.tapCard(pile, engine.piles.get(pile).size() - 1);
        }
        List<Card> cards = engine.piles.get(GameEngine.TABLEAU + column);
        float top = tableauTop();
        int index = -1;
        // Stops at the last card whose top is at or above y; an empty pile leaves index at -1.
        for (int i = 0; i < cards.size() && top <= y; i++) {
            index = i;
            top += step(cards.get(i));
        }
        // top minus the last step is where that card starts; the tap misses below its full height.
        // Worked: two face-down cards then a face-up one start at 132, 148.8 and 165.6, so y = 300
        // picks index 2, whose limit 277.6 it exceeds.
        if (index < 0 || y > top - step(cards.get(index)) + 1.4f * cardWidth()) {
            return false;
        }
        return engine.tapCard(GameEngine.TABLEAU + column, index);
    }
}
