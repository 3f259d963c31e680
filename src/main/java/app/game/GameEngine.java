/*
 * Holds a Klondike game as 13 card lists plus a score, and applies player taps to them. deal fills
 * the piles from a seeded shuffle. tapStock and tapCard each push the encoded board onto an undo
 * stack before changing it. Every change goes through changed, which clears the hint and notifies
 * the listener. hint looks for a move to suggest without making it. encode and decode turn the
 * board and score into one string, used both for undo and for the saved game.
 */
package app.game;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Klondike, draw one, unlimited redeals. Piles: 0 stock, 1 waste, 2-5 foundations, 6-12 tableau;
 * the top of a pile is its last card.
 */
public final class GameEngine {
    public static final int STOCK = 0, WASTE = 1, FOUNDATION = 2, TABLEAU = 6, PILE_COUNT = 13;
    private static final String SUITS = "SHDC";

    /**
     * Indexed by the pile constants. The lists are created once and afterwards only cleared or
     * refilled, so references to them stay valid.
     */
    public final List<List<Card>> piles = new ArrayList<>();
    public int score;
    /**
     * -1 means there is no hint. When the hint is the stock, hintIndex stays -1.
     */
    public int hintPile = -1, hintIndex = -1;
    public Listener listener;
    /**
     * The undo stack of encoded boards. push and pop both work at the head, so undo restores the
     * most recent board.
     */
    private final ArrayDeque<String> history = new ArrayDeque<>();

    public GameEngine() {
        for (int i = 0; i < PILE_COUNT; i++) {
            piles.add(new ArrayList<>());
        }
    }

    /**
     * The deck is built in a fixed order and shuffled with Random(seed), so the same seed always
     * yields the same deal.
     */
    public void deal(long seed) {
        List<Card> deck = new ArrayList<>();
        for (int suit = 0; suit < 4; suit++) {
            for (int rank = 1; rank <= 13; rank++) {
                deck.add(new Card(rank, suit, false));
            }
        }
        Collections.shuffle(deck, new Random(seed));
        for (List<Card> pile : piles) {
            pile.clear();
        }
        // Tableau t takes t + 1 cards from the end of the deck, with only the last one face up.
        // That is 1 to 7 cards, 28 in all, leaving 24 for the stock.
        for (int t = 0; t < 7; t++) {
            for (int i = 0; i <= t; i++) {
                Card card = deck.remove(deck.size() - 1);
                card.faceUp = i == t;
                piles.get(TABLEAU + t).add(card);
            }
        }
        // The leftover cards stay face down, and the stock's last card is the next one drawn.
        piles.get(STOCK).addAll(deck);
        score = 0;
        // Clearing the history means a new deal can't be undone back into the previous game.
        history.clear();
        changed();
    }

    public boolean tapStock() {
        List<Card> stock = piles.get(STOCK), waste = piles.get(WASTE);
        // With nothing to draw or recycle, no undo entry is pushed and false is returned.
        if (stock.isEmpty() && waste.isEmpty()) {
            return false;
        }
        // Saved before the change, so undo returns to this exact board.
        history.push(encode());
        if (stock.isEmpty()) {
            // Redeal: the waste turns over, so its first card is drawn first again.
            for (int i = waste.size() - 1; i >= 0; i--) {
                waste.get(i).faceUp = false;
                stock.add(waste.get(i));
            }
            waste.clear();
        } else {
            Card card = stock.remove(stock.size() - 1);
            card.faceUp = true;
            waste.add(card);
        }
        changed();
        return true;
    }

    public boolean tapCard(int pile, int index) {
        List<Card> src = piles.get(pile);
        // Rejects stock taps, out-of-range indexes and face-down cards. Rejects any card that
        // isn't the top of the waste or a foundation. Only tableau piles can move a run of several
        // cards.
        if (pile == STOCK || index < 0 || index >= src.size() || !src.get(index).faceUp
                || (pile < TABLEAU && index != src.size() - 1)) {
            return false;
        }
        int dest = destination(pile, index);
        if (dest < 0) {
            return false;
        }
        history.push(encode());
        // subList is a live view, so clearing it after the copy removes the moved run from the
        // source pile.
        List<Card> moving = src.subList(index, src.size());
        piles.get(dest).addAll(moving);
        moving.clear();
        // Scoring: any move to a foundation +10, waste to tableau +5, foundation back to tableau
        // -15 but not below 0, tableau to tableau 0. For example, a score of 10 after a
        // foundation-to-tableau move becomes max(0, -5) = 0.
        if (dest < TABLEAU) {
            score += 10;
        } else if (pile == WASTE) {
            score += 5;
        } else if (pile < TABLEAU) {
            score = Math.max(0, score - 15);
        }
        // Turning up the newly exposed face-down tableau card adds 5. A tableau-to-foundation move
        // that reveals a card therefore scores 15.
        if (pile >= TABLEAU && !src.isEmpty() && !src.get(src.size() - 1).faceUp) {
            src.get(src.size() - 1).faceUp = true;
            score += 5;
        }
        changed();
        // Checked after changed, so the listener has seen the final board before the win is
        // reported.
        if (isWon() && listener != null) {
            listener.onGameWon(score);
        }
        return true;
    }

    /** The first legal place for the card at index and those on it, or -1. */
    private int destination(int pile, int index) {
        // Foundations are tried first, and only for the single top card of the waste or a tableau
        // pile. Otherwise the result is the lowest-numbered tableau pile, other than the source,
        // that accepts the card.
        Card card = piles.get(pile).get(index);
        if (index == piles.get(pile).size() - 1 && (pile == WASTE || pile >= TABLEAU)) {
            for (int f = FOUNDATION; f < TABLEAU; f++) {
                if (fits(card, f)) {
                    return f;
                }
            }
        }
        for (int t = TABLEAU; t < PILE_COUNT; t++) {
            // Skipping the source pile stops a run from moving onto itself, such as a king onto
            // its own empty place.
            if (t != pile && fits(card, t)) {
                return t;
            }
        }
        return -1;
    }

    private boolean fits(Card card, int pile) {
        List<Card> dest = piles.get(pile);
        Card top = dest.isEmpty() ? null : dest.get(dest.size() - 1);
        if (pile < TABLEAU) {
            // Foundations build up by suit from an ace. For example, on a 4 of suit 1 only the 5
            // of suit 1 fits.
            return top == null ? card.rank == 1 : top.suit == card.suit && top.rank + 1 == card.rank;
        }
        // The tableau builds down in alternating colours onto a face-up top, and only a king fills
        // an empty pile. For example, a black 6 fits on a red 7.
        return top == null ? card.rank == 13 : top.faceUp && top.isRed() != card.isRed() && top.rank - 1 == card.rank;
    }

    /**
     * Restores the latest saved board and score. decode then clears the hint and notifies the
     * listener.
     */
    public boolean undo() {
        if (history.isEmpty()) {
            return false;
        }
        decode(history.pop());
        return true;
    }

    /**
     * Tries, in order: a top card of the waste or tableau that can go to a foundation; a tableau
     * run from its first face-up card that fits another tableau pile; the waste card to a tableau
     * pile; then the stock, if the stock or waste has cards.
     */
    public boolean hint() {
        int pile = -1, index = -1;
        // Visits the waste, then jumps straight to piles 6 to 12, skipping the stock and
        // foundations. The loop stops at the first hit.
        for (int p = WASTE; p < PILE_COUNT && pile < 0; p = p == WASTE ? TABLEAU : p + 1) {
            int top = piles.get(p).size() - 1;
            // Requires a foundation destination, because destination also returns tableau piles.
            if (top >= 0 && piles.get(p).get(top).faceUp && destination(p, top) >= 0 && destination(p, top) < TABLEAU) {
                pile = p;
                index = top;
            }
        }
        for (int p = TABLEAU; p < PILE_COUNT && pile < 0; p++) {
            List<Card> cards = piles.get(p);
            int first = 0;
            while (first < cards.size() && !cards.get(first).faceUp) {
                first++;
            }
            // A run whose king sits at index 0 is not suggested, so no hint ever moves a king from
            // one empty pile to another.
            if (first < cards.size() && !(first == 0 && cards.get(0).rank == 13)) {
                for (int t = TABLEAU; t < PILE_COUNT && pile < 0; t++) {
                    if (t != p && fits(cards.get(first), t)) {
                        pile = p;
                        index = first;
                    }
                }
            }
        }
        List<Card> waste = piles.get(WASTE);
        if (pile < 0 && !waste.isEmpty() && destination(WASTE, waste.size() - 1) >= TABLEAU) {
            pile = WASTE;
            index = waste.size() - 1;
        }
        // Falls back to the stock, and hintIndex stays -1 for it.
        if (pile < 0 && (!piles.get(STOCK).isEmpty() || !waste.isEmpty())) {
            pile = STOCK;
        }
        if (pile < 0) {
            return false;
        }
        // Unlike a move, a hint pushes no undo entry. It calls the listener directly, because
        // changed would clear the hint it just set.
        hintPile = pile;
        hintIndex = index;
        if (listener != null) {
            listener.onBoardChanged();
        }
        return true;
    }

    public boolean isWon() {
        // Won when all 52 cards are on the four foundations.
        int count = 0;
        for (int f = FOUNDATION; f < TABLEAU; f++) {
            count += piles.get(f).size();
        }
        return count == 52;
    }

    /** The score and the 13 piles, "/"-separated; a card is rank and suit letter, upper case when face up. */
    public String encode() {
        // For example, score 15 with a face-down king of suit 3 on the stock and a face-up ace of
        // suit 0 on the waste encodes as "15/13c/1S" followed by 11 more slashes for the empty
        // piles. Cards within a pile are separated by commas.
        StringBuilder sb = new StringBuilder().append(score);
        for (List<Card> pile : piles) {
            sb.append('/');
            for (int i = 0; i < pile.size(); i++) {
                Card card = pile.get(i);
                char suit = SUITS.charAt(card.suit);
                sb.append(i > 0 ? "," : "").append(card.rank).append(card.faceUp ? suit : Character.toLowerCase(suit));
            }
        }
        return sb.toString();
    }

    public void decode(String state) {
        // The -1 limit keeps trailing empty fields, so empty piles at the end still count toward
        // the required 14 parts.
        String[] parts = state.split("/", -1);
        if (parts.length != PILE_COUNT + 1) {
            throw new IllegalArgumentException(state);
        }
        // Everything is parsed into new lists first, so a bad token throws before the board or
        // score changes.
        int newScore = Integer.parseInt(parts[0]);
        List<List<Card>> read = new ArrayList<>();
        for (int p = 1; p <= PILE_COUNT; p++) {
            List<Card> pile = new ArrayList<>();
            for (String token : parts[p].isEmpty() ? new String[0] : parts[p].split(",")) {
                // The last character is the suit letter, and its case gives the face. The rest is
                // the rank, so "10h" is a face-down 10 of suit 1.
                char suit = token.charAt(token.length() - 1);
                int rank = Integer.parseInt(token.substring(0, token.length() - 1));
                int suitIndex = SUITS.indexOf(Character.toUpperCase(suit));
                if (suitIndex < 0 || rank < 1 || rank > 13) {
                    throw new IllegalArgumentException(token);
                }
                pile.add(new Card(rank, suitIndex, Character.isUpperCase(suit)));
            }
            read.add(pile);
        }
        score = newScore;
        for (int p = 0; p < PILE_COUNT; p++) {
            piles.get(p).clear();
            piles.get(p).addAll(read.get(p));
        }
        changed();
    }

    public void saveState() {
        // Only the board and score are saved. The undo history is not.
        GameGlobals.stockHolder.sharedPreferences.edit().putString("engine_state", encode()).apply();
    }

    /**
     * Returns false when nothing is saved or the saved string fails to parse. In that case the
     * board is unchanged, because decode throws before touching it.
     */
    public boolean loadState() {
        String state = GameGlobals.stockHolder.sharedPreferences.getString("engine_state", null);
        if (state == null) {
            return false;
        }
        try {
            decode(state);
        } catch (RuntimeException e) {
            return false;
        }
        // Clearing the history stops undo from stepping back into a board from before the load.
        history.clear();
        return true;
    }

    /**
     * Any board change voids the hint, since the hinted move may no longer be legal.
     */
    private void changed() {
        hintPile = -1;
        hintIndex = -1;
        if (listener != null) {
            listener.onBoardChanged();
        }
    }

    /**
     * onBoardChanged follows every change and every hint. onGameWon comes after the move that
     * completes the foundations.
     */
    public interface Listener {
        void onBoardChanged();

        void onGameWon(int score);
    }
}
