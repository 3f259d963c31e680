/*
 * A playing card with fixed rank and suit and a face-up flag that can change.
 */
package app.game;

/**
 * One playing card: rank 1 (ace) to 13 (king), suit 0-3 for spades, hearts, diamonds, clubs.
 */
public final class Card {
    public final int rank;
    public final int suit;
    public boolean faceUp;

    public Card(int rank, int suit, boolean faceUp) {
        this.rank = rank;
        this.suit = suit;
        this.faceUp = faceUp;
    }

    /**
     * Suits 1 and 2 count as red, and 0 and 3 as black.
     */
    public boolean isRed() {
        return suit == 1 || suit == 2;
    }
}
