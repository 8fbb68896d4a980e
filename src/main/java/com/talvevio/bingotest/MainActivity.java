/*
 * Base activity for the scratch-card screen; subclasses supply payBingo. onCreate inflates the
 * layout and fills the public view fields by name through Activity_Util. init then resets Bingo
 * and wires the buttons. A welcome panel leads to four card buttons with pulsing hand hints.
 * Tapping a card draws through Bingo and shows a win or a loss. Once no draw is allowed, a card
 * tap or the result button calls payBingo, unless a paid round was already granted. clickedMap
 * records lost cards so showHand skips them.
 */
package com.talvevio.bingotest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public abstract class MainActivity extends Activity {

	private HashMap<View, String>		clickedMap			= null;
	/**
	 * Public so Activity_Util.fillID can set it. Each such field name must match an id in the
	 * layout, or it stays null and init throws, which onCreate catches and only prints.
	 */
	public ImageView	iv_bg				= null;

	public LinearLayout	ll_bingoPanel		= null;

	public Button		b_card1				= null;
	public Button		b_card2				= null;
	public Button		b_card3				= null;
	public Button		b_card4				= null;

	public ImageView	iv_handAni_1		= null;
	public ImageView	iv_handAni_2		= null;
	public ImageView	iv_handAni_3		= null;
	public ImageView	iv_handAni_4		= null;

	public LinearLayout	ll_bingo_title		= null;
	public TextView		tv_bingo_title		= null;
	public TextView		bingo_text			= null;
	public LinearLayout	ll_bingo_btns		= null;
	public Button		b_bingo_btn			= null;
	public Button		b_bingo_Cannel		= null;

	public LinearLayout	ll_telPanel			= null;

	public RelativeLayout rl_welcomePanel	= null;
	
	public Button b_start = null;
	
	/**
	 * 初始化界面
	 */
	private void init() {
		clickedMap = new HashMap<View, String>();
		Bingo.reset();
		// Each hint image needs an AnimationDrawable background, since runAni and stopAni cast
		// getBackground to that type.
		iv_handAni_1.setBackgroundResource(R.drawable.ani_hand);
		iv_handAni_2.setBackgroundResource(R.drawable.ani_hand);
		iv_handAni_3.setBackgroundResource(R.drawable.ani_hand);
		iv_handAni_4.setBackgroundResource(R.drawable.ani_hand);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.ani_rotate);
		anim.setInterpolator(new LinearInterpolator());// 这个是设置动画匀速变化(勾线变化)
		iv_bg.startAnimation(anim);
		b_card1.setOnClickListener(new OnClick_CardBtn());
		b_card2.setOnClickListener(new OnClick_CardBtn());
		b_card3.setOnClickListener(new OnClick_CardBtn());
		b_card4.setOnClickListener(new OnClick_CardBtn());

		
		b_start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_welcomePanel.setVisibility(View.GONE);
				ll_bingoPanel.setVisibility(View.VISIBLE);
				showHand();
			}
		});

		b_bingo_Cannel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void hideHand() {
		stopAni(iv_handAni_1);
		stopAni(iv_handAni_2);
		stopAni(iv_handAni_3);
		stopAni(iv_handAni_4);
	}

	public void showHand() {
		runAni(iv_handAni_1, b_card1);
		runAni(iv_handAni_2, b_card2);
		runAni(iv_handAni_3, b_card3);
		runAni(iv_handAni_4, b_card4);
	}

	/**
	 * Cards already in clickedMap get no hint, so a lost card stays without one even after a paid
	 * reset.
	 */
	private void runAni(ImageView iv_handAni, Button b_card) {
		if (!clickedMap.containsKey(b_card)) {
			iv_handAni.setVisibility(View.VISIBLE);
			AnimationDrawable ad_a = (AnimationDrawable) iv_handAni.getBackground();
			ad_a.start();
		}
	}

	private void stopAni(ImageView iv_handAni) {
		AnimationDrawable ad_a = (AnimationDrawable) iv_handAni.getBackground();
		ad_a.stop();
		iv_handAni.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature comes before setContentView, as Android requires.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		try {
			Activity_Util.fillID(this);
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// An optional intent extra, whose key is a string resource, is shown in a dialog at start;
		// null or empty shows nothing.
		String msg = getIntent().getStringExtra(getString(R.string.choujiangtext));
		if (msg != null && msg.length() > 0) {
			AlertDialog.Builder ibuilder = new AlertDialog.Builder(this);
			ibuilder.setTitle(R.string.app_name);
			ibuilder.setMessage(msg);
			ibuilder.setPositiveButton(R.string.bingo_s0_2, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();

				}
			});
			Dialog dialog = ibuilder.create();
			dialog.show();
		}
	}

	abstract public void payBingo();

	public class OnClick_CardBtn implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			hideHand();
			// isFinish equals FinishCode_OK (0) only before any draw. After one draw it returns 1,
			// so the next tap takes the else branch and asks for payment while the round is
			// unpaid.
			if (Bingo.isFinish() == Bingo.FinishCode_OK) {
				try {

					// 是否刮对
					if (Bingo.bingo()) {
						// 刮对了
						v.setBackgroundResource(R.drawable.p1);
						onBingo(v);
					} else {
						// 没刮对
						v.setBackgroundResource(R.drawable.p0);

						// 置已点击
						clickedMap.put(v, "");

						onNobingo(v);
					}

				} catch (Exp_NoChannce e) {
					e.printStackTrace();
				}
			} else { // 已刮完
				if (!Bingo.isPay()) {
					// After a paid round, isPay is true, so further taps here do nothing.
					MainActivity.this.payBingo();
				}
			}

		}

		/**
		 * Disables the tapped card. It then offers either payment for another round or, after a
		 * paid round, closing the screen.
		 */
		private void onNobingo(View v) {
			ll_bingo_title.setVisibility(View.GONE);
			ll_bingo_btns.setVisibility(View.VISIBLE);
			v.setOnClickListener(null);
			if (!Bingo.isPay()) {
				b_bingo_btn.setText(R.string.bingo_s3);
				b_bingo_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MainActivity.this.payBingo();
					}
				});
			} else {
				b_bingo_btn.setText(R.string.bingo_s4);
				b_bingo_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}
		}

		/**
		 * On a win, the result button swaps the card panel for ll_telPanel; unlike a loss, the
		 * card keeps its listener.
		 */
		private void onBingo(View v) {
			ll_bingo_title.setVisibility(View.GONE);
			ll_bingo_btns.setVisibility(View.VISIBLE);
			b_bingo_btn.setText(R.string.bingo_s6);
			b_bingo_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ll_bingoPanel.setVisibility(View.GONE);
					ll_telPanel.setVisibility(View.VISIBLE);
				}
			});
		}
	}
}
