/*
 * Opens BingoActivity on top of a started game and drives it by clicking its public views. The
 * draw and the billing answer are steered by writing private static fields through reflection:
 * nextDraw replaces Bingo's Random so that every nextInt returns a chosen value, and billingPays
 * installs a Purchase whose order returns true. The After hook clears that Purchase again so later
 * tests start unpaid. Screen states are read from view visibility, the running hand animations,
 * the source drawables of the card backgrounds, and the latest toast or dialog.
 */
package com.talvevio.bingo;

import static com.talvevio.GameTestSupport.idleMain;
import static com.talvevio.GameTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.talvevio.GameTestSupport;
import com.talvevio.bingotest.Bingo;
import com.talvevio.jump.R;
import com.tendcloud.tenddata.TalkingDataGA;

import java.lang.reflect.Field;
import java.util.Random;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The lottery screen, its draw and its pay, opened as the game opens it. */
@RunWith(RobolectricTestRunner.class)
public class BingoActivityTest {
	/**
	 * The started game's activity, used to build every lottery intent.
	 */
	private Context game;

	@Before
	public void startTheGame() {
		game = GameTestSupport.startGame();
	}

	@After
	public void unpaidAgain() throws Exception {
		// Purchase.instance is static, so a paid answer installed by one test would carry into the
		// next without this reset.
		setStatic(Purchase.class, "instance", null);
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		// getDeclaredField sees only fields declared on that exact class, setAccessible lets
		// private ones be written, and passing null as the target works only because the fields
		// are static.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Steers Bingo's draw: 0 wins, anything from 3 on loses. */
	private static void nextDraw(final int value) throws Exception {
		// The bound is ignored, so even 99999 is returned unchanged, and the tests use that value
		// as a sure loss.
		setStatic(Bingo.class, "random", new Random() {
			@Override
			public int nextInt(int bound) {
				return value;
			}
		});
	}

	/** Billing answers paid: only a test can do this. */
	private static void billingPays() throws Exception {
		setStatic(Purchase.class, "instance", new Purchase() {
			@Override
			public boolean order(Context context, String waresId) {
				return true;
			}
		});
	}

	private BingoActivity open(Intent intent) {
		// setup runs create, start and resume, and the click then moves from the welcome panel to
		// the card panel, which every later test relies on.
		BingoActivity bingo = Robolectric.buildActivity(BingoActivity.class, intent).setup().get();
		bingo.b_start.performClick();
		return bingo;
	}

	private BingoActivity open() {
		return open(new Intent(game, BingoActivity.class));
	}

	private static boolean handRuns(ImageView hand) {
		// The cast assumes the hand's background is an AnimationDrawable; a hand counts as running
		// only when it is both shown and animating.
		return hand.getVisibility() == View.VISIBLE && ((AnimationDrawable) hand.getBackground()).isRunning();
	}

	private static int drawnFrom(View card) {
		// The shadow records which drawable resource built the background, which tells a lost card
		// (p0) from a won one (p1) without comparing pixels.
		return shadowOf(card.getBackground()).getCreatedFromResId();
	}

	@Test
	public void opensOnWelcomeThenStartShowsFourCardsWithHands() {
		BingoActivity bingo = Robolectric.buildActivity(BingoActivity.class, new Intent(game, BingoActivity.class))
				.setup().get();
		assertEquals(View.VISIBLE, bingo.rl_welcomePanel.getVisibility());
		assertEquals(View.GONE, bingo.ll_bingoPanel.getVisibility());
		// The hands stay hidden until start is clicked.
		assertFalse(bingo.iv_handAni_1.getVisibility() == View.VISIBLE);

		bingo.b_start.performClick();
		assertEquals(View.GONE, bingo.rl_welcomePanel.getVisibility());
		assertEquals(View.VISIBLE, bingo.ll_bingoPanel.getVisibility());
		assertTrue(handRuns(bingo.iv_handAni_1) && handRuns(bingo.iv_handAni_2));
		assertTrue(handRuns(bingo.iv_handAni_3) && handRuns(bingo.iv_handAni_4));

		// Cancel on the card panel finishes the activity.
		bingo.b_bingo_Cannel.performClick();
		assertTrue(bingo.isFinishing());
	}

	@Test
	public void theGamesTextShowsInADialog() {
		Intent intent = new Intent(game, BingoActivity.class);
		intent.putExtra(game.getString(R.string.choujiangtext), "Draw a card!");
		open(intent);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Draw a card!", shadowOf(dialog).getMessage());
		// The OK button should dismiss the dialog once the looper has run.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleMain();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aLossLocksTheCardAndOffersToPay() throws Exception {
		BingoActivity bingo = open();
		// The draw only has to be steered before the card tap, so setting it after opening is
		// enough.
		nextDraw(99999);
		bingo.b_card1.performClick();
		assertEquals(R.drawable.p0, drawnFrom(bingo.b_card1));
		assertEquals(View.GONE, bingo.ll_bingo_title.getVisibility());
		assertEquals(View.VISIBLE, bingo.ll_bingo_btns.getVisibility());
		assertEquals(bingo.getString(R.string.bingo_s3), bingo.b_bingo_btn.getText().toString());
		assertFalse(bingo.iv_handAni_2.getVisibility() == View.VISIBLE);
		// performClick returns false when no click listener is set, so false here shows that the
		// lost card's listener was removed.
		assertFalse("a lost card is locked", bingo.b_card1.performClick());

		// After a loss, tapping another card does not draw; it posts the fail toast, which only
		// appears once the looper runs.
		bingo.b_card2.performClick();
		idleMain();
		assertEquals("a later tap asks to pay", bingo.getString(R.string.fail), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aWinOpensTheTelPanel() throws Exception {
		BingoActivity bingo = open();
		// A draw of 0 wins: the card shows p1 and the button offers bingo_s6, which switches to
		// the phone panel.
		nextDraw(0);
		bingo.b_card3.performClick();
		assertEquals(R.drawable.p1, drawnFrom(bingo.b_card3));
		assertEquals(bingo.getString(R.string.bingo_s6), bingo.b_bingo_btn.getText().toString());
		bingo.b_bingo_btn.performClick();
		assertEquals(View.GONE, bingo.ll_bingoPanel.getVisibility());
		assertEquals(View.VISIBLE, bingo.ll_telPanel.getVisibility());
	}

	@Test
	public void unpaidGivesTheFailToastAndNoNewRound() throws Exception {
		BingoActivity bingo = open();
		nextDraw(99999);
		bingo.b_card1.performClick();
		// Paying with no Purchase installed leaves the finish state at 1 and unpaid, with the
		// hands still hidden and no new round.
		bingo.b_bingo_btn.performClick();
		idleMain();
		assertEquals(bingo.getString(R.string.fail), ShadowToast.getTextOfLatestToast());
		assertEquals(1, Bingo.isFinish());
		assertFalse(Bingo.isPay());
		assertFalse(bingo.iv_handAni_2.getVisibility() == View.VISIBLE);
	}

	@Test
	public void paidGrantsOneNewRoundAndReportsTheCharge() throws Exception {
		BingoActivity bingo = open();
		nextDraw(99999);
		bingo.b_card1.performClick();
		// Billing is switched to paid only after the loss, so only the pay button's order sees
		// that answer.
		billingPays();
		bingo.b_bingo_btn.performClick();
		idleMain();

		// The bill ID is stored in the yzm_key preferences, and the charge logged to analytics
		// must carry that same ID.
		String billId = bingo.getSharedPreferences(bingo.getString(R.string.yzm_key), 0)
				.getString(bingo.getString(R.string.billId), null);
		assertEquals(bingo.getString(R.string.suc), ShadowToast.getTextOfLatestToast());
		assertTrue(logs(TalkingDataGA.TAG).contains("onChargeSuccess " + billId));
		// A paid answer sets FinishCode_OK, shows the title again, hides the buttons, and restarts
		// the hands only on the cards still in play.
		assertEquals(Bingo.FinishCode_OK, Bingo.isFinish());
		assertEquals(View.VISIBLE, bingo.ll_bingo_title.getVisibility());
		assertEquals(View.GONE, bingo.ll_bingo_btns.getVisibility());
		assertTrue(handRuns(bingo.iv_handAni_2));
		assertFalse("the lost card keeps its hand hidden", bingo.iv_handAni_1.getVisibility() == View.VISIBLE);

		bingo.b_card2.performClick();
		assertEquals(bingo.getString(R.string.bingo_s4), bingo.b_bingo_btn.getText().toString());
		// After the second card also loses, sending UUcun again by hand must leave the finish
		// state at 1, so one payment grants only one extra round.
		bingo.handler_Bingo.sendEmptyMessage(BingoActivity.Handler_Bingo.UUcun);
		idleMain();
		assertEquals("a second paid answer grants nothing", 1, Bingo.isFinish());
		// With no round left, the button now closes the lottery.
		bingo.b_bingo_btn.performClick();
		assertTrue(bingo.isFinishing());
	}
}
