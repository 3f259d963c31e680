/*
 * Draws cards and empty slots on a Canvas, using one reused Paint and scaling every size by the
 * display density.
 */
package app.game;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws plain cards: a white face with rank and suit, a blue back, a yellow outline when hinted.
 */
public final class CardPainter {
    /**
     * Index 0 is empty, so RANKS[rank] maps ranks 1 to 13 directly.
     */
    private static final String[] RANKS = {"", "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    private static final String SUITS = "\u2660\u2665\u2666\u2663";

    public Resources resources;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Falls back to 1 when resources is not set, so sizes are then raw pixels.
     */
    private float density() {
        return resources != null ? resources.getDisplayMetrics().density : 1f;
    }

    public void drawCard(Canvas canvas, Card card, RectF rect, boolean highlighted) {
        float d = density();
        // Style and colour are set before every draw, because the one Paint keeps its settings
        // between calls.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(card.faceUp ? Color.WHITE : 0xFF1565C0);
        canvas.drawRoundRect(rect, 4 * d, 4 * d, paint);
        // The outline is drawn over the fill on the same rect, so the border shows on both faces.
        paint.setStyle(Paint.Style.STROKE);
        // A hinted card gets a stroke three times as thick as a normal one.
        paint.setStrokeWidth(highlighted ? 3 * d : d);
        paint.setColor(highlighted ? 0xFFFFEB3B : 0xFF424242);
        canvas.drawRoundRect(rect, 4 * d, 4 * d, paint);
        if (card.faceUp) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(card.isRed() ? 0xFFD32F2F : Color.BLACK);
            // The text is 14 density units, capped at the rect width divided by 2.6. For example,
            // a card 26 pixels wide at density 2 gets min(28, 10) = 10 pixels.
            paint.setTextSize(Math.min(14 * d, rect.width() / 2.6f));
            // The baseline sits one text size below the top, plus a 2-unit left inset, so the
            // label rests in the top-left corner.
            canvas.drawText(RANKS[card.rank] + SUITS.charAt(card.suit), rect.left + 2 * d, rect.top + paint.getTextSize(), paint);
        }
    }

    public void drawSlot(Canvas canvas, RectF rect) {
        float d = density();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(d);
        // Empty slots get only a translucent outline, with no fill.
        paint.setColor(0x80FFFFFF);
        canvas.drawRoundRect(rect, 4 * d, 4 * d, paint);
    }
}
