/*
 * Exercises GameEngine directly, with no Android involved: dealing and cycling the stock,
 * tap-driven moves with flips and scoring, undo and hint stepping, and the win callback. Most
 * tests set the board with decode, using slash-separated fields that begin with a number and then
 * list the piles. Each test therefore starts from a known layout. Whole board states are compared
 * through encode strings rather than pile by pile.
 */
package game;

import static org.junit.Assert.*;

import org.junit.Test;

import app.game.Card;
import app.game.GameEngine;

public class GameEngineTest {
    /**
     * JUnit creates a new instance for every test method, so each test gets its own engine, and
     * won stays -1 unless onGameWon fires.
     */
    private final GameEngine e = new GameEngine();
    private int won = -1;

    private int size(int pile) {
        return e.piles.get(pile).size();
    }

    private Card top(int pile) {
        // The last list element is the top card; get(-1) fails on an empty pile, so callers only
        // pass piles that hold cards.
        return e.piles.get(pile).get(size(pile) - 1);
    }

    @Test
    public void dealDrawAndRedeal() {
        // Dealing 7 columns puts 1 to 7 cards on the tableau, 28 in all, which leaves 24 of 52 in
        // the stock; only each column's top card is face up, so only the one-card first column has
        // a face-up bottom card.
        e.deal(7);
        String dealt = e.encode();
        for (int t = 0; t < 7; t++) {
            assertEquals(t + 1, size(GameEngine.TABLEAU + t));
            assertTrue(top(GameEngine.TABLEAU + t).faceUp);
            assertEquals(t == 0, e.piles.get(GameEngine.TABLEAU + t).get(0).faceUp);
        }
        assertEquals(24, size(GameEngine.STOCK));
        Card first = top(GameEngine.STOCK);
        assertTrue(e.tapStock());
        assertEquals(first, top(GameEngine.WASTE));
        // The first tap and 23 more empty the stock, so the next tap turns the waste back over and
        // must reproduce the dealt encoding exactly.
        for (int i = 1; i < 24; i++) {
            e.tapStock();
        }
        assertTrue(e.tapStock());
        assertEquals(dealt, e.encode());
        // With stock and waste both empty, a stock tap has nothing to move and reports false.
        e.decode("0/////////////");
        assertFalse(e.tapStock());
    }

    @Test
    public void movesFlipAndScore() {
        // Pile 6 holds 3c under 13S, pile 7 holds 12H, and pile 1 holds 11C, 2H, 1H with 1H on
        // top. Taps on 3c and on the buried 2H fail. 12H moves onto 13S, then the king carries the
        // queen to the now empty pile 7 and uncovers 3c, which gives a score of 5.
        e.decode("0/5s/11C,2H,1H/////3c,13S/12H/////");
        assertFalse(e.tapCard(6, 0));
        assertFalse(e.tapCard(1, 1));
        assertTrue(e.tapCard(7, 0));
        assertEquals(12, top(6).rank);
        assertTrue(e.tapCard(6, 1));
        assertEquals(2, size(7));
        assertTrue(top(6).faceUp);
        assertEquals(5, e.score);
        // Sending 1H and then 2H up raises the score by 10 each, from 5 to 25. 11C onto 12H adds
        // 5, making 30. Pulling 2H back down onto 3c costs 15, leaving 15.
        assertTrue(e.tapCard(1, 2));
        assertTrue(e.tapCard(1, 1));
        assertEquals(2, size(2));
        assertEquals(25, e.score);
        assertTrue(e.tapCard(1, 0));
        assertEquals(11, top(7).rank);
        assertEquals(30, e.score);
        assertTrue(e.tapCard(2, 1));
        assertEquals(2, top(6).rank);
        assertEquals(15, e.score);
        // 3c with 2H on it has nowhere to go, so the tap fails and the score is untouched.
        assertFalse(e.tapCard(6, 0));
        assertEquals(15, e.score);
        // The same foundation pull-back from a board that starts at 3 expects 0, so the 15-point
        // penalty stops at zero instead of going negative.
        e.decode("3///1S////2H//////");
        assertTrue(e.tapCard(2, 0));
        assertEquals(0, e.score);
    }

    @Test
    public void undoAndHint() {
        // Undo fails with no move made. It succeeds once, restoring the exact earlier encoding,
        // then fails again because that single move is used up.
        e.decode("0/4d/7D,1S/////9c,8C/9H/////");
        assertFalse(e.undo());
        String before = e.encode();
        assertTrue(e.tapCard(1, 1));
        assertTrue(e.undo());
        assertEquals(before, e.encode());
        assertFalse(e.undo());
        // Each hint is acted on before the next is asked for. Pile 0 with index -1 stands for
        // drawing from the stock, and after the last move hintPile is back at -1.
        int[][] expected = {{1, 1}, {6, 1}, {1, 0}, {0, -1}, {0, -1}};
        for (int[] hint : expected) {
            assertTrue(e.hint());
            assertEquals(hint[0], e.hintPile);
            assertEquals(hint[1], e.hintIndex);
            if (hint[0] == 0) {
                e.tapStock();
            } else {
                e.tapCard(hint[0], hint[1]);
            }
        }
        assertEquals(-1, e.hintPile);
        // A board holding a single king offers no move, so hint returns false.
        e.decode("0///////13S//////");
        assertFalse(e.hint());
    }

    /**
     * Builds a board one move from a win: an empty stock, 13C alone in the waste, the spade, heart
     * and diamond foundations complete, clubs up to 12, and every tableau column empty.
     */
    static String winBoard() {
        StringBuilder board = new StringBuilder("0//13C");
        for (char suit : "SHDC".toCharArray()) {
            board.append('/');
            for (int rank = 1; rank <= (suit == 'C' ? 12 : 13); rank++) {
                board.append(rank > 1 ? "," : "").append(rank).append(suit);
            }
        }
        return board.append("///////").toString();
    }

    @Test
    public void lastCardWins() {
        e.decode(winBoard());
        // The listener has to be in place before the winning tap, because the win is only reported
        // through it.
        e.listener = new GameEngine.Listener() {
            @Override
            public void onBoardChanged() {
            }

            @Override
            public void onGameWon(int score) {
                won = score;
            }
        };
        assertFalse(e.isWon());
        assertTrue(e.tapCard(GameEngine.WASTE, 0));
        assertTrue(e.isWon());
        // Moving 13C onto its foundation adds 10 to a starting score of 0, and that total is what
        // onGameWon passes on.
        assertEquals(10, won);
    }
}
